/*
 * Shows and edits the browser's advanced settings: six switches mirror boolean values in
 * AppSettings, and text rows show the current search engine, zoom type and user agent. ButterKnife
 * binding in onCreateView wires every switch and row to the handlers here, then loadSettings fills
 * the views and records the starting switch values. A row click flips its switch, and the switch's
 * checked handler writes the value straight to AppSettings. On pause the recorded starting values
 * are compared with the stored ones to flag changed settings, while dialogs handle zoom, user
 * agent, search engine and reset.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.task.ExportBookmarksTask;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.database.holder.SearchEngine;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;
import com.tk.browser.bitbrowser.util.UiUtils;
import com.tk.browser.bitbrowser.view.bookmark.OnEngineSelectedListener;
import com.tk.browser.bitbrowser.view.bookmark.SearchEngineDialog;

import java.util.List;

/**
 * Implements OnEngineSelectedListener so the search engine dialog can report the chosen list
 * position back to this fragment.
 */
public class SettingAdvanceFragment extends Fragment implements OnEngineSelectedListener {

    /**
     * The switch and text fields are filled by the generated view binder and stay null until
     * onCreateView has bound the layout.
     */
    @BindView(R.id.SwitchJavscripts) SwitchCompat SwitchJavscripts;

    @BindView(R.id.SwitchMultiWindows) SwitchCompat SwitchMultiWindows;

    @BindView(R.id.SwitchCookies) SwitchCompat SwitchCookies;

    @BindView(R.id.SwitchSavePasswords) SwitchCompat SwitchSavePasswords;

    @BindView(R.id.SwitchAccessLocation) SwitchCompat SwitchAccessLocation;

    @BindView(R.id.SwitchAutoFlash) SwitchCompat SwitchAutoFlash;

    @BindView(R.id.titleSearchEngine) TextView titleSearchEngine;

    @BindView(R.id.titleZoom) TextView titleZoom;

    @BindView(R.id.titleUserAgent) TextView titleUserAgent;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;

