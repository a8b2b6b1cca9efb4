/*
 * Menu entries built by two static factories: one for default entries with an id and label, one
 * that also records a URI for an additional entry.
 */
package co.evrato.fancompanion.model;

import android.widget.TextView;

public class SimpleMenuItem {

    public static int DEFAULT_ITEMS_SIZE = 5;
    public int id;
    public String label;
    /**
     * Neither factory sets this field, so it stays null until other code assigns it.
     */
    public TextView itemTextView;
    public String additionalItemUri;

    public static SimpleMenuItem makeAdditionalItem(int id, String label, String itemUri) {
        SimpleMenuItem simpleMenuItem = new SimpleMenuItem();
        simpleMenuItem.label = label;
        simpleMenuItem.id = id;
        simpleMenuItem.additionalItemUri = itemUri;
        return simpleMenuItem;
    }

    public static SimpleMenuItem makeDefaultItem(int id, String label) {
        SimpleMenuItem simpleMenuItem = new SimpleMenuItem();
        simpleMenuItem.id = id;
        simpleMenuItem.label = label;
        return simpleMenuItem;
    }
}
