package co.evrato.stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The server's one port speaks HTTP and HTTPS, as the app turns some addresses it is given into
 * https (the avatar it stores, the push prompt's picture, the sponsor's): this front accepts on the
 * public port and hands each connection to the plain server or to the TLS one by its first byte
 * (22 opens a TLS handshake). The certificate, for 127.0.0.1, is stubs/data/tls/stub-server.p12
 * (password "stubserver"); a JVM trusts it with javax.net.ssl.trustStore set to that file, as
 * pom.xml does for the tests and the start command (set before the app builds its HTTP clients).
 * Without the file the port speaks HTTP only.
 */
final class TlsFront {
    static final String PASSWORD = "stubserver";

    private final ServerSocket socket;
    private final int httpPort;
    private final int httpsPort;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server-front");
        t.setDaemon(true);
        return t;
    });

    TlsFront(ServerSocket socket, int httpPort, int httpsPort) {
        this.socket = socket;
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        pool.execute(this::accept);
    }

    /** A TLS server on a free loopback port with the certificate in dataDir/tls; null without it. */
    static HttpsServer httpsServer(File dataDir) throws IOException {
        File ks = new File(dataDir, "tls/stub-server.p12");
        if (!ks.isFile()) return null;
        try (InputStream in = new FileInputStream(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ctx));
            return https;
        } catch (Exception e) {
            throw new IOException("stand-in certificate: " + e, e);
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> pass(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void pass(Socket client) {
        try {
            InputStream in = client.getInputStream();
            int first = in.read();
            if (first < 0) {
                client.close();
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), first == 22 && httpsPort > 0 ? httpsPort : httpPort);
            server.getOutputStream().write(first);
            pool.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }
}
