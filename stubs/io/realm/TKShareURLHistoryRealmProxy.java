package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.ShareURLHistory;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of ShareURLHistory (table "class_TKShareURLHistory"), with the members TKModuleMediator
 * calls. The stand-in Realm stores ShareURLHistory objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKShareURLHistoryRealmProxy extends ShareURLHistory implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(ShareURLHistory.class, this);

    TKShareURLHistoryRealmProxy(ColumnInfo columnInfo) {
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
    public static ShareURLHistory copyOrUpdate(Realm realm, ShareURLHistory shareURLHistory, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(shareURLHistory) : realm.copyToRealm(shareURLHistory);
    }

    public static ShareURLHistory createDetachedCopy(ShareURLHistory shareURLHistory, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || shareURLHistory == null ? null : Realm.copyOf(shareURLHistory);
    }

    public static ShareURLHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for ShareURLHistory");
    }

    public static ShareURLHistory createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for ShareURLHistory");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for ShareURLHistory");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for ShareURLHistory");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(ShareURLHistory.class);
    }

    public static String getTableName() {
        return "class_TKShareURLHistory";
    }
}
