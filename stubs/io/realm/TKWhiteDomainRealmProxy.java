package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.WhiteDomain;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of WhiteDomain (table "class_TKWhiteDomain"), with the members TKModuleMediator
 * calls. The stand-in Realm stores WhiteDomain objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKWhiteDomainRealmProxy extends WhiteDomain implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(WhiteDomain.class, this);

    TKWhiteDomainRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored here and in createDetachedCopy, unlike Realm's generated proxy,
     * which uses it so an object reached twice is copied only once; the depth and null checks
     * below match Realm.
     */
    public static WhiteDomain copyOrUpdate(Realm realm, WhiteDomain whiteDomain, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(whiteDomain) : realm.copyToRealm(whiteDomain);
    }

    public static WhiteDomain createDetachedCopy(WhiteDomain whiteDomain, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || whiteDomain == null ? null : Realm.copyOf(whiteDomain);
    }

    public static WhiteDomain createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for WhiteDomain");
    }

    public static WhiteDomain createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for WhiteDomain");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for WhiteDomain");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for WhiteDomain");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(WhiteDomain.class);
    }

    public static String getTableName() {
        return "class_TKWhiteDomain";
    }
}
