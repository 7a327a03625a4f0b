package qualerix.os.internal;

oneway interface IRKIncubatorNotifier {
    void onInitialized();
}
