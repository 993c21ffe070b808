package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.Tab;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of Tab (table "class_TKTab"), with the members TKModuleMediator
 * calls. The stand-in Realm stores Tab objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKTabRealmProxy extends Tab implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(Tab.class, this);

    TKTabRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored in both copy methods, unlike Realm's generated proxy, which uses it
     * so each object is copied once; the depth and null checks below match Realm.
     */
    public static Tab copyOrUpdate(Realm realm, Tab tab, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(tab) : realm.copyToRealm(tab);
    }

    public static Tab createDetachedCopy(Tab tab, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || tab == null ? null : Realm.copyOf(tab);
    }

    public static Tab createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for Tab");
    }

    public static Tab createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for Tab");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for Tab");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for Tab");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(Tab.class);
    }

    public static String getTableName() {
        return "class_TKTab";
    }
}
