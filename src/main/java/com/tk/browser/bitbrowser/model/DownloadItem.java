/*
 * Plain Realm model for one download: fields with getter and setter pairs and no logic of their
 * own. DownloadCallback fills status, progress and the progress text as the download runs, adds
 * the time and APK package on completion, then stores the object through RealmDatabase and
 * broadcasts it whole.
 */
package com.tk.browser.bitbrowser.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * A download record. url is the primary key, so saving replaces any stored record with the same URL.
 * It travels to DownloadService as a Serializable intent extra. status 1 and 3 mean running, 6 done
 * and installable, 7 installed. packageName holds the package of a downloaded APK, or the file path for
 * entries listed from the download folder.
 */
public class DownloadItem extends RealmObject implements Serializable {

    @PrimaryKey
    private String url;
    /**
     * Position sent in broadcasts for this download; DownloadCallback's notification id is this
     * position plus 1000.
     */
    private int id;
    private String name;
    private String packageName;
    /**
     * Bytes done against the total, as text from DownloadUtils.formatProgress; null until the
     * first progress report.
     */
    private String downloadPerSize;
    /**
     * Milliseconds since the epoch, set when the download completes.
     */
    private long lastModified;
    private int progress;
    private int status;

    /**
     * Realm needs a public no-argument constructor to build stored records.
     */
    public DownloadItem() {}

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public int getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
