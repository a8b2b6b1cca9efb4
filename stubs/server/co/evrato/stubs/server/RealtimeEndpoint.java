package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The LViS/Enmasse real-time service the SDK stand-ins (stubs/java) talk to, under
 * /lvis/projects/{uuid}/: sessions, settings, assets, events, the change log, subscriptions,
 * votes and the user login that checks the registration service's signature.
 */
final class RealtimeEndpoint implements Endpoint {
    private final Store store;
    private final Live live;

    RealtimeEndpoint(Store store, Live live) {
        this.store = store;
        this.live = live;
    }

    @Override
    public void register(Router r) {
        String p = "/lvis/projects/{uuid}/";
        r.add("POST", p + "sessions", req -> {
            if (!project(req)) return unknownProject();
            Live.Session s = live.openSession();
            JsonObject o = new JsonObject();
            o.addProperty("session_id", s.id);
            o.addProperty("server_time", System.currentTimeMillis());
            return Response.ok(o);
        });
        r.add("GET", p + "settings", req -> project(req) ? Response.ok(store.settings) : unknownProject());
        r.add("GET", p + "assets", req -> {
            if (!project(req)) return unknownProject();
            JsonObject assets = new JsonObject();
            JsonArray lb = new JsonArray();
            for (String name : new String[]{"read_endpoint", "write_endpoint"}) {
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.addProperty("data", store.url + "/lvis-leaderboard");
                lb.add(o);
            }
            assets.add("leaderboard", lb);
            return Response.ok(assets);
        });
        r.add("GET", p + "events", req -> {
            if (!project(req)) return unknownProject();
            synchronized (live) {
                JsonArray a = new JsonArray();
                for (Live.LiveEvent e : live.events) a.add(live.eventJson(e));
                JsonObject o = new JsonObject();
                o.addProperty("seq", live.seq());
                o.add("events", a);
                return Response.ok(o);
            }
        });
        r.add("GET", p + "changes", req -> {
            long after = Long.parseLong(req.query("after"));
            return Response.ok(live.changesAfter(after, 500));
        });
        r.add("POST", p + "events/{event}/subscribe", req -> {
            synchronized (live) {
                Live.LiveEvent e = live.event(req.param("event"));
                if (e == null) return Response.fail(404, 404, "no such event");
                Live.Session s = live.sessions.get(req.field("session_id"));
                if (s != null) s.subscriptions.add(e.id());
                JsonObject o = new JsonObject();
                o.add("event", live.eventJson(e));
                return Response.ok(o);
            }
        });
        r.add("POST", p + "events/{event}/elements/{element}/votes", req -> {
            JsonObject b = req.body();
            String voter = b.has("user_id") && !b.get("user_id").isJsonNull() ? b.get("user_id").getAsString() : null;
            synchronized (live) {
                Live.Session s = live.sessions.get(req.field("session_id"));
                if (s == null) return Response.fail(401, 401, "no session");
                if (voter == null) voter = s.userId != null ? s.userId : s.id;
            }
            JsonArray a = b.getAsJsonArray("options");
            int[] options = new int[a.size()];
            for (int i = 0; i < options.length; i++) options[i] = a.get(i).getAsInt();
            if (!live.vote(req.param("event"), req.param("element"), voter, options)) {
                return Response.fail(409, 409, "element not open for votes");
            }
            JsonObject o = new JsonObject();
            o.addProperty("accepted", true);
            return Response.ok(o);
        });
        r.add("POST", p + "users/login", req -> {
            String userId = req.field("user_id");
            synchronized (store) {
                if (!store.validSignature(userId, req.field("timestamp"), req.field("signature")) || store.user(userId) == null) {
                    return Response.fail(401, 16, "invalid signature");
                }
            }
            synchronized (live) {
                Live.Session s = live.sessions.get(req.field("session_id"));
                if (s != null) s.userId = userId;
            }
            JsonObject o = new JsonObject();
            o.addProperty("user_id", userId);
            return Response.ok(o);
        });
    }

    private boolean project(Request req) {
        return store.projectUuid.equals(req.param("uuid"));
    }

    private static Response unknownProject() {
        return Response.fail(404, 404, "unknown project");
    }
}
