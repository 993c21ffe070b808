/*
 * A WebView tab that sets up its own clients, listeners and tab card in the constructor and then
 * applies the stored settings through updateSettings. loadUrl passes every load through toUrl. The
 * chrome client's progress calls setProgress, which marks the load finished at 100 and writes the
 * history entry. The foreground flag, set by show and cleared by hide, decides whether progress,
 * URL and title changes reach browserController. privateMode controls form data, cache, cookies
 * and history, and setPrivateMode re-applies the settings when it changes.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tk.browser.bitbrowser.controller.AdBlocker;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.BrowserCallback;
import com.tk.browser.bitbrowser.controller.BrowserChromeClient;
import com.tk.browser.bitbrowser.controller.BrowserWebViewClient;
import com.tk.browser.bitbrowser.controller.DownloadStartListener;
import com.tk.browser.bitbrowser.controller.LongPressGestureListener;
import com.tk.browser.bitbrowser.controller.UrlHandler;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * A web tab. It owns its WebView client (ad blocking, dialogs, other apps' links), chrome client
 * (progress, title, new windows, full-screen video, file chooser), download listener, long-press
 * detector and the handler that receives a pressed link; it applies AppSettings to its
 * WebSettings, turns typed text into a URL or a search with the chosen engine, and records each
 * finished page in the history unless it is private. Its card in the tab strip is an AlbumView.
 */
public class BitWebView extends WebView implements AlbumController {

    /**
     * User agent used when the environment setting is 1.
     */
    private static final String USER_AGENT_DESKTOP = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36"
            + " (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36";
    /**
     * User agent used when the environment setting is 2.
     */
    private static final String USER_AGENT_IPHONE = "Mozilla/5.0 (iPhone; CPU iPhone OS 10_3 like Mac OS X)"
            + " AppleWebKit/603.1.30 (KHTML, like Gecko) Version/10.0 Mobile/14E277 Safari/602.1";

    /**
     * Colour matrices of the rendering modes after Normal, in the order of
     * setting_entries_rendering: inverted, grayscale, inverted grayscale.
     */
    private static final float[][] RENDER_MATRICES = {
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {0.299f, 0.587f, 0.114f, 0, 0, 0.299f, 0.587f, 0.114f, 0, 0,
                    0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 1, 0},
            {-0.299f, -0.587f, -0.114f, 0, 255, -0.299f, -0.587f, -0.114f, 0, 255,
                    -0.299f, -0.587f, -0.114f, 0, 255, 0, 0, 0, 1, 0}};

    /**
     * Used to read AppSettings, display metrics and the adblocker.
     */
    private Context context;
    /**
     * Set by setFlag and returned by getFlag. Nothing in this class reads it.
     */
    private int flag = 0;
    /**
     * True between show and hide. Only the shown tab sends progress and URL changes to
     * browserController.
     */
    private boolean foreground = false;
    /**
     * Starts from the incognito setting. updateSettings and recordHistory read it each time they
     * run.
     */
    private boolean privateMode;
    /**
     * Starts true, so a new tab with nothing loaded counts as finished. It stays false from
     * loadUrl until progress reaches 100.
     */
    private boolean loadFinish = true;
    private Bitmap favIcon = null;
    /**
     * The WebView's own user agent. Environment 0 and a blank custom agent fall back to it.
     */
    private String defaultUserAgent;

    private AlbumView albumView;
    /**
     * Null until setBrowserController, so every use first checks it.
     */
    private BrowserCallback browserController = null;
    private BrowserWebViewClient webViewClient;
    private BrowserChromeClient webChromeClient;
    private DownloadStartListener downloadListener;
    private GestureDetector gestureDetector;
    private UrlHandler urlHandler;
    private ScrollCallback scrollCallback;

    public BitWebView(Context context) {
        super(context);
        this.context = context;
        this.privateMode = AppSettings.getInstance(context).isIncognito();
        // browserController is still null at this point. setBrowserController hands the card its
        // controller later.
        this.albumView = new AlbumView(context, this, browserController);
        this.webViewClient = new BrowserWebViewClient(this);
        this.webChromeClient = new BrowserChromeClient(this);
        this.downloadListener = new DownloadStartListener(context);
        this.gestureDetector = new GestureDetector(context, new LongPressGestureListener(this));
        this.urlHandler = new UrlHandler(this);
        // Must be read before updateSettings below replaces the user agent, or the WebView's own
        // agent would be lost.
        this.defaultUserAgent = getSettings().getUserAgentString();

        // The blocked-request listener goes onto the client before the client is installed on the
        // view.
        webViewClient.setListener(new BlockedAdListener(this));
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
        setDownloadListener(downloadListener);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setScrollbarFadingEnabled(true);
        // Called last, because it uses webViewClient and defaultUserAgent, which are set above.
        updateSettings();
    }

