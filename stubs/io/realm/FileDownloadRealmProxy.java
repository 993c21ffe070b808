package io.realm;

import android.util.JsonReader;

import com.tk.browser.bitbrowser.model.DownloadItem;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stands in for Realm's generated proxy of DownloadItem (table "class_FileDownload"), with the members TKModuleMediator
 * calls. The stand-in Realm stores DownloadItem objects themselves, so copies go through it; it has no tables,
 * rows or JSON import.
 */
public class FileDownloadRealmProxy extends DownloadItem implements RealmObjectProxy {

    private final ProxyState proxyState = new ProxyState(DownloadItem.class, this);

    /**
     * The column info is ignored here; Realm's generated proxy keeps it to find each field's
     * column.
     */
    FileDownloadRealmProxy(ColumnInfo columnInfo) {
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The cache map is ignored here; Realm's generated proxy records each copied object in it.
     */
    public static DownloadItem copyOrUpdate(Realm realm, DownloadItem downloadItem, boolean update, Map cache) {
        return update ? realm.copyToRealmOrUpdate(downloadItem) : realm.copyToRealm(downloadItem);
    }

    public static DownloadItem createDetachedCopy(DownloadItem downloadItem, int currentDepth, int maxDepth, Map cache) {
        return currentDepth > maxDepth || downloadItem == null ? null : Realm.copyOf(downloadItem);
    }

    public static DownloadItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("No JSON import for DownloadItem");
    }

    public static DownloadItem createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("No JSON import for DownloadItem");
    }

    public static Table initTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for DownloadItem");
    }

    public static ColumnInfo validateTable(ImplicitTransaction transaction) {
        throw new UnsupportedOperationException("No table for DownloadItem");
    }

    public static List<String> getFieldNames() {
        return Realm.fieldNames(DownloadItem.class);
    }

    public static String getTableName() {
        return "class_FileDownload";
    }
}
