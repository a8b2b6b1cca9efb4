package co.evrato.stubs.server;

/** Answers one request; exceptions become a 500 with the message. */
public interface Route {
    Response handle(Request request) throws Exception;
}
