package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The on-demand quiz at /projects/{uuid}/users/{uid}/on-demand-quiz: GET deals the next
 * questions_per_game questions of stubs/data/ondemand.json (each game starts where the last one
 * ended), POST scores the answers against them (out of the questions_per_game dealt), adds the
 * credits won to the user's account and counts the game in the flag
 * already_played_games_by_last_day.
 */
final class OnDemandEndpoint implements Endpoint {
    private final Store store;
    private final JsonArray questions;
    private final int perGame;
    private final Map<String, Integer> dealt = new HashMap<String, Integer>();

    OnDemandEndpoint(Store store) throws IOException {
        this.store = store;
        JsonObject data = store.readData("ondemand.json").getAsJsonObject();
        questions = data.getAsJsonArray("questions");
        perGame = data.get("questions_per_game").getAsInt();
    }

    @Override
    public void register(Router r) {
        String p = "/projects/{uuid}/users/{uid}/on-demand-quiz";
        r.add("GET", p, req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                int start = dealt.containsKey(u.id) ? dealt.get(u.id) : 0;
                JsonArray game = new JsonArray();
                for (int i = 0; i < perGame; i++) {
                    JsonObject q = questions.get((start + i) % questions.size()).getAsJsonObject().deepCopy();
                    q.addProperty("question_order", i + 1);
                    game.add(q);
                }
                dealt.put(u.id, start + perGame);
                JsonObject o = new JsonObject();
                o.add("data", game);
                return Response.ok(o);
            }
        });
        r.add("POST", p, req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null || !store.validSignature(u.id, req.field("timestamp"), req.field("signature"))) {
                    return Response.fail(401, 16, "invalid signature");
                }
                // Every question dealt counts, answered or not: a question whose time ran out is
                // not in the answers and scores as wrong.
                int correct = 0, all = perGame, credits = 0;
                for (JsonElement e : req.body().getAsJsonArray("answers")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject q = question(a.get("question_id").getAsString());
                    if (q == null) continue;
                    for (JsonElement o : q.getAsJsonArray("options")) {
                        JsonObject opt = o.getAsJsonObject();
                        if (a.has("option_id") && !a.get("option_id").isJsonNull()
                                && opt.get("option_id").getAsString().equals(a.get("option_id").getAsString())
                                && opt.get("option_is_correct").getAsBoolean()) {
                            correct++;
                            credits += q.get("question_credits").getAsInt();
                        }
                    }
                }
                u.earn(credits, 0);
                String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
                int played = UsersEndpoint.flag(u, "already_played_games_by_last_day").getAsInt();
                u.flags.put("already_played_games_by_last_day", new JsonPrimitive(played + 1));
                u.flags.put("already_played_games_by_last_day_date", new JsonPrimitive(today));
                JsonObject d = new JsonObject();
                d.addProperty("correct", correct);
                d.addProperty("all", all);
                d.addProperty("credits", credits);
                JsonObject o = new JsonObject();
                o.addProperty("status", "success");
                o.addProperty("message", "");
                o.add("data", d);
                return Response.ok(o);
            }
        });
    }

    private JsonObject question(String id) {
        for (JsonElement e : questions) if (e.getAsJsonObject().get("question_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }
}
