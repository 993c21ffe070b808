/*
 * Defines the bookmark record that Realm persists, keyed by siteURI, so at most one stored
 * bookmark exists per site address. Other fields hold tree placement (parent id and name,
 * position, folder data), display data (title, description, icon, tags) and change-tracking
 * values. All of them are set through plain accessors with no checks. The clone method copies a
 * chosen subset of these fields from another bookmark into this one.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

@SuppressWarnings({"SameParameterValue", "unused"})
public class Bookmark extends RealmObject {
    // Realm primary key: inserting a second bookmark with the same siteURI is rejected unless it
    // is done as an update, which replaces the stored row.
    @PrimaryKey
    private String siteURI;
    private String feedURI;
    private String title;
    private String description;

    // id and parentId are plain ints with no uniqueness rule here. parentId pairs with parentName,
    // which is stored separately, and no setter keeps the two in step.
    private int id;
    private int parentId;

    private String parentName;

    private int pos;

    // isDeleted and isDeleteable are separate flags that no setter links to each other.
    private boolean isDeleted;
    private boolean isDeleteable;

    private int type;

    private String iconPath;
    private String tags;
    private int folderIndex;
    private String folderName;
    private int iconId;

    private String keyword;

    // lastModified (text) and lastModifiedDate are independent fields. Setting one never updates
    // the other, so callers that rely on both must set both.
    private String lastModified;
    private boolean hasDupe;
    private String syncStatus;
    private Date lastModifiedDate;


    // Realm needs a public no-argument constructor to build instances when it reads rows.
    public Bookmark() {}

    // Copies the main fields of another bookmark into this one.
    public void clone(Bookmark pSrc){
        // Leaves iconPath, folderIndex, keyword, hasDupe and syncStatus unchanged, so the target
        // keeps its own values for those. siteURI is copied first, and because it is the primary
        // key, the target should be a bookmark not yet stored in Realm, since Realm does not allow
        // changing the key of a stored object.
        setSiteURI(pSrc.getSiteURI());
        setTitle(pSrc.getTitle());
        setDeleteable(pSrc.isDeleteable());
        setFolderName(pSrc.getFolderName());
        setDescription(pSrc.getDescription());
        setId(pSrc.getId());
        setParentId(pSrc.getParentId());
        setParentName(pSrc.getParentName());
        setIconId(pSrc.getIconId());
        setDeleted(pSrc.isDeleted());
        setType(pSrc.getType());
        setTags(pSrc.getTags());
        setPos(pSrc.getPos());
        setFeedURI(pSrc.getFeedURI());
        setLastModified(pSrc.getLastModified());
        setLastModifiedDate(pSrc.getLastModifiedDate());
    }

    public String getDescription() {
        return description;
    }

    public String getFeedURI() {
        return feedURI;
    }

    public int getFolderIndex() {
        return folderIndex;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getIconId() {
        return iconId;
    }

    public String getIconPath() {
        return iconPath;
    }

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLastModified() {
        return lastModified;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public int getPos() {
        return pos;
    }

    public String getSiteURI() {
        return siteURI;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isDeleteable() {
        return isDeleteable;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isHasDupe() {
        return hasDupe;
    }

    public void setDeleteable(boolean deleteable) {
        isDeleteable = deleteable;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFeedURI(String feedURI) {
        this.feedURI = feedURI;
    }

    public void setFolderIndex(int folderIndex) {
        this.folderIndex = folderIndex;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setHasDupe(boolean hasDupe) {
        this.hasDupe = hasDupe;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setSiteURI(String siteURI) {
        this.siteURI = siteURI;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
