package qualerix.os;

import android.app.ApplicationErrorReport;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qualerix.pm.RKComponent;

class NativeRKAndroidBridgeProxy implements IRKAndroidBridge {

    /**
     * NativeRKAndroidBridge.asInterface creates instances like this when the binder is not local;
     * object is kept as mRemote for every call.
     */
    public NativeRKAndroidBridgeProxy(IBinder object) {
        mRemote = object;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public void reportAndroidApplicationCrash(String crashInfo)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        _data.writeString(crashInfo);
        transactOneway(REPORT_ANDROID_APPLICATION_CRASH, _data);
    }

    @Override
    public void reportCrashInfo(String packageName, String processName, ApplicationErrorReport.CrashInfo reportInfo) throws RemoteException {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        _data.writeString(packageName);
        _data.writeString(processName);
        // reportInfo must not be null; its fields follow the two strings in the order the stub
        // reads them back.
        reportInfo.writeToParcel(_data, 0);
        transactOneway(REPORT_CRASH_INFO, _data);
    }

    @Override
    public void reportActivityStatusChanged(int status, String packageName,
            String activityName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        _data.writeInt(status);
        _data.writeString(packageName);
        _data.writeString(activityName);
        transactOneway(REPORT_ACTIVITY_STATUS_CHANGED_TRANSACTION, _data);
    }

    @Override
    public void reportFinishCalledByActivity(String packageName,
            String activityName) throws RemoteException {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        _data.writeString(packageName);
        _data.writeString(activityName);
        transactOneway(REPORT_FINISH_CALLED_BY_ACTIVITY_TRANSACTION, _data);
    }

    @Override
    public RKComponent peekStackTopActivity() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        RKComponent _result;
        try {
            _data.writeInterfaceToken(descriptor);
            // Flags 0 makes this a blocking call, so the caller waits until the remote onTransact
            // has filled in _reply.
            mRemote.transact(PEEK_STACK_TOP_ACTIVITY_TRANSACTION, _data, _reply, 0);
            // Rethrows an exception that the remote side wrote in place of writeNoException,
            // before the result flag is read.
            _reply.readException();
            // Matches the stub's 1 or 0 prefix: 1 means a parcelled RKComponent follows, and any
            // other value gives null.
            if (1 == _reply.readInt()) {
                _result = RKComponent.CREATOR.createFromParcel(_reply);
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
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(descriptor);
            _data.writeString(packageName);
            _data.writeString(serviceName);
            mRemote.transact(REPORT_FINISH_CALLED_BY_SERVICE_TRANSACTION, _data, _reply, 0);
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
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

    /** For the reports whose case writes no reply. */
    private void transactOneway(int code, Parcel _data) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply sends the parcel and returns without waiting, so
            // exceptions in the remote implementation never reach this caller. The finally
            // recycles _data, and callers must not use it afterward.
            mRemote.transact(code, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    /**
     * The remote binder that every call goes through; it is set once in the constructor.
     */
    private IBinder mRemote;
}
