/*
 * Receives a profile result as a String array and turns it into a leaderboard submission. The
 * first entry becomes the public id and the second the name. The record is posted at once, or
 * through DelayedRecordSubmit after a random delay capped at 20.
 */
package co.evrato.fancompanion.lvis;

import co.evrato.mercury.tools.ThreadTools;

import java.util.Observable;
import java.util.Observer;

public final class ProfileRecordObserver implements Observer {
    public final Observer observer;
    public final int value;
    public final boolean submitImmediately;

    public ProfileRecordObserver(boolean submitImmediately, int value, Observer observer) {
        this.submitImmediately = submitImmediately;
        this.value = value;
        this.observer = observer;
    }

    @Override
    public void update(Observable observable, Object data) {
        // A null result sends nothing. Otherwise the data must be a String array with at least two
        // entries.
        if (data != null) {
            String names[] = (String[]) data;
            String fn = names[0];
            String ln = names[1];

            final String name;
            final String publicId;

            if (submitImmediately) {
                name = ln;
                publicId = fn;
                Leaderboard.submitRecord(name, publicId, value, observer);
            } else {
                name = ln;
                publicId = fn;

                // submit after a random delay
                int maxDelay = 20;
                // The delayed task reads value and observer back from this instance when it runs;
                // both fields are final.
                ThreadTools.runWithRandomDelay(new DelayedRecordSubmit(this, name, publicId), maxDelay);
            }
        }
    }
}
