/*
 * Finishes home grid edit mode when OK is tapped. Edit mode stops, the OK button hides and the
 * omnibox returns. Every stored shortcut is then removed and each list item is saved again in list
 * order, followed by a success toast.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.dynamicgrid.DynamicGridView;
import com.tk.browser.bitbrowser.util.ToastWrapper;

import java.util.List;

/**
 * Listener for re-layout ok button on grid view layout mode
 */
class RelayoutClickListener implements View.OnClickListener {
    final BrowserActivity activity;
    final DynamicGridView gridView;
    final List items;
    RelayoutClickListener(BrowserActivity activity, DynamicGridView gridView, List items) {
        this.activity = activity;
        this.gridView = gridView;
        this.items = items;
    }
    @Override
    public void onClick(View view) {// Stop editing
        gridView.stopEditMode();
        activity.okButton.setVisibility(View.GONE);
        activity.omniboxLayout.setVisibility(View.VISIBLE);
        // Clear grid items on store
        RealmDatabase.getInstance().removeAllShortcuts();
        // Store new grid items
        for (Object object : items) {
            HomeGridItem item = (HomeGridItem) object;
            // The old shortcuts were removed just above, so only items still in the list are
            // written back, in their current order.
            RealmDatabase.getInstance().saveShortcut(item);
        }
        ToastWrapper.show(activity, R.string.toast_relayout_successful);
    }
}
