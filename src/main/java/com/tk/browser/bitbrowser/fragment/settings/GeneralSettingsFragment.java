/*
 * Shows the general settings screen: it reads each option from the AppSettings singleton into
 * switches and labels, and writes changes back. onCreateView inflates the layout and calls
 * bindViews, which looks up the views, applies fonts and then calls loadSettings. Click listeners
 * are attached only after that, so every click handler can rely on the bound views and on the
 * upgrade checker that loadSettings creates. Toggle rows are handled inline in onClick, list
 * options open single-choice dialogs whose callback classes receive this fragment, and other rows
 * start activities, dialogs or intents. A manual update check shares the progressDialog field with
 * SettingsUpgradeCallback, which dismisses it and reports the result.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.TKTextSizeActivity;
import com.tk.browser.bitbrowser.activity.TokenActivity;
import com.tk.browser.bitbrowser.activity.WhitelistActivity;
import com.tk.browser.bitbrowser.media.ShareHelper;
import com.tk.browser.bitbrowser.service.upgrade.UpgradeChecker;
import com.tk.browser.bitbrowser.service.upgrade.UpgradeStateListener;
import com.tk.browser.bitbrowser.task.WhitelistExporter;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.DialogHelper;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.util.ToastWrapper;
import com.tk.browser.bitbrowser.view.bookmark.BrightnessDialog;

public class GeneralSettingsFragment extends Fragment implements View.OnClickListener, UpgradeStateListener {

    /**
     * Request code for the text size screen; onActivityResult matches it to refresh the font size
     * label.
     */
    private static final int TK_TEXT_SIZE_REQUEST = 4;
    /**
     * Request code for the whitelist file picker. The picker is started through the activity, so
     * its result goes to the activity's onActivityResult, not to this fragment's.
     */
    private static final int FILE_SELECTED_ID = 259;

    /**
     * Entry arrays are loaded from resources in loadSettings, and stored settings are used as
     * indices into them, so each resource array's order must match the stored values.
     */
    private String[] searchEngineEntries;
    private String[] downloadEntries;
    private String[] renderingEntries;
    private String[] userAgentEntries;
    private String[] volumeControlEntries;
    private String[] notificationPriorityEntries;
    private String[] languageEntries;

    /**
     * A new checker is created on each loadSettings call. The new-version row relies on it
     * existing, which holds because click listeners are attached only after bindViews has run
     * loadSettings.
     */
    UpgradeChecker upgradeChecker;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; the same handler
     * is passed to every scheduleCheck call.
     */
    Handler handler = new Handler();
    /**
     * Protected so SettingsUpgradeCallback can read and dismiss it when a manual check finishes;
     * it stays null until the new-version row is first clicked.
     */
    protected ProgressDialog progressDialog;
    TextView fontSizeText;
    TextView renderText;
    TextView volumeText;
    TextView versionText;
    TextView displayText;
    TextView maxDownloadText;
    TextView defaultPathText;
    TextView languageText;
    TextView brightnessText;

    SwitchCompat enableImagesSwitch;
    SwitchCompat enableAdblockSwitch;
    SwitchCompat enableReadabilitySwitch;
    SwitchCompat askDownloadSwitch;
    SwitchCompat autoReconnectSwitch;
    SwitchCompat notificationDownloadSwitch;
    SwitchCompat improvementProgramSwitch;
    SwitchCompat remindWhenExitSwitch;
    SwitchCompat enableMonitoringSwitch;
    SwitchCompat enableTextReflowSwitch;
    SwitchCompat enableScrollBarSwitch;

    /**
     * Set in bindViews just before loadSettings, which needs it to read the system screen
     * brightness.
     */
    ContentResolver contentResolver;
    RelativeLayout parentLayout;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public GeneralSettingsFragment() {

    }

    /**
     * Opens a single-choice list with the stored volume control index preselected. The chosen item
     * is handed to VolumeControlSelectCallback, which is given this fragment; the negative button
     * only closes the list.
     */
    public void showVolumeDialog() {
        int volumeControl = AppSettings.getInstance(getActivity()).getVolumeControl();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .title(R.string.setting_title_volume_control)
                .items(R.array.setting_entries_volume_control).itemsCallbackSingleChoice(volumeControl, new VolumeControlSelectCallback(this))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Preselects the value from getRender, the same value loadSettings uses for the final
     * rendering label. The choice goes to RenderingSelectCallback along with this fragment.
     */
    public void showRenderingDialog() {
        int render = AppSettings.getInstance(getActivity()).getRender();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .title(R.string.setting_title_rendering)
                .items(R.array.setting_entries_rendering).itemsCallbackSingleChoice(render, new RenderingSelectCallback(this))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Preselects the stored maximum download index and hands the choice to
     * MaxDownloadSelectCallback with this fragment.
     */
    public void showMaxDownloadDialog() {
        int maxDownload = AppSettings.getInstance(getActivity()).getMaxDownload();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .title(R.string.setting_title_maxDownload)
                .items(R.array.setting_entries_download).itemsCallbackSingleChoice(maxDownload, new MaxDownloadSelectCallback(this))
                .negativeText(R.string.cancel)
                .show();
    }

    public void showLanguageDialog(){
        int languageIndex = AppSettings.getInstance(getActivity()).getLanguage();
        // A stored value below 1, such as -1, preselects entry 0, so the list never gets a
        // negative selection.
        if(languageIndex < 1){
            languageIndex = 0;
        }
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                .title(R.string.setting_language)
                .items(R.array.languate_entries).itemsCallbackSingleChoice(languageIndex, new LanguageSelectCallback(this))
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits handlers to mail apps and fills in the recipient.
     * The subject joins the app name and the feedback title, as in "Name: Feedback", and the body
     * starts empty.
     */
    public void sendFeedbackEmail() {
        String contactMail = getString(R.string.email_contact);
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactMail));
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + getString(R.string.setting_sugestion_feedback));
        email.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(email, "Chooser Title"));
    }

    /**
     * Copies stored settings into the bound views and then schedules an update check. It must run
     * after bindViews has assigned every view field and contentResolver. AppSettings.getInstance
     * is called again for each read instead of being cached.
     */
    public void loadSettings() {
        renderingEntries = getResources().getStringArray(R.array.setting_entries_rendering);
        // Provisional label from getRenderMode. The getRender block below always replaces it,
        // either with an entry or with an empty string.
        renderText.setText(renderingEntries[AppSettings.getInstance(getActivity()).getRenderMode()]);

        volumeControlEntries = getResources().getStringArray(R.array.setting_entries_volume_control);
        userAgentEntries = getResources().getStringArray(R.array.setting_entries_user_agent);
        notificationPriorityEntries = getResources().getStringArray(R.array.setting_entries_notification_priority);
        searchEngineEntries = getResources().getStringArray(R.array.setting_entries_search_engine);
        downloadEntries = getResources().getStringArray(R.array.setting_entries_download);
        languageEntries = getResources().getStringArray(R.array.languate_entries);

        defaultPathText.setText(AppSettings.getInstance(getActivity()).getDownloadLocation());
        // The stored text size is scaled by 10 for display, so a stored 10 shows "100%" and 12
        // shows "120%".
        fontSizeText.setText((AppSettings.getInstance(getActivity()).getTextSize()) * 10 + "%");
        enableImagesSwitch.setChecked(AppSettings.getInstance(getActivity()).isBlockLoadImage());
        enableAdblockSwitch.setChecked(AppSettings.getInstance(getActivity()).isAdsBlockEnabled());
        enableReadabilitySwitch.setChecked(AppSettings.getInstance(getActivity()).isReadability());
        askDownloadSwitch.setChecked(AppSettings.getInstance(getActivity()).isAskBeforeDownload());
        autoReconnectSwitch.setChecked(AppSettings.getInstance(getActivity()).isAutoReconnectDownload());
        notificationDownloadSwitch.setChecked(AppSettings.getInstance(getActivity()).isDownloadNotification());
        improvementProgramSwitch.setChecked(AppSettings.getInstance(getActivity()).isImprovementProgram());
        remindWhenExitSwitch.setChecked(AppSettings.getInstance(getActivity()).isRemindWhenExit());

        if (AppSettings.getInstance(getActivity()).isMonitoringTool()) {
            enableMonitoringSwitch.setChecked(true);
        } else {
            enableMonitoringSwitch.setChecked(false);
        }


        // An entry is shown only when 0 <= value < entry count. With three entries, a stored 3 or
        // -1 leaves the label empty instead of throwing ArrayIndexOutOfBoundsException.
        if (AppSettings.getInstance(getActivity()).getRender() > -1 &&
                AppSettings.getInstance(getActivity()).getRender() < renderingEntries.length) {
            renderText.setText(renderingEntries[AppSettings.getInstance(getActivity()).getRender()]);
        } else {
            renderText.setText("");
        }


        // Same range rule as rendering, applied to the volume control entries.
        if (AppSettings.getInstance(getActivity()).getVolumeControl() > -1 &&
                AppSettings.getInstance(getActivity()).getVolumeControl() < volumeControlEntries.length) {
            volumeText.setText(volumeControlEntries[AppSettings.getInstance(getActivity()).getVolumeControl()]);
        } else {
            volumeText.setText("");
        }

        // Same range rule again for the maximum download entries.
        if (AppSettings.getInstance(getActivity()).getMaxDownload() > -1 &&
                AppSettings.getInstance(getActivity()).getMaxDownload() < downloadEntries.length) {
            maxDownloadText.setText(downloadEntries[AppSettings.getInstance(getActivity()).getMaxDownload()]);
        } else {
            maxDownloadText.setText("");
        }

        enableTextReflowSwitch.setChecked(AppSettings.getInstance(getActivity()).isTextReflow());

        // If the package lookup fails, the stack trace is printed and the version label keeps
        // whatever text the layout gave it.
        try {
            String version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }




        int languageIndex = AppSettings.getInstance(getActivity()).getLanguage();

        // Same clamp as in showLanguageDialog, so the label and the dialog's preselection agree
        // for negative stored values.
        if(languageIndex < 1){
            languageIndex = 0;
        }

        languageText.setText(languageEntries[languageIndex]);


        // With auto brightness on, a fixed label is shown and the system value is not read at all.
        if(AppSettings.getInstance(getActivity()).isAutoBrightness()){
            brightnessText.setText(getString(R.string.auto));
        } else {
            try {
                // system brightness ranges from 0 to 255
                int current = android.provider.Settings.System.getInt(
                        contentResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);
                // Worked example: a reading of 128 gives 128 / 255f = 0.502, which times 100 and
                // truncated by the int cast gives 50, shown as "50%"; 255 gives "100%".
                float perc = (current / 255f);
                int percent = (int) (perc*100);
                brightnessText.setText(percent + "%");
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }

        enableScrollBarSwitch.setChecked(AppSettings.getInstance(getActivity()).isScrollBar());

        // Each call replaces the previous checker. This code sets no listener on it before
        // scheduling, while the new-version row attaches SettingsUpgradeCallback before scheduling
        // again.
        upgradeChecker = new UpgradeChecker(getContext());
        upgradeChecker.scheduleCheck(handler, "https://updates.example/data/update.json", 1000);
    }

    /**
     * Looks up every view this fragment reads, applies fonts and captures the content resolver. It
     * calls loadSettings last, because that method needs all of these assigned first.
     */
    public void bindViews(View view) {
        fontSizeText = (TextView) view.findViewById(R.id.titleFontSize);

        enableImagesSwitch = (SwitchCompat) view.findViewById(R.id.SwitchEnableImages);

        renderText = (TextView) view.findViewById(R.id.titleRender);

        enableAdblockSwitch = (SwitchCompat) view.findViewById(R.id.SwitchEnableAdblock);
        enableReadabilitySwitch = (SwitchCompat) view.findViewById(R.id.SwitchEnableReadability);

        askDownloadSwitch = (SwitchCompat) view.findViewById(R.id.SwitchAskDownload);
        autoReconnectSwitch = (SwitchCompat) view.findViewById(R.id.SwitchAutoReconnect);
        notificationDownloadSwitch = (SwitchCompat) view.findViewById(R.id.SwitchNotificationDownload);

        improvementProgramSwitch = (SwitchCompat) view.findViewById(R.id.SwitchImprovementProgram);
        remindWhenExitSwitch = (SwitchCompat) view.findViewById(R.id.SwitchRemindWhenExit);
        enableScrollBarSwitch = (SwitchCompat) view.findViewById(R.id.SwitchEnableScrollBar);
        enableMonitoringSwitch = (SwitchCompat) view.findViewById(R.id.SwitchEnableMonitoring);

        volumeText = (TextView) view.findViewById(R.id.titleVolumnControl);
        versionText = (TextView) view.findViewById(R.id.titleVersion);

        parentLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);

        maxDownloadText = (TextView) view.findViewById(R.id.titleMaxDownload);
        enableTextReflowSwitch = (SwitchCompat) view.findViewById(R.id. SwitchEnableTextReflow);
        defaultPathText = (TextView) view.findViewById(R.id.titleDefaultPath);

        languageText = (TextView) view.findViewById(R.id.titleLanguage);

        brightnessText = (TextView) view.findViewById(R.id.titleBrightness);

        // FontUtils gets the whole parent layout with argument 0 and each listed heading view with
        // argument 2.
        FontUtils.applyFont(parentLayout, 0);
        FontUtils.applyFont(view.findViewById(R.id.displayText), 2);
        FontUtils.applyFont(view.findViewById(R.id.adBlockText), 2);
        FontUtils.applyFont(view.findViewById(R.id.readAbilityText), 2);
        FontUtils.applyFont(view.findViewById(R.id.otherText), 2);
        FontUtils.applyFont(view.findViewById(R.id.downloadText), 2);
        FontUtils.applyFont(view.findViewById(R.id.aboutText), 2);

        // Must be assigned before loadSettings below, which reads the screen brightness through
        // it.
        contentResolver = getActivity().getContentResolver();

        loadSettings();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pushes the new configuration into the activity's resources so that strings and arrays
        // loaded afterwards, such as those in loadSettings, use it.
        getActivity().getResources().updateConfiguration(newConfig, getActivity().getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_setting_general, container, false);

        // bindViews runs before any listener is set, so no click can reach onClick before the
        // views and upgradeChecker exist.
        bindViews(view);

        // Every row sends its click to this fragment's onClick, which dispatches on the view id.
        view.findViewById(R.id.RlFontSize).setOnClickListener(this);

        view.findViewById(R.id.RlEnableImages).setOnClickListener(this);
        view.findViewById(R.id.RlRender).setOnClickListener(this);

        view.findViewById(R.id.RlEnableAdblock).setOnClickListener(this);
        view.findViewById(R.id.RlImportWhitelist).setOnClickListener(this);
        view.findViewById(R.id.RlExportWhitelist).setOnClickListener(this);

        view.findViewById(R.id.RlReadability).setOnClickListener(this);
        view.findViewById(R.id.RlReadabilityToken).setOnClickListener(this);

        view.findViewById(R.id.RlAskDownload).setOnClickListener(this);
        view.findViewById(R.id.RlAutoReconnect).setOnClickListener(this);
        view.findViewById(R.id.RlNotificationDownload).setOnClickListener(this);

        view.findViewById(R.id.RlImprovementProgram).setOnClickListener(this);
        view.findViewById(R.id.RlRemindWhenExit).setOnClickListener(this);
        view.findViewById(R.id.RlEnableMonitoring).setOnClickListener(this);

        view.findViewById(R.id.RlWhitelist).setOnClickListener(this);
        view.findViewById(R.id.RlLicense).setOnClickListener(this);
        view.findViewById(R.id.RlVersion).setOnClickListener(this);

        view.findViewById(R.id.RlDonate).setOnClickListener(this);
        view.findViewById(R.id.RlBrightness).setOnClickListener(this);
        view.findViewById(R.id.RlRateUs).setOnClickListener(this);
        view.findViewById(R.id.RlNewVersion).setOnClickListener(this);


        view.findViewById(R.id.RlSuggestionFeedback).setOnClickListener(this);

        view.findViewById(R.id.RlAbout).setOnClickListener(this);
        view.findViewById(R.id.RlMaxDownload).setOnClickListener(this);
        view.findViewById(R.id.RlVolumnControl).setOnClickListener(this);
        view.findViewById(R.id.RlBrightness).setOnClickListener(this);
        view.findViewById(R.id.RlShareApp).setOnClickListener(this);

        view.findViewById(R.id.RlTextReflow).setOnClickListener(this);

        view.findViewById(R.id.RlLanguage).setOnClickListener(this);
        view.findViewById(R.id.RlScrollBar).setOnClickListener(this);
        displayText = (TextView) view.findViewById(R.id.displayText);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the app language through UiUtils every time the fragment comes back to the
        // foreground.
        UiUtils.applyLanguage(getActivity());
    }

    /**
     * Left empty; the results of a manual check are shown by SettingsUpgradeCallback.
     */
    @Override
    public void onUpdateChecked(boolean updateAvailable) {
    }

    /**
     * Only the text size request with RESULT_OK refreshes anything; cancelled results and other
     * request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TK_TEXT_SIZE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the size back from AppSettings, not from the result intent, then sets
                    // ShareHelper's flag as the page toggle rows do.
                    int font = AppSettings.getInstance(getActivity()).getTextSize();
                    fontSizeText.setText((font) * 10 + "%");
                    ShareHelper.setSettingsChanged(true);
                }
                break;
        }
    }

    /**
     * Toggle rows flip their switch and persist the new state in the same step, so the switch and
     * the stored value stay in step. Rows of page settings also mark ShareHelper's settings
     * changed, so the main screen applies the settings to its open tabs when it resumes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.RlBrightness:
                // From API 23, changing system brightness needs the WRITE_SETTINGS grant, checked
                // with Settings.System.canWrite. Without it, UiUtils asks for the permission
                // instead of opening the dialog. Older releases have no runtime check, so the
                // dialog opens directly.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.System.canWrite(getActivity())) {
                        new BrightnessDialog(getActivity()).show();
                    } else {
                        UiUtils.showWriteSettingsPermission(getActivity());
                    }
                } else {
                    new BrightnessDialog(getActivity()).show();
                }
                break;
            case R.id.RlFontSize:
                // Started through the fragment, so the result comes back to this fragment's
                // onActivityResult under TK_TEXT_SIZE_REQUEST.
                Intent fontIntent = new Intent(getActivity(), TKTextSizeActivity.class);
                startActivityForResult(fontIntent, TK_TEXT_SIZE_REQUEST);
                break;
            case R.id.RlEnableImages:
                // The whole row takes the click, so the switch is flipped here. The current
                // isChecked value decides the new state, and the stored setting is written with
                // the same value.
                if (enableImagesSwitch.isChecked()) {
                    enableImagesSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setBlockLoadImage(false);
                } else {
                    enableImagesSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setBlockLoadImage(true);
                }
                ShareHelper.setSettingsChanged(true);
                break;

            case R.id.RlTextReflow:
                if (enableTextReflowSwitch.isChecked()) {
                    enableTextReflowSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setTextReflow(false);
                } else {
                    enableTextReflowSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setTextReflow(true);
                }
                ShareHelper.setSettingsChanged(true);
                break;

            case R.id.RlScrollBar:
                if (enableScrollBarSwitch.isChecked()) {
                    enableScrollBarSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setScrollBar(false);
                } else {
                    enableScrollBarSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setScrollBar(true);
                }
                ShareHelper.setSettingsChanged(true);
                break;

            case R.id.RlEnableAdblock:
                if (enableAdblockSwitch.isChecked()) {
                    enableAdblockSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setAdsBlockEnabled(false);
                } else {
                    enableAdblockSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setAdsBlockEnabled(true);
                }
                ShareHelper.setSettingsChanged(true);
                break;

            // List-type rows open their dialogs; the rendering and volume labels are not changed
            // in this method.
            case R.id.RlRender:
                showRenderingDialog();
                break;
            case R.id.RlVolumnControl:
                showVolumeDialog();
                break;
            case R.id.RlWhitelist: {
                // Opens the whitelist screen through the activity; no result is expected.
                Intent whiteList = new Intent(getActivity(), WhitelistActivity.class);
                getActivity().startActivity(whiteList);
            }
            break;
            case R.id.RlImportWhitelist: {
                // ACTION_GET_CONTENT with CATEGORY_OPENABLE and type text/plain limits the picker
                // to plain-text files that can be opened as a stream.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("text/plain");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                getActivity().startActivityForResult(intent, FILE_SELECTED_ID);
            }
            break;
            case R.id.RlExportWhitelist: {
                new WhitelistExporter(getActivity()).execute();
            }
            break;
            case R.id.RlReadability:
                // The readability row, and the download, improvement, exit-reminder and monitoring
                // rows below, save their value but leave ShareHelper's flag unset.
                if (enableReadabilitySwitch.isChecked()) {
                    enableReadabilitySwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setReadability(false);
                } else {
                    enableReadabilitySwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setReadability(true);
                }
                break;
            case R.id.RlReadabilityToken: {
                Intent tokenInt = new Intent(getActivity(), TokenActivity.class);
                getActivity().startActivity(tokenInt);
            }
            break;

            case R.id.RlAskDownload:
                if (askDownloadSwitch.isChecked()) {
                    askDownloadSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setAskBeforeDownload(false);
                } else {
                    askDownloadSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setAskBeforeDownload(true);
                }
                break;

            case R.id.RlMaxDownload:
                showMaxDownloadDialog();
                break;
            case R.id.RlAutoReconnect:
                if (autoReconnectSwitch.isChecked()) {
                    autoReconnectSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setAutoReconnectDownload(false);
                } else {
                    autoReconnectSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setAutoReconnectDownload(true);
                }
                break;
            case R.id.RlNotificationDownload:
                if (notificationDownloadSwitch.isChecked()) {
                    notificationDownloadSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setDownloadNotification(false);
                } else {
                    notificationDownloadSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setDownloadNotification(true);
                }
                break;
            case R.id.RlImprovementProgram:
                if (improvementProgramSwitch.isChecked()) {
                    improvementProgramSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setImprovementProgram(false);
                } else {
                    improvementProgramSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setImprovementProgram(true);
                }
                break;
            case R.id.RlRemindWhenExit:
                if (remindWhenExitSwitch.isChecked()) {
                    remindWhenExitSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setRemindWhenExit(false);
                } else {
                    remindWhenExitSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setRemindWhenExit(true);
                }
                break;
            case R.id.RlEnableMonitoring:
                if (enableMonitoringSwitch.isChecked()) {
                    enableMonitoringSwitch.setChecked(false);
                    AppSettings.getInstance(getActivity()).setMonitoringTool(false);
                } else {
                    enableMonitoringSwitch.setChecked(true);
                    AppSettings.getInstance(getActivity()).setMonitoringTool(true);
                }
                break;
            case R.id.RlLicense:
                DialogHelper.showLicenseDialog(getActivity());
                break;
            case R.id.RlVersion:
                // The version row only shows a toast; the version text itself is filled in by
                // loadSettings.
                ToastWrapper.show(getActivity(), R.string.toast_emoji);
                break;
            case R.id.RlLanguage:
                showLanguageDialog();
                break;
            case R.id.RlDonate:
                DialogHelper.showDonationDialog(getActivity());
                break;
            case R.id.RlRateUs: {
                // A market: URI asks an installed store app to open this package's page, built
                // from getPackageName.
                final Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NO_HISTORY keeps the store activity off the back stack once the
                // user leaves it.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                // startActivity throws ActivityNotFoundException when no app handles market: URIs.
                // The catch then opens the same store page as an http URL in whatever app handles
                // web links.
                try {
                    startActivity(rateIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getActivity().getPackageName())));
                }
            }
            break;
            case R.id.RlShareApp: {
                // Sends the store page link as plain text through a chooser, with the app name as
                // the subject and in the chooser title, as in "Share Name".
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(Intent.createChooser(sendIntent, "Share " + getActivity().getString(R.string.app_name)));
            }
            break;
            case R.id.RlNewVersion:
                // The dialog is cancelable, so the user can close it before the check ends.
                // SettingsUpgradeCallback checks isShowing before dismissing it.
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setTitle("");
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(true);
                progressDialog.show();
                // The listener is attached before scheduling, so the result of this check reaches
                // SettingsUpgradeCallback, which closes the dialog stored in progressDialog.
                upgradeChecker.setListener(new SettingsUpgradeCallback(this));
                upgradeChecker.scheduleCheck(handler, "https://updates.example/data/update.json", 1000);

                break;

            case R.id.RlSuggestionFeedback:
                sendFeedbackEmail();
                break;
            default:
                break;
        }
    }
}
