/*
 * Looks up, one by one, where each of the seven TKHomeGrid fields sits in the given table, and
 * keeps each index twice: as a final field for the proxy's accessors, and in a name-to-index map
 * handed to setIndicesMap. The object is built once from a table and the path of the Realm file it
 * belongs to.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

final class TKHomeGridRealmProxy$TKHomeGridColumnInfo extends ColumnInfo {

    /**
     * Each index is fixed at construction and holds only for the table it was built from; another
     * table with its columns in a different order yields different values.
     */
    public final long fileNameIndex;
    public final long idIndex;
    public final long lastOpenIndex;
    public final long lastOpenStrIndex;
    public final long ordinalIndex;
    public final long siteURLIndex;
    public final long titleIndex;

    TKHomeGridRealmProxy$TKHomeGridColumnInfo(String path, Table table) {
        // Holds one entry per field, keyed by field name, each value the boxed index also stored
        // in the matching final field.
        Map hashMap = new HashMap(7);
        this.idIndex = getValidColumnIndex(path, table, "TKHomeGrid", "id");
        hashMap.put("id", Long.valueOf(this.idIndex));
        this.siteURLIndex = getValidColumnIndex(path, table, "TKHomeGrid", "siteURL");
        hashMap.put("siteURL", Long.valueOf(this.siteURLIndex));
        this.titleIndex = getValidColumnIndex(path, table, "TKHomeGrid", "title");
        hashMap.put("title", Long.valueOf(this.titleIndex));
        this.ordinalIndex = getValidColumnIndex(path, table, "TKHomeGrid", "ordinal");
        hashMap.put("ordinal", Long.valueOf(this.ordinalIndex));
        this.fileNameIndex = getValidColumnIndex(path, table, "TKHomeGrid", "fileName");
        hashMap.put("fileName", Long.valueOf(this.fileNameIndex));
        this.lastOpenIndex = getValidColumnIndex(path, table, "TKHomeGrid", "lastOpen");
        hashMap.put("lastOpen", Long.valueOf(this.lastOpenIndex));
        this.lastOpenStrIndex = getValidColumnIndex(path, table, "TKHomeGrid", "lastOpenStr");
        hashMap.put("lastOpenStr", Long.valueOf(this.lastOpenStrIndex));
        // Reached only after all seven lookups return, so if any lookup throws, no map is
        // registered.
        setIndicesMap(hashMap);
    }
}
