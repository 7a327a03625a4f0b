package qualerix.services.util;

import android.os.IBinder;
import android.os.ServiceManager;

import qualerix.os.IRKPowerManager;
import qualerix.os.RKAccountManagerStub;
import qualerix.os.internal.IRKIncubator;
import qualerix.os.internal.RKNetworkStarter;

/** The clients of the OS's services, looked up by name in the service manager. */
public class RemoteServiceHelper {

    /** @return the client of the service, or null when nothing is registered under the name */
    public static Object getService(String name) {
        IBinder binder = ServiceManager.getService(name);
        if (binder == null) {
            return null;
        }
        switch (name) {
            case "rk_account":
                return RKAccountManagerStub.asInterface(binder);
            case "rk_power_manager":
                return IRKPowerManager.Stub.asInterface(binder);
            case "network_starter":
                return RKNetworkStarter.asInterface(binder);
            default:
                return binder;
        }
    }

    public static IRKIncubator getIncubator() {
        return IRKIncubator.Stub.asInterface(ServiceManager.getService("incubator"));
    }
}
