/*
 * Checks RKAccountManagerIn against an AccountServiceStandIn registered as rk_account, which logs
 * in over HTTPS to a local login server that knows device QX01 with secret right.
 */
package qualerix.os.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.ServiceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qualerix.stubs.AccountServiceStandIn;
import qualerix.stubs.LoginServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class RKAccountManagerInTest {
    private LoginServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new LoginServerStandIn("QX01", "right");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static RKAccountManagerIn accountWithSecret(String secret) {
        ServiceManager.addService("rk_account", new AccountServiceStandIn("QX01", secret, null, null));
        return new RKAccountManagerIn();
    }

    @Test
    public void loginIsTrueOnlyForTheRightSecret() {
        assertTrue(accountWithSecret("right").login(true, 20000));
        assertFalse(accountWithSecret("wrong").login(true, 20000));
    }

    @Test
    public void unbindSucceedsOnlyForTheBoundMaster() {
        RKAccountManagerIn account = accountWithSecret("right");

        assertTrue(account.bindMaster("master-1", true, 5000));
        assertEquals("master-1", account.hasMaster());
        assertFalse(account.unbindMaster("master-2", true, 5000));
        assertTrue(account.unbindMaster("master-1", true, 5000));
        assertNull(account.hasMaster());
    }
}
