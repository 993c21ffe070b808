/*
 * Runs the browser's main screen, where each tab (an "album") is either a BitWebView page or a
 * BitRelativeLayout home grid. Tabs live in the static TabManager list and are mirrored by
 * thumbnails in switcherContainer in the same order, while the visible one is the single child of
 * mainContent and is referenced by currentAlbum. onCreate finds views in a fixed order (panels,
 * bottom bar, switcher, omnibox, search panel), then handleIntent restores or opens tabs, builds
 * the menu pager and asks for storage before fetching config files. Page callbacks from
 * BrowserCallback (progress, URL, favicon, new windows, fullscreen video, file chooser) keep the
 * omnibox, progress bar and navigation buttons in step with currentAlbum. Listeners are separate
 * classes given this activity and call back into its package-private methods.
 */
package com.tk.browser.bitbrowser.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.FragmentListPagerAdapter;
import com.tk.browser.bitbrowser.adapter.TabListAdapter;
import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.BrowserCallback;
import com.tk.browser.bitbrowser.controller.TabManager;
import com.tk.browser.bitbrowser.database.HomeGridItem;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.SiteVisit;
import com.tk.browser.bitbrowser.database.Tab;
import com.tk.browser.bitbrowser.database.UrlRecord;
import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.dynamicgrid.DynamicGridView;
import com.tk.browser.bitbrowser.fragment.MenuGridFragment;
import com.tk.browser.bitbrowser.fragment.OnMenuSelectListener;
import com.tk.browser.bitbrowser.media.BitmapUtil;
import com.tk.browser.bitbrowser.media.BrowserDataCleaner;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.model.MenuPanelItem;
import com.tk.browser.bitbrowser.service.ClearService;
import com.tk.browser.bitbrowser.service.HolderService;
import com.tk.browser.bitbrowser.service.upgrade.UpgradeChecker;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FileUtils;
import com.tk.browser.bitbrowser.util.IntentLauncher;
import com.tk.browser.bitbrowser.util.IoUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.MenuItemLoader;
import com.tk.browser.bitbrowser.util.PermissionActivity;
import com.tk.browser.bitbrowser.util.PrefsManager;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.AutoCompleteAdapter;
import com.tk.browser.bitbrowser.view.BitRelativeLayout;
import com.tk.browser.bitbrowser.view.BitWebView;
import com.tk.browser.bitbrowser.view.FullscreenContainer;
import com.tk.browser.bitbrowser.view.HomeGridAdapter;
import com.tk.browser.bitbrowser.view.NavPosition;
import com.tk.browser.bitbrowser.view.OmniboxTouchListener;
import com.tk.browser.bitbrowser.view.PanelState;
import com.tk.browser.bitbrowser.view.SwitcherPanel;
import com.tk.browser.bitbrowser.view.TextItemAdapter;
import com.tk.browser.bitbrowser.view.ThemeUtils;
import com.tk.browser.bitbrowser.view.bookmark.BrightnessDialog;
import com.tk.browser.bitbrowser.view.bookmark.SearchEngineDialog;
import com.tk.browser.bitbrowser.view.menu.AddOnMenuItem;
import com.tk.browser.bitbrowser.view.menu.MenuDialog;
import com.tk.browser.bitbrowser.view.swipe.TouchDismissListener;
import com.tk.browser.bitbrowser.view.swipe.item.ListViewTarget;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;

import io.fabric.sdk.android.Fabric;
import me.next.slidebottompanel.SlideBottomPanel;

/**
 * Main Activity of BitBrowser.
 * <p>
 * Controls tab switcher, main content and part of UI components.
 */
