package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Map;

/**
 * Stand-in for Realm's io.realm.internal.ColumnInfo: the column index of each field of a model.
 */
public abstract class ColumnInfo {

    /**
     * Only stored: unlike Realm's ColumnInfo, this stub has no getIndicesMap to read it back.
     */
    private Map indicesMap;

    /**
     * The index of a column the table must have.
     */
    protected final long getValidColumnIndex(String realmPath, Table table, String className, String columnName) {
        long columnIndex = table.getColumnIndex(columnName);
        if (columnIndex == -1) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return columnIndex;
    }

    protected final void setIndicesMap(Map indicesMap) {
        this.indicesMap = indicesMap;
    }
}
