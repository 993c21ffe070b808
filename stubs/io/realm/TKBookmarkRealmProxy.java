package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.database.Bookmark;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of Bookmark (table "class_TKBookmark"), with the members TKModuleMediator
 * calls. The stand-in Realm stores Bookmark objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class TKBookmarkRealmProxy extends Bookmark implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(Bookmark.class, this);

    TKBookmarkRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored here and in createDetachedCopy, unlike Realm's generated proxy,
     * which uses it so each object reached is copied only once; the depth and null checks below
     * match Realm.
     */
    public static Bookmark copyOrUpdate(Realm realm, Bookmark bookmark, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(bookmark) : realm.copyToRealm(bookmark);
    }

    public static Bookmark createDetachedCopy(Bookmark bookmark, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || bookmark == null ? null : Realm.copyOf(bookmark);
    }

    public static Bookmark createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for Bookmark");
    }

    public static Bookmark createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for Bookmark");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for Bookmark");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for Bookmark");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(Bookmark.class);
    }

    public static String getTableName() {
        return "class_TKBookmark";
    }
}
