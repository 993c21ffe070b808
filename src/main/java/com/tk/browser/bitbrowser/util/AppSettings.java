/*
 * Holds the browser's user settings in one shared object. Each stored setting has a getter and a
 * setter that map one named key to PrefsManager, and reads pass a default as the second argument.
 * getInstance must run first: it builds the single instance, keeps the context it was given and
 * fetches prefs through initPreferences. resetDefaults writes a fixed set of values back through
 * the setters. The ready flag lives only in memory and is never written to prefs.
 */
package com.tk.browser.bitbrowser.util;

import android.content.Context;

import com.tk.browser.bitbrowser.R;

public class AppSettings {
	/**
	 * Created on the first getInstance call and then returned to every later caller.
	 */
	private static AppSettings instance = null;
	/**
	 * Set only by the first getInstance call; contexts passed later are ignored. initPreferences
	 * and the white default in getReadabilityBackground read it.
	 */
	private static Context context;

	/**
	 * Store behind every persisted setting; it is null until initPreferences runs inside
	 * getInstance.
	 */
	PrefsManager prefs;
	/**
	 * Not persisted, so it starts false in each new process until setReady changes it.
	 */
	boolean ready = false;
	boolean dirty = false;

	/**
	 * Builds the instance on first use. The static context is assigned before initPreferences,
	 * which reads that field; swapping those two lines would give PrefsManager a null context on
	 * the first call. A later call with a different context gets the same instance back unchanged.
	 */
	public static AppSettings getInstance(Context context) {
		if (instance == null) {
			AppSettings.context = context;
			instance = new AppSettings();
			instance.initPreferences();
		}
		return instance;
	}

	/**
	 * Default 1; setVolumeControl writes the same key and stores any int it is given.
	 */
	public int getVolumeControl() {
		return prefs.getInt("KEY_VOLUMN_CONTROL", 1);
	}
	

	public void setVolumeControl(int value) {
		prefs.putInt("KEY_VOLUMN_CONTROL", value);
	}
	
	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public boolean isAutoRunFlash() {
		return prefs.getBoolean("KEY_AUTO_RUN_FLASH", true);
	}

	public void setAutoRunFlash(boolean value) {
		prefs.putBoolean("KEY_AUTO_RUN_FLASH", value);
	}

	public boolean isDownload() {
		return prefs.getBoolean("download", true);
	}

	public void setDownload(boolean value) {
		prefs.putBoolean("download", value);
	}

	public boolean isUpload() {
		return prefs.getBoolean("upload", true);
	}

	public void setUpload(boolean value) {
		prefs.putBoolean("upload", value);
	}

	public boolean isDelete() {
		return prefs.getBoolean("delete", true);
	}

	public void setDelete(boolean value) {
		prefs.putBoolean("delete", value);
	}

	public boolean isToasts() {
		return prefs.getBoolean("toasts", true);
	}

	public void setToasts(boolean value) {
		prefs.putBoolean("toasts", value);
	}

	public boolean isRename() {
		return prefs.getBoolean("rename", true);
	}

	public void setRename(boolean value) {
		prefs.putBoolean("rename", value);
	}

	public String getPasswordValue() {
		return prefs.getString("password_value", "");
	}

	public void setPasswordValue(String value) {
		prefs.putString("password_value", value);
	}

	public boolean isPasswordActive() {
		return prefs.getBoolean("password_active_checkbox", false);
	}

	public void setPasswordActive(boolean value) {
		prefs.putBoolean("password_active_checkbox", value);
	}

	/**
	 * The seven clear flags, from password through quit, are only read in this class and all
	 * default to false.
	 */
	public boolean isClearPassword() {
		return prefs.getBoolean("KEY_CLEAR_PASSWORD", false);
	}

	public boolean isClearBookmark() {
		return prefs.getBoolean("KEY_CLEAR_BOOKMARK", false);
	}

	public boolean isClearCookie() {
		return prefs.getBoolean("KEY_CLEAR_COOKIE", false);
	}

	public boolean isClearFormData() {
		return prefs.getBoolean("KEY_CLEAR_FORM_DATA", false);
	}

	public boolean isClearHistory() {
		return prefs.getBoolean("KEY_CLEAR_HISTORY", false);
	}

	public boolean isClearCache() {
		return prefs.getBoolean("KEY_CLEAR_CACHE", false);
	}

	public boolean isClearQuit() {
		return prefs.getBoolean("KEY_CLEAR_QUIT", false);
	}

