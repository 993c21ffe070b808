/*
 * Shows the Wi-Fi file-transfer settings screen and keeps its switches in step with AppSettings.
 * onCreate inflates the layout, binds the views, applies fonts and then calls setupExtras, which
 * registers this activity as click listener on each row and sets every switch from the stored
 * values. A row click in onClick flips that row's switch and writes the new value back through
 * AppSettings, while the save-password row opens showPasswordDialog instead. The save-password row
 * is enabled only while password protection is on, both on load and after toggling.
 */
package com.tk.browser.bitbrowser.activity.wifitransfer;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.BaseAppCompatActivity;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FontUtils;

public class TKFileTransferSettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @BindView(R.id.fileTransferparentLayout)
    RelativeLayout fileTransferparentLayout;
    @BindView(R.id.RlDownload)
    RelativeLayout downloadLayout;
    @BindView(R.id.RlUpload)
    RelativeLayout uploadLayout;
    @BindView(R.id.RlRenaming)
    RelativeLayout renamingLayout;
    @BindView(R.id.RlDeletition)
    RelativeLayout deleteLayout;
    @BindView(R.id.RlReceiveToast)
    RelativeLayout toastLayout;
    @BindView(R.id.RlRequirePass)
    RelativeLayout requirePassLayout;
    @BindView(R.id.RlSavePass)
    RelativeLayout savePassLayout;
    /**
     * The switches only display state; onClick reads and sets them, and this class attaches no
     * listener to them directly.
     */
    @BindView(R.id.SwitchEnableDownload)
    SwitchCompat switchDownload;
    @BindView(R.id.SwitchEnableUpload)
    SwitchCompat switchUpload;
    @BindView(R.id.SwitchEnableRenaming)
    SwitchCompat switchRenaming;
    @BindView(R.id.SwitchEnableDeletion)
    SwitchCompat switchDelete;
    @BindView(R.id.SwitchEnableReceiveToast)
    SwitchCompat switchToast;
    @BindView(R.id.SwitchEnablePass)
    SwitchCompat switchPass;
    @BindView(R.id.titleSavePass)
    TextView passValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up every field
        // id in the inflated layout and fails on a missing one.
        setContentView(R.layout.activity_file_trasfer_setting_layout);
        ButterKnife.bind(this);
        super.initDataStore();
        // Runs after binding because fileTransferparentLayout is null until then; the root is
        // passed 0 and the two headings are passed 2.
        FontUtils.applyFont(fileTransferparentLayout, 0);
        FontUtils.applyFont(findViewById(R.id.textViewHeader), 2);
        FontUtils.applyFont(findViewById(R.id.allowText), 2);
        // Runs last, so every bound view it touches already exists.
        setupExtras();
    }

    @OnClick(R.id.imbBack)
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each case inverts its switch and saves the new state alongside it. For example, a
        // checked download switch becomes unchecked and setDownload(false) is stored, so the
        // widget and the setting do not drift apart.
        switch (v.getId()) {
            case R.id.RlDownload:
                if (switchDownload.isChecked()) {
                    switchDownload.setChecked(false);
                    AppSettings.getInstance(activity).setDownload(false);
                } else {
                    switchDownload.setChecked(true);
                    AppSettings.getInstance(activity).setDownload(true);
                }
                break;
            case R.id.RlUpload:
                if (switchUpload.isChecked()) {
                    switchUpload.setChecked(false);
                    AppSettings.getInstance(activity).setUpload(false);
                } else {
                    switchUpload.setChecked(true);
                    AppSettings.getInstance(activity).setUpload(true);
                }
                break;
            case R.id.RlRenaming:
                if (switchRenaming.isChecked()) {
                    switchRenaming.setChecked(false);
                    AppSettings.getInstance(activity).setRename(false);
                } else {
                    switchRenaming.setChecked(true);
                    AppSettings.getInstance(activity).setRename(true);
                }
                break;
            case R.id.RlDeletition:
                if (switchDelete.isChecked()) {
                    switchDelete.setChecked(false);
                    AppSettings.getInstance(activity).setDelete(false);
                } else {
                    switchDelete.setChecked(true);
                    AppSettings.getInstance(activity).setDelete(true);
                }
                break;
            case R.id.RlReceiveToast:
                if (switchToast.isChecked()) {
                    switchToast.setChecked(false);
                    AppSettings.getInstance(activity).setToasts(false);
                } else {
                    switchToast.setChecked(true);
                    AppSettings.getInstance(activity).setToasts(true);
                }
                break;
            // Besides toggling, this case enables or disables the save-password row. With the
            // switch off, a click on RlSavePass no longer reaches the dialog.
            case R.id.RlRequirePass:
                if (switchPass.isChecked()) {
                    switchPass.setChecked(false);
                    AppSettings.getInstance(activity).setPasswordActive(false);
                    savePassLayout.setEnabled(false);
                } else {
                    switchPass.setChecked(true);
                    AppSettings.getInstance(activity).setPasswordActive(true);
                    savePassLayout.setEnabled(true);
                }
                break;
            // Opens the dialog instead of toggling; reachable only while the row is enabled.
            case R.id.RlSavePass:
                showPasswordDialog();
                break;
        }
    }

    @Override
    public void setupExtras(){
        downloadLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        renamingLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        toastLayout.setOnClickListener(this);
        requirePassLayout.setOnClickListener(this);
        savePassLayout.setOnClickListener(this);
        if(AppSettings.getInstance(activity).isDownload()){
            switchDownload.setChecked(true);
        }else{
            switchDownload.setChecked(false);
        }
        if(AppSettings.getInstance(activity).isUpload()){
            switchUpload.setChecked(true);
        }else{
            switchUpload.setChecked(false);
        }
        if(AppSettings.getInstance(activity).isRename()){
            switchRenaming.setChecked(true);
        }else{
            switchRenaming.setChecked(false);
        }
        if(AppSettings.getInstance(activity).isDelete()){
            switchDelete.setChecked(true);
        }else{
            switchDelete.setChecked(false);
        }
        if(AppSettings.getInstance(activity).isToasts()){
            switchToast.setChecked(true);
        }else{
            switchToast.setChecked(false);
        }
        // Row enablement mirrors the stored password flag, matching what onClick does when this
        // switch is toggled.
        if(AppSettings.getInstance(activity).isPasswordActive()){
            switchPass.setChecked(true);
            savePassLayout.setEnabled(true);
        }else{
            switchPass.setChecked(false);
            savePassLayout.setEnabled(false);
        }
        // The stored password value is read once here.
        passValue.setText(AppSettings.getInstance(activity).getPasswordValue());
    }

    public void showPasswordDialog() {
        // The stored value pre-fills the input, so the current password can be edited rather than
        // retyped.
        String preference = AppSettings.getInstance(activity).getPasswordValue();
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        // The true argument wraps the custom view in a scroll view; the background uses the screen
        // colour.
        builder.title(getString(R.string.pref_title_password))
                .customView(R.layout.dialog_input_pass_file_transfer, true)
                .backgroundColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.background_screen))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel));
        // The dialog is built before the lookup so the custom view exists for findViewById. A
        // layout without R.id.passEdit would give null and fail on setText.
        com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();
        EditText editText = (EditText) dialog.findViewById(R.id.passEdit);
        editText.setText(preference);
        // Setting these listeners replaces the action buttons' own click handling, so OK and
        // Cancel do only what SavePasswordClickListener and SettingDismissClickListener do. The
        // save listener receives the EditText and the dialog.
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).setOnClickListener(new SavePasswordClickListener(this, editText, dialog));
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).setOnClickListener(new SettingDismissClickListener(this, dialog));
        dialog.show();
    }
}
