package io.realm.internal;

import io.realm.ProxyState;

/**
 * Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of generated proxies.
 */
public interface RealmObjectProxy {
    ProxyState realmGet$proxyState();
}