	/**
	 * Default is the relative path BitBrowser/Download; this class only reads this key.
	 */
	public String getDownloadLocation() {
		return prefs.getString("KEY_DOWNLOAD_LOCATION",
				"BitBrowser/Download");
	}

	public int getLastNewVersion() {
		return prefs.getInt("KEY_LAST_NEW_VERSION", 1);
	}

	/**
	 * Default 1, whereas the suggest-url and ads-block update values further down default to 0.
	 */
	public int getLastUpdateDay() {
		return prefs.getInt("KEY_LAST_UPDATE_DATA", 1);
	}

	public void setLastUpdateDay(int value) {
		prefs.putInt("KEY_LAST_UPDATE_DATA", value);
	}

	/**
	 * Default -1. UiUtils.applyLanguage treats any value below 1 as English and 1 or above as
	 * Vietnamese, so -1 and 0 both give "en", while 1 or 2 give "vi".
	 */
	public int getLanguage() {
		return prefs.getInt("KEY_LANGUAGE_BIT_BROWSER", -1);
	}

	public void setLanguage(int value) {
		prefs.putInt("KEY_LANGUAGE_BIT_BROWSER", value);
	}

	public void setChangeLanguage(boolean value) {
		prefs.putBoolean("KEY_CHANGE_LANGUAGE", value);
	}

	/**
	 * Default false; this flag is stored apart from the language value itself.
	 */
	public boolean isChangeLanguage() {
		return prefs.getBoolean("KEY_CHANGE_LANGUAGE", false);
	}

	public void setRestoreTab(boolean value) {
		prefs.putBoolean("KEY_RESTORE_TAB", value);
	}

	public boolean isRestoreTab() {
		return prefs.getBoolean("KEY_RESTORE_TAB", false);
	}

	public void setScrollBar(boolean value) {
		prefs.putBoolean("KEY_SCROLL_BAR", value);
	}

	public boolean isScrollBar() {
		return prefs.getBoolean("KEY_SCROLL_BAR", true);
	}

	public void setSpFirst(boolean value) {
		prefs.putBoolean("KEY_SP_FIRST", value);
	}

	public boolean isSpFirst() {
		return prefs.getBoolean("KEY_SP_FIRST", true);
	}

	public void setLastUpdateSuggestUrl(int value) {
		prefs.putInt("KEY_LAST_UPDATE_SUGGEST_URL", value);
	}

	public int getLastUpdateSuggestUrl() {
		return prefs.getInt("KEY_LAST_UPDATE_SUGGEST_URL", 0);
	}

	public void setLastUpdateHostAdsblock(int value) {
		prefs.putInt("KEY_LAST_UPDATE_HOST_ADSBLOCK", value);
	}

	public int getLastUpdateHostAdsblock() {
		return prefs.getInt("KEY_LAST_UPDATE_HOST_ADSBLOCK", 0);
	}

	public void setUserEnvironment(int value) {
		prefs.putInt("KEY_USER_ENVIRONMENT", value);
	}

	public int getUserEnvironment() {
		return prefs.getInt("KEY_USER_ENVIRONMENT", 0);
	}

	/**
	 * setRender and setRenderMode write the same KEY_RENDER entry, and getRender and getRenderMode
	 * read it. Each pair therefore sees the other's writes; the default is 0.
	 */
	public void setRender(int value) {
		prefs.putInt("KEY_RENDER", value);
	}

	public int getRender() {
		return prefs.getInt("KEY_RENDER", 0);
	}

	public String getCustomUserAgent() {
		return prefs.getString("KEY_CUSTOME_USER_AGENT", "");
	}

	public void setMaxDownload(int value) {
		prefs.putInt("KEY_MAX_DOWNLOAD", value);
	}

	public int getMaxDownload() {
		return prefs.getInt("KEY_MAX_DOWNLOAD", 3);
	}

	/**
	 * Reads true when unset, but resetDefaults stores false here.
	 */
	public void setAdsBlockEnabled(boolean b) {
		prefs.putBoolean("KEY_IS_ADS_BLOCK_ENABLE", b);
	}

	public boolean isAdsBlockEnabled() {
		return prefs.getBoolean("KEY_IS_ADS_BLOCK_ENABLE", true);
	}

	public void setAdsBlockSpeedup(boolean b) {
		prefs.putBoolean("KEY_IS_ADS_BLOCK_SPEEDUP", b);
	}

