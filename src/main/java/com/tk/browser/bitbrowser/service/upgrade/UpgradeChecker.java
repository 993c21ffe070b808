/*
 * Checks at most once per day-of-year for a newer app version and offers the update in a dialog.
 * scheduleCheck stores the handler and posts an UpgradeCheckTask. That task either starts a
 * download of the version JSON or, when the file was already fetched that day and a listener is
 * set, calls onDownloaded directly. onDownloaded posts a CheckUpdateRunnable to the same handler.
 * checkUpdate then compares the JSON version with the installed one, queues the dialog and reports
 * to the listener. scheduleCheck must run first, because onDownloaded and checkUpdate use the
 * handler it sets.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

public class UpgradeChecker implements UpgradeJobListener {
    
	UpgradeStateListener listener;
	Context context = null;
	Handler handler;
	/**
	 * A download callback is accepted only when its job name equals this one, ignoring case.
	 */
	public static String jobName = "JOB_UPGRADE";
	private String language = Locale.getDefault().getLanguage();
	/**
	 * This is captured once at construction, so UpgradeCheckTask compares the stored day with the
	 * day this checker was created.
	 */
	Calendar calendar = Calendar.getInstance();

	public UpgradeChecker(Context context) {
		this.context = context; 
	}
	
	/**
	 * Runs on the handler's thread (onDownloaded posts it there), so the listener may show
	 * dialogs; the update dialog is posted to the same handler.
	 */
	void checkUpdate() {
		try {
			BufferedReader inputReader = null;
            FileInputStream fis = null;
            try {
                    fis = context.openFileInput(VersionDownloader.versionFileName);
            } catch (Exception e) {
            	e.printStackTrace();
 
            }

                // A missing or empty file returns without calling the listener, unlike the failure
                // path below.
                if (fis != null && fis.available() > 0) {
                        inputReader = new BufferedReader(new InputStreamReader(fis));
                        String line = "";
                        String json = "";
                        while ((line = inputReader.readLine()) != null) json += line;
                        inputReader.close();
                        Logger.logDebug(json);
                        
                        // The stored last new version is only a fallback; the installed
                        // versionCode replaces it whenever the package lookup succeeds.
                        int currentVerion = AppSettings.getInstance(context).getLastNewVersion();
                        try {
                        	currentVerion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionCode;
 
                        } catch( PackageManager.NameNotFoundException e ) {}
                            Logger.logDebug("current version code " + currentVerion);
                            
                      
                        JSONObject json_data = new JSONObject(json);
                        Logger.logDebug(json_data.toString());
                        
                        
                        // optInt gives 0 when "appInfo" is absent or not a number, so such a file
                        // never offers an update. An appInfo of 42 against an installed 40 shows
                        // the dialog.
                        int newVersion = json_data.optInt("appInfo");
                        String messVi = json_data.optString("messageVi");
                        String messEn = json_data.optString("messageEn");
                        String appPackage = json_data.optString("appPackage");
                            
                            if (newVersion > currentVerion) {
                            	String message = messEn;
                            	// The English message is the default; a Vietnamese device language
                            	// picks messVi instead.
                            	if(language.equalsIgnoreCase("vi") || language.equalsIgnoreCase("vi_VN")) {
                            		message = messVi;
                            	}               		               	
                   		 
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
		                builder.setTitle(R.string.str_update);
		                builder.setMessage(message);
		                builder.setPositiveButton(R.string.btn_update, new UpdateClickListener(this, appPackage));
		                builder.setNegativeButton(R.string.btn_late, new CancelClickListener(this));
		                // The dialog appears 5 seconds later on the handler's thread, while the
		                // listener hears true right away.
		                handler.postDelayed(new ShowDialogRunnable(this, builder), 5000l);
                        		
                        	if (listener != null)
                        		listener.onUpdateChecked(true);
                        	return;
                        }
                        
                }
                else
                	return;
                
		} catch (Exception e) {
			// Any read or JSON parse error lands here and falls through to report false.
			e.toString();

		} 

		// Reached when the version file names no newer version or reading it failed
		if (listener != null)
			listener.onUpdateChecked(false);
	}

	public void scheduleCheck(Handler execHandler, String url, int delay) {
		handler = execHandler;
		handler.postDelayed(new UpgradeCheckTask(this, url), delay);
	}

	public void setListener(UpgradeStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDownloaded(String jobName) {

		if (jobName != null && jobName.equalsIgnoreCase(UpgradeChecker.jobName)) {
			// Downloads finish on their own thread; the file is read on the handler's.
			handler.post(new CheckUpdateRunnable(this));
		}
	}

}
