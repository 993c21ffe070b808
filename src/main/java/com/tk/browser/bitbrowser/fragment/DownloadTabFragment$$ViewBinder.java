package com.tk.browser.bitbrowser.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tk.browser.bitbrowser.R;

/**
 * Binds expListView to R.id.lvExp. findRequiredView fails if the inflated layout lacks that id.
 */
public class DownloadTabFragment$$ViewBinder implements ViewBinder {
	public Unbinder bind(Finder paramFinder, DownloadTabFragment paramDownloadFragment, Object paramObject) {
		DownloadTabFragmentUnbinder localDownloadFragmentUnbinder = createUnbinder(paramDownloadFragment);
		paramDownloadFragment.expListView = (ExpandableListView) paramFinder.castView((View) paramFinder.findRequiredView(paramObject, R.id.lvExp, "field 'expListView'"), R.id.lvExp, "field 'expListView'");
		return localDownloadFragmentUnbinder;
	}

	/**
	 * Generic entry point. The target must be a DownloadTabFragment.
	 */
	@Override
	public Unbinder bind(Finder paramFinder, Object paramTarget, Object paramObject) {
		return bind(paramFinder, (DownloadTabFragment) paramTarget, paramObject);
	}

	/**
	 * Kept separate so a subclass can supply a different unbinder.
	 */
	protected DownloadTabFragmentUnbinder createUnbinder(DownloadTabFragment fragment) {
		return new DownloadTabFragmentUnbinder(fragment);
	}
}
