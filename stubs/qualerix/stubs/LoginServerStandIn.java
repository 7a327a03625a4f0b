/*
 * Stand-in for the cloud account server, a sign-in service: HTTPS on this machine, with the
 * self-signed key in stubs/login-server.p12. POST /login.do logs in the one device it was given.
 * Starting it points the account host (persist.sys.qualerix.host.0) at it, and the trust store
 * (javax.net.ssl.trustStore, which stands for the device's CAs) at its key.
 */
package qualerix.stubs;

import android.os.SystemProperties;

import com.qualerix.server.framework.protocol.protobuff.LoginReqPBWrap.LoginReqPB;
import com.qualerix.server.framework.protocol.protobuff.LoginResPBWrap.LoginResPB;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LoginServerStandIn {
    private static final String KEY_FILE = "stubs/login-server.p12";
    private static final char[] KEY_PASSWORD = "qualerix".toCharArray();
    public static final int ERROR_REFUSED = 1001;
    private final String mDeviceId;
    private final String mSecret;
    private final HttpsServer mServer;

    public LoginServerStandIn(String deviceId, String secret) throws Exception {
        mDeviceId = deviceId;
        mSecret = secret;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(KEY_FILE)) {
            keys.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        mServer.createContext("/login.do", this::login);
        mServer.start();
        SystemProperties.set("persist.sys.qualerix.host.0", "localhost:" + mServer.getAddress().getPort());
        System.setProperty("javax.net.ssl.trustStore", KEY_FILE);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(KEY_PASSWORD));
    }

    private void login(HttpExchange exchange) throws IOException {
        LoginReqPB req = LoginReqPB.parseFrom(exchange.getRequestBody().readAllBytes());
        boolean known = "POST".equals(exchange.getRequestMethod())
                && req.getIdentity() == LoginReqPB.Identity.roki
                && req.getReqType() == LoginReqPB.ReqType.login
                && mDeviceId.equals(req.getUuid())
                && mSecret.equals(req.getSecret());
        LoginResPB res = known
                ? LoginResPB.newBuilder().setSuccess(true).setResult(UUID.randomUUID().toString()).build()
                : LoginResPB.newBuilder().setSuccess(false).setErrorCode(ERROR_REFUSED)
                        .setErrorMsg("unknown device or wrong secret").build();
        byte[] body = res.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        mServer.stop(0);
    }
}