    /**
     * Snapshots of each switch's stored value, taken in loadSettings and compared in onPause; they
     * keep their true default until loadSettings runs.
     */
    boolean javascriptInitial = true;
    boolean multiWindowsInitial = true;
    boolean cookiesInitial = true;
    boolean savePasswordsInitial = true;
    boolean accessLocationInitial = true;
    boolean autoFlashInitial = true;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public SettingAdvanceFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_advance, container, false);
        // Binding must come before the font calls and loadSettings, because both use the bound
        // fields.
        ButterKnife.bind(this, rootView);
        FontUtils.applyFont(parentLayout, 0);
        // These four views, looked up by id, are given style index 2 after the layout as a whole
        // was given index 0.
        FontUtils.applyFont(rootView.findViewById(R.id.displayText), 2);
        FontUtils.applyFont(rootView.findViewById(R.id.dataText), 2);
        FontUtils.applyFont(rootView.findViewById(R.id.settingText), 2);
        FontUtils.applyFont(rootView.findViewById(R.id.videoText), 2);
        // loadSettings calls setChecked on switches whose listeners are already attached, so any
        // switch that changes state writes its same stored value back to AppSettings.
        loadSettings();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A switch that differs from the value captured in loadSettings marks the settings ready,
        // so the main screen applies them to its open tabs when it resumes.
        AppSettings settings = AppSettings.getInstance(getActivity());
        if (javascriptInitial != settings.isEnableJavascript()
                || multiWindowsInitial != settings.isEnableMultiWindow()
                || cookiesInitial != settings.isEnableCookies()
                || savePasswordsInitial != settings.isSavePassword()
                || accessLocationInitial != settings.isAccessLocation()
                || autoFlashInitial != settings.isAutoRunFlash()) {
            // The flag is only ever set here, never cleared, so an earlier true stays even if
            // every switch is later turned back.
            settings.setReady(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        UiUtils.applyLanguage(getActivity());
    }

    /**
     * Refreshes every view from AppSettings; it also resets the six snapshot flags, so calling it
     * again moves the baseline that onPause compares against.
     */
    final void loadSettings() {

        SwitchJavscripts.setChecked(AppSettings.getInstance(getActivity()).isEnableJavascript());
        SwitchMultiWindows.setChecked(AppSettings.getInstance(getActivity()).isEnableMultiWindow());
        SwitchCookies.setChecked(AppSettings.getInstance(getActivity()).isEnableCookies());
        SwitchSavePasswords.setChecked(AppSettings.getInstance(getActivity()).isSavePassword());
        SwitchAccessLocation.setChecked(AppSettings.getInstance(getActivity()).isAccessLocation());
        SwitchAutoFlash.setChecked(AppSettings.getInstance(getActivity()).isAutoRunFlash());

        // The snapshots are read after the switches are set, so they match the values the user
        // first sees on this screen.
        javascriptInitial = AppSettings.getInstance(getActivity()).isEnableJavascript();
        multiWindowsInitial = AppSettings.getInstance(getActivity()).isEnableMultiWindow();
        cookiesInitial= AppSettings.getInstance(getActivity()).isEnableCookies();
        savePasswordsInitial = AppSettings.getInstance(getActivity()).isSavePassword();
        accessLocationInitial = AppSettings.getInstance(getActivity()).isAccessLocation();
        autoFlashInitial = AppSettings.getInstance(getActivity()).isAutoRunFlash();

        // The Google label is the fallback shown when no engine's URL matches the stored one.
        titleSearchEngine.setText(R.string.setting_summary_search_engine_google);

        // The engine list is fetched again on every check and every iteration; matching ignores
        // case, and if several entries share the URL the last one wins.
        for (int i=0; i<SearchEngineDialog.getSearchEngines(getActivity()).size(); i++) {
            if (AppSettings.getInstance(getActivity()).getSearchEngine().equalsIgnoreCase(((SearchEngine) SearchEngineDialog.getSearchEngines(getActivity()).get(i)).getUrl())) {
                titleSearchEngine.setText(((SearchEngine) SearchEngineDialog.getSearchEngines(getActivity()).get(i)).getTitle());
            }
        }

        // Zoom type 0 shows the fit-screen label; any other value, not only 1, shows the standard
        // label.
        if (AppSettings.getInstance(getActivity()).getZoomType() == 0) {
            titleZoom.setText(R.string.setting_zoom_dialog_fit_screen);
        } else {
            titleZoom.setText(R.string.setting_zoom_dialog_standard_screen);
        }

        // User environment 0, 1 and 2 map to fixed labels; any other value, for example 3, shows
        // the stored custom user agent string itself.
        if (AppSettings.getInstance(getActivity()).getUserEnvironment() == 0) {
            titleUserAgent.setText(R.string.setting_user_environment_mobile);
        } else if (AppSettings.getInstance(getActivity()).getUserEnvironment() == 1) {
            titleUserAgent.setText(R.string.setting_user_environment_desktop);
        } else if (AppSettings.getInstance(getActivity()).getUserEnvironment() == 2) {
            titleUserAgent.setText(R.string.setting_user_environment_iphone);
        } else {
            titleUserAgent.setText(AppSettings.getInstance(getActivity()).getCustomUserAgent());
        }


    }

    /**
     * Each checked handler writes the switch state straight to AppSettings, whether the change
     * came from a touch, a row click or loadSettings.
     */
    @OnCheckedChanged(R.id.SwitchJavscripts)
    void onCheckedSwitchJavscripts(boolean isChecked) {
        AppSettings.getInstance(getActivity()).setEnableJavascript(isChecked);
    }

    /**
     * Row handlers never write settings themselves; flipping the switch triggers the checked
     * handler above, which stores the value.
     */
    @OnClick(R.id.RlTurnOnJavaScript)
    public void onRlTurnOnJavaScript() {
        SwitchJavscripts.setChecked(!SwitchJavscripts.isChecked());
    }

    @OnCheckedChanged(R.id.SwitchMultiWindows)
    void onCheckedSwitchMultiWindows(boolean isChecked) {
        AppSettings.getInstance(getActivity()).setEnableMultiWindow(isChecked);
    }

    @OnClick(R.id.RlTurnOnMultiWindows)
    public void onRlTurnOnMultiWindows() {
        SwitchMultiWindows.setChecked(!SwitchMultiWindows.isChecked());
    }

    @OnCheckedChanged(R.id.SwitchCookies)
    void onCheckedSwitchCookies(boolean isChecked) {
        AppSettings.getInstance(getActivity()).setEnableCookies(isChecked);
    }

    @OnClick(R.id.RlTurnOnCookies)
    public void onRlTurnOnCookies() {
        SwitchCookies.setChecked(!SwitchCookies.isChecked());
    }

    @OnCheckedChanged(R.id.SwitchSavePasswords)
    void onCheckedSwitchSavePasswords(boolean isChecked) {
        AppSettings.getInstance(getActivity()).setSavePassword(isChecked);
    }

    @OnClick(R.id.RlSavePassword)
    public void onRlSavePassword() {
        SwitchSavePasswords.setChecked(!SwitchSavePasswords.isChecked());
    }

    @OnCheckedChanged(R.id.SwitchAccessLocation)
    void onCheckedSwitchAccessLocation(boolean isChecked) {
        AppSettings.getInstance(getActivity()).setAccessLocation(isChecked);
    }

    @OnClick(R.id.RlAccessLocation)
    public void onRlAccessLocation() {
        SwitchAccessLocation.setChecked(!SwitchAccessLocation.isChecked());
    }

    @OnCheckedChanged(R.id.SwitchAutoFlash)
    void onCheckedSwitchAutoFlash(boolean isChecked) {
        AppSettings.getInstance(getActivity()).setAutoRunFlash(isChecked);
    }

    @OnClick(R.id.RlAutoFlash)
    public void onRlAutoFlash() {
        SwitchAutoFlash.setChecked(!SwitchAutoFlash.isChecked());
    }

    @OnClick(R.id.RlExportBookmarks)
    public void onRlExportBookmarks() {
        // All bookmarks are read from the database here and handed to the task before it is
        // started.
        List bookmarks = RealmDatabase.getInstance().getAllBookmarks();
        ExportBookmarksTask exportBookmarksTask = new ExportBookmarksTask(getActivity(), bookmarks);
        exportBookmarksTask.execute();
    }

    @OnClick(R.id.RlImportBookmark)
    public void onRlImportBookmark() {
        Intent chooseFile;
        // Opens a system picker limited to openable plain-text files.
        chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
        chooseFile.setType("text/plain");
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
        // Started from the activity rather than the fragment, so the chosen file arrives in the
        // activity's onActivityResult with request code 256.
        getActivity().startActivityForResult(chooseFile, 256);
    }

    @OnClick(R.id.RlSearchEngine)
    public void onRlSearchEngine() {
        // A new dialog is built per click; registering this fragment as its listener routes the
        // pick to onEngineSelected.
        SearchEngineDialog searchEngineDialog = new SearchEngineDialog();
        searchEngineDialog.setListener(this);
        searchEngineDialog.show(getActivity());
    }
    @Override
    public void onEngineSelected(int position) {
        // The position indexes the list returned by SearchEngineDialog.getSearchEngines, the same
        // list loadSettings scans.
        titleSearchEngine.setText(((SearchEngine) SearchEngineDialog.getSearchEngines(getActivity()).get(position)).getTitle());
    }

    @OnClick(R.id.RlZoom)
    public void onRlZoom() {
        showZoomDialog();
    }

    private void showZoomDialog() {
        int initialZoom = AppSettings.getInstance(getActivity()).getZoomType();

        // The stored zoom type preselects the entry at that index, so zoom values must line up
        // with the order of the zoom array; the pick is handled by ZoomSelectedListener.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.setting_zoom_dialog)
                .items(R.array.setting_entries_zoom)
                .itemsCallbackSingleChoice(initialZoom, new ZoomSelectedListener(this))
                .negativeText(R.string.cancel)
                .show();
    }

    @OnClick(R.id.RlUserAgent)
    public void onRlUserAgent() {
        showUserAgentDialog();
    }

    private void showUserAgentDialog() {
        int initialUserAgent = AppSettings.getInstance(getActivity()).getUserEnvironment();

        // As with zoom, the stored user environment preselects the entry at that index of the user
        // environment array, and UserAgentSelectedListener handles the pick.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.setting_user_environment_dialog)
                .items(R.array.setting_entries_user_environment)
                .itemsCallbackSingleChoice(initialUserAgent, new UserAgentSelectedListener(this))
                .negativeText(R.string.cancel)
                .show();
    }

    @OnClick(R.id.RlRestoreSetting)
    public void onRlRestoreSetting() {
        showResetDialog();
    }

    /**
     * Builds a confirmation dialog from the clear-history layout; cancel and OK each get a
     * listener holding the dialog, and OK goes to ResetSettingsConfirmClickListener.
     */
    private void showResetDialog() {
        // Any failure while building or showing the dialog, such as a missing view id, is logged
        // and no dialog appears.
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_clear_history);

            Button btnNo = (Button) dialog.findViewById(R.id.buttonCancel);
            btnNo.setOnClickListener(new CancelDialogClickListener(this, dialog));
            Button btnYes = (Button) dialog.findViewById(R.id.buttonOk);
            // The layout's OK button text and colour are overridden here, and its message is
            // swapped for the reset confirmation.
            btnYes.setText("OK");
            btnYes.setTextColor(Color.WHITE);
            btnYes.setOnClickListener(new ResetSettingsConfirmClickListener(this, dialog));

            TextView dialogMessage = (TextView) dialog.findViewById(R.id.dialogMessage);
            dialogMessage.setText(R.string.setting_reset_setting_message_confirm);
            RelativeLayout rootView = (RelativeLayout) dialog.findViewById(R.id.rootViewDialog);
            FontUtils.applyFont(rootView, 0);

            dialog.show();
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

}
