package io.realm;

/**
 * Stand-in for Realm's io.realm.RealmFieldType: the column types the generated proxies name.
 */
public enum RealmFieldType {
    /**
     * Realm's enum also has other types, such as BOOLEAN, DOUBLE and LIST.
     */
    INTEGER,
    STRING,
    DATE
}
