/*
 * Three constants whose toString returns the stored label, which equals each constant's name.
 */
package co.evrato.fancompanion.model;

public enum AppRating {
    YES("YES"),
    NO("NO"),
    LATER("LATER");

    public final String label;

    AppRating(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }

}
