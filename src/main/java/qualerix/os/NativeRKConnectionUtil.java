package qualerix.os;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeRKConnectionUtil extends Binder implements IRKConnectionUtil {
    public NativeRKConnectionUtil() {
        attachInterface(this, "qualerix.os.IRKConnectionUtil");
    }

    public static IRKConnectionUtil asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }

        NativeRKConnectionUtil iin = (NativeRKConnectionUtil) binder.queryLocalInterface("qualerix.os.IRKConnectionUtil");
        if (iin != null) {
            return iin;
        }

        return new NativeRKConnectionUtilProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String confirm =data.readString();
                boolean isSuccess = this.requestConfirm(confirm);
                reply.writeNoException();
                reply.writeInt(isSuccess?1:0);
                return true;
            case 2:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String location = this.getQualerixLocation();
                reply.writeNoException();
                reply.writeString(location);
                return true;
            case 3:
                return true;
            case 4:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String message =data.readString();
                boolean pushed = this.pushMessageToMaster(message);
                reply.writeNoException();
                reply.writeInt(pushed?1:0);
                return true;
            case 5:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String remoteMessage =data.readString();
                this.sendMessageThroughRemoteChannel(remoteMessage);
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String notification =data.readString();
                String extra =data.readString();
                boolean notified = this.pushNotificationToMaster(notification, extra);
                reply.writeNoException();
                reply.writeInt(notified?1:0);
                return true;
            case 7:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String packageName =data.readString();
                String key =data.readString();
                String value =data.readString();
                boolean profileAdded =this.addApplicationProfile(packageName, key, value);
                reply.writeNoException();
                reply.writeInt(profileAdded?1:0);
                return true;
            case 8:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String widgetMessage = data.readString();
                boolean widgetAdded = this.addWidgetMessage(widgetMessage);
                reply.writeNoException();
                reply.writeInt(widgetAdded?1:0);
                return true;
            case 9:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String namespace =data.readString();
                String kvMap =data.readString();
                storeUserInfos(namespace, kvMap);
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String request =  data.readString();
                String context =data.readString();
                String cloudAppResponse = sendCloudAppRequest(request, context);
                reply.writeNoException();
                reply.writeString(cloudAppResponse);
                return true;
            case 11:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String saveDomain =data.readString();
                String saveSlot =data.readString();
                String hotwords =data.readString();
                IRKConnectionCallback saveHotwordsCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                saveHotwords(saveDomain, saveSlot, hotwords, saveHotwordsCallback);
                reply.writeNoException();
                return true;
            case 12:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String removeDomain =data.readString();
                String removeSlot =data.readString();
                IRKConnectionCallback removeHotwordsCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                removeHotwords(removeDomain, removeSlot, removeHotwordsCallback);
                reply.writeNoException();
                return true;
            case 13:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                this.clearNLPSession();
                reply.writeNoException();
                return true;
            case 14:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String asr =  data.readString();
                IRKConnectionCallback checkNlpWithAsrCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                checkNLPWithAsr(asr,  checkNlpWithAsrCallback);
                reply.writeNoException();
                return true;
            case 15:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String appTypeDomain = data.readString();
                IRKConnectionCallback getAppTypeCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                this.getAppTypeWithDomain(appTypeDomain, getAppTypeCallback);
                reply.writeNoException();
                return true;
            case 16:
                data.enforceInterface("qualerix.os.IRKConnectionUtil");
                String widgetDomain = data.readString();
                String widget = data.readString();
                boolean widgetSent = this.sendWidget(widgetDomain, widget);
                reply.writeNoException();
                reply.writeInt(widgetSent?1:0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
