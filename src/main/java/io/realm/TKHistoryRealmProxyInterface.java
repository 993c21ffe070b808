/*
 * Declares paired accessors for the fields of a history record, each realmGet$ read matched by a
 * realmSet$ write of the same type, so that Realm proxy classes can route field access through the
 * database.
 */
package io.realm;

import java.util.Date;

public interface TKHistoryRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$siteURL();
    public void realmSet$siteURL(String value);
    public Date realmGet$lastOpen();
    public void realmSet$lastOpen(Date value);
    /**
     * The open time is also kept as a separate string, and nothing here keeps it in step with the
     * Date, so whoever sets one must also set the other.
     */
    public String realmGet$lastOpenStr();
    public void realmSet$lastOpenStr(String value);
    public String realmGet$iconId();
    public void realmSet$iconId(String value);
    public boolean realmGet$isBookmarked();
    public void realmSet$isBookmarked(boolean value);
    public String realmGet$syncStatus();
    public void realmSet$syncStatus(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
}
