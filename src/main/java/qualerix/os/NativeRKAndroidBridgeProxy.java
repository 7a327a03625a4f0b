package qualerix.os;

import android.app.ApplicationErrorReport;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qualerix.pm.RKComponent;

class NativeRKAndroidBridgeProxy implements IRKAndroidBridge {

    public NativeRKAndroidBridgeProxy(IBinder object) {
        mRemote = object;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void reportAndroidApplicationCrash(String crashInfo)
            throws RemoteException {
    }

    @Override
    public void reportCrashInfo(String packageName, String processName, ApplicationErrorReport.CrashInfo reportInfo) {
    }

    @Override
    public void reportActivityStatusChanged(int status, String packageName,
            String activityName) throws RemoteException {
    }

    @Override
    public void reportFinishCalledByActivity(String packageName,
            String activityName) throws RemoteException {
    }

    @Override
    public RKComponent peekStackTopActivity() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        RKComponent _result;
        try {
            _data.writeInterfaceToken(descriptor);
            mRemote.transact(PEEK_STACK_TOP_ACTIVITY_TRANSACTION, _data, _reply, 0);
            _reply.readException();
            if (1 == _reply.readInt()) {
                _result = (RKComponent) RKComponent.CREATOR.createFromParcel(_reply);
            } else {
                _result = null;
            }
        } finally {
            _data.recycle();
            _reply.recycle();
        }
        return _result;
    }

    @Override
    public void reportFinishCalledByService(String packageName,
            String serviceName) throws RemoteException {
    }

    @Override
    public void changeBehavior(int changeNum, int beValue)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(descriptor);
            _data.writeInt(changeNum);
            _data.writeInt(beValue);
            mRemote.transact(CHANGE_BEHAVIOR_TRANSACTION, _data, _reply, 0);
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    private IBinder mRemote;
}
