/*
 * Defers one leaderboard submission: when run, it posts the stored name and public id with the
 * score and observer held by the owning ProfileRecordObserver.
 */
package co.evrato.fancompanion.lvis;

public class DelayedRecordSubmit implements Runnable {
    public final String name;
    public final String publicId;
    public final ProfileRecordObserver owner;

    public DelayedRecordSubmit(ProfileRecordObserver owner, String name, String publicId) {
        this.owner = owner;
        this.name = name;
        this.publicId = publicId;
    }

    @Override
    public void run() {
        Leaderboard.submitRecord(name, publicId, owner.value, owner.observer);
    }
}
