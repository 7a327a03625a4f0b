/*
 * Stand-in for the power manager, another program of the OS: the siren is ready or not as it is
 * told, and it records the power state it is notified of.
 */
package qualerix.stubs;

import android.util.Log;

import qualerix.os.IRKPowerManager;

public class PowerManagerStandIn extends IRKPowerManager.Stub {
    private static final String TAG = "PowerManagerStandIn";
    private final boolean mSirenReady;
    /** null until a state is notified */
    public volatile Integer powerState;

    public PowerManagerStandIn(boolean sirenReady) {
        mSirenReady = sirenReady;
    }

    @Override
    public boolean initSiren() {
        return mSirenReady;
    }

    @Override
    public void notifyPowerState(int state, String extra) {
        Log.i(TAG, "power state " + state);
        powerState = state;
    }
}
