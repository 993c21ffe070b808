/*
 * Defines a Realm record holding a site URL, title, description, an int id and a sync status
 * string, all set without checks. It has no primary key, so the same URL can be stored more than
 * once.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;

public class ShareURLHistory extends RealmObject {

    private String syncStatus;
    private String siteURL;
    private String title;
    private String description;
    private int id;

    /**
     * Public no-argument constructor that Realm requires to create instances when it reads rows.
     */
    public ShareURLHistory() {}

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getSiteURL() {
        return siteURL;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSiteURL(String siteURL) {
        this.siteURL = siteURL;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