    /**
     * Turns what the user typed into something to load: a URL with a scheme, or one of the
     * schemes handed to other apps, is kept; a host name or address without scheme (no spaces)
     * gets "http://"; anything else becomes a search, the engine's URL followed by the encoded
     * text.
     */
    static String toUrl(String text, String searchEngine) {
        String input = text.trim();
        if (URLUtil.isValidUrl(input) && !input.contains(" ")
                || input.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://\\S*")
                || input.matches("(?i)^(about|javascript|mailto|tel|sms|smsto|geo|market|intent|data):\\S.*")) {
            return input;
        }
        if (!input.contains(" ") && (Patterns.WEB_URL.matcher(input).matches()
                || input.matches("(?i)^localhost(:\\d+)?(/\\S*)?$"))) {
            return "http://" + input;
        }
        try {
            // searchEngine is used as a prefix, so it must end where the query goes. For example,
            // "hello world" becomes the engine URL followed by "hello+world".
            return searchEngine + URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return searchEngine + input;
        }
    }

    /**
     * Loads typed text as a URL or a search (see toUrl). Null or blank text is ignored.
     */
    @Override
    public void loadUrl(String url) {
        // Blank input leaves the current page and loadFinish as they are.
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        loadFinish = false;
        // Full URLs also pass through toUrl, which returns them unchanged.
        super.loadUrl(toUrl(url, AppSettings.getInstance(context).getSearchEngine()));
    }

    /**
     * Applies the stored settings to this tab: JavaScript, pop-up windows, location, form data,
     * text size, images, zoom, text reflow, user agent, cache (none when private, cache first in
     * speed-up mode), cookies (none when private), scroll bars, ad blocking and the rendering
     * mode (a colour filter on the view's layer; none for Normal).
     */
    public void updateSettings() {
        AppSettings settings = AppSettings.getInstance(context);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(settings.isEnableJavascript());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(settings.isEnableMultiWindow());
        webSettings.setSupportMultipleWindows(settings.isEnableMultiWindow());
        webSettings.setGeolocationEnabled(settings.isAccessLocation());
        // Form data is saved only when password saving is on and the tab is not private.
        webSettings.setSaveFormData(settings.isSavePassword() && !privateMode);
        // The stored size is in tens of percent. A size of 10 gives 100% and 15 gives 150%.
        webSettings.setTextZoom(settings.getTextSize() * 10);
        // Both image settings follow the one block flag, so network images are neither fetched nor
        // loaded.
        webSettings.setBlockNetworkImage(settings.isBlockLoadImage());
        webSettings.setLoadsImagesAutomatically(!settings.isBlockLoadImage());
        // Zoom type 0 uses the page's wide viewport zoomed out to fit. Any other value lays the
        // page out at screen width.
        webSettings.setUseWideViewPort(settings.getZoomType() == 0);
        webSettings.setLoadWithOverviewMode(settings.getZoomType() == 0);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // TEXT_AUTOSIZING exists from API 19. On older releases the layout algorithm is left as it
        // is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(settings.isTextReflow()
                    ? WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Private mode takes precedence over speed-up mode, so a private tab never reads from the
        // cache.
        if (privateMode) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else if (settings.isSpeedupBrowser()) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // 0 restores the WebView's own agent, 1 sets desktop and 2 sets iPhone. Any other value
        // uses the custom agent, or the default one when that is blank.
        switch (settings.getUserEnvironment()) {
            case 0:
                webSettings.setUserAgentString(defaultUserAgent);
                break;
            case 1:
                webSettings.setUserAgentString(USER_AGENT_DESKTOP);
                break;
            case 2:
                webSettings.setUserAgentString(USER_AGENT_IPHONE);
                break;
            default:
                String custom = settings.getCustomUserAgent();
                webSettings.setUserAgentString(custom == null || custom.trim().isEmpty()
                        ? defaultUserAgent : custom);
                break;
        }
        // CookieManager is one instance for the whole app, so this applies to every tab. The tab
        // that last ran updateSettings decides.
        CookieManager.getInstance().setAcceptCookie(settings.isEnableCookies() && !privateMode);
        setVerticalScrollBarEnabled(settings.isScrollBar());
        setHorizontalScrollBarEnabled(settings.isScrollBar());
        webViewClient.setAdBlockEnabled(settings.isAdsBlockEnabled());
        // Modes 1 to 3 index RENDER_MATRICES at mode minus one, so 2 selects grayscale. A value
        // above 3 would be out of range.
        int renderMode = settings.getRenderMode();
        if (renderMode == 0) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(RENDER_MATRICES[renderMode - 1]));
            // A hardware layer with this paint applies the colour filter to everything the view
            // draws.
            setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    public void setPrivateMode(boolean privateMode) {
        this.privateMode = privateMode;
        // Re-applies the settings so that form data, cache and cookies follow the new mode at
        // once.
        updateSettings();
    }

