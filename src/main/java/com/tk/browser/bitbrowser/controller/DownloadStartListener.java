package com.tk.browser.bitbrowser.controller;

import android.content.Context;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.DownloadUtils;
import com.tk.browser.bitbrowser.util.FileSizeFormatter;
import com.tk.browser.bitbrowser.util.PrefsManager;

public class DownloadStartListener implements DownloadListener {

    Context context;
    
    public DownloadStartListener(Context context) {
        super();
        this.context = context;
    }


    /**
     * Shows a confirmation dialog with a guessed file name, the download location and, when known,
     * the remote file size.
     */
    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
    	
    	com.afollestad.materialdialogs.m builder = new com.afollestad.materialdialogs.m(context);
		builder.a(context.getString(R.string.downloads))
		.a(R.layout.dialog_download_confirm, false)
		.h(android.support.v4.b.a_2.b(context, R.color.background_screen))
		.e(context.getString(R.string.no))
		.c(context.getString(R.string.download));
		final com.afollestad.materialdialogs.h dialog = builder.b();
		
		final EditText nameInput = (EditText)dialog.findViewById(R.id.nameFileText);
		// guessFileName prefers Content-Disposition and the MIME type over the URL path.
		nameInput.setText(URLUtil.guessFileName(url, contentDisposition, mimeType));
		final TextView sizeText = (TextView)dialog.findViewById(R.id.sizeText);
		sizeText.setVisibility(View.GONE);
		final TextView localFileText = (TextView)dialog.findViewById(R.id.localFileText);
		
		final PrefsManager preferences = PrefsManager.getInstance(context);
		
		
		localFileText.setText(AppSettings.getInstance(context).getDownloadLocation());
		// The size is fetched before the dialog opens. A value of zero or less means unknown and
		// keeps the size line hidden.
		final int fileSize = DownloadUtils.getRemoteFileSize(url);
		
		if(fileSize > 0){
			sizeText.setVisibility(View.VISIBLE);
			sizeText.setText(context.getText(R.string.size_label)+": "+FileSizeFormatter.format(fileSize));
		}
					
		
		// Both button listeners dismiss the dialog themselves.
		dialog.a(com.afollestad.materialdialogs.c.POSITIVE).setOnClickListener(
				new DownloadConfirmClickListener(this, dialog, fileSize, nameInput, url, preferences, localFileText));
		dialog.a(com.afollestad.materialdialogs.c.NEGATIVE).setOnClickListener(new CancelClickListener(this, dialog));
		dialog.show();
				
			
       
    }
   

}
