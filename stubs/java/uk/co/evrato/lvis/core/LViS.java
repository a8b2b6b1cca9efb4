/*
 * Stand-in for uk.co.evrato.lvis.core.LViS of the maker's LViS real-time SDK (not available here).
 * It talks HTTP to the stand-in server (stubs/server): open() starts a session, loads the settings,
 * assets and events, then polls the server's change log and applies each change on the main
 * looper (events and elements published, revoked, updated; poll states; results), calling the
 * observer and the callbacks there. The server's address is the system property stubs.server.url
 * (set by the start command and by the tests), else http://127.0.0.1:8765.
 */
package uk.co.evrato.lvis.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import uk.co.evrato.enmasse.core.Enmasse;
import uk.co.evrato.enmasse.model.Message;
import uk.co.evrato.enmasse.util.ResultCallback;
import uk.co.evrato.lvis.LViSObserver;
import uk.co.evrato.lvis.model.Event;
import uk.co.evrato.lvis.model.elements.base.BasePoll;

public class LViS {
    public static final String SERVER_URL_PROPERTY = "stubs.server.url";
    public static final String PROJECT_UUID_PROPERTY = "stubs.project.uuid";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8765";
    private static final String DEFAULT_PROJECT_UUID = "0f6c2b1e-7a43-4c5e-9d8a-3b2f1e0c4d5a";

    private static final LViS INSTANCE = new LViS();

    private final ExecutorService requests = Executors.newSingleThreadExecutor();
    private final List<Event> events = new ArrayList<Event>();
    private JsonObject settings;
    private JsonObject assets;
    private volatile Thread poller;
    private volatile String userId;

    public static LViS getInstance() {
        return INSTANCE;
    }

    public String getProjectUuid() {
        return System.getProperty(PROJECT_UUID_PROPERTY, DEFAULT_PROJECT_UUID);
    }

    /** The project's assets ("leaderboard" endpoints); null before the first onInit. */
    public JsonObject getAssets() {
        return assets;
    }

    /** The remote settings (one block per locale code); null before the first onInit. */
    public JsonObject getSettings() {
        return settings;
    }

    public List<Event> getAllEvents() {
        return Collections.unmodifiableList(events);
    }

    public Event findEventById(String id) {
        for (Event e : events) if (e.getId().equals(id)) return e;
        return null;
    }

    public long getServerTime() {
        return Enmasse.getInstance().getServerTime();
    }

