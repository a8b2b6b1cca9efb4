/*
 * Stand-in for the show's servers (the registration service, the game service under
 * /projects/{uuid}/, the LViS/Enmasse real-time service and the files they serve). One HTTP
 * server on a free loopback port, state in memory, data from stubs/data. Test code only: the app
 * reaches it through the base URLs in the settings it serves and the stubs.server.url property.
 */
package co.evrato.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    public final Store store;
    public final Live live;
    private final HttpServer http;
    private final Router router = new Router();

    private StubServer(HttpServer http, Store store) throws IOException {
        this.http = http;
        this.store = store;
        this.live = new Live(store);
        for (Endpoint e : Endpoints.all(store, live)) e.register(router);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data in dataDir. */
    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        return new StubServer(http, new Store(url, dataDir));
    }

    /** The data folder: the stubs.data.dir property, else stubs/data under the working folder. */
    public static File defaultDataDir() {
        return new File(System.getProperty("stubs.data.dir", "stubs/data")).getAbsoluteFile();
    }

    public String url() {
        return store.url;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String projectUuid() {
        return store.projectUuid;
    }

    public List<String> log() {
        return store.logLines();
    }

    public void stop() {
        live.stop();
        http.stop(0);
    }

    private void serve(HttpExchange x) throws IOException {
        Response response;
        String body = read(x.getRequestBody());
        Map<String, String> headers = new HashMap<String, String>();
        for (String k : x.getRequestHeaders().keySet()) headers.put(k.toLowerCase(), x.getRequestHeaders().getFirst(k));
        Request request = new Request(x.getRequestMethod(), x.getRequestURI().getRawPath(), x.getRequestURI().getRawQuery(), body, headers);
        Route route = router.find(request);
        if (route == null) {
            response = Response.fail(404, 404, "no route for " + request.method + " " + request.path);
        } else {
            try {
                response = route.handle(request);
            } catch (Exception e) {
                response = Response.fail(500, 500, String.valueOf(e));
            }
        }
        store.log(request.method + " " + x.getRequestURI() + " -> " + response.status);
        byte[] out = response.bytes != null ? response.bytes : (response.body == null ? "" : response.body.toString()).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", response.contentType != null ? response.contentType : "application/json; charset=utf-8");
        x.sendResponseHeaders(response.status, out.length == 0 ? -1 : out.length);
        OutputStream os = x.getResponseBody();
        os.write(out);
        os.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The start command: java ... co.evrato.stubs.server.StubServer [port] [--clock]. Prints the
     * address; then each line "next" on stdin plays the show's next step, "play" plays the rest
     * on the show's clock (as --clock does from the start), "log" prints the log.
     */
    public static void main(String[] args) throws IOException {
        int port = 0;
        boolean clock = false;
        for (String a : args) {
            if ("--clock".equals(a)) clock = true;
            else port = Integer.parseInt(a);
        }
        StubServer server = start(port, defaultDataDir());
        System.out.println("stub server at " + server.url() + " project " + server.projectUuid());
        System.out.println("run the app with -D" + "stubs.server.url=" + server.url());
        if (clock) server.live.play();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if ("next".equals(line)) System.out.println(server.live.next() ? "played" : "show over");
            else if ("play".equals(line)) server.live.play();
            else if ("quit".equals(line)) break;
        }
        if (!clock) server.stop();
    }
}
