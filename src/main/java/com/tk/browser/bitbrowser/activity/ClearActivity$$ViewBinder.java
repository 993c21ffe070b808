/*
 * Binds the clear-data layout to ClearActivity. bind looks up the root view, seven checkboxes and
 * the header title, and stores them on the activity. It then attaches debounced click handlers to
 * the back button, the seven option rows and the clear button. Every clickable view is saved on
 * the unbinder from createUnbinder, which bind returns. Row clicks call the activity's toggle
 * methods and the clear button calls onClear, so all clearing happens in the activity. The Object
 * overload casts the target and delegates.
 */
package com.tk.browser.bitbrowser.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class ClearActivity$$ViewBinder implements ViewBinder {
    public Unbinder bind(Finder finder, final ClearActivity target, Object source) {
        ClearActivityUnbinder unbinder = this.createUnbinder(target);
        // castView takes its target type from the assigned field, so no explicit cast is written.
        // A view whose class does not match the field fails here, and the description names the
        // field.
        target.rootViewClearData = finder.castView(finder.findRequiredView(source, R.id.rootViewClearData, "field 'rootViewClearData'"), R.id.rootViewClearData, "field 'rootViewClearData'");
        target.checkBoxClearHistory = finder.castView(finder.findRequiredView(source, R.id.checkBoxClearHistory, "field 'checkBoxClearHistory'"), R.id.checkBoxClearHistory, "field 'checkBoxClearHistory'");
        target.checkboxClearBookmark = finder.castView(finder.findRequiredView(source, R.id.checkboxClearBookmark, "field 'checkboxClearBookmark'"), R.id.checkboxClearBookmark, "field 'checkboxClearBookmark'");
        target.checkboxClearData = finder.castView(finder.findRequiredView(source, R.id.checkboxClearData, "field 'checkboxClearData'"), R.id.checkboxClearData, "field 'checkboxClearData'");
        target.checkboxClearCookie = finder.castView(finder.findRequiredView(source, R.id.checkboxClearCookie, "field 'checkboxClearCookie'"), R.id.checkboxClearCookie, "field 'checkboxClearCookie'");
        target.checkboxClearTemplate = finder.castView(finder.findRequiredView(source, R.id.checkboxClearTemplate, "field 'checkboxClearTemplate'"), R.id.checkboxClearTemplate, "field 'checkboxClearTemplate'");
        target.checkboxClearPassword = finder.castView(finder.findRequiredView(source, R.id.checkboxClearPassword, "field 'checkboxClearPassword'"), R.id.checkboxClearPassword, "field 'checkboxClearPassword'");
        target.checkboxClearLocation = finder.castView(finder.findRequiredView(source, R.id.checkboxClearLocation, "field 'checkboxClearLocation'"), R.id.checkboxClearLocation, "field 'checkboxClearLocation'");
        // The layout id is textViewHeader while the field is titleHeader; the description names
        // the field.
        target.titleHeader = finder.castView(finder.findRequiredView(source, R.id.textViewHeader, "field 'titleHeader'"), R.id.textViewHeader, "field 'titleHeader'");
        unbinder.backButtonView = finder.findRequiredView(source, R.id.imbBack, "method 'onBack'");
        // Debouncing drops clicks that follow in quick succession, so a double tap calls onBack
        // once.
        unbinder.backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        // Each row id maps to one toggle: clearWebHistory calls onClearWebHistory, which flips
        // checkBoxClearHistory. The same pattern repeats for the bookmark, data, cookie, template,
        // password and location rows.
        unbinder.clearHistoryView = finder.findRequiredView(source, R.id.clearWebHistory, "method 'onClearWebHistory'");
        unbinder.clearHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearWebHistory();
            }
        });
        unbinder.clearBookmarkView = finder.findRequiredView(source, R.id.clearBookmark, "method 'onClearBookmark'");
        unbinder.clearBookmarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearBookmark();
            }
        });
        // The handler name onclearWebData starts lowercase to match the activity's method exactly.
        unbinder.clearDataView = finder.findRequiredView(source, R.id.clearWebData, "method 'onclearWebData'");
        unbinder.clearDataView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclearWebData();
            }
        });
        unbinder.clearCookieView = finder.findRequiredView(source, R.id.clearWebCookie, "method 'onClearWebCookie'");
        unbinder.clearCookieView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearWebCookie();
            }
        });
        unbinder.clearTemplateView = finder.findRequiredView(source, R.id.clearWebTemplate, "method 'onClearWebTemplate'");
        unbinder.clearTemplateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearWebTemplate();
            }
        });
        unbinder.clearPasswordView = finder.findRequiredView(source, R.id.clearWebPassword, "method 'onClearWebPassword'");
        unbinder.clearPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearWebPassword();
            }
        });
        unbinder.clearLocationView = finder.findRequiredView(source, R.id.clearWebLocation, "method 'onClearWebLocation'");
        unbinder.clearLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClearWebLocation();
            }
        });
        // btnClearData is the only handler here that leads to data being erased; the row handlers
        // only flip checkboxes.
        unbinder.clearButtonView = finder.findRequiredView(source, R.id.btnClearData, "method 'onClear'");
        unbinder.clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClear();
            }
        });
        return unbinder;
    }

    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return this.bind(finder, (ClearActivity)target, source);
    }

    /**
     * A protected factory, so a subclass can supply its own unbinder type.
     */
    protected ClearActivityUnbinder createUnbinder(ClearActivity target) {
        return new ClearActivityUnbinder(target);
    }
}
