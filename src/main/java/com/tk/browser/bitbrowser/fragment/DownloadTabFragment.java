/*
 * Download tab screen showing two groups in an expandable list: items still downloading, taken
 * from a shared provider, and the entries of the download folder. initViews binds the list view,
 * builds the group titles and the title-to-list map, and hands both to ExpandableAdapter, which
 * calls back into this fragment for clicks and menus. While the fragment is resumed, a local
 * broadcast receiver writes progress updates into the Downloading list through the same adapter.
 * Item menus and confirm dialogs route their buttons to small listener classes that are given this
 * fragment.
 */
package com.tk.browser.bitbrowser.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.kennyc.bottomsheet.BottomSheet;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.ExpandableAdapter;
import com.tk.browser.bitbrowser.adapter.ExpandableItemListener;
import com.tk.browser.bitbrowser.listener.DownloadItemListener;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.util.DownloadListProvider;
import com.tk.browser.bitbrowser.util.DownloadUtils;
import com.tk.browser.bitbrowser.util.FileSizeFormatter;
import com.tk.browser.bitbrowser.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadTabFragment extends Fragment implements ExpandableItemListener, DownloadItemListener {

	@BindView(R.id.lvExp)
	ExpandableListView expListView;

	/**
	 * Keyed by the title strings in groupTitles, each mapped to that group's list of DownloadItem,
	 * so a lookup with groupTitles.get(0) returns the Downloading list.
	 */
	Map childItems;
	ExpandableAdapter expandableAdapter;
	List groupTitles;
	/**
	 * Replaced by a new instance on each onResume; onPause unregisters whichever instance is
	 * current.
	 */
	DownloadReceiver downloadReceiver;
	RealmDatabase downloadDatabase;
	/**
	 * Read by handleItemClick for installs and by DownloadReceiver for adapter updates; null until
	 * initViews reaches its assignment.
	 */
	File downloadDir;

	/**
	 * The action string must match the one DownloadReceiver checks in onReceive, or its broadcasts
	 * are ignored. This runs from onResume, so a new receiver is created on every resume and
	 * onPause unregisters it.
	 */
	private void registerDownloadReceiver() {
		downloadReceiver = new DownloadReceiver(this);
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("com.tkbrowser.download:action_download_broad_cast");
		android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).registerReceiver(downloadReceiver, iFilter);
	}

	/**
	 * Picks the sheet by file type: a file that passes the image check gets
	 * download_item_action_menu with the item-menu listener, and any other file gets
	 * download_item_action_menu2 with the delete-menu listener. The item's package-name field is
	 * read as the file path.
	 */
	private void showItemMenu(DownloadItem item) {
		File file = new File(item.getPackageName());
		if (UiUtils.isValidImage(file)) {
			new BottomSheet.Builder(getActivity())
					.setSheet(R.menu.download_item_action_menu)
					.setTitle(item.getName())
					.setListener(new DownloadTabFragmentItemMenuListener(this, item))
					.show();
		} else {
			new BottomSheet.Builder(getActivity())
					.setSheet(R.menu.download_item_action_menu2)
					.setTitle(item.getName())
					.setListener(new DownloadTabFragmentDeleteMenuListener(this, item))
					.show();
		}
	}

	/**
	 * Asks the DownloadListProvider singleton for its downloading items; loadGroups places this
	 * list under the Downloading title.
	 */
	public List getDownloadingList() {
		return DownloadListProvider.getInstance().getDownloadingItems();
	}

	public void initViews(View view) {
		downloadDatabase = RealmDatabase.getInstance();
		// Binding assigns expListView, so it must come before the list view is configured on the
		// following lines.
		ButterKnife.bind(this, view);
		expListView.setDividerHeight(2);
		expListView.setGroupIndicator(null);
		expListView.setClickable(true);
		childItems = new HashMap();
		groupTitles = new ArrayList<>();
		// Must run before the adapter is constructed, because the adapter receives groupTitles and
		// childItems as they stand at that point.
		loadGroups();
		loadDownloadedFiles();
		expandableAdapter = new ExpandableAdapter(getActivity(), groupTitles, childItems);
		expandableAdapter.setExpandableItemListener(this);
		expandableAdapter.setDownloadItemListener(this);
		// handleItemClick passes downloadDir when installing, and DownloadReceiver passes it to the
		// adapter. It must be set before either can run.
		downloadDir = DownloadService.getDownloadDir(getActivity());
		expListView.setAdapter(expandableAdapter);
	}

	/**
	 * The status code picks the action: 1 or 3 pauses the download by URL, 6 installs from
	 * downloadDir, 7 uninstalls, and any other status starts the download.
	 */
	public void handleItemClick(View itemView, DownloadItem item) {
		if (item.getStatus() == 3 || item.getStatus() == 1) {
			DownloadUtils.pauseDownload(getActivity(), item.getUrl());
		} else if (item.getStatus() == 6) {
			DownloadUtils.installApk(getActivity(), downloadDir, item);
		} else if (item.getStatus() == 7) {
			DownloadUtils.uninstallApp(getActivity(), item);
		} else {
			// The id passed here is the same value DownloadReceiver compares with a broadcast's
			// extra_position when it updates rows.
			DownloadUtils.startDownload(getActivity(), item.getId(), item.getUrl(), item);
		}
	}

	@Override
	public void handleItemClick(View view, Object object) {
		handleItemClick(view, (DownloadItem) object);
	}

	@Override
	public void onItemOpen(DownloadItem item) {
		File file = new File(item.getPackageName());
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), UiUtils.getMimeType(file.getAbsolutePath()));
		startActivity(intent);
	}

	/**
	 * Returns true only when a non-empty path names an existing file that File.delete removes. A
	 * null or empty path, a missing file or a failed delete all give false, and File.delete can't
	 * remove a non-empty directory.
	 */
	public boolean deleteFile(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			return false;
		}
		File file = new File(filePath);
		return file.exists() && file.delete();
	}

	/**
	 * Index 0 is "Downloading" and index 1 is "Downloaded", and DownloadReceiver relies on index
	 * 0. Each call appends two more titles, while put replaces the two map entries, so a repeated
	 * call leaves duplicate titles.
	 */
	public void loadGroups() {
		groupTitles.add("Downloading");
		groupTitles.add("Downloaded");
		childItems.put(groupTitles.get(0), getDownloadingList());
		childItems.put(groupTitles.get(1), loadDownloadedFiles());
	}

	@Override
	public void onItemMenu(DownloadItem item) {
		showItemMenu(item);
	}

	@Override
	public void onProgressMenu(DownloadItem item) {
		showItemMenu(item);
	}

	/**
	 * Every entry of the download folder becomes an item, subdirectories included. listFiles returns
	 * null when the path is not a readable directory, and the result is then an empty list.
	 */
	public List loadDownloadedFiles() {
		List downloadedFiles = new ArrayList();
		String path = DownloadService.getDownloadDir(getActivity()).toString();
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				DownloadItem item = new DownloadItem();
				item.setName(files[i].getName());
				item.setPackageName(files[i].getAbsolutePath());
				item.setDownloadPerSize(FileSizeFormatter.format(files[i].length()));
				item.setLastModified(files[i].lastModified());
				item.setProgress(6);
				downloadedFiles.add(item);
			}
		}
		// The list is sorted in place by DownloadTabFragmentDateComparator before it is returned;
		// an empty or unreadable folder yields an empty list.
		Collections.sort(downloadedFiles, new DownloadTabFragmentDateComparator(this));
		return downloadedFiles;
	}

	/**
	 * The image is first inserted into MediaStore, so the chooser receives the URI returned by
	 * insertImage rather than the raw file path. Nothing is shared when insertImage returns null,
	 * as it does when the image cannot be loaded or stored.
	 */
	public void shareItem(DownloadItem item) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_TEXT, "Hey view/download this image");
		// The synchronously loaded bitmap is passed to MediaStore with an empty title and a null
		// description.
		String imageUri = MediaStore.Images.Media
				.insertImage(this.getActivity().getContentResolver(),
						imageLoader.loadImageSync("file:///" + item.getPackageName()), "",
						(String) null);
		if (imageUri == null) {
			return;
		}
		share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
		share.setType("image/*");
		this.startActivity(Intent.createChooser(share, this.getResources().getText(R.string.send_to_label)));
	}

	public void showClearAllDialog() {
		// Uses the same confirm layout as showDeleteDialog but with the clear-all message; Ok is
		// wired to DownloadTabFragmentCancelListener and Cancel to
		// DownloadTabFragmentDismissListener.
		Dialog dialog = new Dialog(this.getContext());
		// Android requires a window feature to be requested before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_delete_download_confirm);
		// Applied after setContentView, once the dialog has its content.
		UiUtils.setDialogFullWidth(dialog, this.getContext());
		Button okButton = (Button) dialog.findViewById(R.id.btnOk);
		Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
		TextView dialogText = (TextView) dialog.findViewById(R.id.idFileText);
		dialogText.setText(getContext().getString(R.string.clear_all_download_task) + " ?");
		CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkSourceBtn);
		cancelButton.setOnClickListener(new DownloadTabFragmentDismissListener(this, dialog));
		okButton.setOnClickListener(new DownloadTabFragmentCancelListener(this, dialog));
		dialog.show();
	}

	public void showDeleteDialog(DownloadItem item) {
		Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_delete_download_confirm);
		UiUtils.setDialogFullWidth(dialog, getActivity());
		Button okButton = (Button) dialog.findViewById(R.id.btnOk);
		Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
		TextView dialogText = (TextView) dialog.findViewById(R.id.idFileText);
		// For an item named a.apk, the text is the localized delete string followed by "a.apk" ?.
		dialogText.setText(this.getActivity().getString(R.string.delete) + " \"" + item.getName() + "\" ?");
		CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkSourceBtn);
		cancelButton.setOnClickListener(new DownloadTabFragmentCloseListener(this, dialog));
		// The confirm listener receives the item, so deletion targets the same item that the
		// dialog text names.
		okButton.setOnClickListener(new DownloadTabFragmentConfirmDeleteListener(this, item, dialog));
		dialog.show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_download_tab, container, false);
		this.initViews(view);
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with registerDownloadReceiver in onResume, so updates reach the list only while
		// the fragment is resumed.
		android.support.v4.content.LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(downloadReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
		registerDownloadReceiver();
	}
}
