package qualerix.os;

/** How the connection service answers the hotword, NLP and app-type requests. */
oneway interface IRKConnectionCallback {
    void onSuccess(String result);
    void onFailed(String error);
}
