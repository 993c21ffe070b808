/*
 * Defines a Realm record keyed by siteURL that holds a title, a file name, an ordinal, and a
 * last-open time in both Date and text form. Unlike History, setLastOpen here does not fill
 * lastOpenStr, so the two are set separately.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings({"unused"})
public class HomeGridItem extends RealmObject {

    @PrimaryKey
    private String siteURL;
    private String title;
    private String fileName;
    private String lastOpenStr;
    private Date lastOpen;
    private int id;
    // ordinal is a plain int, and nothing here keeps its values unique or contiguous across items.
    private int ordinal;

    // No-argument constructor needed by Realm to create instances.
    public HomeGridItem() {}

    // Leaves id at 0, and lastOpen and lastOpenStr null, until they are set. siteURL becomes the
    // primary key once the item is stored.
    public HomeGridItem(String pSiteURL, String pTitle, String pFileName, int pOrdinal) {
        siteURL = pSiteURL;
        title   = pTitle;
        ordinal = pOrdinal;
        fileName = pFileName;
    }

    public String getFileName() {
        return fileName;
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

    public int getOrdinal() {
        return ordinal;
    }

    public String getSiteURL() {
        return siteURL;
    }

    public String getTitle() {
        return title;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastOpen(Date lastOpen) {
        this.lastOpen = lastOpen;
    }

    public void setLastOpenStr(String lastOpenStr) {
        this.lastOpenStr = lastOpenStr;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setSiteURL(String siteURL) {
        this.siteURL = siteURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
