package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Stand-in for Realm's io.realm.ProxyState: the Realm and row a generated proxy reads and writes.
 */
public final class ProxyState {

    private final Class<? extends RealmModel> clazz;
    private final RealmObjectProxy proxy;
    private Realm realm;
    private Row row;

    public ProxyState(Class<? extends RealmModel> clazz, RealmObjectProxy proxy) {
        this.clazz = clazz;
        this.proxy = proxy;
    }

    public Realm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(Realm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
