/*
 * Drives the main browser screen through trips to the settings and clear-data screens and checks
 * what it shows once it resumes. Each test starts with an empty history and a freshly opened main
 * screen. enter() finds the intent the main screen fired for a given screen, pauses the shared
 * main controller and sets that screen up. leave() then replays the system's return order: pause
 * the child, resume the main screen, stop and destroy the child. Settings the tests flip live in
 * the AppSettings singleton, so each test puts back the values it found.
 */
package com.tk.browser.bitbrowser.activity;

import static com.tk.browser.bitbrowser.activity.BrowserActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.MenuPanelItem;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.view.BitWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen, resuming, picks up what the other screens changed: settings reach the open
 * tabs (and the rendering mode new ones), suggestions follow visits and cleared history, and the
 * chosen language relabels the omnibox and the menu panel.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenResumeTest {
    /**
     * One shared instance; whatever a test changes here stays set for later tests unless the test
     * restores it.
     */
    final AppSettings settings = AppSettings.getInstance(app);
    BrowserActivity a;

    @Before
    public void start() {
        // Clearing history first keeps visits from earlier tests out of the omnibox suggestions.
        RealmDatabase.getInstance().removeAllHistory();
        firstStartDone();
        // A debounced tap at the end of an earlier test class leaves Butter Knife's clicks off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        a = open(null);
    }

    /** The screen the main screen a has just started, started as the system would. */
    static <T extends Activity> ActivityController<T> enter(BrowserActivity a, Class<T> screen) {
        Intent intent;
        // Skips started intents that have no component or name another class, such as an earlier
        // screen. If the queue runs out first, getNextStartedActivity returns null and the loop
        // fails with a NullPointerException.
        do {
            intent = shadowOf(a).getNextStartedActivity();
        } while (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName()));
        // The main screen is paused before the new screen is set up, as the system orders the two
        // lifecycles when one screen starts another.
        controller.pause();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Back from the screen to the main screen. */
    static void leave(ActivityController<?> screen) {
        // The child pauses before the main screen resumes, so whatever the child wrote up to its
        // pause is already in place when the main screen's resume runs.
        screen.pause();
        controller.resume();
        screen.stop().destroy();
        idle();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** Picks a row of the open single-choice dialog and returns the dialog's title. */
    static String choose(int index) {
        // Assumes the latest dialog is a MaterialDialog list; any other dialog fails the cast.
        MaterialDialog dialog = (MaterialDialog) dialog();
        ListView list = dialog.getListView();
        // Builds the row view from the dialog's own adapter and hands it to the dialog's
        // item-click handler, with the index as both position and id, as a real tap would.
        dialog.onItemClick(list, list.getAdapter().getView(index, null, list), index, index);
        idle();
        // The title is read after the pick. Callers use it to see which language the dialog was
        // built in.
        return dialog.getTitleView().getText().toString();
    }

    /** The first address the omnibox offers for text, or null. */
    String suggestion(String text) throws Exception {
        // -1 means the filter has not reported yet. The filter's listener replaces it with the
        // number of matches.
        final int[] count = {-1};
        a.autoCompleteAdapter.getFilter().filter(text, n -> count[0] = n);
        // Polls for up to 300 × 10 ms, about three seconds, idling the main looper so the filter's
        // result can be delivered.
        for (int i = 0; i < 300 && count[0] < 0; i++) {
            Thread.sleep(10);
            idle();
        }
        // A timeout (still -1) and an empty result (0) both give null.
        if (count[0] <= 0) {
            return null;
        }
        View row = a.autoCompleteAdapter.getView(0, null, a.mainContent);
        return ((TextView) row.findViewById(R.id.complete_item_url)).getText().toString();
    }

    @Test
    public void settingsChangedOnTheSettingsScreenReachTheOpenTab() {
        // Remembers the starting values, so the test can expect their opposites whatever they were
        // and put them back afterwards.
        boolean javascript = settings.isEnableJavascript();
        boolean scrollBar = settings.isScrollBar();
        type(a, "https://one.example/");
        // Keeps the tab created before the trip, so the assertions check that this existing view
        // was updated.
        BitWebView web = (BitWebView) a.currentAlbum;
        a.navSettings.performClick();
        ActivityController<SettingsActivity> screen = enter(a, SettingsActivity.class);
        tap(screen.get(), R.id.RlTurnOnJavaScript);
        tap(screen.get(), R.id.RlScrollBar);
        leave(screen);
        assertEquals(!javascript, web.getSettings().getJavaScriptEnabled());
        assertEquals(!scrollBar, web.isVerticalScrollBarEnabled());
        // Restores the singleton's values for later tests.
        settings.setEnableJavascript(javascript);
        settings.setScrollBar(scrollBar);
    }

    @Test
    public void renderingChosenInSettingsFiltersANewTab() {
        a.navSettings.performClick();
        ActivityController<SettingsActivity> screen = enter(a, SettingsActivity.class);
        tap(screen.get(), R.id.RlRender);
        // Picks the third row of the render dialog.
        choose(2);
        leave(screen);
        type(a, "https://gray.example/");
        BitWebView web = (BitWebView) a.currentAlbum;
        // Reset as soon as the tab exists, so later tabs and tests get mode 0. The tab already
        // carries the paint being checked.
        settings.setRenderMode(0);
        assertEquals(View.LAYER_TYPE_HARDWARE, web.getLayerType());
        // mLayerPaint is the private View field that holds the paint passed with setLayerType.
        Paint paint = ReflectionHelpers.getField(web, "mLayerPaint");
        ColorMatrix grayscale = new ColorMatrix();
        ((ColorMatrixColorFilter) paint.getColorFilter()).getColorMatrix(grayscale);
        // A ColorMatrix is 4×5 and row-major. Index 1 is green's weight in the red output and
        // index 11 is green's weight in the blue output. The identity matrix has 0 in both, so
        // equal non-zero weights show the channels are mixed.
        assertEquals(0.587f, grayscale.getArray()[1], 0.001f);
        assertEquals(0.587f, grayscale.getArray()[11], 0.001f);
    }

    @Test
    public void suggestionsFollowVisitsAndClearedHistory() throws Exception {
        type(a, "https://visited.example/");
        BitWebView web = (BitWebView) a.currentAlbum;
        // Reporting progress 100 marks the page load finished. The pause-resume cycle that follows
        // is what the test relies on for the visit to reach the suggestions.
        web.getWebChromeClient().onProgressChanged(web, 100);
        controller.pause().resume();
        assertEquals("https://visited.example/", suggestion("visited"));

        // Menu entry 13 starts ClearActivity, which enter() below waits for.
        a.onMenuSelected(13);
        ActivityController<ClearActivity> screen = enter(a, ClearActivity.class);
        // Ticks web history, then confirms the clear.
        tap(screen.get(), R.id.clearWebHistory);
        tap(screen.get(), R.id.btnClearData);
        leave(screen);
        assertNull(suggestion("visited"));
    }

    /** Settings → General → Language, then "No" to the restart, and back. */
    String chooseLanguage(int index) {
        a.navSettings.performClick();
        ActivityController<SettingsActivity> screen = enter(a, SettingsActivity.class);
        tap(screen.get(), R.id.RlLanguage);
        // choose() reads the title before the language changes. So it shows the old language, not
        // the new one.
        String title = choose(index);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        leave(screen);
        return title;
    }

    @Test
    public void languageChosenInSettingsRelabelsTheMainScreen() {
        // Choosing row 1 from English returns the English title "Language", and afterwards the
        // omnibox and the first menu item carry the Vietnamese labels. Row 0 then returns the
        // Vietnamese title and restores English.
        assertEquals("Language", chooseLanguage(1));
        assertEquals("Tìm kiếm hoặc nhập địa chỉ", a.omniboxInput.getHint().toString());
        assertEquals("Dấu trang", ((MenuPanelItem) a.menuItems.get(0)).getTitle());
        assertEquals("Ngôn ngữ", chooseLanguage(0));
        assertEquals("Search or type a URL", a.omniboxInput.getHint().toString());
        assertEquals("Bookmarks", ((MenuPanelItem) a.menuItems.get(0)).getTitle());
    }
}
