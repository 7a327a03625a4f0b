/*
 * Stand-in for the account service, another program of the OS: it logs the device in to the cloud
 * with R2ConnectionLoginRequest and keeps the master bound to it.
 */
package qualerix.stubs;

import android.os.IBinder;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import qualerix.connection.login.callback.R2ConnectionLoginCallback;
import qualerix.connection.login.request.R2ConnectionLoginRequest;
import qualerix.os.RKAccountManagerStub;
import qualerix.os.internal.IRKLoginCallback;

public class AccountServiceStandIn extends RKAccountManagerStub {
    private final String mDeviceId;
    private final String mSecret;
    private final String mLocation;
    private final String mInfo;
    private volatile IRKLoginCallback mCallback;
    private volatile String mMaster;
    private volatile String mEnvString;

    public AccountServiceStandIn(String deviceId, String secret, String location, String info) {
        mDeviceId = deviceId;
        mSecret = secret;
        mLocation = location;
        mInfo = info;
    }

    @Override
    public void login() {
        new R2ConnectionLoginRequest().R2Login(RuntimeEnvironment.getApplication(), mDeviceId, mSecret,
                new R2ConnectionLoginCallback() {
                    @Override
                    public void onR2LoginSuccess(String sessionId) {
                        answerLogin(true);
                    }

                    @Override
                    public void onR2LoginFailed(int errorCode, String errorMsg) {
                        answerLogin(false);
                    }

                    @Override
                    public void onR2LoginError() {
                        answerLogin(false);
                    }
                });
    }

    private void answerLogin(boolean successful) {
        IRKLoginCallback callback = mCallback;
        if (callback == null) {
            return;
        }
        try {
            if (successful) {
                callback.onLoginSuccessful();
            } else {
                callback.onLoginFailed();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getQualerixLoginSessionId() {
        return R2ConnectionLoginRequest.getR2LoginSessionID();
    }

    @Override
    public String getR2ID() {
        return R2ConnectionLoginRequest.getDeviceUI();
    }

    @Override
    public void bindMaster(String master) throws RemoteException {
        mMaster = master;
        IRKLoginCallback callback = mCallback;
        if (callback != null) {
            callback.onBindMasterSuccessful(master);
        }
    }

    @Override
    public void unbindMaster(String master) throws RemoteException {
        boolean bound = master != null && master.equals(mMaster);
        if (bound) {
            mMaster = null;
        }
        IRKLoginCallback callback = mCallback;
        if (callback == null) {
            return;
        }
        if (bound) {
            callback.onUnbindMasterSuccessful();
        } else {
            callback.onUnbindMasterFailed();
        }
    }

    @Override
    public String hasMaster() {
        return mMaster;
    }

    @Override
    public void registerCallback(IBinder callback) {
        mCallback = IRKLoginCallback.Stub.asInterface(callback);
    }

    @Override
    public void unregisterCallback() {
        mCallback = null;
    }

    @Override
    public void updateEnvString(String jsonString) {
        mEnvString = jsonString;
    }

    @Override
    public String getEnvString() {
        return mEnvString;
    }

    @Override
    public String whereIsQualerix() {
        return mLocation;
    }

    @Override
    public String getQualerixInfo() {
        return mInfo;
    }
}
