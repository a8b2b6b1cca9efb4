/*
 * A profile entry that also carries a numeric score and an integer rank.
 */
package co.evrato.fancompanion.model;

public class LeaderboardItem extends ProfileItem {

    public double score;
    public int rank;

    public LeaderboardItem(String name, String avatar, double score, int rank) {
        super(name, avatar);
        this.score = score;
        this.rank = rank;

    }
}
