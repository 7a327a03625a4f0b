/*
 * Receives binder transactions for IRKConnectionUtil and turns each one into a call on the
 * abstract methods a subclass implements. asInterface gives callers in the same process this
 * object itself and wraps any other binder in NativeRKConnectionUtilProxy. onTransact handles each
 * incoming code the same way: it checks the interface token, reads the string and binder arguments
 * in a fixed order, calls the matching method, then writes a no-exception header followed by any
 * result.
 */
package qualerix.os;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class NativeRKConnectionUtil extends Binder implements IRKConnectionUtil {
    public NativeRKConnectionUtil() {
        // Registering this object under descriptor makes queryLocalInterface(descriptor) return
        // it, which is what lets asInterface hand back the object itself inside the same process.
        attachInterface(this, descriptor);
    }

    public static IRKConnectionUtil asInterface(IBinder binder) {
        // A null binder gives null rather than a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }

        // Non-null only when the binder was registered by this class's constructor in this
        // process; the cast assumes the object registered under descriptor is a
        // NativeRKConnectionUtil.
        NativeRKConnectionUtil iin = (NativeRKConnectionUtil) binder.queryLocalInterface(descriptor);
        if (iin != null) {
            return iin;
        }

        // The binder belongs to another process, so calls go through NativeRKConnectionUtilProxy
        // instead of this object.
        return new NativeRKConnectionUtilProxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each handled case keeps the same order: enforceInterface first, so a parcel written for
        // another interface fails before any argument is read. Arguments are then read in exactly
        // the order the sender wrote them, the method is called, and writeNoException comes before
        // any result because the caller reads that header first. Returning true tells Binder the
        // code was handled.
        switch(code) {
            case REQUEST_CONFIRM_TRANSACTION:
                data.enforceInterface(descriptor);
                String confirm =data.readString();
                boolean isSuccess = this.requestConfirm(confirm);
                reply.writeNoException();
                // Booleans travel as an int, 1 for true and 0 for false, so the reader compares
                // the int with zero.
                reply.writeInt(isSuccess?1:0);
                return true;
            case GET_QUALERIX_LOCATION_TRANSACTION:
                data.enforceInterface(descriptor);
                String location = this.getQualerixLocation();
                reply.writeNoException();
                reply.writeString(location);
                return true;
            case PUSH_NOTIFICATION_TO_MASTER_TRANSACTION:
                return true;
            case PUSH_MESSAGE_TO_MASTER_TRANSACTION:
                data.enforceInterface(descriptor);
                String message =data.readString();
                boolean pushed = this.pushMessageToMaster(message);
                reply.writeNoException();
                reply.writeInt(pushed?1:0);
                return true;
            case SEND_MESSAGE_THROUGH_REMOTE_CHANNEL_TRANSACTION:
                data.enforceInterface(descriptor);
                String remoteMessage =data.readString();
                this.sendMessageThroughRemoteChannel(remoteMessage);
                reply.writeNoException();
                return true;
            case PUSH_NOTIFICATION_TO_MASTER_WITH_EXTRA_TRANSACTION:
                data.enforceInterface(descriptor);
                String notification =data.readString();
                // Both values are strings read one after the other, notification first; a
                // different order at the sender would swap the arguments without any error.
                String extra =data.readString();
                boolean notified = this.pushNotificationToMaster(notification, extra);
                reply.writeNoException();
                reply.writeInt(notified?1:0);
                return true;
            case ADD_APPLICATION_PROFILE_TRANSACTION:
                data.enforceInterface(descriptor);
                String packageName =data.readString();
                String key =data.readString();
                // The three strings are read as package name, key, value; a sender writing "a",
                // "b", "c" produces addApplicationProfile("a", "b", "c").
                String value =data.readString();
                boolean profileAdded =this.addApplicationProfile(packageName, key, value);
                reply.writeNoException();
                reply.writeInt(profileAdded?1:0);
                return true;
            case ADD_WIDGET_MESSAGE_TRANSACTION:
                data.enforceInterface(descriptor);
                String widgetMessage = data.readString();
                boolean widgetAdded = this.addWidgetMessage(widgetMessage);
                reply.writeNoException();
                reply.writeInt(widgetAdded?1:0);
                return true;
            case STORE_USER_INFOS_TRANSACTION:
                data.enforceInterface(descriptor);
                String namespace =data.readString();
                String kvMap =data.readString();
                // No result is written, so the reply holds only the no-exception header.
                storeUserInfos(namespace, kvMap);
                reply.writeNoException();
                return true;
            case SEND_CLOUD_APP_REQUEST_TRANSACTION:
                data.enforceInterface(descriptor);
                String request =  data.readString();
                String context =data.readString();
                String cloudAppResponse = sendCloudAppRequest(request, context);
                reply.writeNoException();
                reply.writeString(cloudAppResponse);
                return true;
            case SAVE_HOTWORDS_TRANSACTION:
                data.enforceInterface(descriptor);
                String saveDomain =data.readString();
                String saveSlot =data.readString();
                String hotwords =data.readString();
                // The callback arrives as a binder after the three strings and is converted to an
                // IRKConnectionCallback for the implementation; the reply itself carries no
                // result.
                IRKConnectionCallback saveHotwordsCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                saveHotwords(saveDomain, saveSlot, hotwords, saveHotwordsCallback);
                reply.writeNoException();
                return true;
            case REMOVE_HOTWORDS_TRANSACTION:
                data.enforceInterface(descriptor);
                String removeDomain =data.readString();
                String removeSlot =data.readString();
                IRKConnectionCallback removeHotwordsCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                removeHotwords(removeDomain, removeSlot, removeHotwordsCallback);
                reply.writeNoException();
                return true;
            case CLEAR_NLP_SESSION_TRANSACTION:
                data.enforceInterface(descriptor);
                this.clearNLPSession();
                reply.writeNoException();
                return true;
            case CHECK_NLP_WITH_ASR_TRANSACTION:
                data.enforceInterface(descriptor);
                String asr =  data.readString();
                IRKConnectionCallback checkNlpWithAsrCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                checkNLPWithAsr(asr,  checkNlpWithAsrCallback);
                reply.writeNoException();
                return true;
            case GET_APP_TYPE_WITH_DOMAIN:
                data.enforceInterface(descriptor);
                String appTypeDomain = data.readString();
                IRKConnectionCallback getAppTypeCallback = IRKConnectionCallback.Stub.asInterface(data.readStrongBinder());
                this.getAppTypeWithDomain(appTypeDomain, getAppTypeCallback);
                reply.writeNoException();
                return true;
            case SEND_WIDGET:
                data.enforceInterface(descriptor);
                String widgetDomain = data.readString();
                String widget = data.readString();
                boolean widgetSent = this.sendWidget(widgetDomain, widget);
                reply.writeNoException();
                reply.writeInt(widgetSent?1:0);
                return true;
            default:
                // Codes not listed above go to Binder's own handling, which answers the standard
                // system transactions and returns false for anything else.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
