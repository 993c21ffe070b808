package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.ImplicitTransaction: the tables of a Realm file as the
 * generated proxies create and validate them.
 */
public interface ImplicitTransaction {
    boolean hasTable(String name);

    Table getTable(String name);

    String getPath();
}
