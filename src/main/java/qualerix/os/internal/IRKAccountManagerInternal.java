/*
 * Extends IRKAccountManager with operations to log in, bind or unbind a master named by a string,
 * and register one IBinder callback, and fixes five transaction codes, 1001 to 1005; each method
 * here may throw RemoteException.
 */
package qualerix.os.internal;

import android.os.IBinder;
import android.os.RemoteException;

import qualerix.os.IRKAccountManager;

public interface IRKAccountManagerInternal extends IRKAccountManager{
    /* *****************************************************
	 * ** Transaction code                                 **
	 * *****************************************************/
	/** login */
	static final int LOGIN_TRANSACTION = 1001;

	/** bind master */
	static final int BIND_MASTER_TRANSACTION = 1002;

	/** unbind master  */
	static final int UNBIND_MASTER_TRANSACTION = 1003;

	static final int REGISTER_CALLBACK_TRANSACTION = 1004;

	static final int UNREGISTER_CALLBACK_TRANSACTION = 1005;

	void login() throws RemoteException;

	void bindMaster(String accountInfo) throws RemoteException;

	void unbindMaster(String accountInfo) throws RemoteException;

	void registerCallback(IBinder callback) throws RemoteException;

	/**
	 * Takes no argument, so it cannot name which registered callback to remove.
	 */
	void unregisterCallback() throws RemoteException;
}
