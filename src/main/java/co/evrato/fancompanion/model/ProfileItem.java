/*
 * A display name and avatar string, stored as given and publicly mutable.
 */
package co.evrato.fancompanion.model;

public class ProfileItem {

    public String name;
    public String avatar;

    public ProfileItem(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }
}
