/*
 * Immutable result of resolving a configured host: whether it resolved, the address to use with
 * any port, and the property value it came from.
 */
package qualerix.connection.model;

public class HostResolveInfo {
    private final boolean mSuccess;
    private final String mHostResolved;
    private final String mOriginHost;

    public HostResolveInfo(boolean success, String hostResolved, String originHost) {
        mSuccess = success;
        mHostResolved = hostResolved;
        mOriginHost = originHost;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public String getHostResovled() {
        return mHostResolved;
    }

    public String getOriginHost() {
        return mOriginHost;
    }
}
