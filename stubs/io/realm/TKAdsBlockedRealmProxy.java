package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.BlockedSite;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of BlockedSite (table "class_TKAdsBlocked"), with the members TKModuleMediator
 * calls. The stand-in Realm stores BlockedSite objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKAdsBlockedRealmProxy extends BlockedSite implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(BlockedSite.class, this);

    /**
     * The column info is ignored here; Realm's generated proxy keeps it to find each field's
     * column.
     */
    TKAdsBlockedRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored here; Realm's generated proxy records each copied object in it.
     */
    public static BlockedSite copyOrUpdate(Realm realm, BlockedSite blockedSite, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(blockedSite) : realm.copyToRealm(blockedSite);
    }

    public static BlockedSite createDetachedCopy(BlockedSite blockedSite, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || blockedSite == null ? null : Realm.copyOf(blockedSite);
    }

    public static BlockedSite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for BlockedSite");
    }

    public static BlockedSite createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for BlockedSite");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for BlockedSite");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for BlockedSite");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(BlockedSite.class);
    }

    public static String getTableName() {
        return "class_TKAdsBlocked";
    }
}
