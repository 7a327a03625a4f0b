/*
 * Dispatches binder transactions for the account-manager interface to abstract methods a subclass
 * supplies. asInterface gives callers in the same process the object itself and wraps any other
 * binder in an RKAccountProxy. onTransact checks the interface token for each incoming code, reads
 * any argument, calls the matching method and writes the reply. Six of the calls take no arguments
 * and return one string; the master binding calls take one string, and callback registration takes
 * a raw binder.
 */
package qualerix.os;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qualerix.os.internal.IRKAccountManagerInternal;

public abstract class RKAccountManagerStub extends Binder implements IRKAccountManager, IRKAccountManagerInternal{
    private static final String TAG = "RKAccountManagerStub";

    public RKAccountManagerStub()
    {
        // Registers this object under descriptor so queryLocalInterface in the same process
        // returns it and asInterface can skip the proxy.
        this.attachInterface(this, descriptor);
    }

    public static IRKAccountManager asInterface(IBinder obj)
    {
        if ((obj==null)) {
            return null;
        }
        // Non-null only for a binder registered by this class in this process; the cast expects
        // that object to be an RKAccountManagerStub.
        RKAccountManagerStub iin = (RKAccountManagerStub) obj.queryLocalInterface(descriptor);
        if (iin!=null) {
            return iin;
        }
        // Any binder from another process is wrapped in a proxy, so every call on the result
        // becomes a transaction.
        return new qualerix.os.RKAccountProxy(obj);
    }

    /**
     * Replaces Binder's version and returns the same constant the constructor attaches, so the
     * reported token matches the one enforceInterface checks.
     */
    public String getInterfaceDescriptor()
    {
        return descriptor;
    }

    @Override public android.os.IBinder asBinder()
    {
        return this;
    }

    @Override protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException
    {
        // Each case calls enforceInterface before reading anything, so a parcel built for a
        // different interface is rejected before its contents are used. It writes writeNoException
        // before any result, matching the order in which the caller reads the reply.
        switch (code)
        {
            case GET_QUALERIX_LOGIN_SESSION_ID_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String _result = this.getQualerixLoginSessionId();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case UPDATE_ENV_STRING_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String envString =data.readString();
                this.updateEnvString(envString);
                reply.writeNoException();
                return true;
            }
            case GET_ENV_STRING_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String _result = this.getEnvString();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case GET_R2_ID_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String _result = this.getR2ID();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case GET_QUALERIX_INFO_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String _result = this.getQualerixInfo();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case HAS_MASTER_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                // hasMaster answers with a string, not a boolean, so the reply is written with
                // writeString and the caller gets that string back unchanged.
                String _result = this.hasMaster();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case WHERE_IS_QUALERIX_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String _result = this.whereIsQualerix();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case LOGIN_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                this.login();
                reply.writeNoException();
                return true;
            }
            case BIND_MASTER_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String master=data.readString();
                this.bindMaster(master);
                reply.writeNoException();
                return true;
            }
            case UNBIND_MASTER_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                String master=data.readString();
                this.unbindMaster(master);
                reply.writeNoException();
                return true;
            }
            case REGISTER_CALLBACK_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                // The binder is passed through unconverted; making a typed callback out of it is
                // left to registerCallback.
                this.registerCallback(data.readStrongBinder());
                reply.writeNoException();
                return true;
            }
            case UNREGISTER_CALLBACK_TRANSACTION:
            {
                data.enforceInterface(descriptor);
                // Unlike registration, no binder is read here, so the caller cannot name which
                // callback to drop.
                this.unregisterCallback();
                reply.writeNoException();
                return true;
            }
            default:
            {
                // Unknown codes fall through to Binder, which handles the standard system
                // transactions and returns false otherwise.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
