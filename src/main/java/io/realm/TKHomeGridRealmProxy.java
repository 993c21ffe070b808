/*
 * Stores HomeGridItem objects in the Realm table "class_TKHomeGrid", keyed by the nullable string
 * primary key siteURL. Static methods build the table (initTable) and check an existing one
 * against the expected seven-column layout (validateTable, which returns the column indices). They
 * also move data in and out: copyOrUpdate reuses a row with the same siteURL through update or
 * makes a new one through copy, the two JSON readers fill rows, and createDetachedCopy copies a
 * managed object into a plain HomeGridItem. Instance accessors first check the Realm is valid,
 * then read and write the row held by proxyState at the indices in columnInfo. equals and hashCode
 * identify an object by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.tk.browser.bitbrowser.database.HomeGridItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy$CacheData;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs a HomeGridItem with one row of the "class_TKHomeGrid" table. Every accessor goes through
 * proxyState to that row and checks the Realm first, so the inherited HomeGridItem fields are never
 * used for storage.
 */
public class TKHomeGridRealmProxy extends HomeGridItem implements RealmObjectProxy, TKHomeGridRealmProxyInterface {

    /**
     * Built once when the class loads, in the same order as the columns initTable creates, and
     * wrapped unmodifiable so getFieldNames can return the shared list itself.
     */
    private static final List FIELD_NAMES;
    /**
     * Column indices that every accessor uses; the constructor casts the generic ColumnInfo it
     * receives, so column info of another model class fails there with a ClassCastException.
     */
    private final TKHomeGridRealmProxy$TKHomeGridColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy is bound to; accessors, equals and hashCode
     * dereference both, so they must be set before any of these run.
     */
    private final ProxyState proxyState = new ProxyState(HomeGridItem.class, this);

    static {
        List fieldNames = new ArrayList();
        fieldNames.add("id");
        fieldNames.add("siteURL");
        fieldNames.add("title");
        fieldNames.add("ordinal");
        fieldNames.add("fileName");
        fieldNames.add("lastOpen");
        fieldNames.add("lastOpenStr");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Leaves proxyState unbound; copyOrUpdate and createOrUpdateUsingJsonObject set its Realm and
     * then its row right after constructing.
     */
    TKHomeGridRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (TKHomeGridRealmProxy$TKHomeGridColumnInfo) columnInfo;
    }

    public static HomeGridItem copy(Realm realm, HomeGridItem homeGrid, boolean shouldUpdate, Map map) {
        HomeGridItem realmObject = (HomeGridItem) realm.createObject(HomeGridItem.class, ((TKHomeGridRealmProxyInterface) homeGrid).realmGet$siteURL());
        // The source is mapped to its new managed object before any field is copied, so the map
        // already holds this pair while the copy is under way.
        map.put(homeGrid, (RealmObjectProxy) realmObject);
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$id(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$id());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$siteURL(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$siteURL());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$title(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$title());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$ordinal(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$ordinal());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$fileName(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$fileName());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$lastOpen(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$lastOpen());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$lastOpenStr(((TKHomeGridRealmProxyInterface) homeGrid).realmGet$lastOpenStr());
        return realmObject;
    }

