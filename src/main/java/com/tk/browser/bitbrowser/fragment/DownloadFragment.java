/*
 * Shows the download tab as an expandable list with two groups: downloads in progress read from
 * the Realm database and finished files listed from the download folder. The adapter reports item
 * clicks and menu requests back to this fragment, which opens bottom-sheet menus and confirm or
 * properties dialogs whose buttons are handled by separate listener classes, and passes start,
 * pause, install and uninstall to DownloadUtils. onCreateView must run before the list or
 * handleItemClick is used, since it binds expListView, fills the groups and sets downloadDir. A
 * local broadcast receiver is registered only between onResume and onPause.
 */
package com.tk.browser.bitbrowser.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.kennyc.bottomsheet.BottomSheet;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.ExpandableAdapter;
import com.tk.browser.bitbrowser.adapter.ExpandableItemListener;
import com.tk.browser.bitbrowser.database.RealmDatabase;
import com.tk.browser.bitbrowser.listener.DownloadItemListener;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.service.DownloadService;
import com.tk.browser.bitbrowser.util.DownloadUtils;
import com.tk.browser.bitbrowser.util.FileInfoFormatter;
import com.tk.browser.bitbrowser.util.FileSizeFormatter;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadFragment extends Fragment implements ExpandableItemListener, DownloadItemListener {
    /**
     * Adapter over groupTitles and childItems; this fragment is registered as both its download
     * listener and its expandable item listener.
     */
    ExpandableAdapter expandableAdapter;
    @BindView(R.id.lvExp)
    ExpandableListView expListView;
    /**
     * Set in onCreateView only after setupList, and read by handleItemClick for installs.
     */
    File downloadDir;
    private com.aspsine.multithreaddownload.DownloadManager downloadManager;
    /**
     * A new receiver is created on each onResume and unregistered in onPause.
     */
    private DownloadFragmentBroadcastReceiver downloadReceiver;
    /**
     * Maps each group title string to that group's list of DownloadItem objects.
     */
    Map childItems;
    /**
     * Index 0 is the downloading group and index 1 the downloaded group, in the order loadGroups
     * adds them.
     */
    List groupTitles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_download_tab, container, false);
        // Binds the hosting activity as a Butter Knife target; the fragment's own fields are bound
        // to rootView in setupList.
        ButterKnife.bind(getActivity());
        // setupList needs the inflated rootView, because it binds expListView from it before
        // configuring the list.
        setupList(rootView);
        FontUtils.applyFont(rootView.findViewById(R.id.parentLayout), 0);
        this.downloadManager = com.aspsine.multithreaddownload.DownloadManager.getInstance();
        // The download folder, which installApk uses and loadDownloadedFiles lists.
        this.downloadDir = DownloadService.getDownloadDir(getActivity());
        return rootView;
    }

    public void setupList(View v) {
        // Must come first: expListView is null until Butter Knife assigns it from v.
        ButterKnife.bind(this, v);
        expListView.setDividerHeight(2);
        expListView.setGroupIndicator(null);
        expListView.setClickable(true);
        // Both collections exist before loadGroups fills them and before the adapter receives
        // them, so the adapter works on these same objects.
        childItems = new HashMap();
        groupTitles = new ArrayList();
        loadGroups();
        loadDownloadedFiles();
        expandableAdapter = new ExpandableAdapter(getActivity(), groupTitles, childItems);
        expandableAdapter.setDownloadItemListener(this);
        expandableAdapter.setExpandableItemListener(this);
        expListView.setAdapter(expandableAdapter);
    }

    public void loadGroups() {
        groupTitles.add(getString(R.string.downloading));
        groupTitles.add(getString(R.string.downloaded));
        // Keys are the localized titles, so if both strings were equal the second put would
        // replace the first group's list.
        childItems.put(groupTitles.get(0), loadDatabaseItems());
        childItems.put(groupTitles.get(1), loadDownloadedFiles());
    }

    /**
     * Lists only regular files directly inside the download folder, with no recursion. A missing
     * or unreadable folder makes
     * listFiles return null, which gives an empty list.
     */
    public List loadDownloadedFiles() {
        List downloadedFiles = new ArrayList();
        String absolutePath = DownloadService.getDownloadDir(getActivity()).getAbsolutePath();
        File[] listFiles = new File(absolutePath).listFiles();
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isFile()) {
                    DownloadItem downloadItem = new DownloadItem();
                    downloadItem.setName(listFiles[i].getName());
                    // The absolute path is stored in packageName; onItemOpen, showItemMenu,
                    // showPropertiesDialog and shareImage read it back as the file location.
                    downloadItem.setPackageName(listFiles[i].getAbsolutePath());
                    // An empty file gets an empty size string, which makes showPropertiesDialog
                    // hide its size row.
                    if (listFiles[i].length() > 0) {
                        downloadItem.setDownloadPerSize(FileSizeFormatter.format(listFiles[i].length()));
                    } else {
                        downloadItem.setDownloadPerSize("");
                    }
                    downloadItem.setLastModified(listFiles[i].lastModified());
                    downloadItem.setProgress(6);
                    downloadedFiles.add(downloadItem);
                }
            }
        }
        // Order comes from ModifiedTimeComparator, applied once every item has been collected.
        Collections.sort(downloadedFiles, new ModifiedTimeComparator(this));
        return downloadedFiles;
    }

    public List loadDatabaseItems() {
        return RealmDatabase.getInstance().getAllFileDownloads();
    }

    /**
     * Linear scan that returns the first item whose id matches, or null when none does; unlike
     * indexOfItemById it does not reject negative ids.
     */
    public DownloadItem findItemById(List list, int id) {
        DownloadItem downloadItem = null;
        for (int i = 0; i < list.size(); i++) {
            if (((DownloadItem) list.get(i)).getId() == id) {
                downloadItem = (DownloadItem) list.get(i);
                break;
            }
        }
        return downloadItem;
    }

    /**
     * Returns the first index with the id, or -1 when none matches or the id is negative.
     */
    public int indexOfItemById(List list, int id) {
        if (id < 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (((DownloadItem) list.get(i)).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns false for a null or empty path, a missing file or a failed delete, and true only
     * when File.delete succeeds.
     */
    public boolean deleteFile(String path) {
        if (!(path == null || path.isEmpty())) {
            File file = new File(path);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    @Override
    public void onItemOpen(DownloadItem downloadItem) {
        // packageName holds the absolute file path that loadDownloadedFiles stored.
        File file = new File(downloadItem.getPackageName());

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), UiUtils.getMimeType(file.getAbsolutePath()));
        // If no installed app handles this Intent, startActivity throws ActivityNotFoundException.
        startActivity(intent);
    }

    @Override
    public void onItemMenu(DownloadItem downloadItem) {
        showItemMenu(downloadItem);
    }

    @Override
    public void onProgressMenu(DownloadItem downloadItem) {
        // Clicks in the progress menu go to DownloadFragmentDeleteMenuListener, which receives
        // this fragment and the item.
        new BottomSheet.Builder(getActivity())
                .setSheet(R.menu.download_item_progress_menu)
                .setTitle(downloadItem.getName())
                .setListener(new DownloadFragmentDeleteMenuListener(this, downloadItem))
                .show();
    }

    public void showDeleteFileDialog(DownloadItem downloadItem) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.delete))
                .customView(R.layout.dialog_delete_download_confirm2, false)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel));
        MaterialDialog dialog = builder.build();
        // Each action button gets its own click listener, handed the dialog so the listener can
        // act on it.
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new DialogCancelClickListener(this, dialog));
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new DeleteConfirmClickListener(this, downloadItem, dialog));
        ((TextView) dialog.findViewById(R.id.idFileText)).setText(getActivity().getString(R.string.delete) + " \"" + downloadItem.getName() + "\" ?");
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkSourceBtn);
        dialog.show();
    }

    public void showClearAllDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.delete))
                .customView(R.layout.dialog_delete_download_confirm2, true)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel));

        MaterialDialog dialog = builder.build();
        // Cancel goes to DownloadFragmentCloseListener and OK to DownloadFragmentClearAllListener,
        // both given this fragment and the dialog.
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new DownloadFragmentCloseListener(this, dialog));
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new DownloadFragmentClearAllListener(this, dialog));
        ((TextView) dialog.findViewById(R.id.idFileText)).setText(getContext().getString(R.string.clear_all_download_task) + " ?");

        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.checkSourceBtn);
        dialog.show();
    }

    public void showCancelItemDialog(DownloadItem downloadItem) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.delete))
                .customView(R.layout.dialog_delete_download_confirm2, false)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel));
        MaterialDialog dialog = builder.build();
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new DownloadFragmentDismissListener(this, dialog));
        // OK goes to DownloadFragmentConfirmDeleteListener, which receives the item to cancel
        // along with the dialog.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new DownloadFragmentConfirmDeleteListener(this, downloadItem, dialog));
        ((TextView) dialog.findViewById(R.id.idFileText)).setText(getActivity().getString(R.string.download_cancel_confirm));
        // The cancel confirmation hides the checkbox that the delete dialogs leave visible.
        dialog.findViewById(R.id.checkSourceBtn).setVisibility(View.GONE);
        dialog.show();
    }

    public void showCancelAllDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getString(R.string.delete))
                .customView(R.layout.dialog_delete_download_confirm2, false)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel));
        MaterialDialog dialog = builder.build();
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(new DownloadFragmentCancelListener(this, dialog));
        // The confirm button reuses DownloadFragmentClearAllListener, the same action that
        // showClearAllDialog wires up.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new DownloadFragmentClearAllListener(this, dialog));
        ((TextView) dialog.findViewById(R.id.idFileText)).setText(getActivity().getString(R.string.download_cance_all_confirm));
        dialog.findViewById(R.id.checkSourceBtn).setVisibility(View.GONE);
        dialog.show();
    }

    public void showPropertiesDialog(DownloadItem downloadItem) {
        TextView nameText;
        TextView sizeText;
        TextView dateText;
        TextView locationText;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                getActivity());
        builder.title(
                getString(R.string.properties))
                .customView(R.layout.dialog_layout_file_properties, false)
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.copy_location_file));

        MaterialDialog dialog = builder.build();
        // OK closes the dialog through DialogCloseClickListener, while the negative button is
        // labeled to copy the file location.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(
                new DialogCloseClickListener(this, dialog));

        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(
                new CopyPathClickListener(this, dialog, downloadItem));

        nameText = (TextView) dialog.findViewById(R.id.nameFileText);
        sizeText = (TextView) dialog.findViewById(R.id.sizeFileText);
        dateText = (TextView) dialog.findViewById(R.id.dateFileText);
        locationText = (TextView) dialog.findViewById(R.id.locationFileText);
        nameText.setText(downloadItem.getName());
        locationText.setText(downloadItem.getPackageName());
        dateText.setText(FileInfoFormatter.formatDate(getActivity(), downloadItem.getLastModified()));
        // A null or empty size string hides the whole size row instead of showing a blank value.
        if (downloadItem.getDownloadPerSize() == null || downloadItem.getDownloadPerSize().isEmpty()) {
            dialog.findViewById(R.id.sizeLayout).setVisibility(View.GONE);
        } else {
            sizeText.setText(downloadItem.getDownloadPerSize());
        }
        dialog.show();
    }

    /**
     * Shares a new MediaStore.Images entry rather than the file path. Each call inserts another
     * entry. Nothing is shared when the image cannot be loaded or stored.
     */
    public void shareImage(DownloadItem downloadItem) {
        ImageLoader loader = ImageLoader.getInstance();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey view/download this image");
        // loadImageSync decodes the file on the calling thread before insertImage stores the
        // bitmap and returns the new entry's URI string.
        String imageUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), loader.loadImageSync("file:///" + downloadItem.getPackageName()), "", null);
        if (imageUri == null) {
            return;
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        shareIntent.setType("image/*");
        // The chooser lets the user pick the target app, titled with the send_to_label string.
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to_label)));
    }

    /**
     * Status 1 or 3 pauses the download, 6 installs from downloadDir, 7 uninstalls, and any other
     * value starts the download.
     */
    public void handleItemClick(View v, DownloadItem downloadItem) {
        if (downloadItem.getStatus() == 3 || downloadItem.getStatus() == 1) {
            DownloadUtils.pauseDownload(getActivity(), downloadItem.getUrl());
        } else if (downloadItem.getStatus() == 6) {
            DownloadUtils.installApk(getActivity(), downloadDir, downloadItem);
        } else if (downloadItem.getStatus() == 7) {
            DownloadUtils.uninstallApp(getActivity(), downloadItem);
        } else {
            // startDownload receives the item's id and url along with the item itself.
            DownloadUtils.startDownload(getActivity(), downloadItem.getId(), downloadItem.getUrl(), downloadItem);
        }
    }

    @Override
    public void handleItemClick(View v, Object item) {
        // The adapter callback passes an Object; anything that is not a DownloadItem throws
        // ClassCastException here.
        handleItemClick(v, (DownloadItem) item);
    }

    private void showItemMenu(DownloadItem downloadItem) {
        // Images get the action menu and listener that include sharing; other files get the second
        // menu, without a share entry.
        if (UiUtils.isValidImage(new File(downloadItem.getPackageName()))) {
            new BottomSheet.Builder(getActivity())
                    .setSheet(R.menu.download_item_action_menu)
                    .setTitle(downloadItem.getName())
                    .setListener(new DownloadFragmentItemMenuListener(this, downloadItem))
                    .show();
        } else {
            new BottomSheet.Builder(getActivity())
                    .setSheet(R.menu.download_item_action_menu2)
                    .setTitle(downloadItem.getName())
                    .setListener(new DownloadFragmentMenuWithoutShareListener(this, downloadItem))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means broadcast updates reach the fragment
        // only while it is resumed.
        registerReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver();
    }

    private void registerReceiver() {
        this.downloadReceiver = new DownloadFragmentBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Only intents with this action reach the receiver, and LocalBroadcastManager delivers
        // only broadcasts sent within this app's process.
        filter.addAction("com.tkbrowser.download:action_download_broad_cast");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.downloadReceiver, filter);
    }

    private void unregisterReceiver() {
        // Covers an onPause before any registration; the field is not cleared, so the next
        // onResume replaces it with a new receiver.
        if (this.downloadReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.downloadReceiver);
        }
    }
}
