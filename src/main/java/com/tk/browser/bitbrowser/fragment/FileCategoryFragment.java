/*
 * File-category screen: each of eight tappable categories sets TKListFileStorageActivity's static
 * category number and opens that activity, and a transfer row opens FileTransferActivity.
 * onCreateView inflates the layout, caches the activity, looks up the views and applies the font.
 * It then starts a MediaScanTask whose result map fills the eight count labels, keyed by the same
 * numbers the taps use.
 */
package com.tk.browser.bitbrowser.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.activity.TKListFileStorageActivity;
import com.tk.browser.bitbrowser.service.media.MediaScanTask;
import com.tk.browser.bitbrowser.util.FontUtils;

import java.util.Map;

public class FileCategoryFragment extends Fragment implements View.OnClickListener {
	/**
	 * Each count label is written only by the scan's onPostExecute, from the map entry with its
	 * category number.
	 */
	TextView downloadCount;
	TextView zipCount;
	TextView documentCount;
	TextView apkCount;
	TextView musicCount;
	TextView recentCount;
	TextView videoCount;
	TextView imageCount;
	LinearLayout parentLayout;
	LinearLayout transferLayout;
	/**
	 * Cached in onCreateView so that TransferClickListener can start activities from it.
	 */
	Activity activity;


	/**
	 * Must run before the scan finishes and before transferLayout gets its listener, since both
	 * use the fields assigned here.
	 */
	public void initViews(View view) {
		transferLayout = (LinearLayout) view.findViewById(R.id.transferToPCLayout);
		imageCount = (TextView) view.findViewById(R.id.imageNum);
		videoCount = (TextView) view.findViewById(R.id.videoNum);
		zipCount = (TextView) view.findViewById(R.id.zipNum);
		documentCount = (TextView) view.findViewById(R.id.documentNum);
		downloadCount = (TextView) view.findViewById(R.id.downloadNum);
		recentCount = (TextView) view.findViewById(R.id.recentNum);
		musicCount = (TextView) view.findViewById(R.id.musicNum);
		apkCount = (TextView) view.findViewById(R.id.apkNum);
		parentLayout = (LinearLayout) view.findViewById(R.id.parentLayout);
		view.findViewById(R.id.imageCategory).setOnClickListener(this);
		view.findViewById(R.id.videoCategory).setOnClickListener(this);
		view.findViewById(R.id.apkCategory).setOnClickListener(this);
		view.findViewById(R.id.documentCategory).setOnClickListener(this);
		view.findViewById(R.id.recentCategory).setOnClickListener(this);
		view.findViewById(R.id.downloadCategory).setOnClickListener(this);
		view.findViewById(R.id.musicCategory).setOnClickListener(this);
		view.findViewById(R.id.zipCategory).setOnClickListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the superclass; no request code is handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		Intent intent;

		// Category numbers by view: image 1, video 2, download 3, apk 4, document 5, zip 6, music
		// 7, recent 8. A click from any other view id does nothing.
		switch (view.getId()) {
			case R.id.apkCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				// category is a static field, not an intent extra. It must be set before
				// startActivity, and the activity sees whatever value the last tap set.
				TKListFileStorageActivity.category = 4;
				getActivity().startActivity(intent);
				break;
			case R.id.documentCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 5;
				getActivity().startActivity(intent);
				break;
			case R.id.downloadCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 3;
				getActivity().startActivity(intent);
				break;
			case R.id.imageCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 1;
				getActivity().startActivity(intent);
				break;
			case R.id.musicCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 7;
				getActivity().startActivity(intent);
				break;
			case R.id.recentCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 8;
				getActivity().startActivity(intent);
				break;
			case R.id.videoCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 2;
				getActivity().startActivity(intent);
				break;
			case R.id.zipCategory:
				intent = new Intent(getActivity(), TKListFileStorageActivity.class);
				TKListFileStorageActivity.category = 6;
				getActivity().startActivity(intent);
				break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_download_file_tab, container, false);
		// Set before the transfer listener is attached, so the listener finds it already assigned.
		activity = getActivity();
		this.initViews(view);
		// Runs after initViews, which assigns parentLayout.
		FontUtils.applyFontToGroup(this.parentLayout, 0);
		transferLayout.setOnClickListener(new TransferClickListener(this));
		// The counts are shown when the scan completes, so the screen does not wait for it.
		new MediaScanTask(this.getActivity()) {
			@Override
			protected void onPostExecute(Map count) {
				// Counts are keyed by the same category numbers used in onClick
				// String.valueOf of a missing key yields the text "null".
				imageCount.setText(String.valueOf(count.get(Integer.valueOf(1))));
				zipCount.setText(String.valueOf(count.get(Integer.valueOf(6))));
				documentCount.setText(String.valueOf(count.get(Integer.valueOf(5))));
				downloadCount.setText(String.valueOf(count.get(Integer.valueOf(3))));
				recentCount.setText(String.valueOf(count.get(Integer.valueOf(8))));
				apkCount.setText(String.valueOf(count.get(Integer.valueOf(4))));
				videoCount.setText(String.valueOf(count.get(Integer.valueOf(2))));
				musicCount.setText(String.valueOf(count.get(Integer.valueOf(7))));
			}
		}.execute(new String[0]);
		return view;
	}
}
