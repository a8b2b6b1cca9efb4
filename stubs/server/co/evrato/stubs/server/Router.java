package co.evrato.stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Maps "METHOD /path/{param}/..." patterns to routes. When several patterns match, the one with
 * the most literal segments wins, so "users/{uid}/flags/x" beats "users/{uid}/flags/{name}".
 */
public final class Router {
    private static final class Entry {
        final String method;
        final String[] segments;
        final Route route;

        Entry(String method, String[] segments, Route route) {
            this.method = method;
            this.segments = segments;
            this.route = route;
        }
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    public void add(String method, String pattern, Route route) {
        entries.add(new Entry(method, split(pattern), route));
    }

    /** The route for the request, with its path parameters put into request.params; null if none. */
    Route find(Request request) {
        String[] path = split(request.path);
        Entry best = null;
        int bestScore = -1;
        for (Entry e : entries) {
            if (!e.method.equals(request.method) || e.segments.length != path.length) continue;
            int score = 0;
            boolean match = true;
            for (int i = 0; i < path.length && match; i++) {
                if (isParam(e.segments[i])) continue;
                if (e.segments[i].equals(path[i])) score++;
                else match = false;
            }
            if (match && score > bestScore) {
                best = e;
                bestScore = score;
            }
        }
        if (best == null) return null;
        Map<String, String> params = request.params;
        for (int i = 0; i < path.length; i++) {
            if (isParam(best.segments[i])) {
                String s = best.segments[i];
                params.put(s.substring(1, s.length() - 1), Request.decode(path[i]));
            }
        }
        return best.route;
    }

    private static boolean isParam(String s) {
        return s.startsWith("{") && s.endsWith("}");
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<String>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out.toArray(new String[0]);
    }
}
