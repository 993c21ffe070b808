/*
 * Editor listener for the search box that only checks for empty input.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.ToastWrapper;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
  final BrowserActivity activity;

  SearchEditorActionListener(BrowserActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView editText, int actionId, KeyEvent keyEvent)
  {
    boolean handled = false;
    // On Done, an empty search box shows a toast and consumes the action; anything else falls
    // through to default handling.
    if ((actionId == EditorInfo.IME_ACTION_DONE) && (this.activity.searchBox.getText().toString().isEmpty()))
    {
      ToastWrapper.show(this.activity, R.string.toast_input_empty);
      handled = true;
    }
    // Returning false lets the editor run its default action, such as closing the keyboard on
    // Done.
    return handled;
  }
}
