/*
 * Hands links from outside intents to the browser: the first goes to BrowserActivity in the
 * SHORT_URL extra. On a later intent, a different link is put in DatabaseHolder and passed to
 * HolderService, after which the activity finishes. That path sets loadingInBackground, which
 * makes onDestroy show a toast, and onDestroy also resets all four fields. An intent with no data,
 * or a new intent before any link was kept, just finishes the activity.
 */
package com.tk.browser.bitbrowser.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.UrlRecord;
import com.tk.browser.bitbrowser.media.DatabaseHolder;
import com.tk.browser.bitbrowser.service.HolderService;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.BrowserContext;
import com.tk.browser.bitbrowser.view.TextItemAdapter;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class HolderActivity extends Activity {
    UrlRecord pendingItem = null;
    private UrlRecord newItem = null;
    private Timer timer = null;
    private boolean loadingInBackground = false;

    private void showOpenDialog() {
        BrowserContext browserContext = new BrowserContext(this);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(browserContext);
        dialogBuilder.setCancelable(true);
        RelativeLayout dialogLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_list, null, false);
        dialogBuilder.setView(dialogLayout);

        //Populate list data
        String[] menuitems = getResources().getStringArray(R.array.holder_menu);
        List listItems = new ArrayList();
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list backed by the
        // array.
        listItems.addAll(Arrays.asList(menuitems));
        ListView dialogList = (ListView) dialogLayout.findViewById(R.id.dialog_list);
        TextItemAdapter dialogAdapter = new TextItemAdapter(this, R.layout.dialog_text_item, listItems);
        dialogList.setAdapter(dialogAdapter);
        dialogAdapter.notifyDataSetChanged();

        AlertDialog dialog = dialogBuilder.create();
        dialog.setOnCancelListener(new HolderCancelListener(this));
        dialog.show();

        dialogList.setOnItemClickListener(new HolderItemClickListener(this, dialog));
    }

    private void openUrl(String url) {
        // A null or empty URL starts nothing.
        if (url != null && url.length() > 0) {
            Logger.logDebug("CatchURL", url);
            Intent browserIntent = new Intent(this, BrowserActivity.class);
            browserIntent.putExtra("SHORT_URL", url);
            // FLAG_ACTIVITY_NEW_TASK lets the browser start in a task of its own rather than in
            // this activity's.
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            startActivity(browserIntent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After forwarding, onCreate returns without calling finish. The link is kept as
        // pendingItem: the same link arriving again in onNewIntent offers the choice dialog.
        if (getIntent() != null && getIntent().getData() != null) {
            pendingItem = new UrlRecord();
            pendingItem.setTitle(getString(R.string.album_untitled));
            pendingItem.setSiteURL(getIntent().getData().toString());
            pendingItem.setTime(System.currentTimeMillis());
            openUrl(pendingItem.getSiteURL());
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (timer != null)
            timer.cancel();
        // The toast appears only when onNewIntent took the different-link path.
        if (loadingInBackground)
            ToastWrapper.show(this, R.string.toast_load_in_background);
        pendingItem = null;
        newItem = null;
        timer = null;
        loadingInBackground = false;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // With no kept pendingItem there is nothing to compare against, so the activity closes.
        if (intent == null || intent.getData() == null || pendingItem == null) {
            finish();
            return;
        }
        if (timer != null)
            timer.cancel();
        newItem = new UrlRecord();
        newItem.setTitle(getString(R.string.album_untitled));
        newItem.setSiteURL(intent.getData().toString());
        newItem.setTime(System.currentTimeMillis());
        String url = newItem.getSiteURL();
        // The comparison is always against the link kept in onCreate; newItem never replaces
        // pendingItem.
        if (pendingItem.getSiteURL().equals(url)) {
            showOpenDialog();
        } else {
            Intent serviceIntent = new Intent(this, HolderService.class);
            // The record goes into the holder before the service is started.
            DatabaseHolder.setDatabase(newItem);
            startService(serviceIntent);
            loadingInBackground = true;
            // finish runs right after loadingInBackground is set, so the coming onDestroy shows
            // the background toast.
            finish();
        }
    }
}
