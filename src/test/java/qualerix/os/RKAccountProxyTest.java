package qualerix.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qualerix.stubs.AccountServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class RKAccountProxyTest {
    @Test
    public void callsReachTheServiceAndBringBackItsAnswers() throws Exception {
        RKAccountProxy account = new RKAccountProxy(new AccountServiceStandIn("QX01", "secret", "kitchen", "info"));

        account.updateEnvString("{\"env\":\"test\"}");
        assertEquals("{\"env\":\"test\"}", account.getEnvString());
        assertNull(account.hasMaster());
        account.bindMaster("master-1");
        assertEquals("master-1", account.hasMaster());
        assertEquals("kitchen", account.whereIsQualerix());
        assertEquals("info", account.getQualerixInfo());
    }
}
