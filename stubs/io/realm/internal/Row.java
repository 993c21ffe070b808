package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for Realm's io.realm.internal.Row: one stored row as the generated proxies read it.
 */
public interface Row {
    Table getTable();

    long getIndex();

    long getLong(long columnIndex);

    String getString(long columnIndex);

    Date getDate(long columnIndex);

    boolean isNull(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setDate(long columnIndex, Date date);

    void setNull(long columnIndex);
}