    /**
     * Gives a tab that is not on screen the display's size, so its page lays out while it loads
     * in the background.
     */
    public void prepare() {
        // The tab is hidden first, so it stays in the background and its card is dimmed while it
        // lays out.
        hide();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        layout(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    public AdBlocker getAdBlock() {
        return AdBlocker.getInstance(context);
    }

    public boolean isLoadFinish() {
        return loadFinish;
    }

    public boolean isForeground() {
        return foreground;
    }

    /**
     * Load progress from the chrome client. At 100 the page counts as finished and is recorded
     * in the history; the screen hears the progress while this tab is shown.
     */
    public void setProgress(int progress) {
        // Any value below 100 marks the page as still loading.
        loadFinish = progress >= 100;
        if (loadFinish) {
            recordHistory();
        }
        if (foreground && browserController != null) {
            browserController.onProgressChanged(progress);
        }
    }

    /**
     * Stores the finished page (URL, title, time) through RealmDatabase.updateHistory, one entry
     * per URL, and marks ShareHelper's records changed so the main screen re-reads its suggestions
     * when it resumes. Private tabs and about: pages are not recorded.
     */
    private void recordHistory() {
        String url = getUrl();
        // getUrl is read at the moment progress reaches 100, so it is the page that just finished.
        if (privateMode || url == null || url.isEmpty() || url.startsWith("about:")) {
            return;
        }
        try {
            String title = getTitle();
            History history = new History();
            history.setSiteURL(url);
            // A page without a usable title is stored with its URL as the title.
            history.setTitle(title == null || title.trim().isEmpty() ? url : title);
            history.setLastOpen(new Date());
            RealmDatabase.getInstance().updateHistory(history);
            ShareHelper.setRecordsChanged(true);
        } catch (Exception e) {
            // A failed save is only logged, so it never affects the load or the progress report.
            Logger.logException(e);
        }
    }

    /**
     * A new title (or URL) from the clients: the card shows the title, and while this tab is
     * shown the omnibox shows the URL and the secure icon is refreshed.
     */
    public void updateTitle(String title, String url) {
        albumView.setAlbumTitle(title);
        if (foreground && browserController != null) {
            // A null URL leaves the omnibox alone, but the UI is still refreshed.
            if (url != null) {
                browserController.onUrlChanged(url);
            }
            browserController.refreshUi();
        }
    }

    /**
     * Asks the WebView for the link under the last long press; UrlHandler passes it on.
     */
    public void handleLongPress() {
        Message message = urlHandler.obtainMessage();
        // The WebView fills this message with the link's details and sends it to urlHandler, the
        // handler that obtained it.
        requestFocusNodeHref(message);
    }

    public void setOnScrollChangedCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The WebView's own handling runs first, then the optional listener gets the same values.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged(x, y, oldX, oldY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, but its result is ignored, so the WebView still handles
        // scrolling and taps.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setBrowserController(BrowserCallback browserController) {
        this.browserController = browserController;
        // The card gets the same controller, so its clicks and swipes reach the same screen.
        albumView.setController(browserController);
    }

    public BrowserCallback getBrowserController() {
        return browserController;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int getFlag() {
        return flag;
    }

    @Override
    public String getAlbumTitle() {
        return albumView.getAlbumTitle();
    }

    public void setAlbumTitle(String title) {
        albumView.setAlbumTitle(title);
    }

    @Override
    public View getAlbumView() {
        return albumView.getView();
    }

    @Override
    public void setAlbumCover(Bitmap cover) {
        albumView.setAlbumCover(cover);
    }

    @Override
    public Bitmap getFavIcon() {
        return favIcon;
    }

    @Override
    public void setFavIcon(Bitmap favIcon) {
        this.favIcon = favIcon;
    }

    /**
     * Marks this tab as the one shown and highlights its card.
     */
    @Override
    public void show() {
        foreground = true;
        albumView.highlight();
    }

    /**
     * Marks this tab as in the background and dims its card.
     */
    @Override
    public void hide() {
        foreground = false;
        albumView.dim();
    }
}
