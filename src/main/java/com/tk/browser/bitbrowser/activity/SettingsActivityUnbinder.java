/*
 * Unbinds SettingsActivity by removing the back button's click listener and dropping the target;
 * no target fields are nulled.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;

public class SettingsActivityUnbinder implements Unbinder {

    private SettingsActivity target;

    View backButton;

    protected SettingsActivityUnbinder(SettingsActivity target) {
        this.target = target;
    }

    protected void unbindViews(SettingsActivity target) {

        backButton.setOnClickListener(null);
    }

    @Override
    public final void unbind() {
        // Throws on a second call because target is null after the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        unbindViews(target);
        target = null;
    }
}
