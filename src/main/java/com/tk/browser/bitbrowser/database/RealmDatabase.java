/*
 * Holds one process-wide Realm handle and offers the app's reads and writes for bookmarks,
 * history, home-screen shortcuts, autocomplete records, downloads, blocked sites and allowed
 * domains. init must run first: it stores the preferences and builds the RealmConfiguration that
 * getInstance uses to open the Realm once, on its first call. Each write opens its own transaction
 * on the shared handle, and most writes are skipped without error when that handle is null. Saving
 * or removing history and bookmarks also writes or deletes the matching UrlRecord, so the
 * autocomplete list follows them. List methods copy query results into LinkedLists, some holding
 * managed objects and some holding new objects filled from them.
 */
package com.tk.browser.bitbrowser.database;

import android.content.Context;

import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.CommonConstants;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.PrefsManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class RealmDatabase {


    private String logTag = "Realm";
    /**
     * Opened once by getInstance with realmConfiguration; null before that or when opening failed.
     */
    private static Realm realm;
    private static RealmDatabase instance;
    /**
     * Set by init and read by getInstance, so init has to run before the first getInstance call.
     */
    private static RealmConfiguration realmConfiguration;
    /**
     * Set by init; saveBlockedSite keeps the overall blocked-ads counter in it.
     */
    private static PrefsManager prefs;

    /**
     * The instance is assigned before the Realm is opened, so if opening throws, the error is only
     * logged or printed, the returned object works with a null realm, and later calls do not retry
     * because instance is already set.
     */
    public static RealmDatabase getInstance() {
        try {
            if (instance == null) {
                instance = new RealmDatabase();
                realm = Realm.getInstance(realmConfiguration);
            }
        } catch (RealmMigrationNeededException e) {
            Logger.logInfo(Logger.tag, "migration needed");
        } catch (UnsatisfiedLinkError ule) {
            ule.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Only stores prefs and builds the configuration, naming the file after userName; the Realm
     * itself is opened later by getInstance.
     */
    public static void init(Context ctx, String userName, byte[] password) {
        // Without a password a random 64-byte key, the length Realm takes, is made on each call.
        // Only a caller's password is applied: a key made here differs at the next start, and the
        // file written under it could not be opened again.
        boolean keyGiven = password != null;
        if(password == null) {
            password = new byte[64];
            SecureRandom random = new SecureRandom();
            random.nextBytes(password);
        }
        prefs = PrefsManager.getInstance(ctx);

        // With schema version 43 and deleteRealmIfMigrationNeeded, a file written under another
        // schema is deleted and recreated instead of migrated, so its data is lost; TKModule
        // supplies the model classes.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(ctx).name(userName).setModules(new TKModule())
                .schemaVersion(43).deleteRealmIfMigrationNeeded();
        realmConfiguration = (keyGiven ? builder.encryptionKey(password) : builder).build();
    }

    public static Realm getRealm() {
        return realm;
    }

    /**
     * Accepts the shortcut only when title, URL and file name are non-blank and the ordinal is
     * zero or more. Returns true once these checks pass and no exception is thrown, even when
     * realm is null and nothing was written; null or invalid input gives false.
     */
    public boolean saveShortcut(HomeGridItem shortcut) {
        boolean saved = false;
        if (shortcut != null) {
            try {
                if (shortcut.getTitle() != null && !shortcut.getTitle().trim().isEmpty()
                        && shortcut.getSiteURL() != null && !shortcut.getSiteURL().trim().isEmpty()
                        && shortcut.getFileName() != null && !shortcut.getFileName().trim().isEmpty()
                        && shortcut.getOrdinal() >= 0) {

                    if (realm != null) {
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(shortcut);
                        realm.commitTransaction();
                    }

                    saved = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return saved;
    }

    /**
     * Exact match on siteURL; null or blank input and any query error give false.
     */
    public boolean isShortcutExisting(String siteURL) {
        boolean existing = false;
        try {
            if (siteURL != null && !siteURL.trim().isEmpty()) {
                HomeGridItem shortcut = realm.where(HomeGridItem.class).equalTo("siteURL", siteURL).findFirst();
                if (shortcut != null) {
                    existing = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return existing;
    }

    /**
     * Deletes only the first row matching siteURL. Returns true whenever no exception is thrown,
     * including when nothing matched and only a log line is written.
     */
    public boolean removeShortcut(String siteURL) {
        boolean removed = false;
        try {
            RealmResults<HomeGridItem> list = realm.where(HomeGridItem.class).equalTo("siteURL", siteURL)
                    .findAll();

            if (realm != null) {
                if (list.size() > 0) {
                    realm.beginTransaction();
                    list.first().removeFromRealm();
                    realm.commitTransaction();
                } else {
                    Logger.logError("Bookmark not existed " + siteURL);
                }
            }
            removed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return removed;
    }

    public boolean isBookmarkUrlExisting(String siteURI) {
        boolean isExisting = false;

        if (siteURI != null && !siteURI.trim().isEmpty()) {
            Bookmark bookmark = realm.where(Bookmark.class).endsWith("siteURI", siteURI).findFirst();
            if (bookmark != null)
                isExisting = true;
        }

        return isExisting;
    }

    /**
     * Inserts or replaces the download by its primary key; fileDownload must be non-null because
     * its name is logged before anything else.
     */
    public void updateFileDownload(DownloadItem fileDownload) {
        Logger.logDebug(logTag, "updateFileDownload ...:" + fileDownload.getName());
        try {
            if (realm != null) {
                realm.beginTransaction();
                realm.copyToRealmOrUpdate(fileDownload);
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes the first download whose url equals the argument; a missing one is only logged.
     */
    public void removeFileDownload(String url) {
        try {
            RealmResults<DownloadItem> list = realm.where(DownloadItem.class).equalTo("url", url)
                    .findAll();

            if (realm != null) {
                if (list.size() > 0) {
                    realm.beginTransaction();
                    list.first().removeFromRealm();
                    realm.commitTransaction();
                } else {
                    Logger.logError("FileDownload not exist " + url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rejects a null record or a blank title or URL; otherwise upserts it and returns true even
     * when realm is null. It has no try block, so Realm exceptions reach the caller.
     */
    public boolean updateAutoComplete(UrlRecord autoComplete) {
        if (autoComplete == null || autoComplete.getTitle() == null || autoComplete.getTitle().trim().isEmpty()
                || autoComplete.getSiteURL() == null || autoComplete.getSiteURL().trim().isEmpty())
            return false;

        Logger.logDebug(logTag, "updateAutoComplete to DB ...:" + autoComplete.getTitle());

        if (realm != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(autoComplete);
            realm.commitTransaction();
        }
        return true;
    }

    /**
     * Builds an unmanaged UrlRecord from the entry's title, URL and last-open time, and
     * updateAutoComplete upserts it, replacing any record with the same primary key.
     */
    public boolean addHistoryAutoComplete(History history) {
        if (history == null || history.getTitle() == null || history.getTitle().trim().isEmpty()
                || history.getSiteURL() == null || history.getSiteURL().trim().isEmpty())
            return false;

        UrlRecord url = new UrlRecord();
        url.setTitle(history.getTitle());
        url.setSiteURL(history.getSiteURL());
        url.setLastOpen(history.getLastOpen());

        return updateAutoComplete(url);
    }

    /**
     * Same path as the history variant, but takes the bookmark's siteURI and uses its
     * last-modified date as lastOpen.
     */
    public boolean addBookmarkAutoComplete(Bookmark bookmark) {
        if (bookmark == null || bookmark.getTitle() == null || bookmark.getTitle().trim().isEmpty()
                || bookmark.getSiteURI() == null || bookmark.getSiteURI().trim().isEmpty())
            return false;

        UrlRecord url = new UrlRecord();
        url.setTitle(bookmark.getTitle());
        url.setSiteURL(bookmark.getSiteURI());
        url.setLastOpen(bookmark.getLastModifiedDate());

        return updateAutoComplete(url);
    }

    /**
     * Removes the first UrlRecord whose siteURL equals url, in its own transaction, so callers run
     * it outside any open transaction; a missing record is only logged.
     */
    public void removeAutoComplete(String url) {
        Logger.logDebug(logTag, "removeAutoComplete from DB ...:" + url);

        RealmResults<UrlRecord> list = realm.where(UrlRecord.class).equalTo("siteURL", url).findAll();

        if (realm != null) {
            if (list.size() > 0) {
                realm.beginTransaction();
                list.first().deleteFromRealm();
                realm.commitTransaction();
            } else {
                Logger.logError("AutoCompleteUrl not existed " + url);
            }
        }
    }

    /**
     * Returns a managed Bookmark or null; changing its fields needs a transaction.
     */
    public Bookmark getBookmarkBySiteUri(String siteUri) {
        return realm.where(Bookmark.class).equalTo("siteURI", siteUri).findFirst();
    }

    public Bookmark getBookmarkById(int id) {
        return realm.where(Bookmark.class).equalTo("id", id).findFirst();
    }

    /**
     * Deletes every bookmark in one transaction while collecting their URIs, then removes each
     * URI's autocomplete record after the commit, because removeAutoComplete starts a transaction
     * of its own.
     */
    public void removeAllBookmarks() {
        List<String> list = new LinkedList<>();
        RealmResults<Bookmark> items = realm.where(Bookmark.class).findAll();
        if (realm != null) {
            if (items.size() > 0) {
                realm.beginTransaction();
                // Walks from the last index down, so each deletion from the live results leaves
                // the indexes still to visit unchanged.
                for (int i = items.size() - 1; i >= 0; i--) {
                    list.add(items.get(i).getSiteURI());
                    items.get(i).deleteFromRealm();
                }
                realm.commitTransaction();
            }

            for (String url : list) {
                removeAutoComplete(url);
            }
        }
    }

    /**
     * Builds a bookmark whose id and pos are one above the current maxima; with no bookmarks yet
     * both become 1. A higher pos puts it first in the descending pos order the list methods use.
     * Parent id 0 marks the root unless a folder is passed. Returns false only for a null or blank
     * URL.
     */
    public boolean addBookmark(String siteURL, String title, int type, Bookmark folder) {
        if (siteURL == null || siteURL.trim().isEmpty()) {
            return false;
        }
        Bookmark bookmark = new Bookmark();

        bookmark.setId(getMaxBookmarkId() + 1);
        bookmark.setPos(getMaxBookmarkPos() + 1);
        bookmark.setTitle(title);
        bookmark.setDeleted(false);
        bookmark.setDeleteable(true);
        bookmark.setSiteURI(siteURL);
        bookmark.setType(type);
        bookmark.setParentId(0);
        bookmark.setLastModifiedDate(Calendar.getInstance().getTime());

        // The autocomplete record is written in its own transaction before the bookmark's
        // transaction is opened.
        addBookmarkAutoComplete(bookmark);

        if (folder != null) {
            bookmark.setParentId(folder.getId());
            bookmark.setParentName(folder.getFolderName());
        }
        if (realm != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(bookmark);
            realm.commitTransaction();
        }

        return true;
    }

    /**
     * Sorts all bookmarks by id descending and takes the first; an empty table gives 0, so the
     * first new id is 1.
     */
    public int getMaxBookmarkId() {
        RealmResults<Bookmark> list = realm.where(Bookmark.class).findAllSorted("id", Sort.DESCENDING);
        if (list != null && list.size() > 0) {
            return list.get(0).getId();
        }
        return 0;
    }

    /**
     * Same approach for pos; 0 when there are no bookmarks.
     */
    public int getMaxBookmarkPos() {
        RealmResults<Bookmark> list = realm.where(Bookmark.class).findAllSorted("pos", Sort.DESCENDING);
        if (list != null && list.size() > 0) {
            return list.get(0).getPos();
        }
        return 0;
    }

    /**
     * Same pattern as removeAllBookmarks: all History rows go in one transaction, then each URL's
     * autocomplete record is removed in a separate transaction.
     */
    public void removeAllHistory() {
        Logger.logDebug(logTag, "removeAllHistory ...:");
        List<String> list = new LinkedList<>();
        RealmResults<History> items = realm.where(History.class).findAll();
        if (realm != null) {
            if (items.size() > 0) {
                realm.beginTransaction();
                for (int i = items.size() - 1; i >= 0; i--) {
                    list.add(items.get(i).getSiteURL());
                    items.get(i).deleteFromRealm();
                }
                realm.commitTransaction();
            }

            for (String url : list) {
                removeAutoComplete(url);
            }
        }
    }

    /**
     * Deletes every UrlTrace row by index, last to first, in one transaction; an exception is
     * caught and not logged.
     */
    public void removeAllUrlTrace() {
        Logger.logDebug(logTag, "removeAllUrlTrace ...:");
        try {
            if (realm != null) {
                RealmResults<UrlTrace> items = realm.where(UrlTrace.class).findAll();
                if (items.size() > 0) {
                    realm.beginTransaction();
                    for (int i = items.size() - 1; i >= 0; i--) {
                        items.deleteFromRealm(i);
                    }
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the managed History objects themselves, which stay tied to this Realm and the thread
     * that opened it.
     */
    public List getAllHistory() {
        RealmResults<History> items = realm.where(History.class).findAll();
        List result = new LinkedList();
        for (History item : items) {
            result.add(item);
        }
        return result;
    }

    public List getAllBookmarks() {
        RealmResults<Bookmark> items = realm.where(Bookmark.class).findAll();
        List result = new LinkedList();
        for (Bookmark item : items) {
            result.add(item);
            Logger.logDebug(item.getSiteURI());
        }
        return result;
    }

    /**
     * Fills a new Bookmark from each child of parentId through clone, ordered by pos descending so
     * the highest pos comes first.
     */
    public List getChildBookmarks(int parentId) {
        RealmResults<Bookmark> items = realm.where(Bookmark.class).equalTo("parentId", parentId).findAllSorted("pos", Sort.DESCENDING);
        List result = new LinkedList();
        for (Bookmark item : items) {
            Bookmark b = new Bookmark();
            b.clone(item);
            result.add(b);
            Logger.logDebug(b.getSiteURI());
        }
        return result;
    }

    /**
     * Selects bookmarks of type 3, the same type for which updateBookmark writes no autocomplete
     * record.
     */
    public List getFolderBookmarks() {
        RealmResults<Bookmark> items = realm.where(Bookmark.class).equalTo("type", 3).findAllSorted("pos", Sort.DESCENDING);
        List result = new LinkedList();
        for (Bookmark item : items) {
            Bookmark b = new Bookmark();
            b.clone(item);
            result.add(b);
            Logger.logDebug(item.getSiteURI());
        }
        return result;
    }

    /**
     * Root level is parentId 0, the value addBookmark sets when no folder is passed.
     */
    public List getRootBookmarks() {
        RealmResults<Bookmark> items = realm.where(Bookmark.class).equalTo("parentId", 0).findAllSorted("pos", Sort.DESCENDING);
        List result = new LinkedList();
        for (Bookmark item : items) {
            Bookmark b = new Bookmark();
            b.clone(item);
            result.add(b);
            Logger.logDebug(item.getSiteURI());
        }
        return result;
    }

    /**
     * Rebuilds each shortcut with the four-argument constructor, so the list holds new objects; on
     * an exception it returns whatever was collected so far.
     */
    public List getAllShortcuts() {
        List ret = new LinkedList();
        try {
            RealmResults<HomeGridItem> items = realm.where(HomeGridItem.class).findAll();

            for (HomeGridItem item : items) {
                HomeGridItem shortcut = new HomeGridItem(item.getSiteURL(), item.getTitle(),
                        item.getFileName(), item.getOrdinal());
                ret.add(shortcut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Wraps each stored URL in a new WhiteDomain; on an exception the partial list is returned.
     */
    public List getAllWhiteDomains() {
        List ret = new LinkedList();
        try {
            RealmResults<WhiteDomain> items = realm.where(WhiteDomain.class).findAll();

            for (WhiteDomain item : items) {
                WhiteDomain whiteUrl = new WhiteDomain(item.getSiteURL());
                ret.add(whiteUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the managed DownloadItems, not copies.
     */
    public List getAllFileDownloads() {
        List ret = new LinkedList();
        try {
            RealmResults<DownloadItem> items = realm.where(DownloadItem.class).findAll();

            for (DownloadItem item : items) {
                ret.add(item);
                Logger.logDebug(item.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Clears all download rows in one transaction through RealmResults.clear, with no size check
     * first.
     */
    public void removeAllFileDownloads() {
        Logger.logDebug(logTag, "removeAllFileDownloads ...:");
        try {
            RealmResults<DownloadItem> items = realm.where(DownloadItem.class).findAll();
            if (realm != null) {
                realm.beginTransaction();
                items.clear();
                realm.commitTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes each shortcut from the last index down, inside one transaction.
     */
    public void removeAllShortcuts() {
        try {
            RealmResults<HomeGridItem> items = realm.where(HomeGridItem.class).findAll();
            if (realm != null) {
                if (items.size() > 0) {
                    realm.beginTransaction();
                    for (int i = items.size() - 1; i >= 0; i--) {
                        items.get(i).removeFromRealm();
                    }
                    realm.commitTransaction();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeAllWhiteDomains() {
        try {

            if (realm != null) {
                RealmResults<WhiteDomain> items = realm.where(WhiteDomain.class).findAll();
                if (items.size() > 0) {
                    realm.beginTransaction();
                    for (int i = items.size() - 1; i >= 0; i--) {
                        items.deleteFromRealm(i);
                    }
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Formats today's date with CommonConstants.dateFormat and matches that text inside each
     * entry's lastOpenStr.
     */
    public List getTodayHistory() {
        Calendar cal = Calendar.getInstance();
        return getHistoryContaining(CommonConstants.dateFormat.format(cal.getTime()));
    }

    /**
     * offset counts days, negative for the past; -1 gives yesterday's date, and Calendar.add
     * carries across month and year ends.
     */
    public List getHistoryByDayOffset(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        return getHistoryContaining(CommonConstants.dateFormat.format(cal.getTime()));
    }

    /**
     * Appends eight single-day queries, from 3 days back to 10 days back; each is sorted newest
     * first, so the whole list stays in descending time order.
     */
    public List getHistoryLastWeek() {
        List res = getHistoryByDayOffset(-3);
        res.addAll(getHistoryByDayOffset(-4));
        res.addAll(getHistoryByDayOffset(-5));
        res.addAll(getHistoryByDayOffset(-6));
        res.addAll(getHistoryByDayOffset(-7));
        res.addAll(getHistoryByDayOffset(-8));
        res.addAll(getHistoryByDayOffset(-9));
        res.addAll(getHistoryByDayOffset(-10));
        return res;
    }

    /**
     * Substring match on lastOpenStr, then sorted by lastOpen with the newest first; the list
     * holds managed objects.
     */
    public List getHistoryContaining(String phrase) {
        RealmResults<History> items = realm.where(History.class).contains("lastOpenStr", phrase).findAll();
        items = items.sort("lastOpen", Sort.DESCENDING);

        List result = new LinkedList();
        for (History item : items) {
            result.add(item);
        }
        return result;
    }

    /**
     * A null or empty phrase selects every UrlRecord; otherwise it selects records whose title or
     * siteURL contains the phrase, with the newest lastOpen first.
     */
    public List searchAutoComplete(String phrase, final int limit) {
        List result = new LinkedList();

        RealmResults<UrlRecord> items = null;

        if (phrase == null || phrase.length() == 0) {
            items = realm.where(UrlRecord.class).findAllSorted("lastOpen", Sort.DESCENDING);
        } else {
            // Realm's contains is case-sensitive by default, so "News" does not match "news".
            items = realm.where(UrlRecord.class).contains("title", phrase).or().contains("siteURL", phrase)
                    .findAllSorted("lastOpen", Sort.DESCENDING);
        }

        if (items != null && items.size() > 0) {
            for (UrlRecord autoComplete : items)
                result.add(autoComplete);
        }
        // Visited URLs are appended as records without title
        List<SiteVisit> uriVisits = getAllUrlEntries(10000);
        if (uriVisits != null && uriVisits.size() > 0) {
            UrlRecord record = null;
            for (SiteVisit uriVisit : uriVisits) {
                record = new UrlRecord();
                record.setSiteURL(uriVisit.getSiteURL());
                result.add(record);
            }
        }
        return result;
    }

    public List getAllUrlEntries(int count) {
        List result = new LinkedList();

        RealmResults<SiteVisit> items = realm.where(SiteVisit.class).findAll();
        if (items != null && items.size() > 0) {
            for (SiteVisit item : items) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Exact match on the URL; returns the managed row or null.
     */
    public BlockedSite getBlockedSite(String siteURL) {
        return realm.where(BlockedSite.class).equalTo("siteURL", siteURL).findFirst();
    }

    /**
     * Rejects a null site or a blank title or URL. Otherwise the stored count is added to the
     * incoming one before the upsert: saving a count of 2 over a stored 5 leaves the row at 7 and
     * raises the preference counter by 2.
     */
    public boolean saveBlockedSite(BlockedSite site) {
        if (site == null || site.getTitle() == null || site.getTitle().trim().isEmpty()
                || site.getSiteURL() == null || site.getSiteURL().trim().isEmpty()) {
            return false;
        }

        BlockedSite existing = getBlockedSite(site.getSiteURL());
        // The total counter grows by the incoming count only, not by the site's accumulated one.
        int blocked = site.getCountBlocked();
        if (existing != null) {
            // site has to be unmanaged here, because setting a field on a managed object outside a
            // transaction makes Realm throw.
            site.setCountBlocked(existing.getCountBlocked() + site.getCountBlocked());
        }

        if (realm != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(site);
            realm.commitTransaction();
        }

        // Read-modify-write of the preference after the Realm write; it runs even when realm is
        // null.
        prefs.putLong("KEY_ADS_BLOCKED_COUNTER", prefs.getLong("KEY_ADS_BLOCKED_COUNTER", 0L) + blocked);
        return true;
    }

    /**
     * Returns true unless an exception is thrown, whether or not a matching domain existed.
     */
    public boolean removeWhiteDomain(String url) {
        boolean removed = false;
        try {

            RealmResults<WhiteDomain> list = realm.where(WhiteDomain.class).equalTo("siteURL", url).findAll();

            if (realm != null && list.size() > 0) {
                realm.beginTransaction();
                list.first().deleteFromRealm();
                realm.commitTransaction();
            }
            removed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return removed;
    }

    /**
     * False when nothing matches or when the query throws.
     */
    public boolean isWhiteDomainExisting(String url) {
        try {
            RealmResults<WhiteDomain> items = realm.where(WhiteDomain.class).equalTo("siteURL", url).findAll();

            return items.size() > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Upserts by primary key; returns true for any non-blank URL, even when realm is null.
     */
    public boolean saveWhiteDomain(WhiteDomain whiteUrl) {
        if (whiteUrl == null || whiteUrl.getSiteURL() == null || whiteUrl.getSiteURL().trim().isEmpty()) {
            return false;
        }

        if (realm != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(whiteUrl);
            realm.commitTransaction();
        }

        return true;
    }

    /**
     * Bookmarks whose type is not 3 refresh their autocomplete record first. A bookmark whose
     * siteURI has no suffix match among stored ones gets new id and pos values above the current
     * maxima; a matched one keeps the id and pos it already carries before copyToRealmOrUpdate.
     */
    public boolean updateBookmark(Bookmark bookmark) {
        Logger.logDebug(logTag, "updateBookmark ...:" + bookmark.getTitle());
        if (bookmark == null || bookmark.getTitle() == null || bookmark.getTitle().trim().isEmpty()
                || bookmark.getSiteURI() == null || bookmark.getSiteURI().trim().isEmpty()) {
            return false;
        }

        if(bookmark.getType() != 3) {
            addBookmarkAutoComplete(bookmark);
        }
        if (realm != null) {
            realm.beginTransaction();
            // These lookups run inside the open transaction, so they see the data as it stands
            // before this upsert.
            if(!isBookmarkUrlExisting(bookmark.getSiteURI())) {
                bookmark.setId(getMaxBookmarkId() + 1);
                bookmark.setPos(getMaxBookmarkPos() + 1);
            }

            realm.copyToRealmOrUpdate(bookmark);
            realm.commitTransaction();
        }

        return true;
    }

    /**
     * Gives the first item the highest pos, equal to the list size, down to 1 for the last; with
     * three items the positions are 3, 2, 1, which matches the descending pos order the lists are
     * read in. Each item is saved in its own transaction through updateBookmark.
     */
    public void updateBookmarkPositions(List list) {
        if(list != null && list.size() != 0) {
            for(int i = 0; i < list.size(); i++){
                ((Bookmark)list.get(i)).setPos(list.size()-i);
                updateBookmark((Bookmark)list.get(i));
            }
        }
    }

    /**
     * Refreshes the autocomplete record in its own transaction before the entry itself is
     * upserted; a blank title or URL gives false.
     */
    public boolean updateHistory(History history) {
        Logger.logDebug(logTag, "updateHistory to DB...:" + history.getTitle());
        if (history == null || history.getTitle() == null || history.getTitle().trim().isEmpty()
                || history.getSiteURL() == null || history.getSiteURL().trim().isEmpty()) {
            return false;
        }

        addHistoryAutoComplete(history);

        if (realm != null) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(history);
            realm.commitTransaction();
        }

        return true;
    }

    /**
     * The flag is persisted only when history is a managed object, such as those from
     * getAllHistory or getHistoryContaining; on an unmanaged one the field changes in memory only.
     */
    public boolean setHistoryBookmarked(History history, boolean isBookmarked) {
        if (history == null || history.getTitle() == null || history.getTitle().trim().isEmpty()
                || history.getSiteURL() == null || history.getSiteURL().trim().isEmpty()) {
            return false;
        }

        if (realm != null) {
            realm.beginTransaction();
            history.setBookmarked(isBookmarked);
            realm.commitTransaction();
        }

        return true;
    }

    /**
     * Counts downloads with the same url; fileDownload must be non-null.
     */
    public boolean isFileDownloadExisting(DownloadItem fileDownload) {
        return realm.where(DownloadItem.class).equalTo("url", fileDownload.getUrl()).count() != 0;
    }

    /**
     * The autocomplete record is removed first, in its own transaction, even when no history row
     * matches; then the first matching history row is deleted.
     */
    public void removeHistory(String sourceURL) {
        removeAutoComplete(sourceURL);
        RealmResults<History> items = realm.where(History.class).equalTo("siteURL", sourceURL).findAll();

        if (realm != null) {
            if (items.size() > 0) {
                realm.beginTransaction();
                items.first().deleteFromRealm();
                realm.commitTransaction();
            } else {
                Logger.logError("History not exist " + sourceURL);
            }
        }
    }

    /**
     * Deletes the first bookmark with exactly this siteURI; its autocomplete record is removed
     * only when removeHistory is true, and before the bookmark's own transaction begins.
     */
    public void removeBookmark(final String siteURI, boolean removeHistory) {
        RealmResults<Bookmark> items = realm.where(Bookmark.class).equalTo("siteURI", siteURI).findAll();

        if (realm != null) {
            if (items.size() > 0) {
                Bookmark item = items.first();
                if(removeHistory) {
                    removeAutoComplete(item.getSiteURI());
                }
                realm.beginTransaction();
                item.deleteFromRealm();
                realm.commitTransaction();
            } else {
                Logger.logError("Bookmark not existed " + siteURI);
            }
        }
    }
}
