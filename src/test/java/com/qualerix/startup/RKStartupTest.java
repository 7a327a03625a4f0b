package com.qualerix.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qualerix.stubs.AccountServiceStandIn;
import qualerix.stubs.NetworkStarterStandIn;
import qualerix.stubs.PowerManagerStandIn;
import qualerix.stubs.QualerixDevice;

@RunWith(RobolectricTestRunner.class)
public class RKStartupTest {
    private final AccountServiceStandIn account = new AccountServiceStandIn("device", "secret", null, null);
    private final NetworkStarterStandIn networks = new NetworkStarterStandIn(account);

    @Test
    public void bootStartsNetworksAndNotifiesBootComplete() {
        PowerManagerStandIn power = new PowerManagerStandIn(true);
        QualerixDevice.addServices(account, networks, power);

        RKStartup.main(new String[0]);

        assertTrue(networks.started);
        // The exact power state startup is expected to hand to the power manager when it is built
        // with true.
        assertEquals(Integer.valueOf(4096), power.powerState);
        assertEquals("false", SystemProperties.get("persist.sys.qualerix.firstboot"));
    }

    @Test
    public void bootStopsWhenTheSirenIsNotReady() {
        PowerManagerStandIn power = new PowerManagerStandIn(false);
        QualerixDevice.addServices(account, networks, power);

        RKStartup.main(new String[0]);

        assertTrue(networks.started);
        assertNull(power.powerState);
    }
}
