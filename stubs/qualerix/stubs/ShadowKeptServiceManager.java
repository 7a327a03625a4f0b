/*
 * Stand-in for the service manager of the device: a shadow of android.os.ServiceManager that keeps
 * what addService registers, since Robolectric's keeps nothing. Services it doesn't hold are
 * Robolectric's own. Registered in src/test/resources/robolectric.properties.
 */
package qualerix.stubs;

import android.os.IBinder;
import android.os.ServiceManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowKeptServiceManager extends ShadowServiceManager {
    private static final Map<String, IBinder> services = new ConcurrentHashMap<>();

    @Implementation
    protected static void addService(String name, IBinder service) {
        services.put(name, service);
    }

    @Implementation
    protected static IBinder getService(String name) {
        IBinder service = services.get(name);
        return service != null ? service : ShadowServiceManager.getService(name);
    }

    @Implementation
    protected static IBinder checkService(String name) {
        IBinder service = services.get(name);
        return service != null ? service : ShadowServiceManager.checkService(name);
    }

    @Resetter
    public static synchronized void reset() {
        services.clear();
        ShadowServiceManager.reset();
    }
}
