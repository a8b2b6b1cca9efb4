package co.evrato.stubs;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import co.evrato.fancompanion.lvis.AppSettings;
import co.evrato.mercury.tools.PrefsTools;
import co.evrato.mercury.tools.SecurePrefsTools;
import co.evrato.stubs.server.StubServer;
import uk.co.evrato.lvis.core.LViS;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a fresh stand-in server (stubs/server) on loopback for one test and points the app at it:
 * the LViS/Enmasse stand-ins read stubs.server.url and stubs.project.uuid; the served settings
 * (base URLs to the server) go into AppSettings, the preference tools get the test's application,
 * and the secure preferences that the splash screen writes (base_url_game_service,
 * lvis_projectUuid) are set. Every test of a JVM gets the same port,
 * as some of the app's classes keep the first base URL they build. With -Dstubs.show.clock=true
 * the live show plays on its own clock from the start. Use as
 * <pre>@get:Rule val stubs = StubServerRule()</pre> (Kotlin) or
 * <pre>@Rule public StubServerRule stubs = new StubServerRule();</pre> (Java).
 */
public class StubServerRule extends ExternalResource {
    private static int port;
    private StubServer server;

    @Override
    protected void before() throws IOException {
        server = StubServer.start(port, StubServer.defaultDataDir());
        port = server.port();
        System.setProperty(LViS.SERVER_URL_PROPERTY, server.url());
        System.setProperty(LViS.PROJECT_UUID_PROPERTY, server.projectUuid());
        AppSettings.init(server.store.settings.deepCopy());
        PrefsTools.init(RuntimeEnvironment.getApplication());
        SecurePrefsTools.init(RuntimeEnvironment.getApplication());
        SecurePrefsTools.writeString("base_url_game_service", server.url());
        SecurePrefsTools.writeString("lvis_projectUuid", server.projectUuid());
        if ("true".equals(System.getProperty("stubs.show.clock"))) server.live.play();
    }

    @Override
    protected void after() {
        LViS.getInstance().close();
        // Lets the requests the app still has in flight finish first (until the log is quiet for
        // 300 ms, at most 3 s): a request failing on the stopped server would hand its failure to
        // the next test's main looper.
        long end = System.currentTimeMillis() + 3000;
        for (int seen = -1; seen != server.log().size() && System.currentTimeMillis() < end; ) {
            seen = server.log().size();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                break;
            }
        }
        server.stop();
        AppSettings.settingsJson = null;
        System.clearProperty(LViS.SERVER_URL_PROPERTY);
        System.clearProperty(LViS.PROJECT_UUID_PROPERTY);
    }

    public StubServer server() {
        return server;
    }

    public String url() {
        return server.url();
    }

    public String projectUuid() {
        return server.projectUuid();
    }

    /** The remote settings the server hands out (one object per locale code, "all" first). */
    public JsonObject settings() {
        return server.store.settings;
    }

    /** The game service's base as the app builds it: {base_url_game_service}/projects/{uuid}/. */
    public String gameServiceUrl() {
        return server.url() + "/projects/" + server.projectUuid() + "/";
    }

    /** Plays the show's next step (as the start command's "next" does). */
    public boolean nextShowStep() {
        return server.live.next();
    }

    /** The last SMS code the registration service "sent" to +{countryCode}{phone}, or null. */
    public String smsCode(String countryCode, String phone) {
        String prefix = "SMS to +" + countryCode + phone + ": ";
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(prefix)) return log.get(i).substring(prefix.length());
        }
        return null;
    }

    /**
     * Runs the main looper (where the stand-ins deliver their callbacks) until the condition holds;
     * fails after timeoutMillis.
     */
    public void awaitMain(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in " + timeoutMillis + " ms");
            Thread.sleep(20);
        }
    }

    /** A registered user, as the registration service's sign step returns it. */
    public static final class SignedUser {
        public final String userId;
        public final long timestamp;
        public final String signature;

        SignedUser(String userId, long timestamp, String signature) {
            this.userId = userId;
            this.timestamp = timestamp;
            this.signature = signature;
        }
    }

    /**
     * Registers a user through the registration service (register, SMS code from the log, verify,
     * sign) and, if name is not null, sets its profile name: for tests that start after sign-up.
     */
    public SignedUser signUp(String countryCode, String phone, String name) throws IOException {
        String reg = server.url() + "/registration/" + server.projectUuid() + "/";
        JsonObject b = new JsonObject();
        b.addProperty("country_code", countryCode);
        b.addProperty("phone_number", phone);
        post("POST", reg + "register", b);
        b.addProperty("code", smsCode(countryCode, phone));
        JsonObject t = post("POST", reg + "verify", b);
        JsonObject s = new JsonObject();
        s.add("ticket", t.get("ticket"));
        JsonObject u = post("POST", reg + "sign", s);
        SignedUser user = new SignedUser(u.get("user_id").getAsString(), u.get("timestamp").getAsLong(), u.get("signature").getAsString());
        if (name != null) {
            JsonObject p = new JsonObject();
            p.addProperty("name", name);
            p.addProperty("avatar", "");
            p.addProperty("signature", user.signature);
            p.addProperty("timestamp", user.timestamp);
            post("POST", gameServiceUrl() + "users/" + user.userId, p);
        }
        return user;
    }

    /** Sends a JSON request to the server and returns the JSON reply; fails on an error status. */
    public JsonObject post(String method, String url, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            OutputStream o = c.getOutputStream();
            o.write(body.toString().getBytes("UTF-8"));
            o.close();
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        String text = out.toString("UTF-8");
        if (code >= 400) throw new IOException(method + " " + url + " -> " + code + " " + text);
        return JsonParser.parseString(text).getAsJsonObject();
    }
}
