package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The game service's account endpoints under /projects/{uuid}/: profile, balance and cash-out,
 * credits, extra lives and their packs, flags, redemptions of the user's referral code and the
 * codes the user enters. Writes that carry a signature are checked against the registration
 * service's. The first time the flag reenable_push_notifications turns true, the user gets the push
 * prompt's reward life. Endpoints the app reads with HttpTools.httpGet/httpPut answer 200 with
 * {"status":"fail",...} on errors, as the app reads the status from the body there.
 */
final class UsersEndpoint implements Endpoint {
    private static final String PUSH_FLAG = "reenable_push_notifications";

    private final Store store;

    UsersEndpoint(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        String p = "/projects/{uuid}/";
        r.add("GET", p + "users/{uid}", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                if (u.name == null) return Response.fail(404, 404, "profile not set");
                return Response.success(profile(u));
            }
        });
        r.add("POST", p + "users/{uid}", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.fail(401, 16, "invalid signature");
                String name = req.field("name");
                if (name == null || name.trim().isEmpty()) return Response.fail(400, 17, "name required");
                name = name.trim();
                if (name.length() > 30) return Response.fail(400, 18, "name too long");
                for (JsonElement bad : store.project.getAsJsonArray("profanity")) {
                    if (name.toLowerCase().contains(bad.getAsString())) return Response.fail(400, 14, "profanity");
                }
                for (Store.User other : store.users.values()) {
                    if (other != u && name.equalsIgnoreCase(other.name)) return Response.fail(400, 13, "name in use");
                }
                u.name = name;
                String avatar = req.field("avatar");
                if (avatar != null) u.avatar = avatar;
                return Response.success(profile(u));
            }
        });
        r.add("GET", p + "balance/users/{uid}", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                JsonObject d = new JsonObject();
                d.addProperty("value", u.balance);
                return Response.success(d);
            }
        });
        r.add("POST", p + "balance/users/{uid}/transact", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.fail(401, 16, "invalid signature");
                String email = req.field("email");
                if (email == null || !email.contains("@")) return Response.fail(400, 30, "a PayPal e-mail is needed");
                double min = store.settings.getAsJsonObject("all").get("cash_out_minimum_amount").getAsDouble();
                if (u.balance <= 0 || u.balance < min) return Response.fail(400, 31, "balance below the cash-out minimum");
                JsonObject t = new JsonObject();
                t.addProperty("email", email);
                t.addProperty("amount", u.balance);
                t.addProperty("currency", req.query("currency"));
                t.addProperty("date", System.currentTimeMillis() / 1000);
                u.transactions.add(t);
                store.log("cash-out " + u.balance + " to " + email);
                u.balance = 0;
                return Response.success(t);
            }
        });
        r.add("GET", p + "users/{uid}/credits", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.ok(Response.fail(200, 404, "no such user").body);
                JsonObject d = new JsonObject();
                d.addProperty("value", String.valueOf(u.credits));
                return Response.success(d);
            }
        });
        r.add("GET", p + "users/{uid}/extra-lives", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                return Response.success(lives(u));
            }
        });
        r.add("POST", p + "users/{uid}/extra-lives", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.fail(401, 16, "invalid signature");
                String packId = req.field("pack_id");
                JsonObject pack = null;
                for (JsonElement e : store.settings.getAsJsonObject("all").getAsJsonArray("extra_lives_packs")) {
                    if (e.getAsJsonObject().get("pack_id").getAsString().equals(packId)) pack = e.getAsJsonObject();
                }
                if (pack == null) return Response.fail(404, 50, "no such pack");
                int price = pack.get("credits").getAsInt();
                if (u.credits < price) return Response.fail(400, 51, "not enough credits");
                u.credits -= price;
                u.lives += pack.get("extra_lives").getAsInt();
                return Response.success(lives(u));
            }
        });
        r.add("DELETE", p + "users/{uid}/extra-lives/{count}", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.fail(401, 16, "invalid signature");
                int n = Integer.parseInt(req.param("count"));
                if (u.lives < n) return Response.fail(400, 41, "no life available");
                u.lives -= n;
                u.livesUsedOn.add(req.field("event_uuid") + "/" + req.field("element_id"));
                store.log("life used by " + u.id + " in " + req.field("event_uuid") + "/" + req.field("element_id"));
                return Response.success(lives(u));
            }
        });
        r.add("GET", p + "users/{uid}/flags/{flag}", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.ok(Response.fail(200, 404, "no such user").body);
                JsonObject d = new JsonObject();
                d.add("value", flag(u, req.param("flag")));
                return Response.success(d);
            }
        });
        r.add("PUT", p + "users/{uid}/flags/{flag}", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.ok(Response.fail(200, 16, "invalid signature").body);
                JsonElement v = req.body().get("value");
                if (v == null) return Response.ok(Response.fail(200, 20, "value required").body);
                // The push prompt's reward: the first time notifications are re-enabled, one life.
                if (PUSH_FLAG.equals(req.param("flag")) && v.isJsonPrimitive() && "true".equals(v.getAsString())
                        && !u.pushRewarded) {
                    u.pushRewarded = true;
                    u.lives++;
                    store.log("push reward: one life to " + u.id);
                }
                u.flags.put(req.param("flag"), v);
                JsonObject d = new JsonObject();
                d.add("value", v);
                return Response.success(d);
            }
        });
        r.add("GET", p + "users/{uid}/redemptions", req -> {
            synchronized (store) {
                Store.User u = store.user(req.param("uid"));
                if (u == null) return Response.fail(404, 404, "no such user");
                boolean onlyNew = "new".equals(req.query("type"));
                long last = u.lastRedemptionCheck.isEmpty() ? 0 : Long.parseLong(u.lastRedemptionCheck);
                JsonArray a = new JsonArray();
                for (JsonObject x : u.redemptions) if (!onlyNew || x.get("date").getAsLong() > last) a.add(x);
                return Response.success(a);
            }
        });
        r.add("PUT", p + "users/{uid}/redemptions-dates/last-check", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.ok(Response.fail(200, 16, "invalid signature").body);
                u.lastRedemptionCheck = req.field("date");
                return Response.success(new JsonPrimitive("OK"));
            }
        });
        r.add("PUT", p + "users/{uid}/referral-codes", req -> {
            synchronized (store) {
                Store.User u = signed(req);
                if (u == null) return Response.ok(Response.fail(200, 16, "invalid signature").body);
                String code = req.field("referral_code");
                if (code == null || code.trim().isEmpty()) return Response.ok(Response.fail(200, 42, "code required").body);
                Store.User owner = store.userByReferralCode(code.trim());
                if (owner == null) return Response.ok(Response.fail(200, 43, "code does not exist").body);
                if (owner == u) return Response.ok(Response.fail(200, 44, "own code").body);
                if (u.referralRedeemed) return Response.ok(Response.fail(200, 46, "a code was already redeemed").body);
                u.referralRedeemed = true;
                u.lives++;
                owner.lives++;
                JsonObject red = new JsonObject();
                red.addProperty("name", u.name == null ? "" : u.name);
                red.addProperty("avatar", u.avatar);
                red.addProperty("date", System.currentTimeMillis() / 1000);
                owner.redemptions.add(red);
                return Response.success(lives(u));
            }
        });
    }

    /** The path's user, if the request carries that user's signature. */
    private Store.User signed(Request req) {
        Store.User u = store.user(req.param("uid"));
        if (u == null || !store.validSignature(u.id, req.field("timestamp"), req.field("signature"))) return null;
        return u;
    }

    static JsonObject profile(Store.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("name", u.name);
        d.addProperty("avatar", u.avatar);
        d.addProperty("referral_code", u.referralCode);
        d.addProperty("public_id", u.publicId);
        return d;
    }

    private static JsonObject lives(Store.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("amount", String.valueOf(u.lives));
        return d;
    }

    /** A flag's value; unset flags have the default of their kind; a daily count resets each day. */
    static JsonElement flag(Store.User u, String name) {
        JsonElement v = u.flags.get(name);
        if ("already_played_games_by_last_day".equals(name)) {
            String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            JsonElement day = u.flags.get(name + "_date");
            if (v == null || day == null || !today.equals(day.getAsString())) return new JsonPrimitive(0);
            return v;
        }
        if (v != null) return v;
        if (PUSH_FLAG.equals(name)) return new JsonPrimitive(false);
        return new JsonPrimitive("");
    }
}
