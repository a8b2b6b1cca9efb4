/*
 * Fades views in and out with view property animations lasting 300 ms. It also supplies an
 * animation listener whose callbacks do nothing, as a base class for listeners that override only
 * some of them.
 */
package co.evrato.mercury.tools;

import android.view.View;
import android.view.animation.Animation;

public class AnimationTools {

    private static final long DURATION_MILLIS = 300L;

    /**
     * Fades the view in (made visible first) or out (made gone at the end).
     */
    public static void changeVisibilityWithAlpha(final View view, final boolean visible) {
        if (view == null) {
            return;
        }
        // Cancelling first stops a fade-out in progress, and a cancelled animation does not run
        // its end action, so the view is not hidden after a fade-in has begun.
        view.animate().cancel();
        if (visible) {
            // Alpha is reset to 0 only for a hidden view; a view already visible or mid-fade fades
            // up from its current alpha.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            // Clears any listener left on the view's shared animator by earlier use.
            view.animate().alpha(1f).setDuration(DURATION_MILLIS).setListener(null);
        } else {
            view.animate().alpha(0f).setDuration(DURATION_MILLIS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * An animation listener whose callbacks do nothing; override the ones needed.
     */
    public static class AnimationFinishListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) { }

        @Override
        public void onAnimationRepeat(Animation animation) { }
    }
}
