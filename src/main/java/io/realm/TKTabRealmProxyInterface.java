/*
 * Accessor contract for a stored tab's seven fields. They are an int id and a separate int list
 * index, the title and URL, the last-open date, and two int values named width and height.
 */
package io.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair per stored field of Tab.
 */
public interface TKTabRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$siteURL();
    public void realmSet$siteURL(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public Date realmGet$lastOpen();
    public void realmSet$lastOpen(Date value);
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
}