    public static HomeGridItem copyOrUpdate(Realm realm, HomeGridItem homeGrid, boolean shouldUpdate, Map map) {
        // An object managed by a Realm on another thread is refused, judged by comparing the
        // threadId of the two Realm instances.
        if ((homeGrid instanceof RealmObjectProxy) && ((RealmObjectProxy) homeGrid).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) homeGrid).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((homeGrid instanceof RealmObjectProxy) && ((RealmObjectProxy) homeGrid).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) homeGrid).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return homeGrid;
        } else {
            TKHomeGridRealmProxy proxy = null;
            // Starts as shouldUpdate and drops to false when no row has the key, so a missing key
            // falls back to copy and a new row.
            boolean canUpdate = shouldUpdate;
            if (canUpdate) {
                Table table = realm.getTable(HomeGridItem.class);
                long primaryKey = table.getPrimaryKey();
                String siteURL = ((TKHomeGridRealmProxyInterface) homeGrid).realmGet$siteURL();
                // Looks up the primary key column; a null siteURL matches the row whose key is
                // null, and -1 means no row matched. With siteURL "a" held by row 3, a proxy bound
                // to row 3 is built and update overwrites its six other fields.
                long rowIndex = siteURL == null ? table.findFirstNull(primaryKey) : table.findFirstString(primaryKey, siteURL);
                if (rowIndex != -1) {
                    proxy = new TKHomeGridRealmProxy(realm.schema.getColumnInfo(HomeGridItem.class));
                    proxy.realmGet$proxyState().setRealm$realm(realm);
                    proxy.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Only the reuse path records the source here; the copy path records it inside
                    // copy.
                    map.put(homeGrid, proxy);
                } else {
                    canUpdate = false;
                }
            } else {
                canUpdate = shouldUpdate;
                proxy = null;
            }
            return canUpdate ? update(realm, proxy, homeGrid, map) : copy(realm, homeGrid, shouldUpdate, map);
        }
    }

    public static HomeGridItem createDetachedCopy(HomeGridItem homeGrid, int currentDepth, int maxDepth, Map map) {
        HomeGridItem unmanagedObject;
        RealmObjectProxy$CacheData cacheData;
        // A source reached past maxDepth, or a null source, gives null rather than a copy.
        if (currentDepth > maxDepth || homeGrid == null) {
            return null;
        }
        // The map keeps one unmanaged copy per source, tagged with the shallowest depth at which
        // that source was reached.
        cacheData = (RealmObjectProxy$CacheData) map.get(homeGrid);
        if (cacheData == null) {
            unmanagedObject = new HomeGridItem();
            map.put(homeGrid, new RealmObjectProxy$CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cacheData.minDepth) {
            return (HomeGridItem) cacheData.object;
        } else {
            // Reached now at a shallower depth: the cache records the new minimum and the same
            // object is filled again, so no second copy is made.
            HomeGridItem cachedObject = (HomeGridItem) cacheData.object;
            cacheData.minDepth = currentDepth;
            unmanagedObject = cachedObject;
        }
        // This cast works on the new HomeGridItem only if HomeGridItem itself implements
        // TKHomeGridRealmProxyInterface; otherwise it throws ClassCastException at runtime.
        TKHomeGridRealmProxyInterface target = (TKHomeGridRealmProxyInterface) unmanagedObject;
        TKHomeGridRealmProxyInterface source = (TKHomeGridRealmProxyInterface) homeGrid;
        target.realmSet$id(source.realmGet$id());
        target.realmSet$siteURL(source.realmGet$siteURL());
        target.realmSet$title(source.realmGet$title());
        target.realmSet$ordinal(source.realmGet$ordinal());
        target.realmSet$fileName(source.realmGet$fileName());
        target.realmSet$lastOpen(source.realmGet$lastOpen());
        target.realmSet$lastOpenStr(source.realmGet$lastOpenStr());
        return unmanagedObject;
    }

    /**
     * Fills a HomeGridItem from a JSONObject. With shouldUpdate, the row whose siteURL matches is
     * reused. Only keys present in the JSON are written; absent keys keep their current or default
     * values.
     */
    public static HomeGridItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean shouldUpdate) throws JSONException {
        TKHomeGridRealmProxy proxy = null;
        if (shouldUpdate) {
            Table table = realm.getTable(HomeGridItem.class);
            long primaryKey = table.getPrimaryKey();
            // With org.json, isNull is true for a missing key as well as an explicit null, so JSON
            // without siteURL looks up the row whose key is null.
            long rowIndex = json.isNull("siteURL") ? table.findFirstNull(primaryKey) : table.findFirstString(primaryKey, json.getString("siteURL"));
            if (rowIndex != -1) {
                proxy = new TKHomeGridRealmProxy(realm.schema.getColumnInfo(HomeGridItem.class));
                proxy.realmGet$proxyState().setRealm$realm(realm);
                proxy.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (proxy == null) {
            // No row was found, or shouldUpdate was false, so a new row is made. If siteURL is
            // present, its value or null becomes the key; if it is absent, createObject is called
            // with no key at all.
            proxy = json.has("siteURL") ? json.isNull("siteURL") ? (TKHomeGridRealmProxy) realm.createObject(HomeGridItem.class, null) : (TKHomeGridRealmProxy) realm.createObject(HomeGridItem.class, json.getString("siteURL")) : (TKHomeGridRealmProxy) realm.createObject(HomeGridItem.class);
        }
        // Only keys present in the JSON are written.
        if (json.has("id")) {
            if (json.isNull("id")) {
                // id and ordinal are non-nullable ints: an explicit null throws, but a missing key
                // leaves the current value in place.
                throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
            }
            proxy.realmSet$id(json.getInt("id"));
        }
        // siteURL is written again even though the row was already created or found by this same
        // key.
        if (json.has("siteURL")) {
            if (json.isNull("siteURL")) {
                proxy.realmSet$siteURL(null);
            } else {
                proxy.realmSet$siteURL(json.getString("siteURL"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                proxy.realmSet$title(null);
            } else {
                proxy.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("ordinal")) {
            if (json.isNull("ordinal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field ordinal to null.");
            }
            proxy.realmSet$ordinal(json.getInt("ordinal"));
        }
        if (json.has("fileName")) {
            if (json.isNull("fileName")) {
                proxy.realmSet$fileName(null);
            } else {
                proxy.realmSet$fileName(json.getString("fileName"));
            }
        }
        if (json.has("lastOpen")) {
            if (json.isNull("lastOpen")) {
                proxy.realmSet$lastOpen(null);
            } else {
                // Accepts a date string, parsed by JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch; for example 0 gives the epoch.
                Object obj = json.get("lastOpen");
                if (obj instanceof String) {
                    proxy.realmSet$lastOpen(JsonUtils.stringToDate((String) obj));
                } else {
                    proxy.realmSet$lastOpen(new Date(json.getLong("lastOpen")));
                }
            }
        }
        if (json.has("lastOpenStr")) {
            if (json.isNull("lastOpenStr")) {
                proxy.realmSet$lastOpenStr(null);
            } else {
                proxy.realmSet$lastOpenStr(json.getString("lastOpenStr"));
            }
        }
        return proxy;
    }

    public static HomeGridItem createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        // The row is created before reading begins, with no primary key argument, and no existing
        // row is ever looked up; a siteURL in the stream is only written later through the setter.
        HomeGridItem homeGrid = (HomeGridItem) realm.createObject(HomeGridItem.class);
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // The null token is consumed first, then the exception stops the parse partway,
                // with the row already created and any earlier fields already written.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field id to null.");
                }
                ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$id(jsonReader.nextInt());
            } else if (nextName.equals("siteURL")) {
                // For nullable string fields a JSON null is consumed and stored as null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$siteURL(null);
                } else {
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$siteURL(jsonReader.nextString());
                }
            } else if (nextName.equals("title")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$title(null);
                } else {
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$title(jsonReader.nextString());
                }
            } else if (nextName.equals("ordinal")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field ordinal to null.");
                }
                ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$ordinal(jsonReader.nextInt());
            } else if (nextName.equals("fileName")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$fileName(null);
                } else {
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$fileName(jsonReader.nextString());
                }
            } else if (nextName.equals("lastOpen")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$lastOpen(null);
                } else if (jsonReader.peek() == JsonToken.NUMBER) {
                    // A numeric lastOpen is taken as milliseconds; a negative value is read but
                    // dropped, so the field keeps its old value. For example -1 writes nothing and
                    // 0 writes the epoch.
                    long nextLong = jsonReader.nextLong();
                    if (nextLong > -1) {
                        ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$lastOpen(new Date(nextLong));
                    }
                } else {
                    ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$lastOpen(JsonUtils.stringToDate(jsonReader.nextString()));
                }
            } else if (!nextName.equals("lastOpenStr")) {
                // Unknown names have their values skipped, so extra keys in the stream do not stop
                // the parse.
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                // Reached only for the name lastOpenStr, because every other unknown name was
                // handled by the branch above.
                jsonReader.skipValue();
                ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$lastOpenStr(null);
            } else {
                ((TKHomeGridRealmProxyInterface) homeGrid).realmSet$lastOpenStr(jsonReader.nextString());
            }
        }
        // Consumes the closing brace so the reader sits after this object when control returns.
        jsonReader.endObject();
        return homeGrid;
    }

    public static List getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Must match the name that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_TKHomeGrid";
    }

    public static Table initTable(ImplicitTransaction implicitTransaction) {
        // An existing table is returned as it stands; its layout is not checked here, which is the
        // job of validateTable.
        if (implicitTransaction.hasTable("class_TKHomeGrid")) {
            return implicitTransaction.getTable("class_TKHomeGrid");
        }
        // The table did not exist, so the one returned here gets the seven columns in FIELD_NAMES
        // order.
        Table table = implicitTransaction.getTable("class_TKHomeGrid");
        // The third argument is nullability: false for id and ordinal, true for the three strings,
        // lastOpen and lastOpenStr, which is what validateTable later expects.
        table.addColumn(RealmFieldType.INTEGER, "id", false);
        table.addColumn(RealmFieldType.STRING, "siteURL", true);
        table.addColumn(RealmFieldType.STRING, "title", true);
        table.addColumn(RealmFieldType.INTEGER, "ordinal", false);
        table.addColumn(RealmFieldType.STRING, "fileName", true);
        table.addColumn(RealmFieldType.DATE, "lastOpen", true);
        table.addColumn(RealmFieldType.STRING, "lastOpenStr", true);
        // siteURL gets a search index and then becomes the primary key; validateTable checks for
        // both.
        table.addSearchIndex(table.getColumnIndex("siteURL"));
        table.setPrimaryKey("siteURL");
        return table;
    }

    /**
     * Copies every field except siteURL, because the row was found by newObject's siteURL and so
     * already holds it.
     */
    static HomeGridItem update(Realm realm, HomeGridItem realmObject, HomeGridItem newObject, Map map) {
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$id(((TKHomeGridRealmProxyInterface) newObject).realmGet$id());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$title(((TKHomeGridRealmProxyInterface) newObject).realmGet$title());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$ordinal(((TKHomeGridRealmProxyInterface) newObject).realmGet$ordinal());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$fileName(((TKHomeGridRealmProxyInterface) newObject).realmGet$fileName());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$lastOpen(((TKHomeGridRealmProxyInterface) newObject).realmGet$lastOpen());
        ((TKHomeGridRealmProxyInterface) realmObject).realmSet$lastOpenStr(((TKHomeGridRealmProxyInterface) newObject).realmGet$lastOpenStr());
        return realmObject;
    }

    public static TKHomeGridRealmProxy$TKHomeGridColumnInfo validateTable(ImplicitTransaction implicitTransaction) {
        if (!implicitTransaction.hasTable("class_TKHomeGrid")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "The TKHomeGrid class is missing from the schema for this Realm.");
        }
        Table table = implicitTransaction.getTable("class_TKHomeGrid");
        // The column count must be exactly seven; more or fewer columns means a migration is
        // needed.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map hashMap = new HashMap();
        // Maps each column name to its type; after the count check these seven columns are all the
        // table has.
        for (long j = 0; j < 7; j++) {
            hashMap.put(table.getColumnName(j), table.getColumnType(j));
        }
        // Column indices are resolved before the per-field checks so that nullability can be
        // tested by index.
        TKHomeGridRealmProxy$TKHomeGridColumnInfo info = new TKHomeGridRealmProxy$TKHomeGridColumnInfo(implicitTransaction.getPath(), table);
        // Fields are checked in a fixed order. Each must exist, then have the right type, then the
        // right nullability: id and ordinal must not be nullable, while siteURL, title, fileName,
        // lastOpen and lastOpenStr must be. The first failure throws.
        if (!hashMap.containsKey("id")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        } else if (table.isColumnNullable(info.idIndex)) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("siteURL")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'siteURL' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("siteURL") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'siteURL' in existing Realm file.");
        } else if (!table.isColumnNullable(info.siteURLIndex)) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "@PrimaryKey field 'siteURL' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        } else if (table.getPrimaryKey() != table.getColumnIndex("siteURL")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Primary key not defined for field 'siteURL' in existing Realm file. Add @PrimaryKey.");
        } else if (!table.hasSearchIndex(table.getColumnIndex("siteURL"))) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Index not defined for field 'siteURL' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        } else if (!hashMap.containsKey("title")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        } else if (!table.isColumnNullable(info.titleIndex)) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("ordinal")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'ordinal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("ordinal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'int' for field 'ordinal' in existing Realm file.");
        } else if (table.isColumnNullable(info.ordinalIndex)) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'ordinal' does support null values in the existing Realm file. Use corresponding boxed type for field 'ordinal' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("fileName")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'fileName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("fileName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'fileName' in existing Realm file.");
        } else if (!table.isColumnNullable(info.fileNameIndex)) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'fileName' is required. Either set @Required to field 'fileName' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("lastOpen")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'lastOpen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("lastOpen") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'Date' for field 'lastOpen' in existing Realm file.");
        } else if (!table.isColumnNullable(info.lastOpenIndex)) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'lastOpen' is required. Either set @Required to field 'lastOpen' or migrate using RealmObjectSchema.setNullable().");
        } else if (!hashMap.containsKey("lastOpenStr")) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Missing field 'lastOpenStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (hashMap.get("lastOpenStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Invalid type 'String' for field 'lastOpenStr' in existing Realm file.");
        } else if (table.isColumnNullable(info.lastOpenStrIndex)) {
            return info;
        } else {
            throw new RealmMigrationNeededException(implicitTransaction.getPath(), "Field 'lastOpenStr' is required. Either set @Required to field 'lastOpenStr' or migrate using RealmObjectSchema.setNullable().");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal when they share Realm path, table name and row index; field values
        // are never compared. Both proxies must be bound, since their Realm and row are
        // dereferenced.
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so a plain HomeGridItem never equals a proxy, even with the same
        // field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TKHomeGridRealmProxy other = (TKHomeGridRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = other.proxyState.getRealm$realm().getPath();
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        path = this.proxyState.getRow$realm().getTable().getName();
        path2 = other.proxyState.getRow$realm().getTable().getName();
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        if (this.proxyState.getRow$realm().getIndex() != other.proxyState.getRow$realm().getIndex()) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // Combines the same three parts as equals: 17*31 = 527 is added to the path hash, and the
        // result is multiplied by 31 before the name hash and again before the index. The long row
        // index is folded to an int by XOR of its two halves, so index 5 adds 5.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) (index ^ (index >>> 32)));
    }

    @Override
    public String realmGet$fileName() {
        // Every accessor checks the Realm first, so a closed Realm or a wrong thread fails here
        // before the row is touched.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.fileNameIndex);
    }

    @Override
    public int realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a long and narrowed to int; realmSet$id only writes int values,
        // so they fit.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    @Override
    public Date realmGet$lastOpen() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so the cell is tested for null first and getDate runs only on a
        // non-null cell.
        return this.proxyState.getRow$realm().isNull(this.columnInfo.lastOpenIndex) ? null : this.proxyState.getRow$realm().getDate(this.columnInfo.lastOpenIndex);
    }

    @Override
    public String realmGet$lastOpenStr() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.lastOpenStrIndex);
    }

    @Override
    public int realmGet$ordinal() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.ordinalIndex);
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Returned with no validity check, so copyOrUpdate and the JSON reader can bind a fresh
        // proxy through it.
        return this.proxyState;
    }

    @Override
    public String realmGet$siteURL() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.siteURLIndex);
    }

    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    @Override
    public void realmSet$fileName(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // A null is stored with setNull; initTable created this column as nullable.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.fileNameIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.fileNameIndex, value);
        }
    }

    @Override
    public void realmSet$id(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // The int is widened to long for the integer column.
        this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value);
    }

    @Override
    public void realmSet$lastOpen(Date value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.lastOpenIndex);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.lastOpenIndex, value);
        }
    }

    @Override
    public void realmSet$lastOpenStr(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.lastOpenStrIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.lastOpenStrIndex, value);
        }
    }

    @Override
    public void realmSet$ordinal(int value) {
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.ordinalIndex, value);
    }

    @Override
    public void realmSet$siteURL(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        // Writes the primary key column directly; copy and the JSON paths call this after the row
        // has already been created with a key.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.siteURLIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.siteURLIndex, value);
        }
    }

    @Override
    public void realmSet$title(String value) {
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
        }
    }

    @Override
    public String toString() {
        // Prints a fixed text for an object that is no longer valid, such as one whose row was
        // deleted or whose Realm was closed, instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as TKHomeGrid = [{id:1},{siteURL:a},...], printing the word null for
        // null values; each nullable getter is called once for the test and again for the value.
        StringBuilder builder = new StringBuilder("TKHomeGrid = [").append("{id:").append(realmGet$id()).append("}").append(",").append("{siteURL:");
        Object obj = realmGet$siteURL() != null ? realmGet$siteURL() : "null";
        builder = builder.append(obj).append("}").append(",").append("{title:");
        obj = realmGet$title() != null ? realmGet$title() : "null";
        builder = builder.append(obj).append("}").append(",").append("{ordinal:").append(realmGet$ordinal()).append("}").append(",").append("{fileName:");
        obj = realmGet$fileName() != null ? realmGet$fileName() : "null";
        builder = builder.append(obj).append("}").append(",").append("{lastOpen:");
        obj = realmGet$lastOpen() != null ? realmGet$lastOpen() : "null";
        builder = builder.append(obj).append("}").append(",").append("{lastOpenStr:");
        obj = realmGet$lastOpenStr() != null ? realmGet$lastOpenStr() : "null";
        return builder.append(obj).append("}").append("]").toString();
    }
}
