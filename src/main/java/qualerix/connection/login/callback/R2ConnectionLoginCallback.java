package qualerix.connection.login.callback;

public interface R2ConnectionLoginCallback {
    void onR2LoginSuccess(String sessionId);

    void onR2LoginFailed(int errorCode, String errorMsg);

    /** No answer from the account server. */
    void onR2LoginError();
}
