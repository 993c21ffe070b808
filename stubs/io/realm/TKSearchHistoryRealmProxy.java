package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.SearchHistory;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of SearchHistory (table "class_TKSearchHistory"), with the members TKModuleMediator
 * calls. The stand-in Realm stores SearchHistory objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKSearchHistoryRealmProxy extends SearchHistory implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(SearchHistory.class, this);

    TKSearchHistoryRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored here and in createDetachedCopy, unlike Realm's generated proxy,
     * which uses it so an object reached twice is copied once; the depth and null checks below
     * match Realm.
     */
    public static SearchHistory copyOrUpdate(Realm realm, SearchHistory searchHistory, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(searchHistory) : realm.copyToRealm(searchHistory);
    }

    public static SearchHistory createDetachedCopy(SearchHistory searchHistory, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || searchHistory == null ? null : Realm.copyOf(searchHistory);
    }

    public static SearchHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for SearchHistory");
    }

    public static SearchHistory createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for SearchHistory");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for SearchHistory");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for SearchHistory");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(SearchHistory.class);
    }

    public static String getTableName() {
        return "class_TKSearchHistory";
    }
}
