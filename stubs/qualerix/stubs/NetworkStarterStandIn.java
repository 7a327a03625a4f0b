/*
 * Stand-in for the network starter, another program of the OS: it records that the networks were
 * started, and answers the master that the account service holds.
 */
package qualerix.stubs;

import android.util.Log;

import qualerix.os.internal.IRKNetworkStarter;

public class NetworkStarterStandIn extends IRKNetworkStarter.Stub {
    private static final String TAG = "NetworkStarterStandIn";
    private final AccountServiceStandIn mAccount;
    public volatile boolean started;

    public NetworkStarterStandIn(AccountServiceStandIn account) {
        mAccount = account;
    }

    @Override
    public void start(boolean all) {
        Log.i(TAG, "networks started, all " + all);
        started = true;
    }

    @Override
    public String getMaster() {
        return mAccount.hasMaster();
    }
}
