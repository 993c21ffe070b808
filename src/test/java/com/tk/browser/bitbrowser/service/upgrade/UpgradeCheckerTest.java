/*
 * Exercises UpgradeChecker end to end. An UpdateServer serves JSON files over HTTPS on port 443,
 * and a checker is scheduled on a main-looper Handler. check() then advances the shadow clock and
 * sleeps so the background fetch can finish and post its result. Outcomes are read from the
 * listener answers, the latest AlertDialog, the stored last-check day and the started activity.
 * tearDown restores the US locale and stops any running server.
 */
package com.tk.browser.bitbrowser.service.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tk.browser.bitbrowser.util.AppSettings;

import example.updates.UpdateServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The update check against the stub update server (updates.example is this machine by the
 * tests' hosts file): bit.json names version 2, update.json version 1, the installed one is 1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    private UpdateServer server;
    /**
     * One activity per test; dialogs are shown over it, and its application records the store
     * intent.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Listener calls are appended in order so a test can compare the whole sequence as one string.
     */
    private final List<Boolean> answers = new ArrayList<Boolean>();

    @Before
    public void noCheckToday() {
        // The settings object outlives a test, so yesterday is set as the last check day here.
        AppSettings.getInstance(activity).setLastUpdateDay(0);
    }

    @After
    public void stopServer() {
        // The Vietnamese case changes the default locale; restoring it keeps later tests reading
        // English text.
        Locale.setDefault(Locale.US);
        if (server != null) server.stop();
    }

    private void serve(File root) throws Exception {
        server = new UpdateServer(root, new File("stubs/example/updates/updates.p12"), 443);
        server.start();
    }

    private static File data() throws Exception {
        // The served tree is the test resource folder of that name, with the JSON files under
        // data.
        return new File(UpgradeCheckerTest.class.getResource("/updates.example").toURI());
    }

    /** Runs a check as the screens schedule it and waits for the download thread and the dialog. */
    private UpgradeChecker check(String file, boolean listening) throws Exception {
        UpgradeChecker checker = new UpgradeChecker(activity);
        if (listening) checker.setListener(new UpgradeStateListener() {
            public void onUpdateChecked(boolean isUpdated) { answers.add(isUpdated); }
        });
        // Scheduled with a 1000 ms delay, so nothing runs until the shadow clock moves.
        checker.scheduleCheck(new Handler(Looper.getMainLooper()), "https://updates.example/data/" + file, 1000);
        int answered = answers.size();
        // Each round moves the main looper six seconds ahead and sleeps 50 ms for the fetch
        // thread, up to 100 rounds, stopping once a new answer arrives or, with no listener, once
        // a dialog exists.
        for (int i = 0; i < 100 && (listening ? answers.size() == answered : ShadowAlertDialog.getLatestAlertDialog() == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Thread.sleep(50);
        }
        return checker;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        serve(data());
        check("bit.json", false);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("A new version is out", shadowOf(dialog).getMessage().toString());
        // Finding a newer version records today as the last check day, which is what makes a
        // second check the same day use the stored file.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR),
                AppSettings.getInstance(activity).getLastUpdateDay());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts an activity, which the shadow application holds for the data
        // check.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.tk.browser.bitbrowser", store.getDataString());

        // A Vietnamese display gets messageVi.
        Locale.setDefault(new Locale("vi", "VN"));
        // Resetting the day lets this check run again instead of counting as already done today.
        noCheckToday();
        check("bit.json", true);
        // The extra idle lets a dialog posted after the listener answer appear before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Da co ban moi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void listenersHearOneAnswerAndASecondCheckTheSameDayReadsTodaysFile() throws Exception {
        serve(data());
        check("update.json", true);
        // update.json names the installed version, so the answer is false and no dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        noCheckToday();
        check("bit.json", true);
        server.stop();
        server = null;
        // The server is down now: only today's stored bit.json can answer.
        check("update.json", true);

        // false from update.json, true from bit.json, and true again from the offline check,
        // answered from today's stored bit.json although update.json was asked for.
        assertEquals("[false, true, true]", answers.toString());
    }

    @Test
    public void failedFetchesLeaveTheAppAsItWas() throws Exception {
        check("bit.json", true);
        // No server runs yet, so the fetch fails and the listener is never called.
        assertEquals("[]", answers.toString());

        File root = Files.createTempDirectory("updates").toFile();
        new File(root, "data").mkdir();
        // A cut-off JSON body makes parsing fail; this time the listener hears false and no dialog
        // appears.
        Files.write(new File(root, "data/bit.json").toPath(), "{\"appInfo\": ".getBytes());
        serve(root);
        noCheckToday();
        check("bit.json", true);

        assertEquals("[false]", answers.toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
