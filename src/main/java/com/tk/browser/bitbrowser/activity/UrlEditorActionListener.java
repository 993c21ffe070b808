package com.tk.browser.bitbrowser.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class UrlEditorActionListener implements TextView.OnEditorActionListener
{
  final BrowserActivity activity;

  UrlEditorActionListener(BrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView editText, int actionId, KeyEvent keyEvent)
  {
    boolean handled = false;
    // Action id 6 is EditorInfo.IME_ACTION_DONE. An empty search box shows a toast and consumes
    // the action; anything else falls through to default handling.
    if ((actionId == 6) && (this.activity.searchBox.getText().toString().isEmpty()))
    {
      ToastWrapper.show(this.activity, R.string.toast_input_empty);
      handled = true;
    }
    return handled;
  }
}
