/*
 * Turns a view click into a call on a shared Listener, passing the callbackId fixed at
 * construction, so that one listener can serve many views and tell them apart by that id.
 */
package uk.co.evrato.gslgameengine.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener._internalCallbackOnClick(callbackId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int index, android.view.View viewArg);
    }
}
