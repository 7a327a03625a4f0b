/*
 * Wraps an IRKAppChannel obtained from a binder and forwards domain messages and widget messages
 * to it. A RemoteException is caught and its stack trace printed, so callers never see the
 * failure.
 */
package qualerix.os.internal;

import android.os.IBinder;
import android.os.RemoteException;

public class QualerixAppChannel {
    private IRKAppChannel _appChannel;

    /**
     * Builds a new wrapper on each call, since the constructor is private.
     */
    public static QualerixAppChannel asInterface(IBinder binder) {
        return new QualerixAppChannel(IRKAppChannel.Stub.asInterface(binder));
    }

    private QualerixAppChannel(IRKAppChannel appChannel) {
        _appChannel = appChannel;
    }

    public void sendMessage(String domain, String message) {
        try {
            _appChannel.sendMessage(domain, message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void sendWidgetMessage(String message) {
        try {
            _appChannel.sendWidgetMessage(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
