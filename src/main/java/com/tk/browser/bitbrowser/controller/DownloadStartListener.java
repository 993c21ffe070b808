/*
 * Acts as the WebView download listener. On each download it builds a confirmation dialog filled
 * in with a guessed file name, the saved download location and, when known, the file size. It then
 * hands the dialog's buttons to DownloadConfirmClickListener and CancelClickListener. Those
 * listeners use this object's context for their toasts and dialogs.
 */
package com.tk.browser.bitbrowser.controller;

import android.content.Context;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FileSizeFormatter;
import com.tk.browser.bitbrowser.util.PrefsManager;

public class DownloadStartListener implements DownloadListener {

    /**
     * Package-visible so that the click listeners and Wi-Fi callbacks can reach it through their
     * parent references.
     */
    Context context;
    
    public DownloadStartListener(Context context) {
        super();
        this.context = context;
    }


    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
    	
    	com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
		builder.title(context.getString(R.string.downloads))
		.customView(R.layout.dialog_download_confirm, false)
		.backgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.background_screen))
		.negativeText(context.getString(R.string.no))
		.positiveText(context.getString(R.string.download));
		// The views looked up below come from the custom layout, so they can only be found on the
		// built dialog.
		final com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();
		
		final EditText nameInput = (EditText)dialog.findViewById(R.id.nameFileText);
		// The name is guessed from the URL, the Content-Disposition header and the MIME type, and
		// the user can edit it before confirming.
		nameInput.setText(URLUtil.guessFileName(url, contentDisposition, mimeType));
		final TextView sizeText = (TextView)dialog.findViewById(R.id.sizeText);
		sizeText.setVisibility(View.GONE);
		final TextView localFileText = (TextView)dialog.findViewById(R.id.localFileText);
		
		final PrefsManager preferences = PrefsManager.getInstance(context);
		
		
		localFileText.setText(AppSettings.getInstance(context).getDownloadLocation());
		// The size is the length the web view got with the response, so the UI thread asks the
		// server nothing. A value of zero or less means unknown and keeps the size line hidden.
		final int fileSize = contentLength <= Integer.MAX_VALUE ? (int) contentLength : -1;
		
		// A length above Integer.MAX_VALUE, such as 3 GB, has already become -1, so its size stays
		// hidden and the confirm listener skips the Wi-Fi warning.
		if(fileSize > 0){
			sizeText.setVisibility(View.VISIBLE);
			sizeText.setText(context.getText(R.string.size_label)+": "+FileSizeFormatter.format(fileSize));
		}
					
		
		// Both listeners dismiss the dialog themselves as their first step.
		dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(
				new DownloadConfirmClickListener(this, dialog, fileSize, nameInput, url, preferences, localFileText));
		dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(new CancelClickListener(this, dialog));
		dialog.show();
				
			
       
    }
   

}
