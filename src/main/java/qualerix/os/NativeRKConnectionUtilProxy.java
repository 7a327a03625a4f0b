/*
 * Binder client for the connection service: each interface method packs its string arguments, plus
 * a callback binder for asynchronous calls, into a Parcel and sends it under its own transaction
 * code. Methods that return something read a boolean or string from the reply. request builds the
 * data parcel, and transact sends it, recycles it and rethrows any remote exception. readBoolean
 * or readString read the reply and recycle it, and methods with no result recycle the reply
 * themselves.
 */
package qualerix.os;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The client of the connection service (NativeRKConnectionUtil). */
class NativeRKConnectionUtilProxy implements IRKConnectionUtil {

    public NativeRKConnectionUtilProxy(IBinder object) {
        mRemote = object;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public boolean requestConfirm(String confirmationJsonStr) throws RemoteException {
        return readBoolean(transact(REQUEST_CONFIRM_TRANSACTION, request(confirmationJsonStr)));
    }

    @Override
    public String getQualerixLocation() throws RemoteException {
        return readString(transact(GET_QUALERIX_LOCATION_TRANSACTION, request()));
    }

    @Override
    public boolean pushMessageToMaster(String message) throws RemoteException {
        return readBoolean(transact(PUSH_MESSAGE_TO_MASTER_TRANSACTION, request(message)));
    }

    @Override
    public void sendMessageThroughRemoteChannel(String jsonString) throws RemoteException {
        // No result is read, but the reply from transact still has to be recycled here because
        // transact hands it back open.
        transact(SEND_MESSAGE_THROUGH_REMOTE_CHANNEL_TRANSACTION, request(jsonString)).recycle();
    }

    @Override
    public boolean pushNotificationToMaster(String title, String message) throws RemoteException {
        return readBoolean(transact(PUSH_NOTIFICATION_TO_MASTER_WITH_EXTRA_TRANSACTION, request(title, message)));
    }

    @Override
    public boolean addApplicationProfile(String appId, String key, String value) throws RemoteException {
        return readBoolean(transact(ADD_APPLICATION_PROFILE_TRANSACTION, request(appId, key, value)));
    }

    @Override
    public boolean addWidgetMessage(String jsonString) throws RemoteException {
        return readBoolean(transact(ADD_WIDGET_MESSAGE_TRANSACTION, request(jsonString)));
    }

    @Override
    public void storeUserInfos(String key, String value) throws RemoteException {
        transact(STORE_USER_INFOS_TRANSACTION, request(key, value)).recycle();
    }

    @Override
    public String sendCloudAppRequest(String extra, String content) throws RemoteException {
        return readString(transact(SEND_CLOUD_APP_REQUEST_TRANSACTION, request(extra, content)));
    }

    @Override
    public void saveHotwords(String hotwords, String extra, String type, IRKConnectionCallback callback) throws RemoteException {
        // The callback is written after the strings, so the service must read hotwords, extra and
        // type before the binder.
        transact(SAVE_HOTWORDS_TRANSACTION, request(callback, hotwords, extra, type)).recycle();
    }

    @Override
    public void removeHotwords(String hotwords, String type, IRKConnectionCallback callback) throws RemoteException {
        transact(REMOVE_HOTWORDS_TRANSACTION, request(callback, hotwords, type)).recycle();
    }

    @Override
    public void clearNLPSession() throws RemoteException {
        transact(CLEAR_NLP_SESSION_TRANSACTION, request()).recycle();
    }

    @Override
    public void checkNLPWithAsr(String jsonString, IRKConnectionCallback callback) throws RemoteException {
        transact(CHECK_NLP_WITH_ASR_TRANSACTION, request(callback, jsonString)).recycle();
    }

    @Override
    public void getAppTypeWithDomain(String domain, IRKConnectionCallback callback) throws RemoteException {
        transact(GET_APP_TYPE_WITH_DOMAIN, request(callback, domain)).recycle();
    }

    @Override
    public boolean sendWidget(String widgetType, String widgetContent) throws RemoteException {
        return readBoolean(transact(SEND_WIDGET, request(widgetType, widgetContent)));
    }

    /**
     * Every data parcel starts with the interface token, which the service checks, followed by the
     * strings in argument order; null strings are written as null.
     */
    private Parcel request(String... args) {
        Parcel _data = Parcel.obtain();
        _data.writeInterfaceToken(descriptor);
        for (String arg : args) {
            _data.writeString(arg);
        }
        return _data;
    }

    private Parcel request(IRKConnectionCallback callback, String... args) {
        Parcel _data = request(args);
        // A null callback is sent as a null binder rather than dereferenced.
        _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
        return _data;
    }

    /** Sends the request and reads the exception; the caller reads the result and recycles the reply. */
    private Parcel transact(int code, Parcel _data) throws RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            // Flags 0 make this a blocking two-way call, so the reply is filled when transact
            // returns.
            mRemote.transact(code, _data, _reply, 0);
            _reply.readException();
            return _reply;
        } finally {
            // The data parcel is recycled on every path, including when the transaction throws.
            _data.recycle();
        }
    }

    private static boolean readBoolean(Parcel _reply) {
        try {
            // Booleans travel as an int: any nonzero value is true.
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
        }
    }

    private static String readString(Parcel _reply) {
        try {
            return _reply.readString();
        } finally {
            _reply.recycle();
        }
    }

    /**
     * The service's binder, fixed at construction and also returned by asBinder.
     */
    private IBinder mRemote;
}
