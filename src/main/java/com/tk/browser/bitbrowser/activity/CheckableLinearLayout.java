/*
 * A row layout whose checked state lives in its first child, which must be a CheckBox.
 * onFinishInflate caches that child, isChecked and toggle forward to it, and setChecked only logs.
 * The position field starts at -1 and is public for callers to set.
 */
package com.tk.browser.bitbrowser.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.tk.browser.bitbrowser.util.Logger;

public class CheckableLinearLayout extends LinearLayout implements Checkable
{
    private CheckBox checkBox;
    public int position = -1;
    private BrowserEventListener checkListener;

    public CheckableLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean isChecked()
    {
        return this.checkBox.isChecked();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The cast fails if the first child is not a CheckBox. Until inflation finishes, checkBox
        // is null, so isChecked and toggle must not run earlier.
        this.checkBox = (CheckBox) getChildAt(0);
    }

    // The check state is held by the child CheckBox; this only logs the request.
    @Override
    public void setChecked(boolean isChecked)
    {
        Logger.logDebug("CheckableLinearLayout", "setChecked " + isChecked);
    }

    public void setLinearlayoutCheckListener(BrowserEventListener listener)
    {
        this.checkListener = listener;
    }

    @Override
    public void toggle()
    {
        Logger.logDebug("CheckableLinearLayout", "toggle " + isChecked());
        // The state is logged before the flip, so the log shows the old value.
        this.checkBox.toggle();
    }
}
