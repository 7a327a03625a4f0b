/*
 * Serves IRKAndroidBridge calls that arrive over binder: a subclass supplies the method bodies,
 * and onTransact unpacks each incoming parcel and calls the matching method. asInterface gives a
 * client the local object when it lives in the same process, or otherwise a
 * NativeRKAndroidBridgeProxy that sends parcels to it. Each case reads arguments in exactly the
 * order the proxy writes them.
 */
package qualerix.os;

import android.app.ApplicationErrorReport;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qualerix.pm.RKComponent;

public abstract class NativeRKAndroidBridge extends Binder implements IRKAndroidBridge {
    public static IRKAndroidBridge asInterface(IBinder obj) {
        // A null binder gives null; an object attached locally under descriptor is returned as is,
        // so calls within the process skip parceling.
        if (obj == null) return null;
        NativeRKAndroidBridge in = 
            (NativeRKAndroidBridge) obj.queryLocalInterface(descriptor);
        if (in != null) return in;
        return new NativeRKAndroidBridgeProxy(obj);
    }

    public NativeRKAndroidBridge() {
        // Registers this object under descriptor so that queryLocalInterface in asInterface finds
        // it for callers in the same process.
        attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // The four report cases write nothing to reply, which matches the proxy: it sends them
            // one way and reads no reply.
            case REPORT_ANDROID_APPLICATION_CRASH: {
                // enforceInterface checks the token written by the proxy's writeInterfaceToken
                // against descriptor before any argument is read.
                data.enforceInterface(descriptor);
                String crashInfo = data.readString();
                reportAndroidApplicationCrash(crashInfo);
                return true;
            } 
            case REPORT_CRASH_INFO: {
                data.enforceInterface(descriptor);
                String packageName = data.readString();
                String processName = data.readString();
                // The Parcel constructor of CrashInfo consumes the fields that the proxy wrote
                // with writeToParcel, so it must run after the two strings are read.
                ApplicationErrorReport.CrashInfo crashInfo = new ApplicationErrorReport.CrashInfo(data);
                reportCrashInfo(packageName, processName, crashInfo);
                return true;
            }
            case REPORT_ACTIVITY_STATUS_CHANGED_TRANSACTION: {
                data.enforceInterface(descriptor);
                int status = data.readInt();
                String packageName = data.readString();
                String activityName = data.readString();
                reportActivityStatusChanged(status, packageName, activityName);
                return true;
            }
            case REPORT_FINISH_CALLED_BY_ACTIVITY_TRANSACTION: {
                data.enforceInterface(descriptor);
                String packageName = data.readString();
                String activityName = data.readString();
                reportFinishCalledByActivity(packageName, activityName);
                return true;
            }
            case CHANGE_BEHAVIOR_TRANSACTION: {
                data.enforceInterface(descriptor);
                int changeNum = data.readInt();
                int beValue = data.readInt();
                changeBehavior(changeNum, beValue);
                // The two-way cases write writeNoException first, so the proxy's readException
                // finds no error before it reads any result.
                reply.writeNoException();
                return true;
            }
            case PEEK_STACK_TOP_ACTIVITY_TRANSACTION: {
                data.enforceInterface(descriptor);
                RKComponent topActivity = peekStackTopActivity();
                reply.writeNoException();
                // A leading 1 marks a component that follows and 0 marks none; the proxy checks
                // this flag before calling RKComponent.CREATOR.
                if (topActivity != null) {
                    reply.writeInt(1);
                    topActivity.writeToParcel(reply, 0);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case REPORT_FINISH_CALLED_BY_SERVICE_TRANSACTION: {
                data.enforceInterface(descriptor);
                String packageName = data.readString();
                String serviceName = data.readString();
                reportFinishCalledByService(packageName, serviceName);
                reply.writeNoException();
                return true;
            }
            // Answers the standard interface query with descriptor. Codes not matched by any case
            // fall through to Binder's default handling.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(descriptor);
                return true;
            }

        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
