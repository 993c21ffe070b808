/*
 * Backs an expandable list of downloads with the caller's titles and contents, so group i is
 * contents.get(titles.get(i)). removeItem, removeAll and updateItem edit those lists in place and
 * then call notifyDataSetChanged. getChildView picks one of two layouts by group and reuses the
 * holder stored in the row tag. Every bind attaches new row listeners that read the two listener
 * fields only when an event happens, so the listeners may be set after the rows appear.
 */
package com.tk.browser.bitbrowser.adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.holder.DownloadedViewHolder;
import com.tk.browser.bitbrowser.adapter.holder.DownloadingViewHolder;
import com.tk.browser.bitbrowser.listener.DownloadItemListener;
import com.tk.browser.bitbrowser.model.DownloadItem;
import com.tk.browser.bitbrowser.util.FileInfoFormatter;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Two groups of downloads: group 0 holds the downloads in progress (DownloadingViewHolder rows),
 * group 1 the files already downloaded (DownloadedViewHolder rows). contents maps each title to its
 * list; the lists are the caller's own, held by reference.
 */
public class ExpandableAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private List titles;
    private Map contents;
    /**
     * Package-visible so the row listeners can read it at event time; while it is null, opening
     * files and menus does nothing.
     */
    DownloadItemListener downloadItemListener;
    /**
     * Read the same way for taps on in-progress rows; while it is null, those taps are ignored.
     */
    ExpandableItemListener expandableItemListener;

    public ExpandableAdapter(Activity activity, List titles, Map contents) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.titles = titles;
        this.contents = contents;
    }

    public void setDownloadItemListener(DownloadItemListener listener) {
        this.downloadItemListener = listener;
    }

    public void setExpandableItemListener(ExpandableItemListener listener) {
        this.expandableItemListener = listener;
    }

    private List getItems(int groupPosition) {
        // Every title must map to a list in contents; otherwise this returns null.
        return (List) contents.get(titles.get(groupPosition));
    }

    /**
     * Removes the item from the group that holds it.
     */
    public void removeItem(DownloadItem item) {
        for (int i = 0; i < titles.size(); i++) {
            // Goes through every group because the caller does not say where the item is;
            // List.remove drops the first equal element of each list that has one.
            getItems(i).remove(item);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the group of download tasks; downloaded files stay listed, since they stay on disk.
     */
    public void removeAll() {
        getItems(0).clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the state a progress broadcast brought: newItem takes the place of oldItem at index idx
     * of the download tasks. An index of -1 (item not listed) changes nothing. A finished APK
     * without a known package gets the package read from the file in dir.
     */
    public void updateItem(int idx, DownloadItem newItem, DownloadItem oldItem, File dir) {
        List items = getItems(0);
        // The slot must still hold the same oldItem object, compared by reference. If the list
        // changed after the caller found idx, the update is dropped rather than written into the
        // wrong row.
        if (idx < 0 || idx >= items.size() || items.get(idx) != oldItem) {
            return;
        }
        // Status 6 marks a finished download. The package is read from the file in dir only when
        // none is known and the name ends in ".apk", which is case-sensitive.
        if (newItem.getStatus() == 6 && newItem.getPackageName() == null && newItem.getName().endsWith(".apk")) {
            newItem.setPackageName(com.tk.browser.bitbrowser.util.DownloadUtils.getPackageNameFromApk(activity, new File(dir, newItem.getName())));
        }
        items.set(idx, newItem);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getItems(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getItems(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, and these shift whenever items are removed.
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // With two row types, the list hands a recycled progress row only to group 0 and a file
        // row only to the other group, and the holder casts in getChildView depend on this.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Type 0 for group 0 and type 1 for every other group, matching the layout that
        // getChildView picks.
        return groupPosition == 0 ? 0 : 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_history, parent, false);
        }
        CheckedTextView nameView = (CheckedTextView) convertView.findViewById(R.id.groupItemName);
        // E.g. a title T whose group has 3 items shows as "T (3)".
        nameView.setText(titles.get(groupPosition) + " (" + getChildrenCount(groupPosition) + ")");
        nameView.setChecked(isExpanded);
        ((ImageView) convertView.findViewById(R.id.groupItemArrow)).setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DownloadItem item = (DownloadItem) getChild(groupPosition, childPosition);
        if (groupPosition == 0) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_download_progress, parent, false);
                convertView.setTag(new DownloadingViewHolder(convertView));
            }
            // A recycled row keeps the holder from its earlier item, so every bind must set every
            // field.
            bindDownloading((DownloadingViewHolder) convertView.getTag(), item);
            // A tap acts by the item's status; a long press opens the menu of the download.
            convertView.setOnClickListener(new DownloadRowClickListener(this, item, true));
            ((DownloadingViewHolder) convertView.getTag()).btnDownload.setOnClickListener(new DownloadRowClickListener(this, item, true));
            // The listeners are replaced on each bind, because a recycled row would otherwise act
            // on the item it showed before.
            convertView.setOnLongClickListener(new DownloadRowMenuListener(this, item, true));
        } else {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.rowlayout2, parent, false);
                convertView.setTag(new DownloadedViewHolder(convertView));
            }
            DownloadedViewHolder holder = (DownloadedViewHolder) convertView.getTag();
            holder.nameText.setText(item.getName());
            holder.infoText.setText(FileInfoFormatter.formatDate(activity, item.getLastModified()));
            holder.sizeFile.setText(item.getDownloadPerSize());
            // Set to empty on every bind so that no earlier text stays on a recycled row.
            holder.secondLine.setText("");
            holder.iconFile.setImageResource(R.drawable.file_type_generic);
            // A tap opens the file; a long press or the row's button opens its menu.
            convertView.setOnClickListener(new DownloadRowClickListener(this, item, false));
            convertView.setOnLongClickListener(new DownloadRowMenuListener(this, item, false));
            // The properties button opens the same menu as a long press.
            convertView.findViewById(R.id.properties).setOnClickListener(new DownloadRowMenuListener(this, item, false));
        }
        return convertView;
    }

    /**
     * A finished APK whose package is installed shows as installed (status 7), so a tap offers to
     * uninstall it.
     */
    private void bindDownloading(DownloadingViewHolder holder, DownloadItem item) {
        // Changes the item itself, not only the view. This adapter never turns 7 back into 6, so
        // the item keeps status 7 until updateItem replaces it.
        if (item.getStatus() == 6 && item.getPackageName() != null && isInstalled(item.getPackageName())) {
            item.setStatus(7);
        }
        String[] statuses = activity.getResources().getStringArray(R.array.download_status);
        holder.tvName.setText(item.getName());
        // A status past the end of the string array falls back to entry 0; e.g. with 8 entries,
        // status 9 shows entry 0.
        holder.tvStatus.setText(statuses[item.getStatus() < statuses.length ? item.getStatus() : 0]);
        holder.tvDownloadPerSize.setText(item.getDownloadPerSize());
        holder.progressBar.setProgress(item.getProgress());
        int action;
        switch (item.getStatus()) {
            case 1:
            case 3:
                action = R.string.download_action_pause;
                break;
            case 6:
                action = R.string.download_action_install;
                break;
            case 7:
                action = R.string.download_action_uninstall;
                break;
            default:
                action = R.string.download_action_resume;
                break;
        }
        // Sets only the label; the action a tap takes is decided by expandableItemListener.
        holder.btnDownload.setText(action);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Flag 0 asks for no extra information; only whether the call throws matters.
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
