/*
 * Accessor contract for a stored URL record: the URL and title, a last-open date, an int id, and a
 * separate long time value kept next to lastOpen.
 */
package io.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair per stored field of UrlRecord.
 */
public interface TKUrlRealmProxyInterface {
    public String realmGet$siteURL();
    public void realmSet$siteURL(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Date realmGet$lastOpen();
    public void realmSet$lastOpen(Date value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public long realmGet$time();
    public void realmSet$time(long value);
}
