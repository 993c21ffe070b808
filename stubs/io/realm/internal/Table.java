package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm's io.realm.internal.Table: a stored table as the generated proxies set it up
 * and search it. The stand-in Realm keeps model objects and hands out no tables.
 */
public interface Table {
    String getName();

    long getColumnCount();

    String getColumnName(long columnIndex);

    RealmFieldType getColumnType(long columnIndex);

    long getColumnIndex(String columnName);

    boolean isColumnNullable(long columnIndex);

    long addColumn(RealmFieldType type, String name, boolean isNullable);

    void addSearchIndex(long columnIndex);

    boolean hasSearchIndex(long columnIndex);

    void setPrimaryKey(String columnName);

    long getPrimaryKey();

    long findFirstNull(long columnIndex);

    long findFirstString(long columnIndex, String value);

    Row getUncheckedRow(long index);
}
