package co.evrato.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.LinkedHashSet;

/**
 * The real-time service behind the LViS/Enmasse stand-ins: sessions, events with their history,
 * a change log that clients poll, votes tallied into results. The show in stubs/data/events.json
 * is played one step at a time by next(), from a command, a test or the clock (play()).
 */
public final class Live {
    /** A connected client. */
    public static final class Session {
        public final String id;
        public String userId;
        public final Set<String> subscriptions = new LinkedHashSet<String>();

        Session(String id) {
            this.id = id;
        }
    }

    /** One event: its public JSON, the elements it may publish, the steps of its show. */
    public static final class LiveEvent {
        public final JsonObject json;
        public final Map<String, JsonObject> elements = new LinkedHashMap<String, JsonObject>();
        public final List<JsonObject> steps = new ArrayList<JsonObject>();
        public final List<JsonObject> history = new ArrayList<JsonObject>();
        public int nextStep;

        LiveEvent(JsonObject json) {
            this.json = json;
        }

        public String id() {
            return json.get("id").getAsString();
        }
    }

    private final Store store;
    public final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    public final List<LiveEvent> events = new ArrayList<LiveEvent>();
    private final List<JsonObject> changes = new ArrayList<JsonObject>();
    /** element id -> user or session id -> chosen options. */
    public final Map<String, Map<String, int[]>> votes = new LinkedHashMap<String, Map<String, int[]>>();
    private long seq;
    private Thread clock;

