/*
 * Stand-in for the shop's servers, which cannot be had: one okhttp MockWebServer on 443 (TLS, with
 * the certificate in standin.p12) and one on 80, both answering every service host that
 * ServiceNetAddressPojo names. The JVM setting -Djdk.net.hosts.file=stubs/standin/hosts points those
 * host names at this machine and -Djavax.net.ssl.trustStore=stubs/standin/truststore.p12 makes the
 * app trust the certificate; the app's code keeps its production addresses. The certificate is a
 * self-signed keytool one (alias and password "standin", CN=shop.example, the host names of hosts as
 * its SANs) and truststore.p12 holds it: both are made again when a host name is added.
 * State lives in memory, seeded from the files in seed/; each route (the *Routes classes) computes its
 * answer from the request and that state.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.MockWebServer;

public final class StandInServer {

    static final String DIR = "stubs/standin/";
    /** MockWebServer logs every request; kept here so that its quieter level holds. */
    private static final Logger REQUEST_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static StandInServer instance;

    private final State state;
    private final Routes routes;
    private final MockWebServer https = new MockWebServer();
    private final MockWebServer http = new MockWebServer();

    private StandInServer() throws Exception {
        REQUEST_LOG.setLevel(Level.WARNING);
        state = State.load(new File(DIR + "seed"));
        routes = new Routes(state);
        https.setDispatcher(routes);
        http.setDispatcher(routes);
        https.useHttps(sslContext().getSocketFactory(), false);
        https.start(InetAddress.getByName("127.0.0.1"), 443);
        http.start(InetAddress.getByName("127.0.0.1"), 80);
    }

    /** Starts the server once for this JVM and returns it. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance;
    }

    public State state() {
        return state;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = "standin".toCharArray();
        try (InputStream in = new FileInputStream(DIR + "standin.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
