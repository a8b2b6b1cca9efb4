package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The lobby's daily reward claim: PUT users/{uid}/flags/last_claim_reward_date with the date of a
 * reward from the settings' daily_rewards stores the date and credits the reward's credits, once
 * per date. A second claim of the same date, or a date without a reward, is refused with
 * status "fail" and nothing is credited. (GET of the flag is the generic flag route.)
 */
final class DailyRewardEndpoint implements Endpoint {
    static final String FLAG = "last_claim_reward_date";

    private final Store store;

    DailyRewardEndpoint(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        r.add("PUT", "/projects/{uuid}/users/{uid}/flags/" + FLAG, req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null || !store.validSignature(u.id, req.field("timestamp"), req.field("signature"))) {
                    return Response.ok(Response.fail(200, 16, "invalid signature").body);
                }
                String date = req.field("value");
                if (date == null || date.isEmpty()) return Response.ok(Response.fail(200, 20, "value required").body);
                JsonElement last = u.flags.get(FLAG);
                if (last != null && date.equals(last.getAsString())) {
                    return Response.ok(Response.fail(200, 21, "reward already claimed").body);
                }
                JsonObject reward = rewardFor(date);
                if (reward == null) return Response.ok(Response.fail(200, 22, "no reward on " + date).body);
                int credits = reward.get("credits").getAsInt();
                u.credits += credits;
                u.flags.put(FLAG, req.body().get("value"));
                store.log("daily reward " + date + ": " + credits + " credits to " + u.id);
                JsonObject d = new JsonObject();
                d.addProperty("value", date);
                return Response.success(d);
            }
        });
    }

    private JsonObject rewardFor(String date) {
        JsonElement rewards = store.settings.getAsJsonObject("all").get("daily_rewards");
        if (rewards == null || !rewards.isJsonArray()) return null;
        for (JsonElement e : (JsonArray) rewards) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("date") && date.equals(o.get("date").getAsString())) return o;
        }
        return null;
    }
}
