/*
 * Binds DownloadTabFragment's expandable list view from a layout, in the form ButterKnife's
 * ViewBinder interface expects, and returns an unbinder created for that fragment.
 */
package com.tk.browser.bitbrowser.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

public class DownloadTabFragment$$ViewBinder implements ViewBinder {
	public Unbinder bind(Finder finder, DownloadTabFragment target, Object source) {
		DownloadTabFragmentUnbinder unbinder = createUnbinder(target);
		// ButterKnife's findRequiredView throws when source has no view with id lvExp, so a layout
		// without it fails at bind time.
		target.expListView = finder.castView(finder.findRequiredView(source, R.id.lvExp, "field 'expListView'"), R.id.lvExp, "field 'expListView'");
		return unbinder;
	}

	@Override
	public Unbinder bind(Finder finder, Object target, Object source) {
		// Untyped entry point from ViewBinder; a target that is not a DownloadTabFragment raises
		// ClassCastException.
		return bind(finder, (DownloadTabFragment) target, source);
	}

	protected DownloadTabFragmentUnbinder createUnbinder(DownloadTabFragment fragment) {
		return new DownloadTabFragmentUnbinder(fragment);
	}
}
