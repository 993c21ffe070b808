/*
 * One test that clicks each row of TKFileTransferSettingActivity. It starts from all switches on
 * and an inactive password "old", and checks that AppSettings and the switches agree after each
 * click. It then saves a new password through the dialog.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TKFileTransferSettingActivityTest {

    @Test
    public void togglesEachPermissionAndSavesPassword() {
        Application app = RuntimeEnvironment.getApplication();
        AppSettings s = AppSettings.getInstance(app);
        // Everything starts on, so a single click on each row should turn it off.
        s.setDownload(true); s.setUpload(true); s.setRename(true); s.setDelete(true); s.setToasts(true);
        s.setPasswordActive(false);
        s.setPasswordValue("old");
        TKFileTransferSettingActivity a = Robolectric.buildActivity(TKFileTransferSettingActivity.class,
                new Intent(app, TKFileTransferSettingActivity.class)).setup().get();
        assertEquals("old", a.passValue.getText().toString());
        // The save-password row stays disabled while no password is required.
        assertFalse(a.savePassLayout.isEnabled());

        a.downloadLayout.performClick();
        a.uploadLayout.performClick();
        a.renamingLayout.performClick();
        a.deleteLayout.performClick();
        a.toastLayout.performClick();
        // Turns the password requirement from off to on, which enables the save row.
        a.requirePassLayout.performClick();
        assertFalse(s.isDownload() || s.isUpload() || s.isRename() || s.isDelete() || s.isToasts());
        assertFalse(a.switchDownload.isChecked() || a.switchUpload.isChecked() || a.switchRenaming.isChecked()
                || a.switchDelete.isChecked() || a.switchToast.isChecked());
        assertTrue(s.isPasswordActive() && a.switchPass.isChecked() && a.savePassLayout.isEnabled());
        // A second click turns upload back on, so the rows toggle rather than only switching off.
        a.uploadLayout.performClick();
        assertTrue(s.isUpload() && a.switchUpload.isChecked());

        a.savePassLayout.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passEdit)).setText("new");
        // The positive button saves the text from passEdit, shows it in passValue and dismisses
        // the dialog.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("new", s.getPasswordValue());
        assertEquals("new", a.passValue.getText().toString());
        assertFalse(dialog.isShowing());
    }
}
