package qualerix.os.internal;

oneway interface IRKLoginCallback {
    void onLoginSuccessful();
    void onLoginFailed();
    void onBindMasterSuccessful(String param);
    void onBindMasterFailed(String param);
    void onUnbindMasterSuccessful();
    void onUnbindMasterFailed();
}
