/*
 * Reads a server's "host" or "host:port" value from a system property numbered by server, resolves
 * the host part to an IP address and returns a HostResolveInfo with the result, the original value
 * and whether resolution worked.
 */
package qualerix.connection;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import qualerix.connection.model.HostResolveInfo;

public class RKConnectionHelper {
    /** followed by the server's number: "host" or "host:port" */
    private static final String RKPERSIST_HOST = "persist.sys.qualerix.host.";

    /** @param which the server: 0 is the account server */
    public static HostResolveInfo getResolvedHostByName(Context context, int which) {
        String origin = SystemProperties.get(RKPERSIST_HOST + which);
        if (TextUtils.isEmpty(origin)) {
            return new HostResolveInfo(false, origin, origin);
        }
        int colon = origin.indexOf(':');
        String name = colon < 0 ? origin : origin.substring(0, colon);
        // The port keeps its colon, so "name:443" gives name "name" and port ":443", which is
        // appended straight to the resolved address.
        String port = colon < 0 ? "" : origin.substring(colon);
        try {
            return new HostResolveInfo(true, InetAddress.getByName(name).getHostAddress() + port, origin);
        } catch (UnknownHostException e) {
            return new HostResolveInfo(false, origin, origin);
        }
    }
}
