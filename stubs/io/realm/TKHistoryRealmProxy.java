package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.History;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of History (table "class_TKHistory"), with the members TKModuleMediator
 * calls. The stand-in Realm stores History objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKHistoryRealmProxy extends History implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(History.class, this);

    TKHistoryRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Both copy methods ignore the cache map, unlike Realm's generated proxy, which uses it so
     * each object reached is copied only once; the depth and null checks below match Realm.
     */
    public static History copyOrUpdate(Realm realm, History history, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(history) : realm.copyToRealm(history);
    }

    public static History createDetachedCopy(History history, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || history == null ? null : Realm.copyOf(history);
    }

    public static History createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for History");
    }

    public static History createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for History");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for History");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for History");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(History.class);
    }

    public static String getTableName() {
        return "class_TKHistory";
    }
}
