/*
 * Wraps the network starter's binder interface so callers never see RemoteException: a failure is
 * printed, start then does nothing more, and getMaster returns null.
 */
package qualerix.os.internal;

import android.os.IBinder;
import android.os.RemoteException;

public class RKNetworkStarter {
    private IRKNetworkStarter _networkStarter;

    public static RKNetworkStarter asInterface(IBinder binder) {
        return new RKNetworkStarter(IRKNetworkStarter.Stub.asInterface(binder));
    }

    /**
     * Private, so instances come only from asInterface.
     */
    private RKNetworkStarter(IRKNetworkStarter networkStarter) {
        _networkStarter = networkStarter;
    }

    public void start(boolean all) {
        try {
            _networkStarter.start(all);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public String getMaster() {
        try {
            return _networkStarter.getMaster();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }
}
