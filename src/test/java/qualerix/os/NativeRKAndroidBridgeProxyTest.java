/*
 * Checks that NativeRKAndroidBridgeProxy hands each IRKAndroidBridge call to the
 * NativeRKAndroidBridge it wraps, with its arguments and in call order, and brings back the top
 * activity the bridge answers.
 */
package qualerix.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.ApplicationErrorReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import qualerix.pm.RKComponent;

@RunWith(RobolectricTestRunner.class)
public class NativeRKAndroidBridgeProxyTest {
    private final List<String> reports = new ArrayList<>();
    /**
     * Read by the bridge at each call, so setting it after the proxy is built still changes what
     * the proxy returns.
     */
    private RKComponent topActivity;

    /** The Android bridge: records each report, answers the top activity it is given. */
    private final NativeRKAndroidBridge bridge = new NativeRKAndroidBridge() {
        @Override public void reportAndroidApplicationCrash(String crashInfo) { reports.add("crash " + crashInfo); }
        @Override public void reportActivityStatusChanged(int status, String pkg, String activity) { reports.add("status " + status + " " + pkg + "/" + activity); }
        @Override public void reportFinishCalledByActivity(String pkg, String activity) { reports.add("finish activity " + pkg + "/" + activity); }
        @Override public void reportFinishCalledByService(String pkg, String service) { reports.add("finish service " + pkg + "/" + service); }
        @Override public void changeBehavior(int which, int what) { reports.add("behavior " + which + " " + what); }
        @Override public RKComponent peekStackTopActivity() { return topActivity; }

        @Override
        public void reportCrashInfo(String pkg, String process, ApplicationErrorReport.CrashInfo info) {
            reports.add("crash info " + pkg + " " + process + " " + info.exceptionClassName + " " + info.throwLineNumber);
        }
    };

    @Test
    public void reportsReachTheBridgeAndTheTopActivityComesBack() throws Exception {
        IRKAndroidBridge proxy = new NativeRKAndroidBridgeProxy(bridge);
        // Filled from the exception's stack trace, so its throwLineNumber is read from the object
        // below rather than written out.
        ApplicationErrorReport.CrashInfo crash = new ApplicationErrorReport.CrashInfo(new IllegalStateException("boom"));

        proxy.reportAndroidApplicationCrash("app died");
        proxy.reportCrashInfo("com.app", "com.app:remote", crash);
        proxy.reportActivityStatusChanged(IRKAndroidBridge.STATUS_ON_RESUME, "com.app", "Main");
        proxy.reportFinishCalledByActivity("com.app", "Main");
        proxy.reportFinishCalledByService("com.app", "Sync");
        proxy.changeBehavior(IRKAndroidBridge.SHORT_PRESS_ON_POWER_BEHAVIOR, IRKAndroidBridge.SHORT_PRESS_POWER_NOTHING_DISPATCH_TO_USR);

        // The expected strings pin STATUS_ON_RESUME to 2, SHORT_PRESS_ON_POWER_BEHAVIOR to 0 and
        // SHORT_PRESS_POWER_NOTHING_DISPATCH_TO_USR to 5; the crash info line shows the exception
        // class name and line number arrive intact.
        assertEquals(Arrays.asList("crash app died",
                "crash info com.app com.app:remote java.lang.IllegalStateException " + crash.throwLineNumber,
                "status 2 com.app/Main", "finish activity com.app/Main", "finish service com.app/Sync", "behavior 0 5"), reports);

        // A null top activity must come back as null; once one is set, the proxy must return a
        // component with the same package and class names.
        assertNull(proxy.peekStackTopActivity());
        topActivity = new RKComponent("com.app", "com.app.Main");
        RKComponent top = proxy.peekStackTopActivity();
        assertEquals("com.app", top.getPackageName());
        assertEquals("com.app.Main", top.getClassName());
    }
}
