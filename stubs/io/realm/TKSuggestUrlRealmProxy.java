package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.SiteVisit;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of SiteVisit (table "class_TKSuggestUrl"), with the members TKModuleMediator
 * calls. The stand-in Realm stores SiteVisit objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKSuggestUrlRealmProxy extends SiteVisit implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(SiteVisit.class, this);

    TKSuggestUrlRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Both copy methods ignore the cache map, unlike Realm's generated proxy, which uses it so
     * each object reached is copied only once; the depth and null checks below match Realm.
     */
    public static SiteVisit copyOrUpdate(Realm realm, SiteVisit siteVisit, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(siteVisit) : realm.copyToRealm(siteVisit);
    }

    public static SiteVisit createDetachedCopy(SiteVisit siteVisit, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || siteVisit == null ? null : Realm.copyOf(siteVisit);
    }

    public static SiteVisit createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for SiteVisit");
    }

    public static SiteVisit createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for SiteVisit");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for SiteVisit");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for SiteVisit");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(SiteVisit.class);
    }

    public static String getTableName() {
        return "class_TKSuggestUrl";
    }
}