    /** Connects and keeps the link up until close(); the observer hears on the main looper. */
    public synchronized void open(final LViSObserver observer) {
        close();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                poll(observer);
            }
        }, "lvis-poller");
        t.setDaemon(true);
        poller = t;
        t.start();
    }

    /** Stops the link and forgets the session, the events and the user. */
    public synchronized void close() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
        Enmasse.getInstance().onSessionClosed();
        events.clear();
        userId = null;
    }

    /** Tells the server this session watches the event (its changes keep arriving through the change log). */
    public void subscribe(final Event event, final ResultCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("session_id", Enmasse.getInstance().getSessionId());
        request("POST", "events/" + event.getId() + "/subscribe", body, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) callback.onSuccess(event);
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) callback.onFailure(error);
            }
        });
    }

    /** Used by BasePoll.vote. */
    public void sendVote(String eventId, String elementId, JsonObject body, final BasePoll poll) {
        body.addProperty("session_id", Enmasse.getInstance().getSessionId());
        body.addProperty("user_id", userId);
        request("POST", "events/" + eventId + "/elements/" + elementId + "/votes", body, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                poll.onVoteAccepted();
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    void login(final String userId, long timestamp, String signature, final ResultCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", userId);
        body.addProperty("timestamp", timestamp);
        body.addProperty("signature", signature);
        body.addProperty("session_id", Enmasse.getInstance().getSessionId());
        request("POST", "users/login", body, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                LViS.this.userId = userId;
                if (callback != null) callback.onSuccess(result);
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) callback.onFailure(error);
            }
        });
    }

    /** Runs one request off the main thread; the callback runs on the main looper. */
    private void request(final String method, final String path, final JsonObject body, final ResultCallback callback) {
        requests.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final JsonElement result = call(method, path, body);
                    mainPost(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (final IOException e) {
                    mainPost(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(e.getMessage());
                        }
                    });
                }
            }
        });
    }

    private static void mainPost(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void poll(final LViSObserver observer) {
        final Thread self = Thread.currentThread();
        boolean reinit = false;
        long backoff = 1000;
        while (poller == self) {
            try {
                JsonObject session = call("POST", "sessions", new JsonObject()).getAsJsonObject();
                Enmasse.getInstance().onSessionOpened(session.get("session_id").getAsString(), session.get("server_time").getAsLong());
                final JsonObject newSettings = call("GET", "settings", null).getAsJsonObject();
                final JsonObject newAssets = call("GET", "assets", null).getAsJsonObject();
                final JsonObject snapshot = call("GET", "events", null).getAsJsonObject();
                long seq = snapshot.get("seq").getAsLong();
                final boolean isReinit = reinit;
                mainPost(new Runnable() {
                    @Override
                    public void run() {
                        if (poller != self) return;
                        settings = newSettings;
                        assets = newAssets;
                        List<Event> fresh = new ArrayList<Event>();
                        for (JsonElement e : snapshot.getAsJsonArray("events")) {
                            JsonObject o = e.getAsJsonObject();
                            Event event = findEventById(o.get("id").getAsString());
                            if (event == null) event = new Event();
                            event.update(o);
                            fresh.add(event);
                        }
                        events.clear();
                        events.addAll(fresh);
                        observer.onInit(isReinit);
                    }
                });
                reinit = true;
                backoff = 1000;
                while (poller == self) {
                    JsonObject reply = call("GET", "changes?after=" + seq + "&session=" + Enmasse.getInstance().getSessionId(), null).getAsJsonObject();
                    seq = reply.get("seq").getAsLong();
                    for (final JsonElement c : reply.getAsJsonArray("changes")) {
                        mainPost(new Runnable() {
                            @Override
                            public void run() {
                                apply(c.getAsJsonObject(), observer);
                            }
                        });
                    }
                }
            } catch (IOException e) {
                if (poller != self) return;
                final long wait = backoff;
                mainPost(new Runnable() {
                    @Override
                    public void run() {
                        observer.onScheduleReinit(wait);
                    }
                });
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException ie) {
                    return;
                }
                backoff = Math.min(backoff * 2, 30000);
            }
        }
    }

    private void apply(JsonObject change, LViSObserver observer) {
        if (poller == null) return;
        String kind = change.get("kind").getAsString();
        if ("settings_changed".equals(kind)) {
            settings = change.getAsJsonObject("settings");
            observer.onSettingsChanged();
        } else if ("message".equals(kind)) {
            observer.onMessageReceived(new Message(change.getAsJsonObject("body")));
        } else if ("event_published".equals(kind)) {
            JsonObject o = change.getAsJsonObject("event");
            Event event = findEventById(o.get("id").getAsString());
            if (event == null) {
                event = new Event();
                events.add(event);
            }
            event.update(o);
            observer.onEventPublished(event);
        } else {
            Event event = findEventById(change.get("event_id").getAsString());
            if (event != null) event.apply(change);
        }
    }

    private JsonElement call(String method, String path, JsonObject body) throws IOException {
        String base = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        URL url = new URL(base + "/lvis/projects/" + getProjectUuid() + "/" + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            c.setRequestMethod(method);
            c.setConnectTimeout(5000);
            c.setReadTimeout(15000);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                OutputStream out = c.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) bytes.write(buf, 0, n);
            String text = bytes.toString("UTF-8");
            if (code >= 400) throw new IOException(text.isEmpty() ? ("HTTP " + code) : text);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } finally {
            c.disconnect();
        }
    }
}
