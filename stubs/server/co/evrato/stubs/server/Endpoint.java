package co.evrato.stubs.server;

/** A group of routes; each is added to the server in Endpoints.all. */
public interface Endpoint {
    void register(Router router);
}
