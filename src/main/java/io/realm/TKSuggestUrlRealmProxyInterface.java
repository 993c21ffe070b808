/*
 * Accessor pairs Realm's proxy uses for a site visit: its URL and the date it was last opened.
 */
package io.realm;

import java.util.Date;

/**
 * One realmGet$/realmSet$ pair per stored field of SiteVisit.
 */
public interface TKSuggestUrlRealmProxyInterface {
    public String realmGet$siteURL();
    public void realmSet$siteURL(String value);
    public Date realmGet$lastOpen();
    public void realmSet$lastOpen(Date value);
}
