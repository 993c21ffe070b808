/*
 * Manages the ad blocker's whitelisted domains. onCreate applies the theme, loads every white
 * domain from RealmDatabase into a ListView through WhitelistAdapter, and opens the keyboard on
 * the entry field. Adding is handled by AddWhitelistClickListener, which receives the EditText,
 * and the back button by WhitelistBackClickListener. The clear menu item empties the ad blocker's
 * sites and the shared domains list, then refreshes the adapter.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tk.browser.bitbrowser.R;

import java.util.List;

public class WhitelistActivity extends Activity {

    /**
     * The same list instance is given to the adapter, so changes made here appear once
     * notifyDataSetChanged runs.
     */
    List domains;
    com.tk.browser.bitbrowser.view.WhitelistAdapter adapter;
    RelativeLayout rootLayout;
    private void hideKeyboard(View v) {
        v.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void showKeyboard(View v) {
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views use it.
        com.tk.browser.bitbrowser.view.ThemeUtils.applyTheme(this);
        setContentView(R.layout.whitelist);
        rootLayout = (RelativeLayout) findViewById(R.id.parentLayout);


        com.tk.browser.bitbrowser.util.FontUtils.applyFontToGroup(rootLayout, 0);
        com.tk.browser.bitbrowser.util.FontUtils.applyFont( findViewById(R.id.textViewHeader), 2);
        domains = com.tk.browser.bitbrowser.database.RealmDatabase.getInstance().getAllWhiteDomains();

        ListView listView = (ListView) findViewById(R.id.whitelist);
        // ListView shows this view automatically whenever the adapter has no items.
        listView.setEmptyView(findViewById(R.id.whitelist_empty));
        adapter = new com.tk.browser.bitbrowser.view.WhitelistAdapter(this, R.layout.whitelist_item, domains);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        EditText whitelistEdit = (EditText) findViewById(R.id.whilelist_edit);
        showKeyboard(whitelistEdit);

        Button add = (Button) findViewById(R.id.whilelist_add);
        add.setOnClickListener(new AddWhitelistClickListener(this, whitelistEdit));

        // handle the back button click
        findViewById(R.id.imbBack).setOnClickListener(new WhitelistBackClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.whilelist_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.whitelist_menu_clear: {
                com.tk.browser.bitbrowser.controller.AdBlocker.getInstance(this).clearSites();
                // Clearing the in-memory list lets the view reflect the clear without reloading
                // from the database.
                domains.clear();
                adapter.notifyDataSetChanged();
                break;
            }
            case android.R.id.home:
                finish();
                break;
        }

        // Every item is reported as handled, including ids this switch ignores.
        return true;
    }

    @Override
    public void onPause() {
        // Looks the field up again because onCreate keeps no reference, which undoes the forced
        // keyboard shown in onCreate.
        hideKeyboard(findViewById(R.id.whilelist_edit));
        super.onPause();
    }
}
