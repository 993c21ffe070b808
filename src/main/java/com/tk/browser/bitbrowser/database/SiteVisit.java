/*
 * Persists one record per site URL with the date that URL was last opened, as a Realm model.
 * Public getters and setters go through the realmGet$/realmSet$ pair rather than the fields, so
 * any override of that pair changes what they read and write.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.TKSuggestUrlRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class SiteVisit extends RealmObject implements TKSuggestUrlRealmProxyInterface {

    /**
     * Primary key, so at most one stored SiteVisit exists per URL string.
     */
    @PrimaryKey
    private String siteURL;

    private Date lastOpen;

    public SiteVisit() {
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

    @Override
    public Date realmGet$lastOpen() {
        return lastOpen;
    }

    @Override
    public String realmGet$siteURL() {
        return siteURL;
    }

    @Override
    public void realmSet$lastOpen(Date lastOpen) {
        this.lastOpen = lastOpen;
    }

    @Override
    public void realmSet$siteURL(String siteURL) {
        this.siteURL = siteURL;
    }
}
