/*
 * Declares matching realmGet$ and realmSet$ accessors for each field of a home grid entry, which
 * Realm proxy classes use to read and write the stored values.
 */
package io.realm;

import java.util.Date;

public interface TKHomeGridRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$siteURL();
    public void realmSet$siteURL(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    /**
     * No range or uniqueness is enforced on ordinal here.
     */
    public int realmGet$ordinal();
    public void realmSet$ordinal(int value);
    public Date realmGet$lastOpen();
    public void realmSet$lastOpen(Date value);
    public String realmGet$lastOpenStr();
    public void realmSet$lastOpenStr(String value);
}
