/*
 * Robolectric test for WhitelistActivity. The AdBlocker singleton is first reset to hold one
 * domain. The test then drives the edit field, the add button, a row's remove button and the clear
 * menu item. After each step it checks the adapter count, the toast text, the AdBlocker and the
 * RealmDatabase singleton against each other.
 */
package com.tk.browser.bitbrowser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.database.RealmDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The ad-block whitelist screen, as the general settings open it.
 */
@RunWith(RobolectricTestRunner.class)
public class WhitelistActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Types a domain, taps add and returns the text of the toast shown. */
    private String add(WhitelistActivity activity, String domain) {
        ((EditText) activity.findViewById(R.id.whilelist_edit)).setText(domain);
        // Reads the latest toast's custom view. If no toast was shown, getLatestToast is null and
        // this throws, so every add must show a toast with a TextView at R.id.text.
        activity.findViewById(R.id.whilelist_add).performClick();
        View toast = ShadowToast.getLatestToast().getView();
        return ((TextView) toast.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void listsAddsRemovesAndClearsDomains() {
        AdBlocker blocker = AdBlocker.getInstance(app);
        // The singleton outlives earlier tests, so it is cleared before a.example is added; the
        // list then starts with exactly one row.
        blocker.clearSites();
        blocker.addSite("a.example");
        WhitelistActivity activity = Robolectric.buildActivity(WhitelistActivity.class,
                new Intent(app, WhitelistActivity.class)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.whitelist);
        ListAdapter adapter = list.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, list);
        assertEquals("a.example", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());

        // Whitespace-only input counts as empty.
        assertEquals(app.getString(R.string.toast_input_empty), add(activity, "  "));
        assertEquals(app.getString(R.string.toast_invalid_domain), add(activity, "not a domain"));
        // A duplicate is refused and the row count stays at 1.
        assertEquals(app.getString(R.string.toast_domain_already_exists), add(activity, "a.example"));
        assertEquals(1, adapter.getCount());
        assertEquals(app.getString(R.string.toast_add_whitelist_successful), add(activity, "b.example"));
        assertEquals(2, adapter.getCount());
        // A successful add clears the edit field.
        assertEquals("", ((EditText) activity.findViewById(R.id.whilelist_edit)).getText().toString());
        // The blocker lists a subdomain of the added domain, while the database stores the bare
        // domain.
        assertTrue(blocker.isListed("www.b.example") && RealmDatabase.getInstance().isWhiteDomainExisting("b.example"));

        // The new domain is on top; a.example's row removes it.
        adapter.getView(1, null, list).findViewById(R.id.whitelist_item_remove).performClick();
        // Removing a row drops it from the adapter, the blocker and the database together.
        assertEquals(1, adapter.getCount());
        assertFalse(blocker.isListed("a.example") || RealmDatabase.getInstance().isWhiteDomainExisting("a.example"));

        // The clear menu item empties the list and both stores.
        shadowOf(activity).clickMenuItem(R.id.whitelist_menu_clear);
        assertEquals(0, adapter.getCount());
        assertFalse(blocker.isListed("b.example") || RealmDatabase.getInstance().isWhiteDomainExisting("b.example"));
    }
}
