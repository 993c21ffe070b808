/*
 * When a suggestion row is tapped, reads its URL text and shows it formatted in the omnibox with
 * the cursor at the end. It then loads that URL into the current album through updateAlbumUrl and
 * hides the keyboard.
 */
package com.tk.browser.bitbrowser.activity;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.util.UiUtils;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
	final BrowserActivity activity;

	SuggestionItemClickListener(BrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		String url = ((TextView) view.findViewById(R.id.complete_item_url)).getText().toString();
		// Html.fromHtml turns the markup from formatSuggestion into styled spans, and the
		// SPANNABLE buffer type keeps those spans.
		this.activity.omniboxInput.setText(Html.fromHtml(BrowserDataCleaner.formatSuggestion(url)), TextView.BufferType.SPANNABLE);
		// setSelection needs the displayed text to be at least url.length() characters long,
		// otherwise it throws IndexOutOfBoundsException.
		this.activity.omniboxInput.setSelection(url.length());
		this.activity.updateAlbumUrl(url);
		UiUtils.hideKeyboard(this.activity.context, this.activity.omniboxInput);
	}
}
