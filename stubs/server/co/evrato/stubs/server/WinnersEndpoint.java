package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The winners file that a "quiz-results" frame points to with json_location:
 * /projects/{uuid}/winners/{event}.json, computed from the votes: the users who chose the right
 * option of every revealed trivia share the event's prize, which is paid into their balance the
 * first time the file is read.
 */
final class WinnersEndpoint implements Endpoint {
    private final Store store;
    private final Live live;
    private final java.util.Set<String> paid = new java.util.HashSet<String>();

    WinnersEndpoint(Store store, Live live) {
        this.store = store;
        this.live = live;
    }

    @Override
    public void register(Router r) {
        r.add("GET", "/projects/{uuid}/winners/{file}", req -> {
            String eventId = req.param("file").replace(".json", "");
            Live.LiveEvent e = live.event(eventId);
            if (e == null) return Response.fail(404, 404, "no such event");
            List<String> ids = live.winners(eventId);
            JsonObject fields = e.json.getAsJsonObject("custom_fields");
            float total = fields.get("prize_amount").getAsFloat();
            float each = ids.isEmpty() ? 0 : total / ids.size();
            JsonArray winners = new JsonArray();
            synchronized (store) {
                for (String id : ids) {
                    Store.User u = store.user(id);
                    if (u == null) continue;
                    JsonObject w = new JsonObject();
                    w.addProperty("name", u.name);
                    w.addProperty("avatar", u.avatar);
                    winners.add(w);
                    if (paid.add(eventId + "/" + id)) u.earn(0, each);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("total_prize", total);
            o.addProperty("prize", each);
            o.addProperty("currency", fields.get("prize_currency").getAsString());
            o.add("winners", winners);
            o.addProperty("winners_count", winners.size());
            return Response.ok(o);
        });
    }
}
