package co.evrato.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's state, in memory: the data files (read once, with "${server}" replaced by the
 * server's own address), the registered users and their account, and the log. Handlers lock the
 * store (synchronized (store)) while they read or change it.
 */
public final class Store {
    /** One registered user and everything the game service keeps about them. */
    public static final class User {
        public final String id;
        public final String publicId;
        public final String phone;
        public String name;
        public String avatar = "";
        public final String referralCode;
        public boolean referralRedeemed;
        public int credits;
        public double balance;
        public int lives;
        public String email;
        public final Map<String, JsonElement> flags = new LinkedHashMap<String, JsonElement>();
        public final List<JsonObject> redemptions = new ArrayList<JsonObject>();
        public String lastRedemptionCheck = "";
        public final List<JsonObject> transactions = new ArrayList<JsonObject>();
        /** What this week's shows and quizzes earned (the weekly leaderboard); week = weekOf(). */
        public int weeklyCredits;
        public double weeklyBalance;
        public String week = weekOf(System.currentTimeMillis());
        /** "event/element" of each question the user kept playing past with an extra life. */
        public final java.util.Set<String> livesUsedOn = new java.util.HashSet<String>();
        /** Whether the push prompt's reward life was given. */
        public boolean pushRewarded;

        User(String id, String publicId, String phone, String referralCode) {
            this.id = id;
            this.publicId = publicId;
            this.phone = phone;
            this.referralCode = referralCode;
        }

        /** Adds what a show or a quiz won to the account and to this week's figures. */
        public void earn(int credits, double balance) {
            thisWeek();
            this.credits += credits;
            this.balance += balance;
            weeklyCredits += credits;
            weeklyBalance += balance;
        }

        /** Starts the weekly figures afresh once the week has changed. */
        public void thisWeek() {
            String now = weekOf(System.currentTimeMillis());
            if (!now.equals(week)) {
                week = now;
                weeklyCredits = 0;
                weeklyBalance = 0;
            }
        }
    }

    /** The ISO week of a time, as "2026-W51". */
    public static String weekOf(long millis) {
        java.time.LocalDate d = java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return d.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR) + "-W" + d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    /** An invitation between two users; state "pending", "friend" or "refused". */
    public static final class Friendship {
        public final long id;
        public final String inviter;
        public final String invitee;
        public String state = "pending";

        Friendship(long id, String inviter, String invitee) {
            this.id = id;
            this.inviter = inviter;
            this.invitee = invitee;
        }

        public String other(String userId) {
            return inviter.equals(userId) ? invitee : inviter;
        }
    }

    public final String url;
    public final File dataDir;
    public final String projectUuid;
    public final JsonObject project;
    public final JsonObject settings;
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    public final List<Friendship> friendships = new ArrayList<Friendship>();
    private final List<String> log = new ArrayList<String>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] secret = new byte[32];

    Store(String url, File dataDir) throws IOException {
        this.url = url;
        this.dataDir = dataDir;
        random.nextBytes(secret);
        project = readData("project.json").getAsJsonObject();
        projectUuid = project.get("uuid").getAsString();
        settings = readData("settings.json").getAsJsonObject();
        // Players of earlier shows, for the leaderboards: totals and this week's figures.
        for (JsonElement e : readData("players.json").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser("");
            u.name = o.get("name").getAsString();
            u.avatar = o.get("avatar").getAsString();
            u.credits = o.get("credits").getAsInt();
            u.balance = o.get("balance").getAsDouble();
            u.weeklyCredits = o.get("weekly_credits").getAsInt();
            u.weeklyBalance = o.get("weekly_balance").getAsDouble();
        }
    }

    /** A data file from stubs/data, with ${server} and ${project} filled in. */
    public JsonElement readData(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        text = text.replace("${server}", url).replace("${project}", project == null ? "" : projectUuid);
        return JsonParser.parseString(text);
    }

    /** Writes a line to the server's log (stdout) and keeps it for tests to read. */
    public void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[stub-server] " + line);
    }

    public List<String> logLines() {
        synchronized (log) {
            return new ArrayList<String>(log);
        }
    }

    public String randomDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    public String randomId() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    public String randomCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
        return b.toString();
    }

    public User newUser(String phone) {
        User u = new User(randomId(), randomId(), phone, randomCode());
        users.put(u.id, u);
        return u;
    }

    /** By user id or public id. */
    public User user(String id) {
        User u = users.get(id);
        if (u != null) return u;
        for (User x : users.values()) if (x.publicId.equals(id)) return x;
        return null;
    }

    public User userByReferralCode(String code) {
        for (User x : users.values()) if (x.referralCode.equalsIgnoreCase(code)) return x;
        return null;
    }

    public Friendship friendship(String a, String b) {
        for (Friendship f : friendships) {
            if ((f.inviter.equals(a) && f.invitee.equals(b)) || (f.inviter.equals(b) && f.invitee.equals(a))) return f;
        }
        return null;
    }

    public Friendship invite(String inviter, String invitee) {
        Friendship f = new Friendship(friendships.size() + 1, inviter, invitee);
        friendships.add(f);
        return f;
    }

    /** The user's friends (accepted friendships), as users. */
    public List<User> friendsOf(User u) {
        List<User> out = new ArrayList<User>();
        for (Friendship f : friendships) {
            if ("friend".equals(f.state) && (f.inviter.equals(u.id) || f.invitee.equals(u.id))) out.add(users.get(f.other(u.id)));
        }
        return out;
    }

    /** The signature the registration service hands out for (user id, timestamp). */
    public String sign(String userId, long timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            byte[] d = mac.doFinal((userId + ":" + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean validSignature(String userId, String timestamp, String signature) {
        if (userId == null || timestamp == null || signature == null) return false;
        try {
            return sign(userId, Long.parseLong(timestamp)).equals(signature);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
