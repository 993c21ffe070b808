/*
 * A single accessor pair for the stored site URL string.
 */
package io.realm;

/**
 * One realmGet$/realmSet$ pair per stored field of WhiteDomain.
 */
public interface TKWhiteDomainRealmProxyInterface {
    public String realmGet$siteURL();
    public void realmSet$siteURL(String value);
}