public class BrowserActivity extends FragmentActivity implements
        View.OnClickListener,
        BrowserCallback,
        OnMenuSelectListener,
        SlideBottomPanel.OnPanelStateChangeListener {

    /**
     * Two-press exit flag: confirmExit arms it on the first press and finishes the activity if it
     * is still set on the next one; ResetFlagTask is scheduled with this activity and its timer.
     * Being static, the value is shared by every instance of the activity rather than reset with
     * each one.
     */
    static boolean quitArmed = false;

    /**
     * Created lazily by checkStoragePermissionForHosts and reused on later requests;
     * onRequestPermissionsResult forwards every result to it as well as to permissionHelper.
     */
    PermissionActivity storagePermission;

    SwitcherPanel switcherPanel;
    /**
     * Horizontal scroller around switcherContainer; addAlbum and switchToTab scroll it so the
     * current album's thumbnail starts at the left edge.
     */
    HorizontalScrollView switcherScroller;
    /**
     * Thumbnail row whose child order matches TabManager's list; updateAlbumUrl and showHomeScreen
     * replace a child at the same index they pass to TabManager.setTab, so the two orders never
     * drift apart.
     */
    LinearLayout switcherContainer;
    private ImageButton switcherSetting;

    RelativeLayout omniboxLayout;
    /**
     * Shows the current page URL through onUrlChanged and takes typed input; the refresh and
     * no-image menu entries only reload when its text is non-empty.
     */
    AutoCompleteTextView omniboxInput;
    ImageButton bookmarkButton;
    ImageButton refreshButton;
    private ImageButton overflowButton;
    /**
     * Visible only while the current web tab reports a certificate, as decided in refreshUi.
     */
    ImageButton secureIcon;
    ImageButton clearAutocompleteButton;
    ImageView favIcon;
    ImageView searchEngineIcon;
    RelativeLayout searchEngineLayout;
    private RelativeLayout omniboxContainer;

    private ProgressBar progressBar;

    private RelativeLayout searchPanel;
    EditText searchBox;
    private ImageButton searchUp;
    private ImageButton searchDown;
    private ImageButton searchCancel;

    Button okButton;
    /**
     * Holds only the current album's view; every switch calls removeAllViews before adding the
     * next one.
     */
    FrameLayout mainContent;

    private CirclePageIndicator menuPanelIndicator;

    //fullscreen video support
    private FullscreenContainer fullscreenContainer;
    /**
     * Non-null while a page's fullscreen view is showing; onKeyDown and onKeyUp test it together
     * with fullscreenContainer and customVideoView to leave the volume keys to the system and turn
     * Back into leaving fullscreen.
     */
    private View customView;
    private VideoView customVideoView;
    /**
     * Orientation requested before fullscreen began; onShowCustomView forces landscape, and
     * hideCustomView restores this value.
     */
    private int savedOrientation;
    /**
     * Callback the page handed over with its fullscreen view; hideCustomView only acts while this
     * and customView are both set.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set in initBottomNavigation; updateBottomNavigation depends on it when the bar has to be
     * inflated again.
     */
    private LayoutInflater layoutInflater;

    /**
     * Inflated bar that attachBottomNavigation overlays on top of rootLayout; its buttons are
     * looked up from this view, not from the activity layout.
     */
    View bottomNavView;
    /**
     * Chooses the bar's gravity in attachBottomNavigation; initBottomNavigation always sets BOTTOM
     * before attaching.
     */
    NavPosition navPosition;
    Context context;
    PrefsManager prefs;
    AdBlocker adBlocker;
    ViewPager menuPager;
    FragmentListPagerAdapter menuPagerAdapter;
    SlideBottomPanel bottomPanel;
    RelativeLayout rootLayout;
    LinearLayout settingsMenuLayout;
    LinearLayout menuLayout;
    ImageButton navBack;
    ImageButton navNext;
    ImageButton navMenu;
    ImageButton navHome;
    ImageButton navTabs;
    ImageButton navClose;
    ImageButton navExit;
    ImageButton navSettings;
    TextView tabCountText;
    FrameLayout bottomPanelLayout;
    private ValueCallback uploadCallback = null;
    /**
     * True from onCreate until the first onPause; onResume reads false as a return from the
     * background and then repeats handleIntent and picks up changed records and settings.
     */
    private boolean resumed = true;

    /**
     * Loaded by initMenuPanel; updateMenuColors iterates it, so initMenuPanel must have run before
     * any colour update.
     */
    List menuItems;

    /**
     * Animation durations read from platform resources in loadDimensions; they stay zero until
     * then, so animations started earlier would run instantly.
     */
    private int shortAnimTime = 0;
    private int mediumAnimTime = 0;
    int longAnimTime = 0;

    /**
     * Pixel sizes from loadDimensions: thumb sizes are used for home shortcut images, cover sizes
     * for tab cover bitmaps, and toolbarHeight for the switcher cover height after rotation.
     */
    private float thumbWidth;
    float coverWidth;
    private float thumbHeight;
    float coverHeight;
    private float toolbarHeight;

    /**
     * The foreground tab, null until the first tab is shown; most methods branch on whether it is
     * a BitWebView or a BitRelativeLayout.
     */
    AlbumController currentAlbum = null;

    /**
     * Called when scrollDirection changes or the home screen is shown; posting
     * ToolbarAnimationRunnable to the bar's queue runs it on the UI thread after the current pass.
     * Exceptions are only logged, so a failed bar update never interrupts scrolling.
     */
    private void updateBottomNavigation() {
        try {
            if (bottomNavView != null) {
                bottomNavView.post(new ToolbarAnimationRunnable(this));
            } else {
                bottomNavView = layoutInflater.inflate(R.layout.bottom_navigation, null);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }


    private static final String EXTRA_URL = "URL";


    // Analytics
    AppEventsLogger analytics;
    AutoCompleteAdapter autoCompleteAdapter;
    List autoCompleteItems;
    PermissionActivity permissionHelper;


    /**
     * The handler for the app.
     */
    Handler handler = new Handler();
    String tag = "BrowserActivity";

    private ValueCallback filePathCallback = null;

    /**初始化底部导航**/
    private void initBottomNavigation() {
        // Builds the bar, colours it, finds its buttons and attaches it before any listener is
        // set. Back and Next start disabled until updateNavigationButtons sees a web tab; a
        // failure anywhere is reported and leaves later buttons without listeners.
        try {
            rootLayout = (RelativeLayout) findViewById(R.id.rootBrowserLayout);

            navPosition = NavPosition.BOTTOM;

            layoutInflater = LayoutInflater.from(this);

            bottomNavView = layoutInflater.inflate(R.layout.bottom_navigation, null);
            settingsMenuLayout = (LinearLayout) bottomNavView.findViewById(R.id.menuLayoutSetting);
            menuLayout = (LinearLayout) bottomNavView.findViewById(R.id.menuLayout);

            // Same three colours that applyNightModeColors sets later, so the bar matches the
            // theme before the omnibox exists.
            if (AppSettings.getInstance(context).isNightMode()) {
                bottomNavView.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu_night));
                settingsMenuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu_night));
                menuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu_night));
            } else {
                bottomNavView.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu));
                settingsMenuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu));
                menuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu));
            }

            // The settings row stays hidden until onPanelStateChanged opens the bottom panel and
            // slides it in.
            settingsMenuLayout.setVisibility(View.GONE);

            navBack = (ImageButton) bottomNavView.findViewById(R.id.navigationBack);
            navNext = (ImageButton) bottomNavView.findViewById(R.id.navigationNext);
            navMenu = (ImageButton) bottomNavView.findViewById(R.id.navigationMenu);
            navHome = (ImageButton) bottomNavView.findViewById(R.id.navigationHome);
            navTabs = (ImageButton) bottomNavView.findViewById(R.id.navigationTabs);
            navSettings = (ImageButton) bottomNavView.findViewById(R.id.navigationSetting);

            navClose = (ImageButton) bottomNavView.findViewById(R.id.navigationClose);
            navExit = (ImageButton) bottomNavView.findViewById(R.id.navigationExit);


            tabCountText = (TextView) bottomNavView.findViewById(R.id.tvNumberTab);

            // rootLayout must already sit in the content view (setContentView runs first in
            // onCreate) because attaching reads its parent and index.
            attachBottomNavigation(rootLayout);

            navMenu.setOnClickListener(new MenuToggleClickListener(this));
            navBack.setEnabled(false);
            navBack.setOnClickListener(new BackClickListener(this));

            navNext.setEnabled(false);
            navNext.setOnClickListener(new ForwardClickListener(this));

            navHome.setOnClickListener(new NavHomeClickListener(this));

            navTabs.setOnClickListener(new ShowTabsClickListener(this));

            navExit.setOnClickListener(new ExitClickListener(this));
            navSettings.setOnClickListener(new OpenSettingsClickListener(this));
            navClose.setOnClickListener(new CloseTabClickListener(this));
            // The tab icon mirrors the stored incognito setting; toggleIncognitoMode swaps it when
            // the mode changes.
            if (AppSettings.getInstance(context).isIncognito()) {
                navTabs.setImageResource(R.drawable.selector_bottom_nav_tab_incognito);

            } else {
                navTabs.setImageResource(R.drawable.selector_bottom_nav_tab);
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Syncs the bottom bar to currentAlbum: the tab count text always, Next from canGoForward,
     * Back enabled for any web tab and disabled for home layouts. It also reapplies web settings
     * to the current page each time it runs.
     */
    private void updateNavigationButtons() {
        if (tabCountText != null) {
            // The count comes from TabManager rather than from switcherContainer; concatenating
            // with an empty string turns the int into text.
            tabCountText.setText("" + TabManager.getTabCount());
        }
        if (currentAlbum instanceof BitWebView) {
            BitWebView albumController = (BitWebView) currentAlbum;
            applyWebSettings(albumController);
            if (albumController.canGoForward()) {
                navNext.setEnabled(true);
            } else {
                navNext.setEnabled(false);
            }
            navBack.setEnabled(true);
        } else {
            navBack.setEnabled(false);
        }
    }


    /**
     * Must run before any album is built, since cover bitmaps use coverWidth and coverHeight;
     * onCreate calls it before setContentView. Durations come from the platform's short, medium
     * and long animation integers.
     */
    private void loadDimensions() {
        shortAnimTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        mediumAnimTime = getResources().getInteger(
                android.R.integer.config_mediumAnimTime);
        longAnimTime = getResources().getInteger(
                android.R.integer.config_longAnimTime);
        thumbWidth = getResources().getDimensionPixelSize(
                R.dimen.layout_width_156dp);
        coverWidth = getResources().getDimensionPixelSize(
                R.dimen.layout_width_144dp);
        thumbHeight = getResources().getDimensionPixelSize(
                R.dimen.layout_height_117dp);
        coverHeight = getResources().getDimensionPixelSize(
                R.dimen.layout_height_108dp);
        toolbarHeight = getResources().getDimensionPixelOffset(
                R.dimen.layout_height_48dp);
    }


    /**
     * Opens a URL passed in the "SHORT_URL" extra and returns true if it did, which lets onResume
     * skip the first-launch introduction. The extra is removed afterwards so the next onResume
     * does not open it again; any exception returns false.
     */
    private boolean openShortUrlFromIntent() {
        try {

            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                String url = intent.getExtras().getString("SHORT_URL");
                if (url != null && url.length() > 0) {
                    if (currentAlbum != null) {
                        // With a web tab in front, the link gets a new foreground tab; with a home
                        // layout in front, updateAlbumUrl replaces that layout in place with a web
                        // page.
                        if (currentAlbum instanceof BitWebView) {
                            addAlbum(getString(R.string.album_untitled), url, true, null);
                        } else {
                            updateAlbumUrl(url);
                        }
                    } else {
                        addAlbum(getString(R.string.album_untitled), url, true, null);
                    }
                    getIntent().removeExtra("SHORT_URL");
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Logger.reportException(e);
            return false;
        }
    }

    /**
     * On API 21 and later sets the recents entry's label, icon and colour; older versions keep the
     * defaults.
     */
    private void updateTaskDescription() {
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(getString(R.string.app_name), BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), ContextCompat.getColor(this, R.color.background_dark));
            setTaskDescription(taskDescription);
        }
    }

    /**
     * The flag is written false before the introduction starts, so it appears only once even if
     * the user leaves it early.
     */
    private void showIntroductionIfFirstLaunch() {
        boolean isFirstLaunch = prefs.getBoolean("KEY_IS_FIRST_LAUNCH", true);
        if (isFirstLaunch) {
            prefs.putBoolean("KEY_IS_FIRST_LAUNCH", false);
            startActivity(new Intent(this, TKIntroductionActivity.class));
        }
    }

    final void collapseBottomPanel() {
        if (bottomPanel != null) {
            bottomPanel.hide();
        }
    }

    /**
     * "no" is passed as the first button and "yes" as the second, with ExitCancelCallback and
     * ExitCallback handling each answer.
     */
    final void showExitDialog() {
        UiUtils.showConfirmDialog(
                this,
                getString(R.string.warning),
                getString(R.string.exit_app_inform),
                getString(R.string.no),
                getString(R.string.yes),
                new ExitCancelCallback(this),
                new ExitCallback(this));
    }

    /**
     * Runs after onMenuSelected has already flipped the stored setting, so isIncognito returns the
     * new state. The menu panel is rebuilt first so its entries reflect that state. Turning on
     * adds a home tab; turning off with more than one tab asks through a dialog, while with one
     * tab or none it clears every tab and thumbnail and starts over with a fresh home tab.
     */
    final void toggleIncognitoMode() {
        initMenuPanel();
        Boolean incognito = AppSettings.getInstance(context).isIncognito();

        if (incognito == true) {
            addAlbumById(258);

            ToastWrapper.showWithDuration(context, R.string.change_incognito_on, Toast.LENGTH_LONG);
            navTabs.setImageResource(R.drawable.selector_bottom_nav_tab_incognito);
        } else {
            navTabs.setImageResource(R.drawable.selector_bottom_nav_tab);
            // Only the current web tab leaves private mode here; other tabs are handled by the
            // dialog listeners.
            if (currentAlbum != null && currentAlbum instanceof BitWebView) {
                ((BitWebView) currentAlbum).setPrivateMode(false);
            }

            if (TabManager.getTabCount() > 1) {
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_incognito_off);
                Button btnCancel = (Button) dialog.findViewById(R.id.buttonCancel);
                btnCancel.setOnClickListener(new IncognitoKeepTabsClickListener(this, dialog));
                Button btnOk = (Button) dialog.findViewById(R.id.buttonOk);
                btnOk.setOnClickListener(new IncognitoOffClickListener(this, dialog));
                dialog.show();
            } else {
                TabManager.clearTabs();
                switcherContainer.removeAllViewsInLayout();
                addAlbumById(258);

                ToastWrapper.showWithDuration(context, R.string.change_incognito_off, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Offers three add-on entries with ids 0 to 2; MenuItemClickListener receives the same list
     * and the dialog so it can map a click to an entry and dismiss. Failures are reported and no
     * dialog appears.
     */
    private void showAddOnMenu() {
        try {
            List<AddOnMenuItem> addonItems = new ArrayList<>();
            addonItems.add(new AddOnMenuItem("QR Code",
                    R.drawable.tk_qr_code,
                    0));

            addonItems.add(new AddOnMenuItem("Speedup",
                    R.drawable.icon_addon_speedup,
                    1));

            addonItems.add(new AddOnMenuItem("File Transfer",
                    R.drawable.icon_addon_wifi_transfer,
                    2));

            MenuDialog dialog = MenuDialog.create(this, 50, 0.5f, true, false);
            dialog.setCancelable(true);
            dialog.setItems(addonItems);
            dialog.setListener(new MenuItemClickListener(this, addonItems, dialog));
            dialog.show(getFragmentManager(), "blur_sample");
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Needs bottomNavView, omniboxContainer, mainContent and bottomPanelLayout already found,
     * which is why initOmnibox calls it only after its lookups. A home layout in front is
     * recoloured too; web pages keep their own background.
     */
    private void applyNightModeColors() {
        Logger.logDebug(tag, "updateUINightMode");
        boolean isNightMode = AppSettings.getInstance(context).isNightMode();
        if (isNightMode) {
            bottomNavView.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu_night));
            settingsMenuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu_night));
            menuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu_night));
            omniboxContainer.setBackgroundColor(UiUtils.getColor(context, R.color.navigation_color_night));
            mainContent.setBackgroundColor(UiUtils.getColor(context, R.color.background_screen_night));
            bottomPanelLayout.setBackgroundColor(UiUtils.getColor(context, R.color.menu_panel_color_night));
            if (currentAlbum instanceof BitRelativeLayout) {
                ((BitRelativeLayout) currentAlbum).setBackgroundColor(UiUtils.getColor(context, R.color.background_screen_night));
            }
        } else {
            bottomNavView.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu));
            settingsMenuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu));
            menuLayout.setBackgroundColor(UiUtils.getColor(context, R.color.background_bottom_menu));
            omniboxContainer.setBackgroundColor(UiUtils.getColor(context, R.color.navigation_color));
            mainContent.setBackgroundColor(UiUtils.getColor(context, R.color.background_screen));
            bottomPanelLayout.setBackgroundColor(UiUtils.getColor(context, R.color.menu_panel_color));
            if (currentAlbum instanceof BitRelativeLayout) {
                ((BitRelativeLayout) currentAlbum).setBackgroundColor(UiUtils.getColor(context, R.color.background_screen));
            }
        }
    }


    /**
     * Fetches the hosts list after first starting the suggestion download. Files go under the
     * config folder on external storage if it exists, otherwise under a folder named after
     * Environment.DIRECTORY_NOTIFICATIONS; the compressed name is guessed from the source and the
     * extracted name drops ".zip". HostDownloadCallback receives the current day with the paths,
     * and errors are only reported.
     */
    final void downloadHostFiles() {
        downloadSuggestUrlFiles();
        try {
            Logger.logDebug(tag, "downloadHostFiles");
            Calendar now = Calendar.getInstance();
            int day = now.get(Calendar.DAY_OF_YEAR);
            int lastUpdate = AppSettings.getInstance(context).getLastUpdateHostAdsblock();

            File root = Environment.getExternalStorageDirectory();

            String dirname = "BitBrowser/Config";
            File directory = new File(root.getAbsolutePath() + "/BitBrowser/Config");
            String sourceFile = "https://updates.example/data/hosts.txt.zip";
            String fileName = "";
            String filePath = "";
            fileName = URLUtil.guessFileName(sourceFile, "", "");
            if (!directory.isDirectory()) {
                dirname = Environment.DIRECTORY_NOTIFICATIONS;
            }
            File file = new File(root.getAbsolutePath() + "/" + dirname + "/" + fileName);
            File newFile = new File(root.getAbsolutePath() + "/" + dirname + "/" + fileName.replace(".zip", ""));
            filePath = Environment.getExternalStorageDirectory() + "/" + dirname + "/" + fileName;
            String path = Environment.getExternalStorageDirectory() + "/" + dirname + "/" + fileName.replace(".zip", "");
            String targetDir = Environment.getExternalStorageDirectory() + "/" + dirname + "/";

            // Downloads when the day-of-year differs by more than five, when no update was ever
            // stored, or when the extracted file is missing. Example: last update on day 100 and
            // today day 104 gives 4, so nothing is fetched unless the file is gone; last update on
            // day 360 and today day 3 gives 357, so it downloads.
            if (Math.abs(day - lastUpdate) > 5 || lastUpdate == 0 || !newFile.exists()) {
                BrowserDataCleaner.download(fileName, dirname, BrowserActivity.this, sourceFile, "", new HostDownloadCallback(this, day, filePath, targetDir));
            }
            // When both the archive and the extracted file exist, HostFileDownloadRunnable
            // processes them on a new thread; this runs even if a fresh download was started just
            // above.
            if (file.exists() && newFile.exists()) {
                HostFileDownloadRunnable downloadRunnable = new HostFileDownloadRunnable(this, path, filePath, targetDir);
                new Thread(downloadRunnable).start();
            }

        } catch (Exception e) {
            Logger.reportException(e);

        }

    }

    /**
     * Same download-and-process scheme as downloadHostFiles, for the suggestion list, with its own
     * last-update setting and SuggestUrlDownloadCallback and SuggestUrlFileDownloadRunnable.
     */
    private void downloadSuggestUrlFiles() {
        try {
            Logger.logDebug(tag, "downloadSuggestUrlFiles");

            Calendar now = Calendar.getInstance();
            int day = now.get(Calendar.DAY_OF_YEAR);
            int lastUpdateSuggestUrl = AppSettings.getInstance(context).getLastUpdateSuggestUrl();

            String dirname = "BitBrowser/Config";
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/BitBrowser/Config");
            String sourceFile = "https://updates.example/data/url1000.txt.zip";
            String filePath = "";
            String fileName = "";

            fileName = URLUtil.guessFileName(sourceFile, "", "");
            if (!dir.isDirectory()) {
                dirname = Environment.DIRECTORY_NOTIFICATIONS;
            }
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + dirname + "/" + fileName);
            File newFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + dirname + "/" + fileName.replace(".zip", ""));
            filePath = Environment.getExternalStorageDirectory() + "/" + dirname + "/" + fileName;
            String path = Environment.getExternalStorageDirectory() + "/" + dirname + "/" + fileName.replace(".zip", "");
            String targetDir = Environment.getExternalStorageDirectory() + "/" + dirname + "/";
            // Example: suggestion list last updated on day 50, today day 57, gives 7, which is
            // more than five, so a new copy is requested.
            if (Math.abs(day - lastUpdateSuggestUrl) > 5 || lastUpdateSuggestUrl == 0 || !newFile.exists()) {
                BrowserDataCleaner.download(fileName, dirname, BrowserActivity.this, sourceFile, "", new SuggestUrlDownloadCallback(this, day, filePath, targetDir));

            }
            if (file.exists() && newFile.exists()) {
                SuggestUrlFileDownloadRunnable downloadRunnable = new SuggestUrlFileDownloadRunnable(this, path, filePath, targetDir);
                new Thread(downloadRunnable).start();
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * 0 before any scroll, then -1 while moving toward the top and 1 while moving down;
     * showHomeScreen also forces -1.
     */
    int scrollDirection = 0;
    int bottomNavHeight = -1;
    /**
     * Last vertical offset seen by onScrollChanged; it is updated on every call, including ones
     * too small to change direction.
     */
    int lastScrollY = 0;

    /**
     * Maps the movement to -1 (nowY below lastY, toward the top) or 1 otherwise, including equal
     * values. Only an actual change calls updateBottomNavigation, so a steady scroll updates the
     * bar once. Example: lastY 200, nowY 150 gives -1.
     */
    private void updateScrollDirection(int lastY, int nowY) {
        int newScrollDirection = nowY < lastY ? 0 : 1;

        if (newScrollDirection == 0) {
            Logger.logDebug("Change scroll direct to TOP");
            newScrollDirection = -1;
        } else {
            Logger.logDebug("Change scroll direct to BOTTOM");
        }

        if (newScrollDirection != scrollDirection) {
            scrollDirection = newScrollDirection;
            updateBottomNavigation();
        }
    }

    /**
     * Puts a new FrameLayout where rootLayout was, at the same index and with its layout params,
     * then adds rootLayout and the bar to it, so the bar overlays the content instead of pushing
     * it. rootLayout is removed from its parent before being added to the wrapper, as a view may
     * have only one parent.
     */
    private void attachBottomNavigation(final View rootLayout) {
        try {
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            int index = parent.indexOfChild(rootLayout);

            FrameLayout wrapper = new FrameLayout(this);
            parent.removeView(rootLayout);
            parent.addView(wrapper, index, params);

            wrapper.addView(rootLayout);
            FrameLayout.LayoutParams toolbarParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Gravity follows navPosition, which is always BOTTOM in initBottomNavigation, so the
            // bar sits at the bottom edge.
            toolbarParams.gravity = navPosition == NavPosition.BOTTOM ? Gravity.BOTTOM : Gravity.TOP;
            wrapper.addView(bottomNavView, toolbarParams);
            parent.invalidate();
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }


    /**
     * Stops HolderService, marking the browser as not closing, then opens tabs by priority: an
     * "OPEN" extra URL, a web-search query, a pending file chooser, or else the bundled
     * introduction page on first run or the existing tabs. Each consumed extra or action is
     * cleared so the repeat call from onResume does not open it twice.
     */
    private void handleIntent(Intent intent) {
        try {
            if (intent != null) {
                Intent bit = new Intent(this, HolderService.class);
                ShareHelper.setBrowserClosing(false);
                stopService(bit);
                if (intent != null && intent.hasExtra("OPEN")) {
                    restoreAlbums(intent.getStringExtra("OPEN"));
                    intent.removeExtra("OPEN");
                } else if (intent != null && intent.getAction() != null &&
                        intent.getAction().equals(Intent.ACTION_WEB_SEARCH)) {
                    restoreAlbums(intent.getStringExtra(SearchManager.QUERY));
                    intent.setAction(null);
                } else if (intent != null && filePathCallback != null) {
                    filePathCallback = null;
                } else {
                    if (AppSettings.getInstance(context).isSpFirst()) {
                        restoreAlbums("file:///android_asset/bit_browser_introduction_en.html");
                        AppSettings.getInstance(context).setSpFirst(false);
                    } else
                        restoreAlbums(null);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Long-press menu for a home shortcut: entries 1 and 2 of list_menu are removed from a copy,
     * and ShortcutMenuItemClickListener gets both the copy and the full array so it can map the
     * clicked text back to its original position.
     */
    void showGridMenu(final HomeGridItem item) {
        Logger.logDebug(tag, "showGridMenu");
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            RelativeLayout body = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_list, null, false);
            builder.setView(body);

            String[] list;
            list = getResources().getStringArray(R.array.list_menu);
            List<String> menuGsList = new ArrayList<>();
            menuGsList.addAll(Arrays.asList(list));
            // List.remove drops the first element equal to that string, so the copy shrinks by
            // value, not by position.
            menuGsList.remove(list[1]);
            menuGsList.remove(list[2]);
            ListView listView = (ListView) body.findViewById(R.id.dialog_list);

            TextItemAdapter adapter = new TextItemAdapter(this, R.layout.dialog_text_item, menuGsList);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            final AlertDialog dialog = builder.create();
            dialog.show();

            listView.setOnItemClickListener(new ShortcutMenuItemClickListener(this, menuGsList, list, item, dialog));
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Fills a home layout's grid from all stored shortcuts, with 6 columns in landscape and 3 in
     * portrait. For the home page it also resets progress to 0 and captures the tab cover after
     * shortAnimTime, once the grid has laid out. It is called again after rotation, reordering or
     * a pause so the grid reflects current data and orientation.
     */
    void initHomeGrid(BitRelativeLayout albumController, boolean isHomePage) {
        Logger.logDebug("initHomeGrid");


        if (isHomePage) {
            onProgressChanged(0);
        }

        applyBackgroundColor(albumController);
        final List<HomeGridItem> items = RealmDatabase.getInstance().getAllShortcuts();
        final HomeGridAdapter gridAdapter;
        DynamicGridView homeGrid = (DynamicGridView) albumController.findViewById(R.id.home_grid);
        TextView empty = (TextView) albumController.findViewById(R.id.home_about_blank);
        homeGrid.setEmptyView(empty);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gridAdapter = new HomeGridAdapter(this, items, 6);
        } else {
            gridAdapter = new HomeGridAdapter(this, items, 3);
        }
        homeGrid.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        if (isHomePage) {
            homeGrid.postDelayed(new AlbumCoverRunnable(this, albumController), shortAnimTime);
        }
        homeGrid.setOnItemClickListener(new HomeGridItemClickListener(this, items));
        homeGrid.setOnItemLongClickListener(
                new HomeGridItemLongClickListener(this, items));
    }

    /**
     * Creates a web tab with flag 259 and a cover bitmap, synchronized with the other tab-list
     * changes. A tab opened by a page (resultMsg set) while a web tab is in front goes right after
     * it in both TabManager and the switcher; otherwise it is appended. Example: tabs [A, B, C]
     * with B in front and a popup request gives index 2, so [A, B, new, C].
     */
    synchronized void addAlbum(String title, final String url,
                                       final boolean foreground, Message resultMsg) {
        try {
            final BitWebView webView = new BitWebView(this);
            webView.setBrowserController(this);
            setScrollListener(webView);

            webView.setFlag(259);
            webView.setAlbumCover(BitmapUtil.createBitmap(webView, coverWidth, coverHeight, false, Bitmap.Config.RGB_565));
            webView.setAlbumTitle(title);
            BitmapUtil.applyBackground(BrowserActivity.this, webView);

            final View albumView = webView.getAlbumView();
            if (currentAlbum == null || !(currentAlbum instanceof BitWebView) || resultMsg == null) {
                TabManager.addTab(webView);
                switcherContainer.addView(albumView, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                int index = TabManager.indexOfTab(currentAlbum) + 1;
                TabManager.insertTab(webView, index);
                switcherContainer.addView(albumView, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            // Background tabs start loading at once and stay hidden; the switcher scrolls back to
            // the current album so the new thumbnail does not steal the view.
            if (!foreground) {
                BitmapUtil.applyBackground(BrowserActivity.this, webView);
                webView.loadUrl(url);
                webView.hide();
                albumView.setVisibility(View.VISIBLE);
                if (currentAlbum != null) {
                    switcherScroller.smoothScrollTo(
                            currentAlbum.getAlbumView().getLeft(), 0);
                }
            } else {
                // The thumbnail stays invisible until the slide-in runs; WebViewAnimationListener
                // receives the URL and resultMsg to finish bringing the tab forward.
                albumView.setVisibility(View.INVISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.album_slide_in_up);
                animation.setAnimationListener(new WebViewAnimationListener(this, albumView, webView, url, resultMsg));
                albumView.startAnimation(animation);
                updateNavigationButtons();

            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Only BitRelativeLayout views are recoloured; any other view passed in is left unchanged.
     */
    private void applyBackgroundColor(View views) {
        if (AppSettings.getInstance(context).isNightMode()) {
            if (views instanceof BitRelativeLayout) {
                views.setBackgroundColor(UiUtils.getColor(context, R.color.background_screen_night));
            }
        } else {
            if (views instanceof BitRelativeLayout) {
                views.setBackgroundColor(UiUtils.getColor(context, R.color.background_screen));
            }
        }
    }

    /**
     * Rename dialog for a home shortcut: the text is prefilled with the current title, the cursor
     * is put at its end, and the keyboard moves from the omnibox to the field.
     * TitleEditorActionListener gets the field, item and dialog to act on the editor action.
     */
    void showEditDialog(final HomeGridItem item) {
        Logger.logDebug(tag, "showEditDialog");
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            FrameLayout body = (FrameLayout) getLayoutInflater().inflate(R.layout.dialog_edit, null, false);
            builder.setView(body);
            final AlertDialog dia = builder.create();
            dia.show();
            final EditText editText = (EditText) body.findViewById(R.id.dialog_edit);
            editText.setHint(R.string.dialog_title_hint);
            editText.setText(item.getTitle());
            editText.setSelection(item.getTitle().length());
            UiUtils.hideKeyboard(context, omniboxInput);
            UiUtils.showKeyboard(context, editText);
            editText
                    .setOnEditorActionListener(new TitleEditorActionListener(this, editText, item, dia));

        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * API 23 and later use the platform scroll-change listener; older versions use BitWebView's
     * own callback. Both listener classes are handed this activity.
     */
    private void setScrollListener(final BitWebView webView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new ScrollChangeListener(this));
        } else {
            webView.setOnScrollChangedCallback(new ScrollListener(this));
        }
    }

    /**
     * Only flag 258 is handled: it inflates R.layout.home, fills its grid, resets favicon and
     * secure icon, appends it to TabManager and the switcher, and slides the thumbnail in. Any
     * other flag does nothing; ViewAnimationListener receives the view and layout to finish the
     * switch.
     */
    synchronized void addAlbumById(int flag) {
        try {
            Logger.logDebug(tag, "Add album + id:" + flag);
            if (flag == 258) {
                BitRelativeLayout homeLayout = (BitRelativeLayout) getLayoutInflater().inflate(R.layout.home, null, false);
                homeLayout.setBrowserController(this);
                homeLayout.setFlag(258);
                homeLayout.setAlbumCover(BitmapUtil.createBitmap(homeLayout, coverWidth, coverHeight, false, Bitmap.Config.RGB_565));
                homeLayout.setAlbumTitle(getString(R.string.album_title_home));
                initHomeGrid(homeLayout, true);
                onFaviconReceived(null);
                refreshUi();
                final View homeView = homeLayout.getAlbumView();

                homeView.setVisibility(View.INVISIBLE);
                TabManager.addTab(homeLayout);
                switcherContainer.addView(homeView, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                Animation animation =
                        AnimationUtils.loadAnimation(this, R.anim.album_slide_in_up);
                animation.setAnimationListener(new ViewAnimationListener(this, homeView, homeLayout));
                homeView.startAnimation(animation);
                updateNavigationButtons();


            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Rebuilds the switcher from TabManager's tabs, then picks what to show. No tabs and no URL
     * adds a home tab; tabs and no URL keep the current album or take the last tab; a URL always
     * opens a new foreground web tab.
     */
    private synchronized void restoreAlbums(String url) {
        try {
            Logger.logDebug("pinAlbums", "pinAlbums::" + url);
            UiUtils.hideKeyboard(context, omniboxInput);
            closeSearchPanel();
            switcherContainer.removeAllViews();
            List<AlbumController> list = TabManager.getTabs();
            for (AlbumController controller : list) {
                // Rebinding makes every restored tab report its callbacks to this activity
                // instance.
                if (controller instanceof BitWebView) {
                    ((BitWebView) controller).setBrowserController(this);
                } else if (controller instanceof BitRelativeLayout) {
                    ((BitRelativeLayout) controller).setBrowserController(this);
                }
                switcherContainer.addView(controller.getAlbumView(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                controller.getAlbumView().setVisibility(View.VISIBLE);
                // Every tab is hidden first; only the one chosen below is shown again.
                controller.hide();
            }
            if (TabManager.getTabCount() < 1 && url == null) {
                addAlbumById(258);
            } else if (TabManager.getTabCount() >= 1 && url == null) {
                // An existing currentAlbum is simply shown again; the early return skips
                // updateNavigationButtons.
                if (currentAlbum != null) {
                    currentAlbum.show();
                    return;
                }
                // Example: with three tabs and no current album, index 2, the last tab, is brought
                // forward.
                int index = TabManager.getTabCount() - 1;
                currentAlbum = TabManager.getTab(index);
                mainContent.removeAllViews();
                mainContent.addView((View) currentAlbum);
                currentAlbum.show();
                refreshAlbumInfo();
                new Handler().postDelayed(new AlbumScrollRunnable(this), shortAnimTime);
            } else {
                final BitWebView webView = new BitWebView(this);
                webView.setBrowserController(this);

                setScrollListener(webView);

                webView.setFlag(259);
                webView.setAlbumCover(BitmapUtil.createBitmap(webView, coverWidth, coverHeight, false, Bitmap.Config.RGB_565));
                webView.setAlbumTitle(getString(R.string.album_untitled));
                BitmapUtil.applyBackground(BrowserActivity.this, webView);
                webView.loadUrl(url);
                TabManager.addTab(webView);

                final View albumView = webView.getAlbumView();
                albumView.setVisibility(View.VISIBLE);
                switcherContainer.addView(albumView, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                mainContent.removeAllViews();
                mainContent.addView(webView);
                if (currentAlbum != null) {
                    currentAlbum.hide();
                }
                currentAlbum = webView;
                currentAlbum.show();
                refreshAlbumInfo();
                // The cover is refreshed and the switcher scrolled after shortAnimTime, once the
                // new web view has been laid out.
                new Handler().postDelayed(new AlbumCoverScrollRunnable(this), shortAnimTime);
            }
            updateNavigationButtons();

        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Loads a URL into the front tab: a web tab navigates in place, a home layout is replaced by a
     * new web tab at the same index in both the switcher and TabManager, and anything else shows
     * an error toast. With no current album the URL is ignored and only the buttons are refreshed.
     */
    synchronized void updateAlbumUrl(String url) {
        try {
            Logger.logDebug("updateAlbum :: " + url);
            clearAutocompleteButton.setVisibility(View.GONE);
            if (currentAlbum == null) {
                updateNavigationButtons();
            } else {
                if (currentAlbum instanceof BitWebView) {
                    ((BitWebView) currentAlbum).loadUrl(url);
                    refreshAlbumInfo();
                } else if (currentAlbum instanceof BitRelativeLayout) {
                    BitWebView newAlbumController = new BitWebView(this);
                    newAlbumController.setBrowserController(this);
                    setScrollListener(newAlbumController);
                    newAlbumController.setFlag(259);
                    newAlbumController.setAlbumCover(BitmapUtil.createBitmap(
                            newAlbumController, coverWidth, coverHeight, false, Bitmap.Config.RGB_565));
                    newAlbumController.setAlbumTitle(getString(R.string.album_untitled));
                    BitmapUtil.applyBackground(BrowserActivity.this, newAlbumController);
                    // The index is taken before the old thumbnail is removed, so the new one lands
                    // in the same slot and TabManager.setTab lines up with it.
                    int index = switcherContainer.indexOfChild(currentAlbum.getAlbumView());
                    currentAlbum.hide();
                    switcherContainer.removeView(currentAlbum.getAlbumView());
                    mainContent.removeAllViews();
                    switcherContainer.addView(newAlbumController.getAlbumView(), index,
                            new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
                    mainContent.addView(newAlbumController);

                    TabManager.setTab(newAlbumController, index);
                    currentAlbum = newAlbumController;
                    newAlbumController.show();
                    newAlbumController.loadUrl(url);
                    refreshAlbumInfo();
                } else {
                    ToastWrapper.show(this, R.string.toast_load_error);
                }
                updateNavigationButtons();
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * true selects cl_selector_dark, used by onProgressChanged while progress is below 100; false
     * restores the refresh drawable.
     */
    private void setRefreshIcon(boolean reloading) {
        if (reloading) {
            refreshButton.setImageDrawable(BitmapUtil.getDrawable(this, R.drawable.cl_selector_dark));
        } else {
            refreshButton.setImageDrawable(BitmapUtil.getDrawable(this, R.drawable.refresh_selector));
        }

    }

    /**
     * Hides the keyboard, then expands the switcher panel if it is not expanded, which consumes
     * the press. Once expanded: no album finishes the activity, a web tab goes back or becomes a
     * home screen when it has no history, a flag-258 layout starts the two-press exit when twice
     * is set, and other layouts finish. It always returns true; onKeyDown passes twice as true.
     */
    private boolean onKeyCodeBack(boolean twice) {
        Logger.logDebug(tag, "onKeyCodeBack::douQ=" + twice);
        UiUtils.hideKeyboard(context, omniboxInput);
        if (switcherPanel.getStatus() != PanelState.EXPANDED) {
            switcherPanel.expand();
        } else {
            if (currentAlbum == null) {
                finish();
            } else if (currentAlbum instanceof BitWebView) {
                BitWebView pinnedAlbumView =
                        (BitWebView) currentAlbum;
                if (pinnedAlbumView.canGoBack()) {
                    pinnedAlbumView.goBack();
                } else {
                    showHomeScreen();
                }
            } else if (currentAlbum instanceof BitRelativeLayout) {
                int flag = currentAlbum.getFlag();
                switch (flag) {
                    case 258:
                        if (twice) {
                            ToastWrapper.show(context, R.string.exit_app);
                            confirmExit();
                        }
                        break;

                    default:
                        finish();
                        break;
                }
            } else {
                finish();
            }
        }
        return true;
    }

    /**
     * Sets or clears FLAG_FULLSCREEN on the window attributes. When leaving, system UI flags are
     * reset on the custom view if it still exists, else on mainContent; hideCustomView calls this
     * before clearing customView.
     */
    private void setFullScreen(boolean enabled) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (enabled) {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            if (customView != null) {
                customView.setSystemUiVisibility(0);
            } else {
                mainContent.setSystemUiVisibility(0);
            }
        }
        getWindow().setAttributes(params);
    }

    /**
     * Neighbouring tab with wrap-around; with one tab or none it returns currentAlbum, which may
     * be null. Example: [A, B, C] with C in front and next gives 3, wrapped to 0, so A; with A in
     * front and previous gives -1, wrapped to 2, so C.
     */
    final AlbumController getAdjacentAlbum(boolean next) {
        AlbumController controller = currentAlbum;
        int size = TabManager.getTabCount();
        if (size <= 1) {
            return controller;
        }
        List<AlbumController> list = TabManager.getTabs();
        int index = list.indexOf(currentAlbum);
        if (next) {
            if (++index >= list.size()) {
                index = 0;
            }
        } else {
            if (--index < 0) {
                index = list.size() - 1;
            }
        }
        controller = list.get(index);
        return controller;
    }

    /**
     * The settings button is routed to onClick, which opens SettingsActivity.
     */
    private void initSwitcherViews() {
        switcherScroller = (HorizontalScrollView) findViewById(R.id.switcher_scroller);
        switcherContainer = (LinearLayout) findViewById(R.id.switcher_container);
        switcherSetting = (ImageButton) findViewById(R.id.switcher_setting);
        switcherSetting.setOnClickListener(this);
    }

    /**
     * Finds the omnibox and content views, applies night colours, wires listeners, resets the
     * bookmark icon through onLoadFinished, loads suggestions and builds the drop-down.
     * loadSuggestUrls must precede updateAutoComplete because that merges suggestUrls into the
     * adapter.
     */
    private void initOmnibox() {
        Logger.logDebug("initOmnibox");
        omniboxLayout = (RelativeLayout) findViewById(R.id.main_omnibox);
        omniboxInput = (AutoCompleteTextView) findViewById(R.id.main_omnibox_input);
        bookmarkButton = (ImageButton) findViewById(R.id.main_omnibox_bookmark);
        refreshButton = (ImageButton) findViewById(R.id.main_omnibox_refresh);
        overflowButton = (ImageButton) findViewById(R.id.main_omnibox_overflow);
        secureIcon = (ImageButton) findViewById(R.id.main_omnibox_secure_icon);
        clearAutocompleteButton = (ImageButton) findViewById(R.id.main_omnibox_clear_autocomplete);
        favIcon = (ImageView) findViewById(R.id.main_omnibox_fav_icon);
        searchEngineLayout = (RelativeLayout) findViewById(R.id.main_omnibox_search_engine);
        omniboxContainer = (RelativeLayout) findViewById(R.id.main_omnibox);
        searchEngineIcon = (ImageView) findViewById(R.id.main_omnibox_imv_search_engine);

        okButton = (Button) findViewById(R.id.main_relayout_ok);
        mainContent = (FrameLayout) findViewById(R.id.main_content);
        progressBar = (ProgressBar) findViewById(R.id.main_progress_bar);
        bottomPanelLayout = (FrameLayout) findViewById(R.id.frameBottomPanelLayout);

        applyNightModeColors();

        refreshButton.setOnClickListener(this);
        overflowButton.setOnClickListener(this);

        omniboxInput.setOnTouchListener(
                new OmniboxTouchListener(omniboxLayout, new OmniboxController(this)));
        omniboxInput.setOnEditorActionListener(new OmniboxEditorActionListener(this));

        omniboxInput.addTextChangedListener(new OmniboxTextWatcher(this));
        clearAutocompleteButton.setOnClickListener(new ClearSearchClickListener(this));

        // currentAlbum is still null at this point, so this only sets the default bookmark icon.
        onLoadFinished();
        loadSuggestUrls(true);
        updateAutoComplete();

        bookmarkButton.setOnClickListener(new BookmarkToggleClickListener(this));
        secureIcon.setOnClickListener(new CertificateClickListener(this));
        searchEngineLayout.setOnClickListener(new SearchEnginePickClickListener(this));

        // Each engine whose URL matches the stored setting, ignoring case, sets the icon, so the
        // last match wins; with no match the layout's own icon stays.
        for (int i = 0; i < SearchEngineDialog.getSearchEngines(context).size(); i++) {
            if (AppSettings.getInstance(context).getSearchEngine().equalsIgnoreCase(((SearchEngine) SearchEngineDialog.getSearchEngines(context).get(i)).getUrl())) {
                searchEngineIcon.setImageResource(((SearchEngine) SearchEngineDialog.getSearchEngines(context).get(i)).getIconRes());
            }
        }
    }

    /**
     * Find-in-page panel: up, down and cancel go through onClick, while SearchTextWatcher and
     * SearchEditorActionListener handle typing and the keyboard action.
     */
    private void initSearchPanel() {
        Logger.logDebug("initSearchPanel");
        searchPanel = (RelativeLayout) findViewById(R.id.main_search_panel);
        searchBox = (EditText) findViewById(R.id.main_search_box);
        searchUp = (ImageButton) findViewById(R.id.main_search_up);
        searchDown = (ImageButton) findViewById(R.id.main_search_down);
        searchCancel = (ImageButton) findViewById(R.id.main_search_cancel);

        searchUp.setOnClickListener(this);
        searchDown.setOnClickListener(this);
        searchCancel.setOnClickListener(this);

        searchBox.addTextChangedListener(new SearchTextWatcher(this));
        searchBox.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Replaces the front tab, whatever its type, with a fresh flag-258 home layout at the same
     * index instead of adding a tab; with no current album it does nothing. It then forces
     * scrollDirection to -1, the upward state, and refreshes the bar only if it was not already
     * -1.
     */
    synchronized void showHomeScreen() {
        try {
            Logger.logDebug("updateAlbum :: show home screen");
            if (currentAlbum != null) {
                BitRelativeLayout newAlbumController = (BitRelativeLayout)
                        getLayoutInflater().inflate(R.layout.home, null, false);
                newAlbumController.setBrowserController(this);
                newAlbumController.setFlag(258);
                newAlbumController.setAlbumCover(BitmapUtil.createBitmap(
                        newAlbumController, coverWidth, coverHeight, false, Bitmap.Config.RGB_565));
                newAlbumController.setAlbumTitle(getString(R.string.album_title_home));
                initHomeGrid(newAlbumController, true);
                int index = switcherContainer.indexOfChild(currentAlbum.getAlbumView());
                currentAlbum.hide();
                switcherContainer.removeView(currentAlbum.getAlbumView());
                mainContent.removeAllViews();
                switcherContainer.addView(newAlbumController.getAlbumView(),
                        index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                mainContent.addView(newAlbumController);
                TabManager.setTab(newAlbumController, index);
                currentAlbum = newAlbumController;
                refreshAlbumInfo();
                updateNavigationButtons();
                if (-1 != scrollDirection) {
                    scrollDirection = -1;
                    updateBottomNavigation();
                }

            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Pushes the front tab's state to the omnibox, progress bar, favicon, bookmark and secure
     * icons. A home layout reports progress 100, which hides the bar, and an empty URL. A web tab
     * shows getUrl, falling back to getOriginalUrl, and clears the field when both are null.
     */
    private void refreshAlbumInfo() {
        if (currentAlbum != null) {
            if (currentAlbum instanceof BitRelativeLayout) {
                onProgressChanged(100);
                onLoadFinished();
                onUrlChanged(null);
                onFaviconReceived(null);
                refreshUi();
            } else if (currentAlbum instanceof BitWebView) {
                BitWebView albumView = (BitWebView) currentAlbum;
                onProgressChanged(albumView.getProgress());
                onLoadFinished();
                if (albumView.getUrl() == null && albumView.getOriginalUrl() == null) {
                    onUrlChanged(null);
                    onFaviconReceived(null);
                    refreshUi();
                } else if (albumView.getUrl() != null) {
                    onUrlChanged(albumView.getUrl());
                    onFaviconReceived(albumView.getFavicon());
                    refreshUi();
                } else {
                    onUrlChanged(albumView.getOriginalUrl());
                    onFaviconReceived(albumView.getFavicon());
                    refreshUi();
                }
            }
        }
    }

    /**
     * Returns false while music plays, leaving the key to change volume. Volume-control setting 0
     * moves to the previous tab with its title in a toast and is consumed even when the switcher
     * is busy; setting 1 scrolls a web page up by at most one view height. Example: height 1000
     * and scrollY 300 move 300, to the top.
     */
    private boolean onKeyCodeVolumeUp() {
        Logger.logDebug(tag, "onKeyCodeVolumeUp");
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am.isMusicActive()) {
            return false;
        }
        int controlType = AppSettings.getInstance(this).getVolumeControl();
        if (controlType == 0) {
            if (!switcherPanel.isBusy()) {
                final AlbumController previous = getAdjacentAlbum(false);
                switchToTab(previous, false, false, true);
                ToastWrapper.show(this, previous.getAlbumTitle());
                Logger.logDebug("onKeyCodeVolumeUp", "show");
            }
            return true;
        } else if (controlType == 1 && currentAlbum instanceof BitWebView) {
            BitWebView albumView = (BitWebView) currentAlbum;
            int viewHeight = albumView.getMeasuredHeight();
            int currentY = albumView.getScrollY();
            int movementY = Math.min(viewHeight, currentY);
            ObjectAnimator animator = ObjectAnimator.ofInt(
                    albumView, "scrollY", currentY, currentY - movementY);
            animator.setDuration(mediumAnimTime);
            animator.start();
            return true;
        }
        return false;
    }

    /**
     * Same settings as the volume-up handler, moving to the next tab or scrolling down. The
     * remaining distance is the scaled content height minus the view height minus the offset.
     * Example: content 2000, scale 2, height 1000, scrollY 2500 gives 4000 - 1000 - 2500 = 500, so
     * the page moves 500 to its bottom.
     */
    private boolean onKeyCodeVolumeDown() {
        Logger.logDebug(tag, "onKeyCodeVolumeDown");
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am.isMusicActive()) {
            return false;
        }
        int controlType = AppSettings.getInstance(this).getVolumeControl();
        if (controlType == 0) {
            if (switcherPanel.isBusy()) {
                return true;
            } else {
                final AlbumController next = getAdjacentAlbum(true);
                switchToTab(next, false, false, true);
                ToastWrapper.show(this, next.getAlbumTitle());
                return true;
            }
        } else if (controlType == 1 && currentAlbum instanceof BitWebView) {
            BitWebView albumView = (BitWebView) currentAlbum;
            int viewHeight = albumView.getMeasuredHeight();
            int currentY = albumView.getScrollY();
            int movementY = Math.min(viewHeight,
                    (int) (albumView.getContentHeight() * BitmapUtil.getScale(this) - viewHeight - currentY));
            ObjectAnimator animator = ObjectAnimator.ofInt(albumView, "scrollY", currentY, currentY + movementY);
            animator.setDuration(mediumAnimTime);
            animator.start();
            return true;
        }
        return false;
    }

    /**
     * The first call arms quitArmed, shows the hint toast and schedules ResetFlagTask after 2000
     * ms on a new Timer; a call while the flag is still set finishes the activity.
     */
    private void confirmExit() {
        final Timer timer = new Timer();
        if (!quitArmed) {
            quitArmed = true;
            ToastWrapper.show(BrowserActivity.this, R.string.toast_double_taps_quit);
            timer.schedule(new ResetFlagTask(this, timer), 2000L);
        } else {
            timer.cancel();
            finish();
        }
    }

    /**
     * Clears the query before hiding the panel, so the text watcher sees empty text, and brings
     * the omnibox back.
     */
    private void closeSearchPanel() {
        UiUtils.hideKeyboard(context, searchBox);
        searchBox.setText("");
        searchPanel.setVisibility(View.GONE);
        omniboxLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the omnibox for the find panel and opens the keyboard on the search box.
     */
    final void showSearchPanel() {
        Logger.logDebug("showSearchPanel", ",,,,,,");
        omniboxLayout.setVisibility(View.GONE);
        searchPanel.setVisibility(View.VISIBLE);
        UiUtils.showKeyboard(context, searchBox);
    }

    /**
     * Overflow list titled with the omnibox text, or "home" when empty. Entries are removed by
     * their index in main_overflow: home layouts lose 0 to 5 and keep 6 only for flag 258, while
     * web tabs always lose 6 and lose 4 unless readability is on. It returns true so the menu key
     * counts as handled.
     */
    private boolean showOverflowMenu() {
        Logger.logDebug("showOverflow", ",,,,,,");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        RelativeLayout body = (RelativeLayout) getLayoutInflater().inflate(R.layout.dialog_list, null, false);
        builder.setView(body);
        TextView bodyHeader = (TextView) body.findViewById(R.id.titleTextView);
        if (omniboxInput.getText().toString().isEmpty()) {
            bodyHeader.setText(getString(R.string.home));
        } else {
            bodyHeader.setText(omniboxInput.getText().toString());
        }
        String[] list;
        list = getResources().getStringArray(R.array.main_overflow);
        List<String> menuGsList = new ArrayList<>();
        menuGsList.addAll(Arrays.asList(list));

        if (currentAlbum != null && currentAlbum instanceof BitRelativeLayout) {
            menuGsList.remove(list[0]);
            menuGsList.remove(list[1]);
            menuGsList.remove(list[2]);
            menuGsList.remove(list[3]);
            menuGsList.remove(list[4]);
            menuGsList.remove(list[5]);
            BitRelativeLayout albumController = (BitRelativeLayout) currentAlbum;
            applyBackgroundColor(albumController);
            int flag = albumController.getFlag();
            if (flag != 258) {
                menuGsList.remove(list[6]);
            }
        } else if (currentAlbum != null && currentAlbum instanceof BitWebView) {
            if (!AppSettings.getInstance(context).isReadability()) {
                menuGsList.remove(list[4]);
            }
            menuGsList.remove(list[6]);
        }
        ListView listView = (ListView) body.findViewById(R.id.dialog_list);
        TextItemAdapter adapter = new TextItemAdapter(this, R.layout.dialog_text_item, menuGsList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The listener gets both the filtered list and the full array to map the clicked text back
        // to its original entry.
        listView.setOnItemClickListener(new BrowserMenuItemClickListener(this, menuGsList, list, dialog));
        return true;
    }


    /**
     * Animates a web page back to offset 0 over mediumAnimTime; home layouts are left untouched.
     */
    final void scrollToTop() {
        if (currentAlbum instanceof BitWebView) {
            BitWebView webView = (BitWebView) currentAlbum;
            ObjectAnimator animator = ObjectAnimator.ofInt(webView, "scrollY",
                    webView.getScrollY(), 0);
            animator.setDuration(mediumAnimTime);
            animator.start();
        }
    }

    /**
     * Shares the page title and URL only when canShareCurrentPage passes, which also guarantees
     * the cast to BitWebView below.
     */
    final void shareCurrentPage() {
        if (!canShareCurrentPage()) {
            ToastWrapper.show(this, R.string.toast_share_failed);
            return;
        }
        BitWebView webView = (BitWebView) currentAlbum;
        ShareHelper.shareText(this, webView.getTitle(), webView.getUrl());
    }

    /**
     * Home layouts only: the omnibox is hidden and the OK button shown, which ends editing through
     * RelayoutClickListener, while OrdinalReorderListener reorders the grid items while dragging.
     * onPause and onConfigurationChanged also end edit mode and restore the omnibox.
     */
    final void enterHomeEditMode() {
        try {
            if (currentAlbum != null && currentAlbum instanceof BitRelativeLayout) {
                BitRelativeLayout albumController = (BitRelativeLayout) currentAlbum;
                applyBackgroundColor(albumController);
                DynamicGridView homeGrid = (DynamicGridView)
                        albumController.findViewById(R.id.home_grid);
                final List<HomeGridItem> gridItems =
                        ((HomeGridAdapter) homeGrid.getAdapter()).getItems();
                omniboxLayout.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
                okButton.setOnTouchListener(new TextColorTouchListener(this));
                okButton.setOnClickListener(new RelayoutClickListener(this, homeGrid, gridItems));
                homeGrid.setOnDragListener(new OrdinalReorderListener(this, gridItems));
                homeGrid.startEditMode();
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Adds the front web page as a home shortcut unless its URL is already one. The thumbnail is
     * captured at thumb size in ARGB_8888 and saved under the current time in milliseconds plus
     * ".png", and the item's ordinal equals the shortcut count, so it lands at the end. Example:
     * five shortcuts give ordinal 5. Success needs both the image save and the database save.
     */
    final void addCurrentPageToHome() {
        try {
            BitWebView webView = (BitWebView) currentAlbum;
            if (webView.getUrl() != null && RealmDatabase.getInstance().isShortcutExisting(webView.getUrl())) {
                ToastWrapper.show(this, R.string.toast_already_exist_in_home);
            } else {
                if (webView != null) {
                    String title = "";
                    String url = "";
                    if (webView.getTitle() != null) {
                        title = webView.getTitle().trim();
                    }
                    if (webView.getUrl() != null) {
                        url = webView.getUrl().trim();
                    }
                    Bitmap thumbnail = BitmapUtil.createBitmap(webView, thumbWidth, thumbHeight, false, Bitmap.Config.ARGB_8888);
                    String fileName = System.currentTimeMillis() + ".png";
                    int ordinal = RealmDatabase.getInstance().getAllShortcuts().size();
                    HomeGridItem item = new HomeGridItem(url, title, fileName, ordinal);
                    if (BrowserDataCleaner.saveBitmap(BrowserActivity.this, thumbnail, fileName)
                            && RealmDatabase.getInstance().saveShortcut(item)) {
                        ToastWrapper.show(BrowserActivity.this, R.string.toast_add_to_home_successful);
                        return;
                    }
                }
                ToastWrapper.show(BrowserActivity.this, R.string.toast_add_to_home_failed);
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    final boolean canShareCurrentPage() {
        if (currentAlbum == null || !(currentAlbum instanceof BitWebView)) {
            return false;
        }
        BitWebView webView = (BitWebView) currentAlbum;
        String title = webView.getTitle();
        String url = webView.getUrl();
        return title != null && !title.isEmpty()
                && url != null && !url.isEmpty()
                && !url.startsWith("about:")
                && !url.startsWith("mailto:")
                && !url.startsWith("intent://");
    }


    /**
     * Splits the loaded menu items into pages of eight, one MenuGridFragment each, and sets a new
     * pager adapter every call. menuPager must already be found by setBrowserPanels. Example: 19
     * items give 19 / 8 = 2 full pages plus a remainder of 3, so three pages holding 0–7, 8–15 and
     * 16–18.
     */
    private void initMenuPanel() {


        menuItems = new ArrayList<>();
        menuItems = MenuItemLoader.loadMenuItems(this);
        List fragments = new ArrayList<>();
        // eight menu entries per page
        int count = menuItems.size() / 8;
        if (menuItems.size() - 8 * count > 0)
            count++;
        for (int i = 0; i < count; i++) {
            List<MenuPanelItem> menus = new ArrayList<>();
            // When (i + 1) * 8 is not below the size this is the last page, which takes everything
            // from i * 8 to the end; both branches use subList views of menuItems.
            if ((i + 1) * 8 < menuItems.size()) {
                menus = menuItems.subList(i * 8, (i + 1) * 8);
            } else
                menus = menuItems.subList(i * 8, menuItems.size());
            MenuGridFragment menuGridFragment = new MenuGridFragment(menus);
            menuGridFragment.setOnMenuSelectListener(this);
            fragments.add(menuGridFragment);

        }
        menuPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);

        menuPager.setAdapter(menuPagerAdapter);

        menuPanelIndicator = (CirclePageIndicator) findViewById(R.id.menu_panel_indicator);

        menuPanelIndicator.setRadius(8);
        menuPanelIndicator.setPageColor(Color.parseColor("#ffffff"));
        menuPanelIndicator.setFillColor(Color.parseColor("#FF5C00"));
        menuPanelIndicator.setStrokeColor(Color.parseColor("#8B8686"));
        menuPanelIndicator.setStrokeWidth(2);
        menuPanelIndicator.setAlpha(0.3f);
        //set view pager
        menuPanelIndicator.setViewPager(menuPager);


    }


    /**
     * A web tab reloads if loading has finished, with settings reapplied first so image blocking
     * and text zoom take effect, and otherwise stops loading. On a home layout non-empty omnibox
     * text is loaded, replacing the home tab; empty text rebuilds the grid of a flag-258 layout.
     */
    public void refreshPage() {
        Logger.logDebug("refreshPage");
        if (currentAlbum == null) {
            ToastWrapper.show(this, R.string.toast_refresh_failed);
        } else if (currentAlbum instanceof BitWebView) {
            BitWebView albumView = (BitWebView) currentAlbum;
            if (albumView.isLoadFinish()) {
                applyWebSettings(albumView);
                albumView.reload();
            } else {
                albumView.stopLoading();
            }
        } else if (currentAlbum instanceof BitRelativeLayout) {
            if (!omniboxInput.getText().toString().isEmpty()) {
                updateAlbumUrl(omniboxInput.getText().toString());
            } else {
                BitRelativeLayout albumController = (BitRelativeLayout) currentAlbum;
                int flag = albumController.getFlag();
                if (flag == 258) {
                    initHomeGrid(albumController, true);
                }
            }
        } else {
            ToastWrapper.show(this, R.string.toast_refresh_failed);
        }
    }

    /**
     * Higher progress animates up from the current value, while lower progress, as at the start of
     * a new page, animates from 0. Example: the bar at 80 and a new value of 20 animates 0 to 20.
     * At 100 the bar is hidden, the page favicon is copied to the album and omnibox, and the
     * buttons are refreshed.
     */
    @Override
    public synchronized void onProgressChanged(int newProgress) {
        if (newProgress > progressBar.getProgress()) {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", newProgress);
            animator.setDuration(shortAnimTime);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        } else if (newProgress < progressBar.getProgress()) {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, newProgress);
            animator.setDuration(shortAnimTime);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
        }
        // Runs on every update so the bookmark icon follows the URL while a page loads.
        onLoadFinished();

        if (newProgress < 100) {
            setRefreshIcon(true);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            setRefreshIcon(false);
            progressBar.setVisibility(View.GONE);
            if (currentAlbum != null && currentAlbum instanceof BitWebView) {
                currentAlbum.setFavIcon(((BitWebView) currentAlbum).getFavicon());
                onFaviconReceived(currentAlbum.getFavIcon());
            }
            updateNavigationButtons();
        }
    }

    //scroll direction

    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Changes under 5 px are ignored, but lastScrollY is still updated each call. Example: 100
        // to 103 is skipped; 103 to 110 is a change of 7 and sets direction 1.
        int delta = Math.abs(y - lastScrollY);
        if (delta >= 5) {
            updateScrollDirection(lastScrollY, y);
        }
        lastScrollY = y;
    }

    /**
     * A null icon falls back to the app's default drawable; visibility is set only when a real
     * bitmap arrives.
     */
    @Override
    public void onFaviconReceived(Bitmap icon) {
        if (icon != null) {
            favIcon.setVisibility(View.VISIBLE);
            favIcon.setImageBitmap(icon);
        } else {
            favIcon.setImageResource((R.drawable.app_web_browser_sm));
        }
    }

    /**
     * On API 21 and later keeps the page's callback and opens the chooser intent with request code
     * 258, which reaches the final branch of onActivityResult. If the intent cannot start, the
     * callback gets null right away; below API 21 nothing happens.
     */
    @Override
    public void onFileChooser(ValueCallback values,
                              WebChromeClient.FileChooserParams params) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            filePathCallback = values;
            try {
                Intent intent = params.createIntent();
                startActivityForResult(intent, 258);
            } catch (Exception e) {
                ToastWrapper.show(this, R.string.toast_open_file_manager_failed);
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * A page asked for a new window; the switcher collapses and NewTabRunnable opens the tab with
     * resultMsg after shortAnimTime. Requests without a message are ignored.
     */
    @Override
    public void onCreateWindow(WebView view, Message resultMsg) {
        if (resultMsg == null) {
            return;
        }
        switcherPanel.collapse();
        new Handler().postDelayed(new NewTabRunnable(this, resultMsg), shortAnimTime);
    }

    /**
     * Closing the only tab, or closing with no album in front, removes it and adds a fresh home
     * tab, so at least one tab remains. Closing a background tab just removes it. Closing the
     * front tab shows the tab that slides into its index, or the new last one. Example: [A, B, C]
     * closing C at index 2 leaves two tabs, so index becomes 1 and B shows.
     */
    @Override
    public synchronized void onTabClosed(AlbumController controller) {
        try {
            Logger.logDebug(tag, "removeAlbum::" + controller.getAlbumTitle());

            if (currentAlbum == null || TabManager.getTabCount() <= 1) {
                switcherContainer.removeView(controller.getAlbumView());
                TabManager.removeTab(controller);
                addAlbumById(258);
            } else {
                View albumView = controller.getAlbumView();
                if (controller != currentAlbum) {
                    switcherContainer.removeView(albumView);
                    TabManager.removeTab(controller);
                } else {
                    switcherContainer.removeView(albumView);
                    int index = TabManager.indexOfTab(controller);
                    TabManager.removeTab(controller);
                    if (index >= TabManager.getTabCount()) {
                        index = TabManager.getTabCount() - 1;
                    }
                    if (TabManager.getTabCount() > index) {
                        switchToTab(TabManager.getTab(index), false, false, false);
                    }
                }
                updateNavigationButtons();
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Shows controller in mainContent and makes it currentAlbum at once, before any fade finishes.
     * Without animation, or with no previous album, the views swap immediately; otherwise the old
     * view fades and AlbumFadeOutListener attaches the next one. A null controller or the current
     * one only expands the switcher and refreshes buttons.
     */
    @Override
    public synchronized void switchToTab(AlbumController controller,
                                         final boolean animate,
                                         final boolean expandPanel,
                                         boolean updateCover) {
        try {
            Logger.logDebug("showAlbum", "expand " + expandPanel);
            if (controller != null && controller != currentAlbum) {
                if (currentAlbum == null || !animate) {
                    if (currentAlbum != null) {
                        currentAlbum.hide();
                    }
                    mainContent.removeAllViews();
                    mainContent.addView((View) controller);
                } else {
                    currentAlbum.hide();
                    final View nextAlbumView = (View) controller;
                    final View prevAlbumView = (View) currentAlbum;

                    Animation animation =
                            AnimationUtils.loadAnimation(this, R.anim.album_fade_out);
                    animation.setAnimationListener(new AlbumFadeOutListener(this, nextAlbumView));
                    prevAlbumView.startAnimation(animation);
                }
                currentAlbum = controller;
                currentAlbum.show();
                switcherScroller.smoothScrollTo(currentAlbum.getAlbumView().getLeft(), 0);
                refreshAlbumInfo();
                // After shortAnimTime BrowserSnapshotRunnable receives expandPanel and
                // updateCover, giving the new view time to draw first.
                new Handler().postDelayed(new BrowserSnapshotRunnable(this, expandPanel, updateCover), shortAnimTime);
            } else {
                switcherPanel.expand();
                updateNavigationButtons();
            }

        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Pushes stored settings into a page: image blocking, and text zoom as the text-size setting
     * times ten. Example: setting 12 gives 120 percent. The background is set transparent as well,
     * and errors are only reported.
     */
    public void applyWebSettings(BitWebView webView) {
        try {
            if (webView != null) {
                if (webView.getSettings() != null) {
                    webView.getSettings().setBlockNetworkImage(AppSettings.getInstance(context).isBlockLoadImage());
                    int textZoom = AppSettings.getInstance(context).getTextSize() * 10;
                    webView.getSettings().setTextZoom(textZoom);
                    webView.setBackgroundColor(UiUtils.getColor(context, R.color.transparent));
                }
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * The URL goes through BrowserDataCleaner.escape before Html.fromHtml builds the spannable
     * shown in the field. Clearing focus afterwards leaves the field displaying rather than
     * editing.
     */
    @Override
    public void onUrlChanged(String url) {
        if (url != null) {
            omniboxInput.setText(Html.fromHtml(BrowserDataCleaner.escape(url)), TextView.BufferType.SPANNABLE);
        } else {
            omniboxInput.setText((CharSequence) null);
        }
        omniboxInput.clearFocus();
    }

    /**
     * Opening slides the settings row from its own height to 0 and moves the menu row to -120;
     * closing reverses both, only if the settings row is visible. All moves use the medium
     * animation time.
     */
    @Override
    public void onPanelStateChanged(boolean isOpened) {

        if (isOpened) {
            settingsMenuLayout.setVisibility(View.VISIBLE);
            settingsMenuLayout.animate().translationYBy(settingsMenuLayout.getHeight()).translationY(0).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));

            menuLayout.animate().translationYBy(0).translationY(-120).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        } else {
            if (settingsMenuLayout != null && settingsMenuLayout.getVisibility() == View.VISIBLE) {
                settingsMenuLayout.animate().translationYBy(0).translationY(settingsMenuLayout.getHeight()).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
                menuLayout.animate().translationYBy(120.0F).translationY(0).setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            }

        }
    }

    @Override
    public boolean onShowCustomViewOrientation(View view, int orientation,
                                               WebChromeClient.CustomViewCallback callback) {
        // The requested orientation is ignored; fullscreen always switches to landscape in
        // onShowCustomView.
        return onShowCustomView(view, callback);
    }

    /**
     * Refuses a null view, and when one is already showing tells the new callback its view was
     * hidden and refuses it. Otherwise saves the orientation, adds the view to a
     * FullscreenContainer filling the decor view (-1 is MATCH_PARENT), keeps the screen on, hides
     * the album and goes fullscreen in landscape. A focused VideoView child also gets
     * MediaPlaybackListener for errors and completion.
     */
    @Override
    public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (view == null) {
            return false;
        }
        if (customView != null && callback != null) {
            callback.onCustomViewHidden();
            return false;
        }
        customView = view;
        savedOrientation = getRequestedOrientation();
        fullscreenContainer = new FullscreenContainer(this);
        fullscreenContainer.addView(customView,
                new FrameLayout.LayoutParams(-1, -1));
        ((FrameLayout) getWindow().getDecorView()).addView(
                fullscreenContainer,
                new FrameLayout.LayoutParams(-1, -1));
        customView.setKeepScreenOn(true);
        ((View) currentAlbum).setVisibility(View.GONE);
        setFullScreen(true);
        if (view instanceof FrameLayout) {
            if (((FrameLayout) view).getFocusedChild() instanceof VideoView) {
                customVideoView = (VideoView) ((FrameLayout) view).getFocusedChild();
                customVideoView.setOnErrorListener(new MediaPlaybackListener(this));
                customVideoView.setOnCompletionListener(new MediaPlaybackListener(this));
            }
        }
        customViewCallback = callback;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return true;
    }

    @Override
    public void onHideCustomView() {
        hideCustomView();
    }

    /**
     * Rebuilds the omnibox suggestions from the stored history and bookmarks and the downloaded
     * suggestion list.
     */
    void updateAutoComplete() {
        try {
            Logger.logDebug(tag, "updateAutoComplete...");
            // Starts from up to 10000 stored records matched with a null query, then appends one
            // entry per suggestion line, using the URL as its title too. A new adapter replaces
            // the old one on each call.
            autoCompleteItems = RealmDatabase.getInstance().searchAutoComplete(
                    null, 10000);
            if (suggestUrls != null && suggestUrls.size() > 0) {
                for (SiteVisit siteVisit : suggestUrls) {
                    UrlRecord item = new UrlRecord();
                    item.setSiteURL(siteVisit.getSiteURL());
                    item.setTitle(siteVisit.getSiteURL());
                    autoCompleteItems.add(item);
                }
            }
            autoCompleteAdapter = new AutoCompleteAdapter(
                    this, R.layout.complete_item, autoCompleteItems);
            omniboxInput.setAdapter(autoCompleteAdapter);
            // The drop-down offset is set only on API 21 and later; its width always matches the
            // screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                omniboxInput.setDropDownVerticalOffset(getResources().
                        getDimensionPixelOffset(R.dimen.layout_height_6dp));
            }
            omniboxInput.setDropDownWidth(BitmapUtil.getScreenWidth(this));
            omniboxInput.setOnItemClickListener(new SuggestionItemClickListener(this));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onMenuSelected(int id) {
        // The panel closes before any action, so new activities and dialogs open over a collapsed
        // panel.
        collapseBottomPanel();
        switch (id) {

            // Bookmark (request 2) and history (request 1) return a URL through onActivityResult,
            // which opens it in a new tab.
            case 1:
                analytics.logEvent("MENU_BOOKMARK_STR");
                Intent bookmarkIntent = new Intent(this, BookmarkActivity.class);
                startActivityForResult(bookmarkIntent, 2);
                break;
            case 2:
                analytics.logEvent("MENU_HISTORY_STR");
                Intent historyIntent = new Intent(this, HistoryActivitya.class);
                startActivityForResult(historyIntent, 1);
                break;
            // Refresh runs only when the omnibox has text, so a blank home screen is left alone.
            case 3:
                analytics.logEvent("MENU_REFRESH_STR");
                String urlText = omniboxInput.getText().toString();
                if (urlText == null || urlText.isEmpty()) {
                    break;
                }
                refreshPage();
                break;
            // Fullscreen flips the stored setting and reapplies the theme through ThemeUtils.
            case 4:
                analytics.logEvent("MENU_FULL_SCREEN_STR");
                AppSettings.getInstance(context).setFullScreen(AppSettings.getInstance(context).isFullScreen() ? false : true);
                ThemeUtils.applyTheme(this);
                break;
            // The setting is flipped before toggleIncognitoMode, which reads the new value.
            case 10:
                analytics.logEvent("MENU_INCOGNITO_STR");
                AppSettings.getInstance(context).setIncognito(AppSettings.getInstance(context).isIncognito() ? false : true);
                toggleIncognitoMode();
                break;
            case 11:
                analytics.logEvent("MENU_ZOOM_STR");
                break;
            // The AppCompat mode is chosen from the old stored value, then the stored value is
            // flipped, colours are reapplied and the menu is rebuilt.
            case 12:
                analytics.logEvent("MENU_NIGHT_MODE_STR");
                if (AppSettings.getInstance(context).isNightMode()) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Log.d(tag, "setDefaultNightMode MODE_NIGHT_YES");
                    ToastWrapper.show(context, "Day mode");
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    Log.d(tag, "setDefaultNightMode MODE_NIGHT_NO");
                    ToastWrapper.show(context, "Night mode");
                }
                AppSettings.getInstance(context).setNightMode(AppSettings.getInstance(context).isNightMode() ? false : true);
                applyNightModeColors();
                updateMenuColors();
                initMenuPanel();
                break;
            case 13:
                analytics.logEvent("MENU_CLEAR_DATA_STR");
                Intent clearIntent = new Intent(this, ClearActivity.class);
                startActivity(clearIntent);
                break;
            case 21:
                analytics.logEvent("MENU_TEXT_SIZE_STR");
                Intent textIntent = new Intent(this, TKTextSizeActivity.class);
                startActivityForResult(textIntent, 4);
                break;
            case 5:
                analytics.logEvent("MENU_ADD_ON_STR");
                showAddOnMenu();
                break;

            // On API 23 and later without write permission, the download screen waits on
            // StoragePermissionListener; with permission it opens directly.
            case 7:
                analytics.logEvent("MENU_DOWNLOAD_STR");
                if (UiUtils.isMarshmallowOrAbove()
                        && !PermissionActivity.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionHelper = PermissionActivity.create(BrowserActivity.this);
                    permissionHelper.setCallback(new StoragePermissionListener(this));
                    permissionHelper.requestPermission(getResources().getString(R.string.granttext));
                } else if (PermissionActivity.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Intent intent = new Intent(this, DownloadActivity2.class);
                    startActivity(intent);
                }
                break;

            case 6:
                analytics.logEvent("MENU_MY_VIDEO_STR");
                Intent videoIntent = new Intent(this, SettingsActivity.class);
                startActivity(videoIntent);
                break;
            case 14:
                IntentLauncher.launchWithAnimation(
                        this, AdsBlockActivity.class, "PullLeftPushRight");
                break;
            // Image blocking is flipped and a non-empty omnibox triggers refreshPage, which
            // reapplies settings before reloading so the new choice takes effect.
            case 23:
                analytics.logEvent("MENU_NO_IMAGE_STR");
                if (AppSettings.getInstance(context).isBlockLoadImage()) {
                    AppSettings.getInstance(context).setBlockLoadImage(false);
                    ToastWrapper.show(context, getString(R.string.no_image_enable));
                } else {
                    AppSettings.getInstance(context).setBlockLoadImage(true);
                    ToastWrapper.show(context, getString(R.string.no_images_disable_inform));
                }
                String url = omniboxInput.getText().toString();
                if (url == null || url.isEmpty()) {
                    break;
                }
                refreshPage();
                break;
            // On API 23 and later the brightness dialog needs system-settings write access;
            // without it the permission screen is shown instead.
            case 20:
                analytics.logEvent("MENU_BRIGHTNESS_STR");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(this)) {
                        UiUtils.showWriteSettingsPermission(this);
                    } else {
                        BrightnessDialog brightnessDlg = new BrightnessDialog(this);
                        brightnessDlg.show();
                    }
                } else {
                    BrightnessDialog brightnessDlg = new BrightnessDialog(this);
                    brightnessDlg.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Long-press menu for a link: new tab and copy are always listed; image links add share, and
     * plain images also add save and set background. When the caller passes no URL the hit-test
     * extra is used, and the dialog is shown only when one of them exists.
     * LinkMenuItemClickListener receives the list, URL and dialog.
     */
    @Override
    public void showLinkMenu(String url) {
        if (currentAlbum instanceof BitWebView) {
            WebView.HitTestResult result = ((BitWebView) currentAlbum).getHitTestResult();
            List<String> list = new ArrayList<>();
            list.add(getString(R.string.main_menu_new_tab));
            list.add(getString(R.string.main_menu_copy_link));
            if (result != null && (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                list.add(getString(R.string.main_menu_share));
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    list.add(getString(R.string.main_menu_save));
                    list.add(getString(R.string.main_menu_set_background));
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_list);
            UiUtils.setDialogFullWidth(dialog, this);

            TextView bodyHeader = (TextView) dialog.findViewById(R.id.titleTextView);

            bodyHeader.setText(url);
            ListView listView = (ListView) dialog.findViewById(R.id.dialog_list);

            TextItemAdapter adapter = new TextItemAdapter(this, R.layout.dialog_text_item, list);
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (url != null || (result != null && result.getExtra() != null)) {
                if (url == null) {
                    url = result.getExtra();
                }
                bodyHeader.setText(url);
                dialog.show();

            }
            listView.setOnItemClickListener(new LinkMenuItemClickListener(this, list, url, dialog));
        }
    }

    /**
     * Filled once by loadSuggestUrls from the downloaded list and merged into the drop-down by
     * updateAutoComplete.
     */
    List<SiteVisit> suggestUrls = null;

    /**
     * Reads the suggestion list only with read permission and while the list is null or empty, one
     * SiteVisit per UTF-8 line. An IO error keeps whatever lines were read and closes the reader
     * quietly. If the path is null the list stays empty, so a later call tries again.
     */
    public void loadSuggestUrls(boolean reload) {
        try {
            if (PermissionActivity.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && (suggestUrls == null || suggestUrls.size() == 0)) {
                BufferedReader bufReader = null;
                suggestUrls = new LinkedList<SiteVisit>();
                String path = FileUtils.getConfigFile("data/url1000.txt.zip");
                if (path != null) {
                    File outFile = new File(path);
                    try {
                        String line = null;
                        bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(outFile), "utf-8"));
                        while ((line = bufReader.readLine()) != null) {
                            SiteVisit siteVisit = new SiteVisit();
                            siteVisit.setSiteURL(line);
                            suggestUrls.add(siteVisit);
                        }
                    } catch (IOException e) {
                        Logger.logException(e);
                    } finally {
                        IoUtils.closeQuietly(bufReader);
                    }
                }
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }

    }

    /**
     * The bookmark icon turns blue when the front web tab's URL is bookmarked, and dark otherwise
     * or on home layouts.
     */
    @Override
    public void onLoadFinished() {
        if (currentAlbum != null && currentAlbum instanceof BitWebView) {
            if (RealmDatabase.getInstance().isBookmarkUrlExisting(
                    ((BitWebView) currentAlbum).getUrl())) {
                bookmarkButton.setImageDrawable(
                        BitmapUtil.getDrawable(this, R.drawable.bookmark_selector_blue));
            } else {
                bookmarkButton.setImageDrawable(
                        BitmapUtil.getDrawable(this, R.drawable.bookmark_selector_dark));
            }
        } else {
            bookmarkButton.setImageDrawable(
                    BitmapUtil.getDrawable(this, R.drawable.bookmark_selector_dark));
        }
    }

    /**
     * Leaves fullscreen only when a custom view, its callback and a front album all exist,
     * returning true so onKeyDown treats Back as handled. The page's callback is called only below
     * KitKat, with any error ignored, and the album is shown again before the saved orientation is
     * restored.
     */
    @Override
    public boolean hideCustomView() {
        if (customView != null && customViewCallback != null &&
                currentAlbum != null) {
            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            if (decorView != null) {
                decorView.removeView(fullscreenContainer);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Throwable e) {
                    // Ignored.
                }
            }
            customView.setKeepScreenOn(false);
            ((View) currentAlbum).setVisibility(View.VISIBLE);
            setFullScreen(false);
            fullscreenContainer = null;
            customView = null;
            if (customVideoView != null) {
                customVideoView.setOnErrorListener(null);
                customVideoView.setOnCompletionListener(null);
                customVideoView = null;
            }
            setRequestedOrientation(savedOrientation);
            return true;
        }
        return false;
    }

    /**
     * Must run before initMenuPanel, which needs menuPager; the activity is registered with the
     * bottom panel for its state changes.
     */
    public void setBrowserPanels() {
        menuPager = (ViewPager) findViewById(R.id.view_pager_menu);

        bottomPanel = (SlideBottomPanel) findViewById(R.id.sbv);
        bottomPanel.setBookmarkSelectListener(BrowserActivity.this);

    }

    /**
     * Full-screen tab list: one Tab row per TabManager entry with its index, web tabs giving title
     * and URL and others their album title with an empty URL. Tapping outside dismisses it, and
     * the buttons close all, add a tab or toggle incognito. Rows can be swiped away with a 200 ms
     * dismiss delay, handled by TabListActionListener.
     */
    public void showTabsDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.DialogFullScreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_tabs_simple);

            RelativeLayout rootLayout = (RelativeLayout) dialog.findViewById(R.id.rootTabSimple);
            rootLayout.setOnClickListener(new DismissDialogClickListener(this, dialog));
            ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.imageButtonCloseAll);
            btnClose.setOnClickListener(new ClearAllTabsClickListener(this, dialog));
            ImageButton btnAdd = (ImageButton) dialog.findViewById(R.id.imageButtonAddTab);
            btnAdd.setOnClickListener(new AddTabClickListener(this, dialog));
            ImageButton btnPrivate = (ImageButton) dialog.findViewById(R.id.imageButtonPrivate);
            Boolean isPrivate = AppSettings.getInstance(context).isIncognito();
            if (isPrivate == true) {
                btnPrivate.setImageResource(R.drawable.selector_bottom_nav_incognito_on);
            } else {
                btnPrivate.setImageResource(R.drawable.selector_bottom_nav_incognito);
            }

            btnPrivate.setOnClickListener(new ToggleIncognitoClickListener(this, dialog));
            ListView listView = (ListView) dialog.findViewById(R.id.contentTabsSimple);

            List<Tab> listTabs = new LinkedList<>();
            for (int i = 0; i < TabManager.getTabCount(); i++) {
                if (TabManager.getTab(i) instanceof BitWebView) {
                    BitWebView webview = (BitWebView) TabManager.getTab(i);
                    applyWebSettings(webview);
                    listTabs.add(new Tab(webview.getTitle(), webview.getUrl(), webview.getAlbumView(),
                            i, 0, 0));

                } else if (TabManager.getTab(i) instanceof AlbumController) {
                    AlbumController album = TabManager.getTab(i);
                    listTabs.add(new Tab(album.getAlbumTitle(), "", album.getAlbumView(),
                            i, 0, 0));
                }
            }

            TabListAdapter tabListAdapter = new TabListAdapter(BrowserActivity.this, listTabs);
            tabListAdapter.setAlbum(currentAlbum);
            tabListAdapter.setListener(new TabListCallback(this, tabListAdapter, dialog));
            listView.setAdapter(tabListAdapter);

            listView.setOnItemClickListener(new ToastItemClickListener(this));
            TouchDismissListener touchListener = new TouchDismissListener(
                    new ListViewTarget(listView), new TabListActionListener(this, tabListAdapter, dialog));
            touchListener.setDismissDelay(200L);
            // The same touch listener also serves as the list's scroll listener through
            // asScrollListener.
            listView.setOnTouchListener(touchListener);
            listView.setOnScrollListener(touchListener.asScrollListener());
            dialog.show();
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Reapplies web settings and shows the secure icon only when the front web tab has a
     * certificate; home layouts always hide it.
     */
    @Override
    public void refreshUi() {
        try {
            if (currentAlbum != null && currentAlbum instanceof BitWebView) {
                BitWebView webView = (BitWebView) currentAlbum;
                applyWebSettings(webView);
                if (webView.getCertificate() != null) {
                    secureIcon.setVisibility(View.VISIBLE);
                } else {
                    secureIcon.setVisibility(View.GONE);
                }
            } else {
                secureIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    /**
     * Resets each menu item and sets its text colour for the current theme; menuItems must already
     * be loaded by initMenuPanel.
     */
    public void updateMenuColors() {
        for (int i = 0; i < menuItems.size(); i++) {
            ((MenuPanelItem) menuItems.get(i)).reset();
            if (AppSettings.getInstance(this).isNightMode()) {
                ((MenuPanelItem) menuItems.get(i)).setTextColor(UiUtils.getColor(this, R.color.text_menu_panel_color_night));
            } else {
                ((MenuPanelItem) menuItems.get(i)).setTextColor(UiUtils.getColor(this, R.color.text_menu_panel_color_day));
            }
        }
    }

    /**
     * On API 23 and later without write permission, asks for it through a helper created once,
     * with StoragePermissionCallback handling the answer; otherwise starts the downloads directly.
     */
    public void checkStoragePermissionForHosts() {
        try {
            if (UiUtils.isMarshmallowOrAbove()) {
                if (!PermissionActivity.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (storagePermission == null) {
                        storagePermission = PermissionActivity.create(BrowserActivity.this);
                        storagePermission.setCallback(new StoragePermissionCallback(this));
                    }
                    storagePermission.requestPermission(getResources().getString(R.string.grant_storage_for_host));
                } else
                    downloadHostFiles();
            } else {
                downloadHostFiles();
            }
        } catch (Exception e) {
            Logger.reportException(e);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Codes 1 and 2 come from history and bookmarks and open the returned "URL" extra in a new
        // foreground tab; 4 follows the text-size screen and refreshes; 5 opens the "CODE" extra.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                final String url = intent.getStringExtra(EXTRA_URL);
                addAlbum(getString(R.string.album_untitled), url, true, null);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                final String url = intent.getStringExtra(EXTRA_URL);
                addAlbum(getString(R.string.album_untitled), url, true, null);
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                refreshPage();
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                final String url = intent.getStringExtra("CODE");
                addAlbum(getString(R.string.album_untitled), url, true, null);
            }
        } else {
            // Every other code, including 258 from onFileChooser, is passed to the page's file
            // callback on API 21 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePathCallback.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                                resultCode, intent));
            }
        }
        // The bottom panel is closed after any result so the returned page is not covered.
        if (bottomPanel.isPanelShowing()) {
            bottomPanel.hide();
        }
    }


    @Override
    public void onBackPressed() {
        // An open bottom panel takes the first Back and is closed instead of leaving.
        if (bottomPanel.isPanelShowing()) {
            bottomPanel.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View source) {
        // Handles the switcher settings button, overflow, refresh, and the find panel's up, down
        // and cancel buttons. An empty query only shows a toast; otherwise the keyboard hides and
        // findNext(false) searches up, findNext(true) down.
        switch (source.getId()) {
            case R.id.switcher_setting:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;
            case R.id.main_omnibox_overflow:
                showOverflowMenu();
                break;
            case R.id.main_omnibox_refresh:
                UiUtils.hideKeyboard(context, omniboxInput);
                refreshPage();
                break;

            case R.id.main_search_up:
                String query = searchBox.getText().toString();
                Logger.logDebug(tag, "SEARCHBOX: " + query);
                if (query.isEmpty()) {
                    ToastWrapper.show(BrowserActivity.this, R.string.toast_input_empty);
                } else {
                    UiUtils.hideKeyboard(context, searchBox);
                    if (currentAlbum instanceof BitWebView)
                        ((BitWebView) currentAlbum).findNext(false);
                }
                break;
            case R.id.main_search_down:
                if (searchBox.getText().toString().isEmpty()) {
                    ToastWrapper.show(BrowserActivity.this, R.string.toast_input_empty);
                } else {
                    UiUtils.hideKeyboard(context, searchBox);
                    if ((currentAlbum instanceof BitWebView)) {
                        Logger.logDebug(tag, "SEARCHBOX:findNext ");
                        ((BitWebView) currentAlbum).findNext(true);
                    }
                }
                break;
            case R.id.main_search_cancel:
                closeSearchPanel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Rotation ends home edit mode first, hiding the OK button and restoring the omnibox.
            if (currentAlbum != null && currentAlbum instanceof BitRelativeLayout) {
                BitRelativeLayout albumController = (BitRelativeLayout) currentAlbum;
                applyBackgroundColor(albumController);
                if (albumController.getFlag() == 258) {
                    DynamicGridView homeGrid = (DynamicGridView)
                            albumController.findViewById(R.id.home_grid);
                    if (homeGrid.isEditMode()) {
                        homeGrid.stopEditMode();
                        okButton.setVisibility(View.GONE);
                        omniboxLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
            UiUtils.hideKeyboard(context, omniboxInput);
            closeSearchPanel();
            if (switcherPanel.getStatus() != PanelState.EXPANDED) {
                switcherPanel.expand();
            }
            super.onConfigurationChanged(newConfig);
            // Example: screen 1920, status bar 72, coverHeight 324 and toolbarHeight 144 give 1920
            // - 72 - 324 - 144 = 1380 px for the switcher cover.
            float newCoverHeight = BitmapUtil.getScreenHeight(this)
                    - BitmapUtil.getStatusBarHeight(this) - coverHeight - toolbarHeight;

            switcherPanel.setCoverHeight(newCoverHeight);
            switcherPanel.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
            if (currentAlbum != null && currentAlbum instanceof BitRelativeLayout) {
                BitRelativeLayout albumController = (BitRelativeLayout) currentAlbum;
                // A flag-258 home grid is rebuilt for the new orientation's column count, 6 or 3.
                if (albumController.getFlag() == 258) {
                    initHomeGrid(albumController, true);
                }
            }
        } catch (Exception e) {
            Logger.reportException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters: dimensions before the layout, panels before the menu pager, bottom
        // bar before the omnibox whose colours touch it, and views before handleIntent opens tabs.
        super.onCreate(savedInstanceState);
        context = this;
        analytics = AppEventsLogger.newLogger(this);
        prefs = PrefsManager.getInstance(context);
        permissionHelper = PermissionActivity.create(BrowserActivity.this);

        // Crash reporting starts only in builds without the debuggable flag.
        boolean isDebuggable = (0 != (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE));
        if (!isDebuggable) {
            Fabric.with(this, new Crashlytics());
        }
        ThemeUtils.applyTheme(this);
        updateTaskDescription();

        loadDimensions();
        setContentView(R.layout.activity_main_layout);
        resumed = true;
        switcherPanel = (SwitcherPanel) findViewById(R.id.switcher_panel);
        switcherPanel.setEnabled(false);
        switcherPanel.setStatusListener(new BrowserViewListener(this));
        setBrowserPanels();

        initBottomNavigation();
        initSwitcherViews();
        initOmnibox();
        initSearchPanel();

        adBlocker = AdBlocker.getInstance(context);
        handleIntent(getIntent());
        initMenuPanel();
        checkStoragePermissionForHosts();

        String updateUrl = "https://updates.example/data/bit.json";
        // An update check is scheduled on the activity's handler with 1000 as its last argument.
        new UpgradeChecker(context).scheduleCheck(handler, updateUrl, 1000);
    }

    @Override
    public void onDestroy() {
        // With clear-on-quit set, ClearService is started and the process is not ended, so the
        // service is not stopped by System.exit; otherwise the process exits after
        // super.onDestroy.
        boolean killProcess = true;
        try {
            Intent intent = new Intent(this, HolderService.class);
            ShareHelper.setBrowserClosing(true);
            stopService(intent);
            if (AppSettings.getInstance(context).isClearQuit()) {
                Intent clear = new Intent(this, ClearService.class);
                startService(clear);
                killProcess = false;
            }
            // Tabs are cleared before the activity goes, so none survive into a later instance in
            // the same process.
            TabManager.clearTabs();
            ShareHelper.setAppContext(null);

        } catch (Exception e) {
            Logger.reportException(e);
        }
        super.onDestroy();
        if (killProcess) {
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While fullscreen video is showing, volume keys go to the system and Back leaves
        // fullscreen. Other keys not listed return false without calling super.
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (fullscreenContainer != null || customView != null || customVideoView != null || !onKeyCodeVolumeUp()) {
                    handled = false;
                } else {
                    handled = true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (fullscreenContainer != null || customView != null || customVideoView != null || !onKeyCodeVolumeDown()) {
                    handled = false;
                } else {
                    handled = true;
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                // The menu key opens the overflow list, which always reports handled.
                handled = showOverflowMenu();
                break;
            case KeyEvent.KEYCODE_BACK:
                if (fullscreenContainer != null || customView != null || customVideoView != null) {
                    handled = hideCustomView();
                } else {
                    handled = onKeyCodeBack(true);
                }
                break;
            default:
                break;
        }

        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Swallows volume key-ups unless volume control is set to 2, the setting under which
        // neither volume handler acts; during fullscreen video they are never swallowed.
        if (fullscreenContainer == null && customView == null && customVideoView == null) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                return AppSettings.getInstance(this).getVolumeControl() != 2;
            }
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so openShortUrlFromIntent and handleIntent in onResume read it
        // rather than the launch intent.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        // Stops HolderService, marking the browser as not closing, and sets resumed false so the
        // next onResume reprocesses the intent. A home grid in edit mode is closed and rebuilt so
        // its order is restored before leaving.
        try {
            Intent intent = new Intent(this, HolderService.class);
            ShareHelper.setBrowserClosing(false);
            stopService(intent);
            Logger.logDebug(tag, "stopservice toHolderService");
            resumed = false;
            omniboxInput.clearFocus();
            if (currentAlbum != null && currentAlbum instanceof BitRelativeLayout) {
                BitRelativeLayout albumController = (BitRelativeLayout) currentAlbum;
                if (albumController.getFlag() == 258) {
                    DynamicGridView homeGrid = (DynamicGridView)
                            albumController.findViewById(R.id.home_grid);
                    if (homeGrid.isEditMode()) {
                        homeGrid.stopEditMode();
                        okButton.setVisibility(View.GONE);
                        omniboxLayout.setVisibility(View.VISIBLE);
                        initHomeGrid(albumController, true);
                    }
                }
            }
            ShareHelper.setAppContext(this);
        } catch (Exception e) {
            Logger.reportException(e);

        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both helpers receive every result, since either may have made a request.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (storagePermission != null) {
            Logger.logDebug("Callback for permissionDownloadHost");
            storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Closes the bottom panel, reapplies a pending language change, and shows the introduction
        // only when no short URL was opened.
        super.onResume();
        collapseBottomPanel();

        if (AppSettings.getInstance(this).isChangeLanguage()) {
            UiUtils.applyLanguage(this);
            omniboxInput.setHint(getString(R.string.main_omnibox_input_hint));
            initMenuPanel();
            AppSettings.getInstance(this).setChangeLanguage(false);
        }
        if (!openShortUrlFromIntent()) {
            showIntroductionIfFirstLaunch();
        }

        ShareHelper.setAppContext(this);

        // Web tabs refresh their settings on each resume once the app settings report ready.
        if (AppSettings.getInstance(context).isReady() && TabManager.getTabCount() > 0) {
            for (int i = 0; i < TabManager.getTabCount(); i++) {
                if (TabManager.getTab(i) instanceof BitWebView) {
                    ((BitWebView) TabManager.getTab(i)).updateSettings();
                }
            }
        }
        // resumed is false after any onPause, so every resume that follows a pause repeats
        // handleIntent and applies the record and settings changes flagged in ShareHelper,
        // clearing each flag after use.
        if (!resumed) {
            handleIntent(getIntent());
            if (ShareHelper.isRecordsChanged()) {
                onLoadFinished();
                updateAutoComplete();
                ShareHelper.setRecordsChanged(false);
            }
            if (ShareHelper.isSettingsChanged()) {
                for (AlbumController controller : (List<AlbumController>) TabManager.getTabs()) {
                    if (controller instanceof BitWebView) {
                        ((BitWebView) controller).updateSettings();
                    }
                }
                ShareHelper.setSettingsChanged(false);
            }
        }

    }


}
