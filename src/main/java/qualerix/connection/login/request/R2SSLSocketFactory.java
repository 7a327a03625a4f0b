/*
 * Builds TLS sockets for Apache HttpClient whose server certificates are checked against a given
 * trust store, and host-name verifiers that check the certificate against one fixed name instead
 * of the host the connection was opened to. Both socket overrides draw from a private TLS context
 * filled by the constructor, not from the context the superclass builds. originHostVerifier is
 * static and needs no factory instance.
 */
package qualerix.connection.login.request;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

/** The account server's sockets: its chain must lead to a CA of the trust store (null: the device's). */
@SuppressWarnings("deprecation")
public class R2SSLSocketFactory extends SSLSocketFactory {
    /**
     * Runs after super(truststore) and before the constructor body; if TLS is unsupported, the
     * NoSuchAlgorithmException passes through the constructor's throws GeneralSecurityException.
     */
    private final SSLContext mSSLContext = SSLContext.getInstance("TLS");

    public R2SSLSocketFactory(KeyStore truststore) throws GeneralSecurityException {
        super(truststore);
        // With a null store the factory uses the default trust material, which a plain JVM takes
        // from the javax.net.ssl.trustStore properties when they are set.
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(truststore);
        mSSLContext.init(null, trust.getTrustManagers(), null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Wraps an already connected plain socket in TLS to the named host, with the trust
        // managers set up above.
        return mSSLContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        return mSSLContext.getSocketFactory().createSocket();
    }

    /**
     * The connection goes to the resolved address: the certificate must name the origin host.
     * @param originHost "host" or "host:port"
     */
    public static X509HostnameVerifier originHostVerifier(String originHost) {
        // Keeps only the text before the first colon: "localhost:8443" gives "localhost", and a
        // host with no port is kept whole.
        final String name = originHost.split(":")[0];
        return new X509HostnameVerifier() {
            @Override
            public void verify(String host, SSLSocket ssl) throws IOException {
                // Each overload ignores its host argument and hands the captured name to the
                // strict verifier, so the check is the same whatever address was dialed.
                STRICT_HOSTNAME_VERIFIER.verify(name, ssl);
            }

            @Override
            public void verify(String host, X509Certificate cert) throws SSLException {
                STRICT_HOSTNAME_VERIFIER.verify(name, cert);
            }

            @Override
            public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
                STRICT_HOSTNAME_VERIFIER.verify(name, cns, subjectAlts);
            }

            @Override
            public boolean verify(String host, SSLSession session) {
                // Unlike the other three forms, this one reports a mismatch by returning false
                // instead of throwing.
                return STRICT_HOSTNAME_VERIFIER.verify(name, session);
            }
        };
    }
}
