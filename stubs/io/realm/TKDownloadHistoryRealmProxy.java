package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.DownloadHistory;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of DownloadHistory (table "class_TKDownloadHistory"), with the members TKModuleMediator
 * calls. The stand-in Realm stores DownloadHistory objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKDownloadHistoryRealmProxy extends DownloadHistory implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(DownloadHistory.class, this);

    TKDownloadHistoryRealmProxy(ColumnInfo columnInfo) {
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
    public static DownloadHistory copyOrUpdate(Realm realm, DownloadHistory downloadHistory, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(downloadHistory) : realm.copyToRealm(downloadHistory);
    }

    public static DownloadHistory createDetachedCopy(DownloadHistory downloadHistory, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || downloadHistory == null ? null : Realm.copyOf(downloadHistory);
    }

    public static DownloadHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for DownloadHistory");
    }

    public static DownloadHistory createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for DownloadHistory");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for DownloadHistory");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for DownloadHistory");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(DownloadHistory.class);
    }

    public static String getTableName() {
        return "class_TKDownloadHistory";
    }
}
