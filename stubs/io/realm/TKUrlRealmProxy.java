package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.UrlRecord;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of UrlRecord (table "class_TKUrl"), with the members TKModuleMediator
 * calls. The stand-in Realm stores UrlRecord objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKUrlRealmProxy extends UrlRecord implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(UrlRecord.class, this);

    TKUrlRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Both copy methods ignore the cache map, unlike Realm's generated proxy, which uses it so
     * each object reached is copied only once; the depth and null checks below match Realm.
     */
    public static UrlRecord copyOrUpdate(Realm realm, UrlRecord urlRecord, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(urlRecord) : realm.copyToRealm(urlRecord);
    }

    public static UrlRecord createDetachedCopy(UrlRecord urlRecord, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || urlRecord == null ? null : Realm.copyOf(urlRecord);
    }

    public static UrlRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for UrlRecord");
    }

    public static UrlRecord createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for UrlRecord");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for UrlRecord");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for UrlRecord");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(UrlRecord.class);
    }

    public static String getTableName() {
        return "class_TKUrl";
    }
}
