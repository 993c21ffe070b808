/*
 * Defines a Realm record for a search keyword with a search count, the last-search time as text, a
 * sync status and a deletion flag. With no primary key, repeated keywords are merged only if
 * callers find and update the existing row. For example, they raise countSearch from 3 to 4
 * instead of inserting another row.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;

public class SearchHistory extends RealmObject {

    private String keyword;
    private String lastSearch;
    private String syncStatus;
    /**
     * countSearch starts at 0 and changes only through setCountSearch.
     */
    private int countSearch;
    private int id;
    private boolean isDeleted;

    public SearchHistory() {}

    public int getCountSearch() {
        return countSearch;
    }

    public int getId() {
        return id;
    }


    public String getKeyword() {
        return keyword;
    }

    public String getLastSearch() {
        return lastSearch;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setCountSearch(int countSearch) {
        this.countSearch = countSearch;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLastSearch(String lastSearch) {
        this.lastSearch = lastSearch;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }
}
