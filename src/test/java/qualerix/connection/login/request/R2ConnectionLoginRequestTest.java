/*
 * Drives R2ConnectionLoginRequest.R2Login against a local HTTPS login server and checks which
 * callback it ends in: success with the session id, failure with the server's code and message, or
 * error when the server can't be reached or its certificate fails the checks.
 */
package qualerix.connection.login.request;

import static org.junit.Assert.assertEquals;

import android.os.SystemProperties;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qualerix.connection.login.callback.R2ConnectionLoginCallback;
import qualerix.stubs.LoginServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class R2ConnectionLoginRequestTest {
    /**
     * A blocking queue lets the test wait for the answer even if the callback runs on another
     * thread.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private final R2ConnectionLoginCallback callback = new R2ConnectionLoginCallback() {
        @Override
        public void onR2LoginSuccess(String sessionId) {
            answers.add("success " + sessionId);
        }

        @Override
        public void onR2LoginFailed(int errorCode, String errorMsg) {
            answers.add("failed " + errorCode + " " + errorMsg);
        }

        @Override
        public void onR2LoginError() {
            answers.add("error");
        }
    };
    private LoginServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, which also sets the account host and trust-store
        // properties again, undoing what an earlier test changed.
        server = new LoginServerStandIn("QX01", "right");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String login(String secret) throws InterruptedException {
        new R2ConnectionLoginRequest().R2Login(RuntimeEnvironment.getApplication(), "QX01", secret, callback);
        // Waits up to 20 seconds for the first answer; with none, poll gives null and the
        // assertion fails.
        return answers.poll(20, TimeUnit.SECONDS);
    }

    @Test
    public void rightSecretGivesTheSessionId() throws Exception {
        String answer = login("right");
        // The server makes a random session id, so the expected value is read back from the
        // request class after the answer.
        assertEquals("success " + R2ConnectionLoginRequest.getR2LoginSessionID(), answer);
    }

    @Test
    public void wrongSecretGivesTheServersError() throws Exception {
        assertEquals("failed " + LoginServerStandIn.ERROR_REFUSED + " unknown device or wrong secret", login("wrong"));
    }

    @Test
    public void serverThatCannotProveItIsTheAccountHostGivesError() throws Exception {
        // Only the host name changes; the port stays that of the running server.
        String host = SystemProperties.get("persist.sys.qualerix.host.0");
        SystemProperties.set("persist.sys.qualerix.host.0", host.replace("localhost", "127.0.0.1"));
        assertEquals("error", login("right")); // its key names localhost, not 127.0.0.1
        SystemProperties.set("persist.sys.qualerix.host.0", host);
        // With these cleared the JVM falls back to its own default CAs.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStoreType");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        assertEquals("error", login("right")); // the device's CAs don't hold its key
    }

    @Test
    public void noServerGivesError() throws Exception {
        server.stop();
        assertEquals("error", login("right"));
    }
}
