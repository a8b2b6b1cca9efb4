/*
 * Stand-in for uk.co.evrato.enmasse.util.ResultCallback of the maker's Enmasse real-time SDK
 * (not available here). Written from the app's callers; see stubs/README.md.
 */
package uk.co.evrato.enmasse.util;

/** Result of an asynchronous SDK call, delivered on the main looper. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(String error);
}
