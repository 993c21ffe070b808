/*
 * Two static helpers that build and show dialogs for an activity. One is a cancelable alert whose
 * body is the donation text resource, placed in an inflated layout. The other is a title-less list
 * dialog that fills one row per license from four parallel string arrays through a SimpleAdapter.
 */
package com.tk.browser.bitbrowser.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogHelper 
{
	public static void showDonationDialog(Activity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCancelable(true);
		// Inflated with no parent, so the FrameLayout becomes the dialog's own view through
		// setView.
		FrameLayout content = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.dialog_desc, null, false);
		TextView textView = (TextView)content.findViewById(R.id.dialog_desc);	        
		textView.setText(R.string.dialog_content_donation);
		builder.setView(content);
		builder.create().show();		
	}
	
	public static void showLicenseDialog(Activity activity)
	{
		Dialog dialog=new Dialog(activity);			         
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_list);  
        // Hides the layout's own header; the window title was already removed above.
        dialog.findViewById(R.id.titleHeader).setVisibility(View.GONE);
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        String[] titles = activity.getResources().getStringArray(R.array.license_titles);
        String[] contents = activity.getResources().getStringArray(R.array.license_contents);
        String[] authors = activity.getResources().getStringArray(R.array.license_authors);
        String[] urls = activity.getResources().getStringArray(R.array.license_urls);
        // The row count comes from titles. Contents, authors and urls are read at the same index,
        // so each needs at least as many entries as titles, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for(int i=0;i<titles.length;i++)
        {
        	Map<String, String> item = new HashMap<String, String>();
        	item.put("LICENSE_TITLE", titles[i]);        	
        	item.put("LICENSE_CONTENT", contents[i]);
        	item.put("LICENSE_AUTHOR", authors[i]);
        	item.put("LICENSE_URL", urls[i]);
        	data.add(item);
        }
        // Keys and view ids pair up by position: title, content, author and url go to the four
        // matching views of dialog_license_item.
        SimpleAdapter adapter = new SimpleAdapter(activity, data, R.layout.dialog_license_item, new String[]{"LICENSE_TITLE", "LICENSE_CONTENT", "LICENSE_AUTHOR", "LICENSE_URL"}, new int[]{R.id.dialog_license_item_title, R.id.dialog_license_item_content, R.id.dialog_license_item_author, R.id.dialog_license_item_url});		
        ((ListView)dialog.findViewById(R.id.dialog_list)).setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dialog.show();
	}
}
