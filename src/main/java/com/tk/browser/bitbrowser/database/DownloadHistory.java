/*
 * Defines the Realm record for one download: source URL, title, file type and saved location,
 * completion and last-open times kept as text, an int status, a sync status string and a deletion
 * flag. It has no primary key, so Realm itself does not stop two records having the same URL or
 * id. All accessors store and return values with no checks.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;

public class DownloadHistory extends RealmObject {

    private String downloadURL;
    private String title;
    /**
     * completeDate and lastOpen are strings, so any format or ordering comes from the code that
     * writes them, not from this class.
     */
    private String completeDate;
    private String lastOpen;
    private String fileType;
    private String syncStatus;
    private int status;
    private int id;
    private boolean isDeleted;
    private String fileLocation;



    /**
     * Public no-argument constructor required by Realm.
     */
    public DownloadHistory() {}

    public String getCompleteDate() {
        return completeDate;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getFileLocation() {
        return fileLocation;
    }

    public String getFileType() {
        return fileType;
    }

    public int getId() {
        return id;
    }

    public String getLastOpen() {
        return lastOpen;
    }

    public int getStatus() {
        return status;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastOpen(String lastOpen) {
        this.lastOpen = lastOpen;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
