/*
 * Stand-in for the incubator, another program of the OS: it is initialized as soon as a notifier
 * registers, and tells it on a thread of its own, as a binder call arrives.
 */
package qualerix.stubs;

import android.os.RemoteException;

import qualerix.os.internal.IRKIncubator;
import qualerix.os.internal.IRKIncubatorNotifier;

public class IncubatorStandIn extends IRKIncubator.Stub {
    @Override
    public void setStatusNotifier(IRKIncubatorNotifier notifier) {
        new Thread(() -> {
            try {
                notifier.onInitialized();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
