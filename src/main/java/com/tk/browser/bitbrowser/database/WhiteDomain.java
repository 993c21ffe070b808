/*
 * Stores a single URL string as a Realm model whose primary key is that URL, so a row exists at
 * most once per URL.
 */
package com.tk.browser.bitbrowser.database;

import io.realm.RealmObject;
import io.realm.TKWhiteDomainRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class WhiteDomain extends RealmObject implements TKWhiteDomainRealmProxyInterface {

    @PrimaryKey
    private String siteURL;

    public WhiteDomain() {
    }


    /**
     * Assigns the field directly, bypassing realmSet$siteURL.
     */
    public WhiteDomain(String url) {
        this.siteURL = url;
    }

    public String getSiteURL() {
        return realmGet$siteURL();
    }

    public void setSiteURL(String siteURL) {
        realmSet$siteURL(siteURL);
    }

    @Override
    public String realmGet$siteURL() {
        return siteURL;
    }

    @Override
    public void realmSet$siteURL(String siteURL) {
        this.siteURL = siteURL;
    }
}