    Live(Store store) throws IOException {
        this.store = store;
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : store.readData("events.json").getAsJsonArray()) {
            JsonObject src = e.getAsJsonObject();
            JsonObject pub = new JsonObject();
            for (String k : new String[]{"id", "name", "state", "prolonged", "custom_fields"}) pub.add(k, src.get(k));
            pub.addProperty("start_at", now + src.get("start_in_seconds").getAsLong());
            pub.addProperty("started", !"UPCOMING".equals(src.get("state").getAsString()));
            LiveEvent ev = new LiveEvent(pub);
            for (JsonElement el : src.getAsJsonArray("elements")) {
                JsonObject o = el.getAsJsonObject();
                ev.elements.put(o.get("id").getAsString(), o);
            }
            for (JsonElement st : src.getAsJsonArray("steps")) ev.steps.add(st.getAsJsonObject());
            events.add(ev);
        }
    }

    public synchronized Session openSession() {
        Session s = new Session(store.randomId());
        sessions.put(s.id, s);
        store.log("session " + s.id + " opened");
        return s;
    }

    public synchronized long seq() {
        return seq;
    }

    public synchronized LiveEvent event(String id) {
        for (LiveEvent e : events) if (e.id().equals(id)) return e;
        return null;
    }

    /** The event as clients see it: its fields and its history (elements without their answers). */
    public synchronized JsonObject eventJson(LiveEvent e) {
        JsonObject o = e.json.deepCopy();
        JsonArray h = new JsonArray();
        for (JsonObject el : e.history) h.add(el);
        o.add("history", h);
        return o;
    }

    /** Changes after the given seq; waits up to waitMillis for one to come. */
    public synchronized JsonObject changesAfter(long after, long waitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMillis;
        while (seq <= after) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) break;
            wait(left);
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : changes) if (c.get("seq").getAsLong() > after) out.add(c);
        JsonObject r = new JsonObject();
        r.addProperty("seq", seq);
        r.add("changes", out);
        return r;
    }

    private void append(JsonObject change) {
        change.addProperty("seq", ++seq);
        changes.add(change);
        notifyAll();
    }

    /** Merges the values into the settings' "all" block and tells every client the settings changed. */
    public synchronized void changeSettings(JsonObject values) {
        synchronized (store) {
            JsonObject all = store.settings.getAsJsonObject("all");
            for (Map.Entry<String, JsonElement> e : values.entrySet()) all.add(e.getKey(), e.getValue());
        }
        JsonObject c = new JsonObject();
        c.addProperty("kind", "settings_changed");
        c.add("settings", store.settings.deepCopy());
        append(c);
    }

    /** Records a vote; a later vote of the same voter replaces the earlier one. */
    public synchronized boolean vote(String eventId, String elementId, String voter, int[] options) {
        LiveEvent e = event(eventId);
        if (e == null) return false;
        JsonObject el = published(e, elementId);
        if (el == null || !"Open".equals(el.get("state").getAsString())) return false;
        Map<String, int[]> m = votes.get(elementId);
        if (m == null) votes.put(elementId, m = new LinkedHashMap<String, int[]>());
        m.put(voter, options);
        store.log("vote " + voter + " on " + elementId + ": " + java.util.Arrays.toString(options));
        return true;
    }

    private JsonObject published(LiveEvent e, String elementId) {
        for (JsonObject o : e.history) if (o.get("id").getAsString().equals(elementId)) return o;
        return null;
    }

    /** Votes per option with whole percentages, for every option of the element. */
    public synchronized JsonArray tally(String elementId, int optionCount) {
        int[] counts = new int[optionCount];
        int total = 0;
        Map<String, int[]> m = votes.get(elementId);
        if (m != null) for (int[] opts : m.values()) for (int o : opts) if (o >= 0 && o < optionCount) {
            counts[o]++;
            total++;
        }
        JsonArray r = new JsonArray();
        for (int c : counts) {
            JsonObject o = new JsonObject();
            o.addProperty("votes", c);
            o.addProperty("percentage", total == 0 ? 0 : Math.round(100f * c / total));
            r.add(o);
        }
        return r;
    }

    /** Plays the next step of the first event that has one left; false when the show is over. */
    public synchronized boolean next() {
        for (LiveEvent e : events) {
            if (e.nextStep < e.steps.size()) {
                play(e, e.steps.get(e.nextStep++));
                return true;
            }
        }
        return false;
    }

    /** Plays every step, waiting each step's "wait" seconds before it (default 1 s), on a thread. */
    public synchronized void play() {
        if (clock != null) return;
        clock = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        JsonObject step = upcoming();
                        if (step == null) return;
                        double w = step.has("wait") ? step.get("wait").getAsDouble() : 1;
                        Thread.sleep((long) (w * 1000));
                        if (!next()) return;
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }, "stub-show-clock");
        clock.setDaemon(true);
        clock.start();
    }

    synchronized void stop() {
        if (clock != null) clock.interrupt();
    }

    private synchronized JsonObject upcoming() {
        for (LiveEvent e : events) if (e.nextStep < e.steps.size()) return e.steps.get(e.nextStep);
        return null;
    }

    private void play(LiveEvent e, JsonObject step) {
        String what = step.get("do").getAsString();
        store.log("show " + e.id() + ": " + step);
        long now = System.currentTimeMillis() / 1000;
        if ("start".equals(what) || "finish".equals(what)) {
            e.json.addProperty("state", "start".equals(what) ? "ACTIVE" : "FINISHED");
            e.json.addProperty("started", true);
            if ("start".equals(what)) e.json.addProperty("start_at", now);
            JsonObject c = change(e, "event_updated");
            c.add("event", eventJson(e));
            append(c);
            return;
        }
        String elementId = step.get("element").getAsString();
        if ("publish".equals(what)) {
            JsonObject src = e.elements.get(elementId);
            JsonObject el = src.deepCopy();
            el.remove("answer");
            el.addProperty("published_at", now);
            if (el.has("question")) el.addProperty("state", "Open");
            e.history.add(el);
            JsonObject c = change(e, "element_published");
            c.add("element", el);
            append(c);
        } else if ("revoke".equals(what)) {
            e.history.remove(published(e, elementId));
            JsonObject c = change(e, "element_revoked");
            c.addProperty("element_id", elementId);
            append(c);
        } else if ("stop".equals(what) || "reveal".equals(what)) {
            JsonObject el = published(e, elementId);
            String state = "stop".equals(what) ? "Stopped" : "Revealed";
            el.addProperty("state", state);
            JsonObject c = change(e, "poll_state");
            c.addProperty("element_id", elementId);
            c.addProperty("state", state);
            append(c);
        } else if ("results".equals(what)) {
            JsonObject el = published(e, elementId);
            JsonArray results = tally(elementId, el.getAsJsonArray("options").size());
            el.add("results", results);
            JsonObject c = change(e, "poll_results");
            c.addProperty("element_id", elementId);
            c.add("results", results);
            JsonObject src = e.elements.get(elementId);
            if (src.has("answer")) {
                el.add("correct_option", src.get("answer"));
                c.add("correct_option", src.get("answer"));
                credit(e, elementId, src);
            }
            append(c);
        }
    }

    /**
     * As the game service does at a question's results: each voter who chose the right option
     * gets the question's credits_reward if still in the game (right at every earlier question,
     * or kept in with an extra life), else its credits_reward_for_fun (playing for fun; the app
     * sends a for-fun answer as the same option in the options' second half).
     */
    private void credit(LiveEvent e, String elementId, JsonObject src) {
        JsonObject f = src.getAsJsonObject("custom_fields");
        int reward = number(f, "credits_reward"), forFun = number(f, "credits_reward_for_fun");
        int right = src.get("answer").getAsInt(), half = src.getAsJsonArray("options").size() / 2;
        Map<String, int[]> m = votes.get(elementId);
        if (m == null) return;
        synchronized (store) {
            for (Map.Entry<String, int[]> v : m.entrySet()) {
                Store.User u = store.user(v.getKey());
                int pick = v.getValue().length == 0 ? -1 : v.getValue()[0];
                if (u == null || (pick != right && pick != right + half)) continue;
                int credits = pick == right && stillIn(e, v.getKey(), u, elementId) ? reward : forFun;
                u.earn(credits, 0);
                store.log("credits " + credits + " to " + u.id + " for " + elementId);
            }
        }
    }

    private boolean stillIn(LiveEvent e, String voter, Store.User u, String elementId) {
        for (JsonObject el : e.history) {
            String id = el.get("id").getAsString();
            if (id.equals(elementId) || !el.has("correct_option")) continue;
            int[] mine = votes.containsKey(id) ? votes.get(id).get(voter) : null;
            boolean right = mine != null && mine.length > 0 && mine[0] == el.get("correct_option").getAsInt();
            if (!right && !u.livesUsedOn.contains(e.id() + "/" + id)) return false;
        }
        return true;
    }

    private static int number(JsonObject fields, String name) {
        JsonElement v = fields == null ? null : fields.get(name);
        if (v == null || v.isJsonNull() || v.getAsString().isEmpty()) return 0;
        return Integer.parseInt(v.getAsString());
    }

    private JsonObject change(LiveEvent e, String kind) {
        JsonObject c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("event_id", e.id());
        return c;
    }

    /**
     * User ids still in the game after every trivia the event has revealed so far (stillIn: right
     * at each, or kept in with an extra life); none before the first reveal.
     */
    public synchronized List<String> winners(String eventId) {
        LiveEvent e = event(eventId);
        List<String> out = new ArrayList<String>();
        if (e == null || e.history.stream().noneMatch(el -> el.has("correct_option"))) return out;
        synchronized (store) {
            for (Store.User u : store.users.values()) if (stillIn(e, u.id, u, "")) out.add(u.id);
        }
        return out;
    }
}
