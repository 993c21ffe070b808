/*
 * Exercises RealmDatabase's stores one table at a time: home-grid shortcuts, a bookmark tree with
 * folders, history read back by day, autocomplete, URL traces, whitelisted domains, per-site
 * blocked-ad counts and download records. The @Before method opens the named Realm through
 * RealmDatabase.init and empties every table the tests touch, because the Realm lives on between
 * tests. Tables without a remove-all call are emptied directly inside one Realm write transaction.
 * Several checks depend on ids and list order chosen by the store, so their expected numbers
 * assume this emptied start.
 */
package com.tk.browser.bitbrowser.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.PrefsManager;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stored jobs through RealmDatabase, opened as the application opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmDatabaseTest {

    private RealmDatabase db;

    @Before
    public void open() {
        // init must come before getInstance and getRealm; here it opens a Realm named test.
        RealmDatabase.init(RuntimeEnvironment.getApplication(), "test", null);
        db = RealmDatabase.getInstance();
        // The store lives as long as the process, so each test starts from empty tables.
        db.removeAllShortcuts();
        db.removeAllBookmarks();
        db.removeAllHistory();
        db.removeAllWhiteDomains();
        db.removeAllFileDownloads();
        // UrlRecord, SiteVisit and BlockedSite are cleared directly, and Realm allows these
        // deletes only between beginTransaction and commitTransaction.
        Realm realm = RealmDatabase.getRealm();
        realm.beginTransaction();
        realm.where(UrlRecord.class).findAll().clear();
        realm.where(SiteVisit.class).findAll().clear();
        realm.where(BlockedSite.class).findAll().clear();
        realm.commitTransaction();
    }

    @Test
    public void shortcutsAreSavedFoundReorderedAndRemoved() {
        // The last argument is the ordinal, the position on the home grid, read back later through
        // getOrdinal.
        assertTrue(db.saveShortcut(new HomeGridItem("http://a.example/", "A", "1.png", 0)));
        assertTrue(db.saveShortcut(new HomeGridItem("http://b.example/", "B", "2.png", 1)));
        // A blank title is refused and nothing is stored, as the isShortcutExisting check for c
        // below confirms.
        assertFalse(db.saveShortcut(new HomeGridItem("http://c.example/", " ", "3.png", 2)));
        assertTrue(db.isShortcutExisting("http://a.example/"));
        assertFalse(db.isShortcutExisting("http://c.example/"));

        // Re-order as the home grid does: clear, then save the list with new ordinals.
        List items = db.getAllShortcuts();
        Collections.reverse(items);
        // Clearing before saving keeps the old ordinals from lingering; after the reverse, b is
        // saved with ordinal 0 and a with ordinal 1.
        db.removeAllShortcuts();
        for (int i = 0; i < items.size(); i++) {
            ((HomeGridItem) items.get(i)).setOrdinal(i);
            db.saveShortcut((HomeGridItem) items.get(i));
        }
        // Saving a URL again replaces its shortcut.
        db.saveShortcut(new HomeGridItem("http://b.example/", "B2", "2.png", 0));
        // Still two rows: b was replaced rather than added, and its ordinal stays 0 while a keeps
        // 1.
        List stored = db.getAllShortcuts();
        assertEquals(2, stored.size());
        for (Object o : stored) {
            HomeGridItem item = (HomeGridItem) o;
            assertEquals(item.getSiteURL().contains("b.") ? 0 : 1, item.getOrdinal());
        }

        // Removing an existing URL returns true here, and only b is left afterwards.
        assertTrue(db.removeShortcut("http://a.example/"));
        assertFalse(db.isShortcutExisting("http://a.example/"));
        assertEquals(1, db.getAllShortcuts().size());
    }

    @Test
    public void bookmarksAndFoldersFormATree() {
        // The first bookmark gets id 1 and parent 0, the root.
        db.addBookmark("http://a.example/", "Alpha", 0, null);
        Bookmark folder = new Bookmark();
        folder.setTitle("Work");
        folder.setFolderName("Work");
        folder.setParentId(0);
        // The folder is saved with type 3 and a site URI of its own, by which it is found again
        // below.
        folder.setType(3);
        folder.setSiteURI("TKFolder_P0R1");
        // updateBookmark also inserts a new bookmark; this one gets id 2, the next after Alpha.
        db.updateBookmark(folder);
        folder = db.getBookmarkBySiteUri("TKFolder_P0R1");
        assertEquals(2, folder.getId());
        // Passing the folder makes it the parent; these two get ids 3 and 4.
        db.addBookmark("http://b.example/", "Beta", 0, folder);
        db.addBookmark("http://c.example/", "Gamma", 0, folder);

        // The root holds Alpha and the folder; the two children appear only under the folder.
        assertEquals(2, db.getRootBookmarks().size());
        assertEquals(1, db.getFolderBookmarks().size());
        // Id 3 is Beta, and its parent name comes from the folder.
        assertEquals("Work", db.getBookmarkById(3).getParentName());
        assertTrue(db.isBookmarkUrlExisting("http://b.example/"));
        // Children come highest position first; moving one to the top renumbers them.
        List children = db.getChildBookmarks(folder.getId());
        assertEquals("http://c.example/", ((Bookmark) children.get(0)).getSiteURI());
        Collections.reverse(children);
        db.updateBookmarkPositions(children);
        children = db.getChildBookmarks(folder.getId());
        assertEquals("http://b.example/", ((Bookmark) children.get(0)).getSiteURI());

        Bookmark edited = (Bookmark) children.get(0);
        edited.setTitle("Beta 2");
        db.updateBookmark(edited);
        assertEquals("Beta 2", db.getBookmarkBySiteUri("http://b.example/").getTitle());
        // Editing keeps the id at 3, so updateBookmark updates an existing bookmark instead of
        // inserting a copy.
        assertEquals(3, db.getBookmarkBySiteUri("http://b.example/").getId());
        // The new title is searchable right after the edit.
        assertEquals(1, db.searchAutoComplete("Beta 2", 10).size());

        db.removeBookmark("http://b.example/", true);
        assertNull(db.getBookmarkBySiteUri("http://b.example/"));
        // Removing the bookmark also drops it from autocomplete; otherwise the query Beta would
        // still match Beta 2.
        assertTrue(db.searchAutoComplete("Beta", 10).isEmpty());
        db.removeAllBookmarks();
        assertTrue(db.getAllBookmarks().isEmpty());
    }

    @Test
    public void historyIsReadBackByDaySearchedMarkedAndRemoved() {
        // Each visit is stored at noon of its day plus some minutes, so today's two entries lie
        // one minute apart.
        visit("http://today.example/", "Today", 0, 0);
        visit("http://later.example/", "Later today", 0, 1);
        visit("http://yesterday.example/", "Yesterday", -1, 0);
        visit("http://twodays.example/", "Two days", -2, 0);
        visit("http://week.example/", "Last week", -6, 0);

        List today = db.getTodayHistory();
        assertEquals(2, today.size());
        // Newest first: the visit one minute later leads the list.
        assertEquals("http://later.example/", ((History) today.get(0)).getSiteURL());
        assertEquals("Yesterday", ((History) db.getHistoryByDayOffset(-1).get(0)).getTitle());
        assertEquals("Two days", ((History) db.getHistoryByDayOffset(-2).get(0)).getTitle());
        // The week list holds only the six-day-old visit; the one- and two-day-old visits are not
        // part of it.
        List week = db.getHistoryLastWeek();
        assertEquals(1, week.size());
        assertEquals("Last week", ((History) week.get(0)).getTitle());
        // updateHistory also feeds autocomplete, which finds the visit by title.
        assertEquals("http://week.example/", ((UrlRecord) db.searchAutoComplete("Last week", 10).get(0)).getSiteURL());

        // Index 1 is the earlier visit, today.example.
        db.setHistoryBookmarked((History) today.get(1), true);
        assertTrue(((History) db.getTodayHistory().get(1)).isBookmarked());

        // Removal by URL also clears its autocomplete entry, as the URL-prefix search below shows.
        db.removeHistory("http://today.example/");
        assertEquals(1, db.getTodayHistory().size());
        assertTrue(db.searchAutoComplete("http://today.", 10).isEmpty());
        db.removeAllHistory();
        assertTrue(db.getAllHistory().isEmpty());
    }

    private void visit(String url, String title, int dayOffset, int minutes) {
        Calendar cal = Calendar.getInstance();
        // Noon leaves room for the minute offsets without crossing midnight, so each visit stays
        // on its intended calendar day.
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.add(Calendar.DATE, dayOffset);
        cal.add(Calendar.MINUTE, minutes);
        History history = new History();
        history.setSiteURL(url);
        history.setTitle(title);
        history.setLastOpen(cal.getTime());
        // updateHistory must report success for each save.
        assertTrue(db.updateHistory(history));
    }

    @Test
    public void autocompleteMatchesTitleOrUrlThenAddsSiteVisits() {
        UrlRecord news = new UrlRecord();
        news.setSiteURL("http://news.example/");
        news.setTitle("Daily");
        // Three records: one matches news by URL, one by title, and one not at all.
        db.updateAutoComplete(news);
        UrlRecord mail = new UrlRecord();
        mail.setSiteURL("http://mail.example/");
        mail.setTitle("news letters");
        db.updateAutoComplete(mail);
        UrlRecord other = new UrlRecord();
        other.setSiteURL("http://other.example/");
        other.setTitle("Other");
        db.updateAutoComplete(other);
        Realm realm = RealmDatabase.getRealm();
        realm.beginTransaction();
        // A site visit with only a URL, written straight to Realm.
        SiteVisit visit = new SiteVisit();
        visit.setSiteURL("http://visited.example/");
        realm.copyToRealmOrUpdate(visit);
        realm.commitTransaction();

        List found = db.searchAutoComplete("news", 10);
        // Two records match, and the site visit is appended after them even though its URL does
        // not contain news.
        assertEquals(3, found.size());
        assertEquals("http://visited.example/", ((UrlRecord) found.get(2)).getSiteURL());
        // Entries that come from site visits have no title.
        assertNull(((UrlRecord) found.get(2)).getTitle());
        // A null query returns everything: three records plus the visit.
        assertEquals(4, db.searchAutoComplete(null, 10).size());
    }

    @Test
    public void clearingUrlTracesRemovesEveryTrace() {
        Realm realm = RealmDatabase.getRealm();
        realm.beginTransaction();
        for (String url : new String[]{"http://a.example/", "http://b.example/", "http://c.example/", "http://d.example/"}) {
            UrlTrace trace = new UrlTrace();
            trace.setSiteURLCurrent(url);
            realm.copyToRealmOrUpdate(trace);
        }
        realm.commitTransaction();

        // All four rows must go, which the test checks by counting the whole table.
        db.removeAllUrlTrace();
        assertEquals(0, realm.where(UrlTrace.class).count());
    }

    @Test
    public void whitelistDomainsAreAddedFoundAndRemoved() {
        assertTrue(db.saveWhiteDomain(new WhiteDomain("a.example")));
        db.saveWhiteDomain(new WhiteDomain("b.example"));
        db.saveWhiteDomain(new WhiteDomain("c.example"));
        // Saving an existing domain again does not add a second row.
        db.saveWhiteDomain(new WhiteDomain("a.example"));
        // An empty domain is refused.
        assertFalse(db.saveWhiteDomain(new WhiteDomain("")));
        // Only a, b and c are stored.
        assertEquals(3, db.getAllWhiteDomains().size());
        assertTrue(db.isWhiteDomainExisting("b.example"));

        db.removeWhiteDomain("b.example");
        assertFalse(db.isWhiteDomainExisting("b.example"));
        db.removeAllWhiteDomains();
        assertTrue(db.getAllWhiteDomains().isEmpty());
    }

    @Test
    public void blockedAdsAreCountedPerSite() {
        PrefsManager prefs = PrefsManager.getInstance(RuntimeEnvironment.getApplication());
        long total = prefs.getLong("KEY_ADS_BLOCKED_COUNTER", 0L);
        // Both saves share one URL, so the site's count adds up instead of being replaced.
        db.saveBlockedSite(blocked(5));
        db.saveBlockedSite(blocked(2));
        assertEquals(7, db.getBlockedSite("http://ads.example/").getCountBlocked());
        // A URL with no saved count gives null.
        assertNull(db.getBlockedSite("http://none.example/"));
        // The ad-block screen's total grows by each save's own count: 5 + 2, not 5 + 7.
        assertEquals(total + 7, (long) prefs.getLong("KEY_ADS_BLOCKED_COUNTER", 0L));
    }

    private static BlockedSite blocked(int count) {
        BlockedSite site = new BlockedSite();
        site.setSiteURL("http://ads.example/");
        site.setTitle("Ads");
        site.setCountBlocked(count);
        return site;
    }

    @Test
    public void downloadRecordsAreAddedUpdatedAndRemoved() {
        // Ids 0 and 1 for the two URLs; only the status changes below.
        db.updateFileDownload(download("http://f.example/a.zip", 0, 3));
        db.updateFileDownload(download("http://f.example/b.zip", 1, 3));
        // The next id as the download confirm takes it.
        assertEquals(2, RealmDatabase.getRealm().where(DownloadItem.class).max("id").intValue() + 1);
        // Saving the same URL and id again updates that record's status instead of adding a third
        // record.
        db.updateFileDownload(download("http://f.example/a.zip", 0, 6));
        List items = db.getAllFileDownloads();
        assertEquals(2, items.size());
        // The a.zip record comes first and carries the new status.
        assertEquals(6, ((DownloadItem) items.get(0)).getStatus());
        assertTrue(db.isFileDownloadExisting((DownloadItem) items.get(1)));

        // Removal is by URL.
        db.removeFileDownload("http://f.example/a.zip");
        assertEquals(1, db.getAllFileDownloads().size());
        db.removeAllFileDownloads();
        assertTrue(db.getAllFileDownloads().isEmpty());
    }

    private static DownloadItem download(String url, int id, int status) {
        DownloadItem item = new DownloadItem();
        item.setUrl(url);
        item.setName(url.substring(url.lastIndexOf('/') + 1));
        item.setId(id);
        item.setStatus(status);
        return item;
    }

    /** A model outside the TKModule schema. */
    static class Outside extends RealmObject {
    }

    @Test(expected = IllegalArgumentException.class)
    public void classOutsideTheSchemaIsRefused() {
        // Only classes in the Realm's schema can be queried; a RealmObject outside it makes where
        // throw IllegalArgumentException.
        RealmDatabase.getRealm().where(Outside.class);
    }
}