	public boolean isAdsBlockSpeedup() {
		return prefs.getBoolean("KEY_IS_ADS_BLOCK_SPEEDUP", true);
	}

	public void setAdsBlockShowNotify(boolean b) {
		prefs.putBoolean("KEY_IS_ADS_BLOCK_SHOW_NOTIFY", b);
	}

	public boolean isAdsBlockShowNotify() {
		return prefs.getBoolean("KEY_IS_ADS_BLOCK_SHOW_NOTIFY", false);
	}

	public boolean isFullScreen() {
		return prefs.getBoolean("KEY_IS_FULL_SCREEN", false);
	}

	public void setFullScreen(boolean b) {
		prefs.putBoolean("KEY_IS_FULL_SCREEN", b);
	}

	public void setIncognito(boolean b) {
		prefs.putBoolean("KEY_IS_INCOGNITO", b);
	}

	public boolean isIncognito() {
		return prefs.getBoolean("KEY_IS_INCOGNITO", false);
	}

	/**
	 * Default 10, the same value resetDefaults writes.
	 */
	public int getTextSize() {
		return prefs.getInt("KEY_TEXT_SIZE", 10);
	}

	public void setTextSize(int textSize) {
		prefs.putInt("KEY_TEXT_SIZE", textSize);
	}

	public boolean isTextReflow() {
		return prefs.getBoolean("KEY_TEXT_REFLOW", true);
	}

	public void setTextReflow(boolean b) {
		prefs.putBoolean("KEY_TEXT_REFLOW", b);
	}

	public int getZoomType() {
		return prefs.getInt("KEY_ZOOM_TYPE", 0);
	}

	public void setZoomType(int type) {
		prefs.putInt("KEY_ZOOM_TYPE", type);
	}

	/**
	 * Default is a search URL prefix ending in q=, and resetDefaults writes the same string back.
	 */
	public String getSearchEngine() {
		return prefs.getString("KEY_SEARCH_ENGINE",
				"https://www.google.com/search?q=");
	}

	public void setSearchEngine(String value) {
		prefs.putString("KEY_SEARCH_ENGINE", value);
	}

	/**
	 * Called only from getInstance, after the static context is set, so PrefsManager.getInstance
	 * receives that first context.
	 */
	private void initPreferences() {
		prefs = PrefsManager.getInstance(context);
	}

	/**
	 * Stores explicit values through the setters, so afterwards each listed getter returns the
	 * value written here, not its own default. Four differ from the getter defaults: ads-block
	 * enabled, ads-block speed-up and remind-when-exit become false although they read true when
	 * unset, and speed-up browser becomes true although it reads false. Settings not written here,
	 * such as language, password, the clear flags and volume control, keep their stored values.
	 */
	public void resetDefaults() {
		setFullScreen(false);
		setAdsBlockEnabled(false);
		setSpeedupBrowser(true);
		setAutoRunFlash(true);
		setAccessLocation(true);
		setAccessLocation(true);
		setAdsBlockSpeedup(false);
		setEnableCookies(true);
		setEnableMultiWindow(true);
		setAskBeforeDownload(true);
		setAutoBrightness(false);
		setAutoReconnectDownload(true);
		setBlockLoadImage(false);
		setAdsBlockShowNotify(false);
		setDownloadNotification(true);
		setSavePassword(true);
		setEnableJavascript(true);
		setImprovementProgram(true);
		setNightMode(false);
		setMonitoringTool(true);
		setReadability(true);
		setRemindWhenExit(false);
		setRender(0);
		setSearchEngine("https://www.google.com/search?q=");
		setTextSize(10);
	}
	
	public void setSavePassword(boolean value) {
		prefs.putBoolean("KEY_SAVE_PASSWORD", value);
	}

	public boolean isSavePassword() {
		return prefs.getBoolean("KEY_SAVE_PASSWORD", true);
	}

	public void setAccessLocation(boolean value) {
		prefs.putBoolean("KEY_ACCESS_LOCATION", value);
	}

	public boolean isAccessLocation() {
		return prefs.getBoolean("KEY_ACCESS_LOCATION", true);
	}

	public void setEnableJavascript(boolean value) {
		prefs.putBoolean("KEY_ENABLE_JAVASCRIPT", value);
	}

	public boolean isEnableJavascript() {
		return prefs.getBoolean("KEY_ENABLE_JAVASCRIPT", true);
	}

