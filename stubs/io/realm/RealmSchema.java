package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * Stand-in for Realm's io.realm.RealmSchema. The stand-in Realm keeps model objects, not columns, so
 * there is no column information to give.
 */
public final class RealmSchema {

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("This Realm keeps model objects, not columns: " + clazz);
    }
}
