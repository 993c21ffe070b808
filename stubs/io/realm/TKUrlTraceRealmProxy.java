package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.UrlTrace;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of UrlTrace (table "class_TKUrlTrace"), with the members TKModuleMediator
 * calls. The stand-in Realm stores UrlTrace objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKUrlTraceRealmProxy extends UrlTrace implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(UrlTrace.class, this);

    TKUrlTraceRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored here and in createDetachedCopy, unlike Realm's generated proxy,
     * which uses it so each object is copied once; the depth and null checks below match Realm.
     */
    public static UrlTrace copyOrUpdate(Realm realm, UrlTrace urlTrace, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(urlTrace) : realm.copyToRealm(urlTrace);
    }

    public static UrlTrace createDetachedCopy(UrlTrace urlTrace, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || urlTrace == null ? null : Realm.copyOf(urlTrace);
    }

    public static UrlTrace createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for UrlTrace");
    }

    public static UrlTrace createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for UrlTrace");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for UrlTrace");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for UrlTrace");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(UrlTrace.class);
    }

    public static String getTableName() {
        return "class_TKUrlTrace";
    }
}
