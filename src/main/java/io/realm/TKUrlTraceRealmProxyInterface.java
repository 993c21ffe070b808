/*
 * Accessor pairs for a trace entry linking three URL strings: the current one and those stored as
 * next and previous.
 */
package io.realm;

/**
 * One realmGet$/realmSet$ pair per stored field of UrlTrace.
 */
public interface TKUrlTraceRealmProxyInterface {
    public String realmGet$siteURLCurrent();
    public void realmSet$siteURLCurrent(String value);
    public String realmGet$siteURLNext();
    public void realmSet$siteURLNext(String value);
    public String realmGet$siteURLPrevious();
    public void realmSet$siteURLPrevious(String value);
}
