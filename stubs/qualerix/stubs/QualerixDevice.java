/*
 * The device's part, on the Robolectric host: starts the login server stand-in, registers the
 * stand-ins of the OS's services, runs the startup process, then, as the library's short example,
 * the calls of a system app. Start: mvn test -Dtest=QualerixDevice
 */
package qualerix.stubs;

import android.os.ServiceManager;

import com.qualerix.startup.RKStartup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import qualerix.os.RKLegacySettings;
import qualerix.os.internal.RKAccountManagerIn;

@RunWith(RobolectricTestRunner.class)
public class QualerixDevice {
    public static final String DEVICE_ID = "QX0001A2B3C4";
    public static final String SECRET = "0f5e2d7c9b1a";

    /** Registers the stand-ins under the names the OS's services have. */
    public static void addServices(AccountServiceStandIn account, NetworkStarterStandIn networks,
            PowerManagerStandIn power) {
        ServiceManager.addService("incubator", new IncubatorStandIn());
        ServiceManager.addService("network_starter", networks);
        ServiceManager.addService("rk_power_manager", power);
        ServiceManager.addService("rk_account", account);
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        LoginServerStandIn server = new LoginServerStandIn(DEVICE_ID, SECRET);
        AccountServiceStandIn account = new AccountServiceStandIn(DEVICE_ID, SECRET, "living room", "{\"model\":\"qualerix\"}");
        addServices(account, new NetworkStarterStandIn(account), new PowerManagerStandIn(true));

        RKStartup.main(new String[0]);

        RKAccountManagerIn accountManager = new RKAccountManagerIn();
        System.out.println("login: " + accountManager.login(true, 6000));
        System.out.println("bind master: " + accountManager.bindMaster("master-7f3a", true, 6000));
        System.out.println("master: " + RKLegacySettings.getMaster());
        System.out.println("where is qualerix: " + RKLegacySettings.whereIsQualerix());
        server.stop();
    }
}
