/*
 * Text watcher on the omnibox that acts only after each change; the before-change and on-change
 * callbacks are empty.
 */
package com.tk.browser.bitbrowser.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tk.browser.bitbrowser.media.BrowserDataCleaner;

/**
 * Switches the omnibox controls depending on whether the input is empty.
 */
class OmniboxTextWatcher implements TextWatcher {
    final BrowserActivity activity;

    @Override
    public void afterTextChanged(Editable editable) {
        // Non-empty text shows the clear button; the other controls change only when
        // BrowserDataCleaner.isValid accepts the omnibox text, else they keep their state.
        if (!(editable.toString().length() == 0)) {
            activity.clearAutocompleteButton.setVisibility(View.VISIBLE);
            // This re-reads omniboxInput rather than using editable, so the watcher relies on
            // being attached to omniboxInput. For text that isValid rejects, the search engine
            // picker, refresh and bookmark buttons keep whatever visibility they had.
            if (BrowserDataCleaner.isValid(activity.omniboxInput.getText().toString())) {
                activity.searchEngineLayout.setVisibility(View.GONE);
                activity.refreshButton.setVisibility(View.VISIBLE);
                activity.bookmarkButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Empty text shows the search engine picker and hides every page control. The
            // non-empty branch never makes favIcon or secureIcon visible again.
            activity.searchEngineLayout.setVisibility(View.VISIBLE);
            activity.bookmarkButton.setVisibility(View.GONE);
            activity.favIcon.setVisibility(View.GONE);
            activity.refreshButton.setVisibility(View.GONE);
            activity.clearAutocompleteButton.setVisibility(View.GONE);
            activity.secureIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    OmniboxTextWatcher(final BrowserActivity activity) {
        this.activity = activity;
    }
}
