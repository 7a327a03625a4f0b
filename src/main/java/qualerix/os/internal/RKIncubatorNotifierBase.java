package qualerix.os.internal;

/** Told by the incubator once it is initialized. */
public abstract class RKIncubatorNotifierBase extends IRKIncubatorNotifier.Stub {
}