	public void setEnableCookies(boolean value) {
		prefs.putBoolean("KEY_ENABLE_COOKIES", value);
	}

	public boolean isEnableCookies() {
		return prefs.getBoolean("KEY_ENABLE_COOKIES", true);
	}

	public void setEnableMultiWindow(boolean value) {
		prefs.putBoolean("KEY_ENABLE_MULTI_WINDOW", value);
	}

	public boolean isEnableMultiWindow() {
		return prefs.getBoolean("KEY_ENABLE_MULTI_WINDOW", true);
	}

	public void setAutoBrightness(boolean value) {
		prefs.putBoolean("KEY_AUTO_BRIGHTNESS", value);
	}

	public boolean isAutoBrightness() {
		return prefs.getBoolean("KEY_AUTO_BRIGHTNESS", false);
	}

	public void setDownloadNotification(boolean value) {
		prefs.putBoolean("KEY_DOWNLOAD_NOTIFICATION", value);
	}

	public boolean isDownloadNotification() {
		return prefs.getBoolean("KEY_DOWNLOAD_NOTIFICATION", true);
	}

	public void setAskBeforeDownload(boolean value) {
		prefs.putBoolean("KEY_ASK_BEFORE_DOWNLOAD", value);
	}

	public boolean isAskBeforeDownload() {
		return prefs.getBoolean("KEY_ASK_BEFORE_DOWNLOAD", true);
	}

	public void setAutoReconnectDownload(boolean value) {
		prefs.putBoolean("KEY_AUTO_RECONNECT_DOWNLOAD", value);
	}

	public boolean isAutoReconnectDownload() {
		return prefs.getBoolean("KEY_AUTO_RECONNECT_DOWNLOAD", true);
	}

	public void setNightMode(boolean value) {
		prefs.putBoolean("KEY_NIGHT_MODE", value);
	}

	public boolean isNightMode() {
		return prefs.getBoolean("KEY_NIGHT_MODE", false);
	}

	public void setReadability(boolean value) {
		prefs.putBoolean("KEY_READABILITY", value);
	}

	public boolean isReadability() {
		return prefs.getBoolean("KEY_READABILITY", true);
	}

	public void setReadabilityToken(String value) {
		prefs.putString("KEY_READBILITY_TOKEN", value);
	}

	public String getReadabilityToken() {
		return prefs.getString("KEY_READBILITY_TOKEN", "");
	}

	public void setReadabilityBackground(int value) {
		prefs.putInt("KEY_READABILITY_BACKGROUND", value);
	}

	public int getReadabilityBackground() {
		// The default is computed on each call from R.color.white through UiUtils.getColor, using
		// the context kept by getInstance.
		return prefs.getInt("KEY_READABILITY_BACKGROUND", UiUtils.getColor(context, R.color.white));
	}

	public void setImprovementProgram(boolean value) {
		prefs.putBoolean("KEY_IMPROVEMENT_PROGRAM", value);

	}

	public boolean isImprovementProgram() {
		return prefs.getBoolean("KEY_IMPROVEMENT_PROGRAM", true);
	}

	/**
	 * Writes the same entry as setRender.
	 */
	public void setRenderMode(int value) {
		prefs.putInt("KEY_RENDER", value);

	}

	public int getRenderMode() {
		return prefs.getInt("KEY_RENDER", 0);

	}

	public void setRemindWhenExit(boolean value) {
		prefs.putBoolean("KEY_REMIND_WHEN_EXIT", value);

	}

	public boolean isRemindWhenExit() {
		return prefs.getBoolean("KEY_REMIND_WHEN_EXIT", true);

	}

	public void setBlockLoadImage(boolean value) {
		prefs.putBoolean("KEY_BLOCK_LOAD_IMAGE", value);

	}

	public boolean isBlockLoadImage() {
		return prefs.getBoolean("KEY_BLOCK_LOAD_IMAGE", false);
	}

	public void setSpeedupBrowser(boolean value) {
		prefs.putBoolean("KEY_SPEEDUP_BROWSER",value);
	}

	public boolean isSpeedupBrowser() {
		return prefs.getBoolean("KEY_SPEEDUP_BROWSER",false);
	}

	public void setMonitoringTool(boolean value) {
		prefs.putBoolean("KEY_MONITORING_TOOL", value);
	}

	public boolean isMonitoringTool() {
		return prefs.getBoolean("KEY_MONITORING_TOOL", true);
	}
}
