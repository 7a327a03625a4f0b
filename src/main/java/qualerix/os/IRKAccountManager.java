/*
 * Declares the binder interface for reading and updating account-related strings held by a remote
 * service. The descriptor and the transaction codes, numbered up from FIRST_CALL_TRANSACTION in
 * the order the methods are declared, must match on the calling and serving sides, or calls reach
 * the wrong method.
 */
package qualerix.os;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRKAccountManager extends IInterface{
    /**
     * Interface fields are implicitly static and final, so descriptor is a constant like the codes
     * even without those modifiers.
     */
    public String descriptor = "com.qualerix.service.account.RKAccountProxy";
    public static final int GET_QUALERIX_LOGIN_SESSION_ID_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 0;
    public static final int UPDATE_ENV_STRING_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int GET_ENV_STRING_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int GET_R2_ID_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 3;
    public static final int GET_QUALERIX_INFO_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 4;
    public static final int HAS_MASTER_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 5;
    public static final int WHERE_IS_QUALERIX_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 6;
    

    public String getQualerixLoginSessionId() throws RemoteException;
    public void updateEnvString(String jsonString) throws RemoteException;
    public String getEnvString() throws RemoteException;
    public String getR2ID() throws RemoteException;
    public String getQualerixInfo() throws RemoteException;
    /**
     * Returns a String rather than a boolean, so callers have to read its text.
     */
    public String hasMaster() throws RemoteException;
    public String whereIsQualerix() throws RemoteException;
}
