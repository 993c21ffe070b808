/*
 * After each edit of the search text, runs an in-page find for that text on the current album, but
 * only when that album is a BitWebView. The before-change and on-change hooks do nothing.
 */
package com.tk.browser.bitbrowser.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;

import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.view.BitWebView;

class SearchTextWatcher implements TextWatcher
{
	final BrowserActivity activity;

	SearchTextWatcher(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void
	afterTextChanged(Editable editable)
	{
		// A null current album, or one that is not a web view, leaves the edit unhandled.
		if ((activity.currentAlbum == null) || (!(activity.currentAlbum instanceof BitWebView)))
			return;

		// Below API 16 the text is ignored and no find runs, while an empty string is passed on
		// unchanged.
		if (Build.VERSION.SDK_INT >= 16)
		{
			Logger.logDebug(activity.tag,"SEARCHBOX: " + editable.toString());
			((BitWebView)activity.currentAlbum).findAll(editable.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count,
			int after){

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before,
			int count){}
}
