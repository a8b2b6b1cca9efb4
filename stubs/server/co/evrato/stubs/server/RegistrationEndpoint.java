package co.evrato.stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registration service at {base_url_registration_service}/{uuid}/: register sends an SMS code
 * (written to the log as "SMS to +<cc><phone>: <code>"), verify accepts only that code and hands
 * out a ticket, sign turns a ticket into a user id, a timestamp and a signature.
 * Error codes as the app reads them: 10 rate limit, 11 invalid phone, 15 invalid code,
 * 16 invalid ticket.
 */
final class RegistrationEndpoint implements Endpoint {
    private static final int MAX_SMS_PER_HOUR = 5;

    private final Store store;
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, List<Long>> sent = new HashMap<String, List<Long>>();
    private final Map<String, String> tickets = new HashMap<String, String>();

    RegistrationEndpoint(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router r) {
        String p = "/registration/{uuid}/";
        r.add("POST", p + "register", req -> {
            String phone = phone(req);
            if (phone == null) return Response.fail(400, 11, "invalid phone number");
            synchronized (store) {
                List<Long> times = sent.get(phone);
                if (times == null) sent.put(phone, times = new ArrayList<Long>());
                long now = System.currentTimeMillis();
                times.removeIf(t -> now - t > 3600_000L);
                if (times.size() >= MAX_SMS_PER_HOUR) return Response.fail(429, 10, "too many codes requested");
                times.add(now);
                String code = store.randomDigits(4);
                codes.put(phone, code);
                store.log("SMS to " + phone + ": " + code);
            }
            return message("code sent");
        });
        r.add("POST", p + "verify", req -> {
            String phone = phone(req);
            String code = req.field("code");
            synchronized (store) {
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    return Response.fail(400, 15, "invalid code");
                }
                codes.remove(phone);
                String ticket = store.randomId();
                tickets.put(ticket, phone);
                JsonObject o = new JsonObject();
                o.addProperty("message", "verified");
                o.addProperty("ticket", ticket);
                return Response.ok(o);
            }
        });
        r.add("POST", p + "sign", req -> {
            String ticket = req.field("ticket");
            synchronized (store) {
                String phone = ticket == null ? null : tickets.get(ticket);
                if (phone == null) return Response.fail(401, 16, "invalid ticket");
                Store.User user = null;
                for (Store.User u : store.users.values()) if (u.phone.equals(phone)) user = u;
                if (user == null) user = store.newUser(phone);
                long timestamp = System.currentTimeMillis() / 1000;
                JsonObject o = new JsonObject();
                o.addProperty("message", "signed");
                o.addProperty("user_id", user.id);
                o.addProperty("timestamp", timestamp);
                o.addProperty("signature", store.sign(user.id, timestamp));
                return Response.ok(o);
            }
        });
    }

    /** "+<country code><number>", or null unless both are digits and the number is 6 to 14 long. */
    private static String phone(Request req) {
        String cc = req.field("country_code");
        String number = req.field("phone_number");
        if (cc == null || number == null) return null;
        cc = cc.replace("+", "").trim();
        number = number.replace(" ", "");
        if (!cc.matches("\\d{1,4}") || !number.matches("\\d{6,14}")) return null;
        return "+" + cc + number;
    }

    private static Response message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return Response.ok(o);
    }
}
