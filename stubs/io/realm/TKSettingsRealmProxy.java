package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.Settings2;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of Settings2 (table "class_TKSettings"), with the members TKModuleMediator
 * calls. The stand-in Realm stores Settings2 objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKSettingsRealmProxy extends Settings2 implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(Settings2.class, this);

    TKSettingsRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Both copy methods ignore the cache map, unlike Realm's generated proxy, which uses it so
     * each object reached is copied only once; the depth and null checks below match Realm.
     */
    public static Settings2 copyOrUpdate(Realm realm, Settings2 settings2, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(settings2) : realm.copyToRealm(settings2);
    }

    public static Settings2 createDetachedCopy(Settings2 settings2, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || settings2 == null ? null : Realm.copyOf(settings2);
    }

    public static Settings2 createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for Settings2");
    }

    public static Settings2 createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for Settings2");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for Settings2");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for Settings2");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(Settings2.class);
    }

    public static String getTableName() {
        return "class_TKSettings";
    }
}
