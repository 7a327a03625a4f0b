/*
 * Binder client for the account service: each method sends the interface token plus any string
 * arguments under its transaction code and rethrows a remote exception. Getters also read one
 * string from the reply. Unlike the connection client, every helper obtains and recycles both
 * parcels itself, so callers never handle a Parcel.
 */
package qualerix.os;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qualerix.os.internal.IRKAccountManagerInternal;

/** The client of the account service (RKAccountManagerStub). */
class RKAccountProxy implements IRKAccountManagerInternal {

    public RKAccountProxy(IBinder object) {
        mRemote = object;
    }

    public IBinder asBinder() {
        return mRemote;
    }

    @Override
    public String getQualerixLoginSessionId() throws RemoteException {
        return transactForString(GET_QUALERIX_LOGIN_SESSION_ID_TRANSACTION);
    }

    @Override
    public void updateEnvString(String jsonString) throws RemoteException {
        transact(UPDATE_ENV_STRING_TRANSACTION, jsonString);
    }

    @Override
    public String getEnvString() throws RemoteException {
        return transactForString(GET_ENV_STRING_TRANSACTION);
    }

    @Override
    public String getR2ID() throws RemoteException {
        return transactForString(GET_R2_ID_TRANSACTION);
    }

    @Override
    public String getQualerixInfo() throws RemoteException {
        return transactForString(GET_QUALERIX_INFO_TRANSACTION);
    }

    @Override
    public String hasMaster() throws RemoteException {
        // The answer comes back as a string, not a boolean, so callers have to interpret its
        // contents themselves.
        return transactForString(HAS_MASTER_TRANSACTION);
    }

    @Override
    public String whereIsQualerix() throws RemoteException {
        return transactForString(WHERE_IS_QUALERIX_TRANSACTION);
    }

    @Override
    public void login() throws RemoteException {
        transact(LOGIN_TRANSACTION);
    }

    @Override
    public void bindMaster(String accountInfo) throws RemoteException {
        transact(BIND_MASTER_TRANSACTION, accountInfo);
    }

    @Override
    public void unbindMaster(String accountInfo) throws RemoteException {
        transact(UNBIND_MASTER_TRANSACTION, accountInfo);
    }

    @Override
    public void registerCallback(IBinder callback) throws RemoteException {
        // Written out in full because it sends a binder instead of strings; the reply carries no
        // value, only a possible exception.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(descriptor);
            _data.writeStrongBinder(callback);
            mRemote.transact(REGISTER_CALLBACK_TRANSACTION, _data, _reply, 0);
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    @Override
    public void unregisterCallback() throws RemoteException {
        transact(UNREGISTER_CALLBACK_TRANSACTION);
    }

    /**
     * Shared by all calls without a result: strings are written in argument order, and a call with
     * no arguments sends only the token.
     */
    private void transact(int code, String... args) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(descriptor);
            for (String arg : args) {
                _data.writeString(arg);
            }
            mRemote.transact(code, _data, _reply, 0);
            // readException throws if the service reported an exception, before anything else is
            // read.
            _reply.readException();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    private String transactForString(int code) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(descriptor);
            mRemote.transact(code, _data, _reply, 0);
            _reply.readException();
            // The string is read before the finally block recycles the reply, so the returned
            // value is already taken out.
            return _reply.readString();
        } finally {
            _data.recycle();
            _reply.recycle();
        }
    }

    /**
     * The account service's binder, also returned by asBinder.
     */
    private IBinder mRemote;
}
