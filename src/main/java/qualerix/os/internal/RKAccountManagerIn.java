/*
 * Looks up the "rk_account" service once, at construction, and drives login, master binding and
 * unbinding on it, each either fire-and-forget or synchronous. The synchronous path registers a
 * private SyncLoginCallback, issues the request, blocks on that callback's monitor for at most the
 * timeout, then unregisters in finally. Every RemoteException is swallowed, so failures surface
 * only as false or null results.
 */
package qualerix.os.internal;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import qualerix.services.util.RemoteServiceHelper;

public class RKAccountManagerIn {

	private IRKAccountManagerInternal acc;
	public RKAccountManagerIn() {
		acc = (IRKAccountManagerInternal) RemoteServiceHelper.getService("rk_account");
	}

	public boolean login(boolean sync, int timeout) {
		if(sync == false) {
			try {
				acc.login();
			} catch (RemoteException e) {
			}
			// True means only that the request was attempted; a swallowed RemoteException also
			// returns true.
			return true;
		} else {
			SyncLoginCallback cb = new SyncLoginCallback();
			boolean result = false;
			try {
				// Registering before login keeps a result that arrives before getLoginResult is
				// called in the callback's field.
				acc.registerCallback(cb);
				acc.login();
				// Timeout is in milliseconds for Object.wait: 0 waits with no limit, and a
				// negative value makes wait throw, which is caught and yields false.
				result = cb.getLoginResult(timeout);
			} catch(RemoteException e) {
			} finally {
				// In finally so the unregister request is still sent when registering or the login
				// call threw.
				try {
					acc.unregisterCallback();
				} catch (RemoteException e1) {
				}
			}

			return result;
		}
	}

	public boolean bindMaster(String token, boolean sync, int timeout) {
		if(sync == false) {
			try {
				acc.bindMaster(token);
			} catch (RemoteException e) {
			}
			return true;
		} else {
			SyncLoginCallback cb = new SyncLoginCallback();
			boolean result = false;
			try {
				acc.registerCallback(cb);
				acc.bindMaster(token);
				result = cb.getBindResult(timeout);
			} catch(RemoteException e) {
			} finally {
				try {
					acc.unregisterCallback();
				} catch (RemoteException e1) {
				}
			}
			return result;
		}
	}

	public boolean unbindMaster(String masterId, boolean sync, int timeout) {
		if(sync == false) {
			try {
				acc.unbindMaster(masterId);
			} catch (RemoteException e) {
			}
			return true;
		} else {
			SyncLoginCallback cb = new SyncLoginCallback();
			boolean result = false;
			try {
				acc.registerCallback(cb);
				acc.unbindMaster(masterId);
				result = cb.getUnbindResult(timeout);
			} catch(RemoteException e) {
			} finally {
				try {
					acc.unregisterCallback();
				} catch (RemoteException e1) {
				}
			}
			return result;
		}
	}

	public void registerCallback(IBinder callback) {
		try {
			acc.registerCallback(callback);
		} catch(RemoteException e) {
		}
	}

	public void unregisterCallback() {
		try {
			acc.unregisterCallback();
		} catch(RemoteException e) {
		}
	}

	public String hasMaster() {
		try {
			return acc.hasMaster();
		} catch(RemoteException e) {
			return null;
		}
	}

	private static class SyncLoginCallback extends IRKLoginCallback.Stub {
		private static final String TAG = "SyncLoginCallback";
		/**
		 * Each field is -1 while pending, 0 after the success callback and 1 after the failure
		 * callback; only 0 counts as success.
		 */
		private int loginResult = -1, bindResult = -1, unbindResult = -1;

		public SyncLoginCallback() {
		}
		@Override
		public void onLoginSuccessful() {
			Log.i(TAG, "login success");
			synchronized(this) {
				loginResult = 0;
				this.notify();
			}
		}

		@Override
		public void onLoginFailed() {
			Log.i(TAG, "login failed");
			synchronized(this) {
				loginResult = 1;
				this.notify();
			}
		}

		@Override
		public void onBindMasterSuccessful(String param) {
			Log.i(TAG, "bind master success with " + param);
			synchronized(this) {
				bindResult = 0;
				this.notify();
			}
		}

		@Override
		public void onBindMasterFailed(String param) {
			Log.i(TAG, "bind master failed: " + param);
			synchronized(this) {
				bindResult = 1;
				this.notify();
			}
		}

		@Override
		public void onUnbindMasterSuccessful() {
			Log.i(TAG, "unbind master success");
			synchronized(this) {
				unbindResult = 0;
				this.notify();
			}
		}

		@Override
		public void onUnbindMasterFailed() {
			Log.i(TAG, "unbind master failed");
			synchronized(this) {
				unbindResult = 1;
				this.notify();
			}
		}

		public synchronized boolean getLoginResult(int timeout) {
			if(loginResult >= 0)
				return loginResult == 0;
			try {
				// A single wait that can end on timeout, on a notify from another result's
				// callback, or spuriously; e.g. with timeout 5000 and no callback within 5 s,
				// loginResult stays -1 and false is returned.
				this.wait(timeout);
			} catch(Exception e) {
			}
			return loginResult == 0;
		}

		public synchronized boolean getBindResult(int timeout) {
			if(bindResult >= 0)
				return bindResult == 0;
			try {
				this.wait(timeout);
			} catch(Exception e) {
			}
			return bindResult == 0;
		}

		public synchronized boolean getUnbindResult(int timeout) {
			if(unbindResult>= 0)
				return unbindResult == 0;
			try {
				this.wait(timeout);
			} catch(Exception e) {
			}
			return unbindResult == 0;
		}
	}

}
