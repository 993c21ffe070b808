/*
 * Holds one visited URL as a Realm model, keyed by the URL and carrying a title, an int id, a Date
 * lastOpen and a separate long time. Each public getter and setter delegates to its
 * realmGet$/realmSet$ method instead of touching the field, keeping every read and write on one
 * path.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.TKUrlRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class UrlRecord extends RealmObject implements TKUrlRealmProxyInterface {

    /**
     * Primary key: a second record with the same URL string collides with the first, so there is
     * one stored record per URL.
     */
    @PrimaryKey
    private String siteURL;

    private String title;
    private Date lastOpen;
    /**
     * Not a key; nothing here keeps id values unique.
     */
    private int id;
    /**
     * Set on its own through setTime; nothing in this class keeps it in step with lastOpen.
     */
    private long time;

    public UrlRecord() {
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public Date getLastOpen() {
        return realmGet$lastOpen();
    }

    public void setLastOpen(Date lastOpen) {
        realmSet$lastOpen(lastOpen);
    }

    public String getSiteURL() {
        return realmGet$siteURL();
    }

    public void setSiteURL(String siteURL) {
        realmSet$siteURL(siteURL);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Date realmGet$lastOpen() {
        return lastOpen;
    }

    @Override
    public String realmGet$siteURL() {
        return siteURL;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastOpen(Date lastOpen) {
        this.lastOpen = lastOpen;
    }

    @Override
    public void realmSet$siteURL(String siteURL) {
        this.siteURL = siteURL;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
