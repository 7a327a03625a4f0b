/*
 * Checks that RKLegacySettings reads the master and location from the registered services, gives
 * null when none are registered, and takes region and language from the context's locale.
 */
package qualerix.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import qualerix.os.internal.RKAccountManagerIn;
import qualerix.stubs.AccountServiceStandIn;
import qualerix.stubs.NetworkStarterStandIn;
import qualerix.stubs.PowerManagerStandIn;
import qualerix.stubs.QualerixDevice;

@RunWith(RobolectricTestRunner.class)
public class RKLegacySettingsTest {
    @Test
    public void masterAndLocationComeFromTheServices() {
        AccountServiceStandIn account = new AccountServiceStandIn("QX01", "secret", "kitchen", null);
        QualerixDevice.addServices(account, new NetworkStarterStandIn(account), new PowerManagerStandIn(true));
        // Binds master-1 through RKAccountManagerIn, which getMaster must then report.
        new RKAccountManagerIn().bindMaster("master-1", false, 0);

        assertEquals("master-1", RKLegacySettings.getMaster());
        assertEquals("kitchen", RKLegacySettings.whereIsQualerix());
    }

    @Test
    public void nullWhenTheServicesAreNotRegistered() {
        assertNull(RKLegacySettings.getMaster());
        assertNull(RKLegacySettings.whereIsQualerix());
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void regionAndLanguageComeFromTheLocale() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("ca", RKLegacySettings.getRegion(context));
        assertEquals("fr", RKLegacySettings.getLanguage(context));
        // A null context must give null for both instead of an exception.
        assertNull(RKLegacySettings.getRegion(null));
        assertNull(RKLegacySettings.getLanguage(null));
    }
}
