package co.evrato.stubs.server;

import com.google.gson.JsonObject;

/**
 * Commands for the show: POST /control/show/next plays the next step of stubs/data/events.json,
 * POST /control/show/play plays the rest on the show's clock (each step's "wait" seconds),
 * POST /control/settings merges its JSON body into the settings and tells the clients.
 */
final class ShowControlEndpoint implements Endpoint {
    private final Live live;

    ShowControlEndpoint(Live live) {
        this.live = live;
    }

    @Override
    public void register(Router r) {
        r.add("POST", "/control/show/next", req -> {
            JsonObject o = new JsonObject();
            o.addProperty("played", live.next());
            return Response.ok(o);
        });
        r.add("POST", "/control/settings", req -> {
            live.changeSettings(req.body());
            return Response.ok(new JsonObject());
        });
        r.add("POST", "/control/show/play", req -> {
            live.play();
            return Response.ok(new JsonObject());
        });
    }
}
