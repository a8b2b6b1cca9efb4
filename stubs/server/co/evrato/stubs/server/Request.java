package co.evrato.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** One HTTP request as the handlers see it: method, path parameters, query and body. */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<String, String>();
    public final Map<String, String> query;
    public final String rawBody;
    public final Map<String, String> headers;

    Request(String method, String path, String rawQuery, String rawBody, Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.query = parseForm(rawQuery);
        this.rawBody = rawBody == null ? "" : rawBody;
        this.headers = headers;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The body as a JSON object: JSON bodies as sent, form bodies as string fields, else empty. */
    public JsonObject body() {
        String b = rawBody.trim();
        if (b.startsWith("{")) {
            JsonElement e = JsonParser.parseString(b);
            if (e.isJsonObject()) return e.getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : parseForm(b).entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    /** A string field of the body, else of the query; null if neither has it. */
    public String field(String name) {
        JsonObject b = body();
        if (b.has(name) && !b.get(name).isJsonNull()) return b.get(name).getAsString();
        return query.get(name);
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<String, String>();
        if (s == null || s.isEmpty() || s.startsWith("{")) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            m.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
