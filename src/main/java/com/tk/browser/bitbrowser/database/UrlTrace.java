/*
 * Records, for each URL, the URL before it and the URL after it, as a Realm model keyed by the
 * current URL. Getters and setters pass through the realmGet$/realmSet$ methods, and either
 * neighbour may stay null when it has not been set.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.TKUrlTraceRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class UrlTrace extends RealmObject implements TKUrlTraceRealmProxyInterface {

    /**
     * Primary key, so there is one stored trace per URL, holding a single previous value and a
     * single next value.
     */
    @PrimaryKey
    private String siteURLCurrent;

    /**
     * Neither neighbour is required; a freshly built UrlTrace has both set to null.
     */
    private String siteURLNext;
    private String siteURLPrevious;



    public UrlTrace() {
    }

    public String getSiteURLPrevious() {
        return realmGet$siteURLPrevious();
    }

    public void setSiteURLPrevious(String siteURLPrevious) {
        realmSet$siteURLPrevious(siteURLPrevious);
    }

    public String getSiteURLNext() {
        return realmGet$siteURLNext();
    }

    public void setSiteURLNext(String siteURLNext) {
        realmSet$siteURLNext(siteURLNext);
    }

    public String getSiteURLCurrent() {
        return realmGet$siteURLCurrent();
    }

    public void setSiteURLCurrent(String siteURLCurrent) {
        realmSet$siteURLCurrent(siteURLCurrent);
    }

    @Override
    public String realmGet$siteURLCurrent() {
        return siteURLCurrent;
    }

    @Override
    public String realmGet$siteURLNext() {
        return siteURLNext;
    }

    @Override
    public String realmGet$siteURLPrevious() {
        return siteURLPrevious;
    }

    @Override
    public void realmSet$siteURLCurrent(String siteURLCurrent) {
        this.siteURLCurrent = siteURLCurrent;
    }

    @Override
    public void realmSet$siteURLNext(String siteURLNext) {
        this.siteURLNext = siteURLNext;
    }

    @Override
    public void realmSet$siteURLPrevious(String siteURLPrevious) {
        this.siteURLPrevious = siteURLPrevious;
    }
}
