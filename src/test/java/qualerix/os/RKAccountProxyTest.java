/*
 * Checks that RKAccountProxy passes its calls to an AccountServiceStandIn and returns its answers,
 * including a callback fired during bindMaster.
 */
package qualerix.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qualerix.os.internal.IRKLoginCallback;
import qualerix.stubs.AccountServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class RKAccountProxyTest {
    @Test
    public void callsReachTheServiceAndBringBackItsAnswers() throws Exception {
        RKAccountProxy account = new RKAccountProxy(new AccountServiceStandIn("QX01", "secret", "kitchen", "info"));

        account.updateEnvString("{\"env\":\"test\"}");
        assertEquals("{\"env\":\"test\"}", account.getEnvString());
        // Nothing is bound yet, so the master field is still null.
        assertNull(account.hasMaster());
        List<String> answers = new ArrayList<>();
        account.registerCallback(new IRKLoginCallback.Stub() {
            @Override public void onLoginSuccessful() { answers.add("login"); }
            @Override public void onLoginFailed() { answers.add("login failed"); }
            @Override public void onBindMasterSuccessful(String param) { answers.add("bound " + param); }
            @Override public void onBindMasterFailed(String param) { answers.add("bind failed " + param); }
            @Override public void onUnbindMasterSuccessful() { answers.add("unbound"); }
            @Override public void onUnbindMasterFailed() { answers.add("unbind failed"); }
        });
        account.bindMaster("master-1");
        assertEquals("master-1", account.hasMaster());
        assertEquals(Arrays.asList("bound master-1"), answers);
        assertEquals("kitchen", account.whereIsQualerix());
        assertEquals("info", account.getQualerixInfo());
    }
}
