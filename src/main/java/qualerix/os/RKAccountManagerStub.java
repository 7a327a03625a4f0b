package qualerix.os;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import qualerix.os.internal.IRKAccountManagerInternal;

public abstract class RKAccountManagerStub extends Binder implements IRKAccountManager, IRKAccountManagerInternal{
    private static final String TAG = "RKAccountManagerStub";

    private static final String DESCRIPTOR = "com.qualerix.service.account.RKAccountProxy";
    private static final int TC_GET_QUALERIX = 1;
    private static final int TC_UPDATE_ENV = 2;
    private static final int TC_GET_ENV_STRING = 3;
    private static final int TC_GET_R2ID = 4;
    private static final int TC_GET_QUALERIX_INFO = 5;
    private static final int TC_HAS_MASTER = 6;
    private static final int TC_WHERE_IS = 7;

    private static final int TC_LOGIN = 1001;
    private static final int TC_BIND_MASTER = 1002;
    private static final int TC_UNBIND_MASTER = 1003;
    private static final int TC_REGISTER_CALLBACK = 1004;
    private static final int TC_UNREGISTER_CALLBACK = 1005;


    public RKAccountManagerStub()
    {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IRKAccountManager asInterface(IBinder obj)
    {
        if ((obj==null)) {
            return null;
        }
        RKAccountManagerStub iin = (RKAccountManagerStub) obj.queryLocalInterface(DESCRIPTOR);
        if (iin!=null) {
            return iin;
        }
        return new qualerix.os.RKAccountProxy(obj);
    }

    public String getInterfaceDescriptor()
    {
        return DESCRIPTOR;
    }

    @Override public android.os.IBinder asBinder()
    {
        return this;
    }

    @Override protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException
    {
        switch (code)
        {
            case TC_GET_QUALERIX:
            {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getQualerixLoginSessionId();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TC_UPDATE_ENV:
            {
                data.enforceInterface(DESCRIPTOR);
                String envString =data.readString();
                this.updateEnvString(envString);
                reply.writeNoException();
                return true;
            }
            case TC_GET_ENV_STRING:
            {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getEnvString();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TC_GET_R2ID:
            {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getR2ID();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TC_GET_QUALERIX_INFO:
            {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.getQualerixInfo();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TC_HAS_MASTER:
            {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.hasMaster();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TC_WHERE_IS:
            {
                data.enforceInterface(DESCRIPTOR);
                String _result = this.whereIsQualerix();
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            case TC_LOGIN:
            {
                data.enforceInterface(DESCRIPTOR);
                this.login();
                reply.writeNoException();
                return true;
            }
            case TC_BIND_MASTER:
            {
                data.enforceInterface(DESCRIPTOR);
                String master=data.readString();
                this.bindMaster(master);
                reply.writeNoException();
                return true;
            }
            case TC_UNBIND_MASTER:
            {
                data.enforceInterface(DESCRIPTOR);
                String master=data.readString();
                this.unbindMaster(master);
                reply.writeNoException();
                return true;
            }
            case TC_REGISTER_CALLBACK:
            {
                data.enforceInterface(DESCRIPTOR);
                this.registerCallback(data.readStrongBinder());
                reply.writeNoException();
                return true;
            }
            case TC_UNREGISTER_CALLBACK:
            {
                data.enforceInterface(DESCRIPTOR);
                this.unregisterCallback();
                reply.writeNoException();
                return true;
            }
            default:
            {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
