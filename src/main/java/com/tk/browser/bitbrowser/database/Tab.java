/*
 * Stores a tab as a Realm model keyed by its URL, holding a title, a position index, a last-open
 * date, a separate int id and a width and height. Constructors assign fields directly. The public
 * getters and setters delegate to the realmGet$/realmSet$ pair. Width and height have no public
 * getters or setters here and are reached only through their realmGet$/realmSet$ methods or direct
 * package access.
 */
package com.tk.browser.bitbrowser.database;

import android.view.View;

import io.realm.RealmObject;
import io.realm.TKTabRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Tab extends RealmObject implements TKTabRealmProxyInterface {

    private int id;

    private String title;

    /**
     * Primary key, so two tabs with the same URL cannot both be stored; id carries no such
     * uniqueness rule in this class.
     */
    @PrimaryKey
    private String siteURL;

    private int index;

    private Date lastOpen;

    /**
     * Package-private, unlike the other fields, so code in this package can read them without
     * going through realmGet$width or realmGet$height.
     */
    int width;
    int height;

    public Tab() {

    }

    /**
     * Leaves title and lastOpen null, and index and id at 0.
     */
    public Tab(String siteURL) {

        this.siteURL = siteURL;
    }

    public Tab(String title, String siteURL, int index) {

        this.title = title;
        this.siteURL = siteURL;
        this.index = index;

    }

    /**
     * Copies title, URL, index, width and height; id and lastOpen keep their defaults of 0 and
     * null.
     */
    public Tab(String title, String siteURL, View thumbnail, int index, int width, int height) {

        this.title = title;
        this.siteURL = siteURL;
        this.index = index;
        this.width = width;
        this.height = height;

    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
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
    public int realmGet$height() {
        return height;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$index() {
        return index;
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
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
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
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }
}
