/*
 * A ProfileItem subtype holding only the name and avatar passed to it.
 */
package co.evrato.fancompanion.model;

public class RedeemedPrifileItem extends ProfileItem {

    public RedeemedPrifileItem(String name, String avatar, long date){
        super(name,avatar);
    }

}
