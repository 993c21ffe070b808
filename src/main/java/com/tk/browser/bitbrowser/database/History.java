/*
 * Defines the Realm record for one visited page, keyed by siteURL, so each address has at most one
 * stored row. The visit time is held twice, as a Date and as text. setLastOpen writes both through
 * the shared CommonConstants.dateFormat, while setLastOpenStr changes only the text. The remaining
 * fields are plain values set without checks.
 */
package com.tk.browser.bitbrowser.database;

import com.tk.browser.bitbrowser.util.CommonConstants;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings({"unused"})
public class History extends RealmObject {

    // Primary key, so a second insert with the same siteURL is rejected unless it is done as an
    // update.
    @PrimaryKey
    private String siteURL;
    private String title;
    private String description;
    private String lastOpenStr;
    private Date lastOpen;
    private boolean isDeleted;
    private boolean isBookmarked;
    // iconId is a String here, unlike the int icon id in Bookmark.
    private String iconId;
    private int id;
    private int type;
    private String syncStatus;


    public History() {}

    public String getDescription() {
        return description;
    }


    public String getIconId() {
        return iconId;
    }

    public int getId() {
        return id;
    }


    public Date getLastOpen() {
        return lastOpen;
    }

    public String getLastOpenStr() {
        return lastOpenStr;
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

    public int getType() {
        return type;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public void setId(int id) {
        this.id = id;
    }

    // Also stores the formatted text form of the date.
    public void setLastOpen(Date lastOpen) {
        // lastOpen is assigned before formatting, so the Date field has already changed if the
        // format call fails. A later call to setLastOpenStr can make the two forms disagree.
        this.lastOpen   = lastOpen;
        this.lastOpenStr = CommonConstants.dateFormat.format(lastOpen);
    }

    public void setLastOpenStr(String lastOpenStr) {
        this.lastOpenStr = lastOpenStr;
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

    public void setType(int type) {
        this.type = type;
    }
}
