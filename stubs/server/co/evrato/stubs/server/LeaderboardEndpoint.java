package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leaderboards computed from the users' accounts: the game service's
 * /projects/{uuid}/leaderboard[/users/{uid}[/friendship[/me]]] (category "credit" ranks by
 * credits, any other by balance; type "weekly" by what this week's shows and quizzes earned, any
 * other by the account's total) and the LViS leaderboard records at
 * /lvis-leaderboard/api/projects/{uuid}/leaderboards/overall/records[/{user}].
 */
final class LeaderboardEndpoint implements Endpoint {
    private final Store store;
    private final Map<String, JsonObject> records = new LinkedHashMap<String, JsonObject>();

    LeaderboardEndpoint(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        String p = "/projects/{uuid}/leaderboard";
        r.add("GET", p, req -> {
            synchronized (store) {
                return Response.success(list(ranked(new ArrayList<Store.User>(store.users.values()), req), req));
            }
        });
        r.add("GET", p + "/users/{uid}", req -> {
            synchronized (store) {
                return me(new ArrayList<Store.User>(store.users.values()), req);
            }
        });
        r.add("GET", p + "/users/{uid}/friendship", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                if (!store.validSignature(u.id, req.query("timestamp"), req.query("signature"))) return Response.fail(401, 16, "invalid signature");
                return Response.success(list(ranked(circle(u), req), req));
            }
        });
        r.add("GET", p + "/users/{uid}/friendship/me", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                if (!store.validSignature(u.id, req.query("timestamp"), req.query("signature"))) return Response.fail(401, 16, "invalid signature");
                return me(circle(u), req);
            }
        });
        String lv = "/lvis-leaderboard/api/projects/{uuid}/leaderboards/overall/records";
        r.add("POST", lv, req -> {
            JsonObject b = req.body();
            synchronized (records) {
                records.put(b.get("user_id").getAsString(), b);
            }
            return Response.ok(b);
        });
        r.add("GET", lv + "/{user}", req -> {
            synchronized (records) {
                JsonObject rec = records.get(req.param("user"));
                if (rec == null) return Response.fail(404, 404, "no record");
                List<JsonObject> all = new ArrayList<JsonObject>(records.values());
                all.sort(Comparator.comparingInt((JsonObject o) -> o.get("value").getAsInt()).reversed());
                JsonObject o = rec.deepCopy();
                o.addProperty("rank", all.indexOf(rec) + 1);
                return Response.ok(o);
            }
        });
    }

    private List<Store.User> circle(Store.User u) {
        List<Store.User> c = store.friendsOf(u);
        c.add(u);
        return c;
    }

    private static int limit(Request req) {
        return req.query("limit") == null ? 100 : Integer.parseInt(req.query("limit"));
    }

    private static double value(Store.User u, Request req) {
        boolean credit = "credit".equals(req.query("category"));
        if ("weekly".equals(req.query("type"))) {
            u.thisWeek();
            return credit ? u.weeklyCredits : u.weeklyBalance;
        }
        return credit ? u.credits : u.balance;
    }

    private static List<Store.User> ranked(List<Store.User> users, Request req) {
        List<Store.User> out = new ArrayList<Store.User>();
        for (Store.User u : users) if (u.name != null) out.add(u);
        out.sort((a, b) -> Double.compare(value(b, req), value(a, req)));
        return out;
    }

    private static JsonArray list(List<Store.User> ranked, Request req) {
        int limit = limit(req);
        JsonArray a = new JsonArray();
        for (int i = 0; i < ranked.size() && i < limit; i++) {
            Store.User u = ranked.get(i);
            JsonObject o = UsersEndpoint.profile(u);
            o.addProperty("rank", i + 1);
            o.addProperty("score", value(u, req));
            a.add(o);
        }
        return a;
    }

    private Response me(List<Store.User> users, Request req) {
        Store.User u = store.user(req.param("uid"));
        if (u == null) return Response.fail(404, 404, "no such user");
        List<Store.User> ranked = ranked(users, req);
        JsonObject d = new JsonObject();
        d.addProperty("rank", ranked.indexOf(u) + 1);
        d.addProperty("score", value(u, req));
        return Response.success(d);
    }
}
