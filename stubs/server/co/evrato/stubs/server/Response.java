package co.evrato.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A status and a JSON body, or the bytes of a file with their content type. */
public final class Response {
    public final int status;
    public final JsonElement body;
    public final byte[] bytes;
    public final String contentType;

    public Response(int status, JsonElement body) {
        this(status, body, null, null);
    }

    private Response(int status, JsonElement body, byte[] bytes, String contentType) {
        this.status = status;
        this.body = body;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** A file's bytes with 200. */
    public static Response file(byte[] bytes, String contentType) {
        return new Response(200, null, bytes, contentType);
    }

    public static Response ok(JsonElement body) {
        return new Response(200, body);
    }

    /** {"status":"success","data":data} with 200. */
    public static Response success(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        o.addProperty("message", "");
        return ok(o);
    }

    /** {"status":"fail","code":code,"message":message} with the given HTTP status. */
    public static Response fail(int httpStatus, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Response(httpStatus, o);
    }
}
