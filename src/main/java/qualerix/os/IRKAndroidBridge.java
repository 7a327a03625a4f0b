/*
 * Defines the binder contract for a service that receives application crash reports, activity
 * lifecycle reports and power-key behavior changes. NativeRKAndroidBridge dispatches incoming
 * codes to these methods, and NativeRKAndroidBridgeProxy packs calls into parcels for them. The
 * crash, status and activity-finish reports are sent one way, while peekStackTopActivity,
 * reportFinishCalledByService and changeBehavior wait for a reply.
 */
package qualerix.os;

import android.app.ApplicationErrorReport;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import qualerix.pm.RKComponent;

public interface IRKAndroidBridge extends IInterface {
    public static final String descriptor = "com.qualerix.server.RKAndroidBridge";

    public static final int REPORT_ANDROID_APPLICATION_CRASH = IBinder.FIRST_CALL_TRANSACTION + 0;
    public static final int REPORT_CRASH_INFO = IBinder.FIRST_CALL_TRANSACTION + 1;
    /**
     * The activity-related codes start at an offset of 300, which leaves a gap after the two crash
     * codes; both sides need only agree on the numeric values.
     */
    public static final int REPORT_ACTIVITY_STATUS_CHANGED_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 300;
    public static final int REPORT_FINISH_CALLED_BY_ACTIVITY_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 301;
    public static final int CHANGE_BEHAVIOR_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 302;
    public static final int PEEK_STACK_TOP_ACTIVITY_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 303;
    public static final int REPORT_FINISH_CALLED_BY_SERVICE_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION + 304;

    /**
     * Int lifecycle values; the bridge carries status as a plain int, and nothing here checks that
     * it falls in 0 to 5.
     */
    public static final int STATUS_ON_CREATE = 0;
    public static final int STATUS_ON_START = 1;
    public static final int STATUS_ON_RESUME = 2;
    public static final int STATUS_ON_PAUSE = 3;
    public static final int STATUS_ON_STOP = 4;
    public static final int STATUS_ON_DESTROY = 5;

    /**
     * SHORT_PRESS_ON_POWER_BEHAVIOR and SHORT_PRESS_POWER_NOTHING share the value 0, so the two
     * ints of changeBehavior are told apart only by their position, not by their value.
     */
    public static final int SHORT_PRESS_ON_POWER_BEHAVIOR = 0;

    public static final int SHORT_PRESS_POWER_NOTHING = 0;
    public static final int SHORT_PRESS_POWER_REALLY_GO_TO_SLEEP_AND_GO_HOME = 3;
    public static final int SHORT_PRESS_POWER_NOTHING_DISPATCH_TO_USR = 5;

    public void reportAndroidApplicationCrash(String crashInfo) throws RemoteException;
    public void reportCrashInfo(String packageName, String processName, ApplicationErrorReport.CrashInfo reportInfo) throws RemoteException;
    public void reportActivityStatusChanged(int status, String packageName, String activityName) throws RemoteException;
    public void reportFinishCalledByActivity(String packageName, String activityName) throws RemoteException;
    public RKComponent peekStackTopActivity() throws RemoteException;
    public void reportFinishCalledByService(String packageName, String serviceName) throws RemoteException;
    public void changeBehavior(int which, int what) throws RemoteException;
}
