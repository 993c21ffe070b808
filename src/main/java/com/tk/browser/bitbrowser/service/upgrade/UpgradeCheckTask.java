/*
 * Runs on the handler after the delay given to scheduleCheck and decides whether to fetch the
 * version file. The first run on a new day-of-year saves that day and starts the download on a
 * separate thread. Later runs on the same day skip the download.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import com.tk.browser.bitbrowser.util.AppSettings;

import java.util.Calendar;

class UpgradeCheckTask implements Runnable {

     final UpgradeChecker owner; 
     final String url;
     
     UpgradeCheckTask(UpgradeChecker owner, String url){
         this.owner = owner; 
         this.url = url;
     } 

     @Override
     public void run() {
          if(AppSettings.getInstance(owner.context).getLastUpdateDay() != owner.calendar.get(Calendar.DAY_OF_YEAR)) {
        	  AppSettings.getInstance(owner.context).setLastUpdateDay(owner.calendar.get(Calendar.DAY_OF_YEAR));
        	  new Thread(new DownloadRunnable(this)).start();
          }
          else if(owner.listener != null) {
        		// A check that waits for its answer reads the version file fetched earlier today.
        		owner.onDownloaded(UpgradeChecker.jobName);
        	}
     } 

}
