/*
 * Connects the advanced settings layout to SettingAdvanceFragment. It fills the fragment's switch
 * and text fields from the inflated view and attaches one small listener object per interactive
 * view, each forwarding to a fragment method. bind must run before the fragment touches any field,
 * and because the checked listeners are attached here, later setChecked calls from the fragment
 * also pass through them. The returned unbinder holds every view that received a listener.
 */
package com.tk.browser.bitbrowser.fragment.settings;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

/**
 * Holds no state: each bind call works only on the target and source passed in, so one instance
 * can serve any number of fragments.
 */
public class SettingAdvanceFragment$$ViewBinder implements ViewBinder<SettingAdvanceFragment> {
  @Override
  public Unbinder bind(final Finder finder, final SettingAdvanceFragment target, Object source) {
    // The unbinder is created first so each listener-bearing view can be recorded on it as soon as
    // it is found.
    SettingAdvanceFragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, and
    // castView then casts the view to the field's declared type; the same pattern repeats for all
    // six switches.
    view = finder.findRequiredView(source, R.id.SwitchJavscripts, "field 'SwitchJavscripts' and method 'onCheckedSwitchJavscripts'");
    target.SwitchJavscripts = finder.castView(view, R.id.SwitchJavscripts, "field 'SwitchJavscripts'");
    // The view is recorded on the unbinder, and the listener set on the next line forwards each
    // state change, from a touch or from setChecked, to onCheckedSwitchJavscripts.
    unbinder.javaScriptSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SwitchJavascriptListener(this, target));
    view = finder.findRequiredView(source, R.id.SwitchMultiWindows, "field 'SwitchMultiWindows' and method 'onCheckedSwitchMultiWindows'");
    target.SwitchMultiWindows = finder.castView(view, R.id.SwitchMultiWindows, "field 'SwitchMultiWindows'");
    unbinder.multiWindowsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new MultiWindowsCheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.SwitchCookies, "field 'SwitchCookies' and method 'onCheckedSwitchCookies'");
    target.SwitchCookies = finder.castView(view, R.id.SwitchCookies, "field 'SwitchCookies'");
    unbinder.cookiesSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CookiesCheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.SwitchSavePasswords, "field 'SwitchSavePasswords' and method 'onCheckedSwitchSavePasswords'");
    target.SwitchSavePasswords = finder.castView(view, R.id.SwitchSavePasswords, "field 'SwitchSavePasswords'");
    unbinder.savePasswordsSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SavePasswordsCheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.SwitchAccessLocation, "field 'SwitchAccessLocation' and method 'onCheckedSwitchAccessLocation'");
    target.SwitchAccessLocation = finder.castView(view, R.id.SwitchAccessLocation, "field 'SwitchAccessLocation'");
    unbinder.accessLocationSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new AccessLocationCheckedListener(this, target));
    view = finder.findRequiredView(source, R.id.SwitchAutoFlash, "field 'SwitchAutoFlash' and method 'onCheckedSwitchAutoFlash'");
    target.SwitchAutoFlash = finder.castView(view, R.id.SwitchAutoFlash, "field 'SwitchAutoFlash'");
    unbinder.autoFlashSwitch = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new AutoFlashCheckedListener(this, target));
    // These four views only feed fields; they get no listener and so are not recorded on the
    // unbinder.
    target.titleUserAgent = finder.castView(finder.findRequiredView(source, R.id.titleUserAgent, "field 'titleUserAgent'"), R.id.titleUserAgent, "field 'titleUserAgent'");
    target.titleSearchEngine = finder.castView(finder.findRequiredView(source, R.id.titleSearchEngine, "field 'titleSearchEngine'"), R.id.titleSearchEngine, "field 'titleSearchEngine'");
    target.titleZoom = finder.castView(finder.findRequiredView(source, R.id.titleZoom, "field 'titleZoom'"), R.id.titleZoom, "field 'titleZoom'");
    target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'");
    // Each row below is bound only for its click method, so it gets no fragment field; it is kept
    // on the unbinder and given a debouncing click listener that calls the matching onRl method.
    view = finder.findRequiredView(source, R.id.RlTurnOnJavaScript, "method 'onRlTurnOnJavaScript'");
    unbinder.turnOnJavaScriptRow = view;
    view.setOnClickListener(new TurnOnJavaScriptClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlTurnOnMultiWindows, "method 'onRlTurnOnMultiWindows'");
    unbinder.turnOnMultiWindowsRow = view;
    view.setOnClickListener(new TurnOnMultiWindowsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlTurnOnCookies, "method 'onRlTurnOnCookies'");
    unbinder.turnOnCookiesRow = view;
    view.setOnClickListener(new TurnOnCookiesClickListener(this, target));
    // Toggle rows such as this one flip the matching switch in the fragment, which then fires the
    // checked listener attached above.
    view = finder.findRequiredView(source, R.id.RlSavePassword, "method 'onRlSavePassword'");
    unbinder.savePasswordRow = view;
    view.setOnClickListener(new SavePasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlAccessLocation, "method 'onRlAccessLocation'");
    unbinder.accessLocationRow = view;
    view.setOnClickListener(new AccessLocationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlAutoFlash, "method 'onRlAutoFlash'");
    unbinder.autoFlashRow = view;
    view.setOnClickListener(new AutoFlashClickListener(this, target));
    // Rows from here on call fragment methods that open dialogs, start an export or launch a file
    // chooser instead of flipping a switch.
    view = finder.findRequiredView(source, R.id.RlRestoreSetting, "method 'onRlRestoreSetting'");
    unbinder.restoreSettingRow = view;
    view.setOnClickListener(new RestoreSettingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlExportBookmarks, "method 'onRlExportBookmarks'");
    unbinder.exportBookmarksRow = view;
    view.setOnClickListener(new ExportBookmarksClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlImportBookmark, "method 'onRlImportBookmark'");
    unbinder.importBookmarkRow = view;
    view.setOnClickListener(new ImportBookmarkClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlUserAgent, "method 'onRlUserAgent'");
    unbinder.userAgentRow = view;
    view.setOnClickListener(new UserAgentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlSearchEngine, "method 'onRlSearchEngine'");
    unbinder.searchEngineRow = view;
    view.setOnClickListener(new SearchEngineClickListener(this, target));
    view = finder.findRequiredView(source, R.id.RlZoom, "method 'onRlZoom'");
    unbinder.zoomRow = view;
    view.setOnClickListener(new ZoomClickListener(this, target));
    // The caller receives the unbinder holding every view that got a listener.
    return unbinder;
  }

  /**
   * Subclasses can override this factory to supply a different unbinder; bind calls it once per
   * binding.
   */
  protected SettingAdvanceFragmentUnbinder createUnbinder(SettingAdvanceFragment target) {
    return new SettingAdvanceFragmentUnbinder(target);
  }
}
