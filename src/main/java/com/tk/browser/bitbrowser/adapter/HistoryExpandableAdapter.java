/*
 * Feeds an ExpandableListView with history rows: groups holds HistoryGroup headers, and children
 * holds, at the same index, a List of History entries for that header. attach() must supply the
 * inflater before any row is drawn, because both view methods inflate layouts through it. Each
 * child row shows a title, a URL and a bookmark checkbox. It also gets fresh Group* listeners that
 * send check, tap and long press to the one HistoryListener set by setListener(). Group rows show
 * only the header text and an up or down arrow that matches expansion.
 */
package com.tk.browser.bitbrowser.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.History;
import com.tk.browser.bitbrowser.database.holder.HistoryGroup;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.util.Logger;

import java.util.List;

public class HistoryExpandableAdapter extends BaseExpandableListAdapter
{
    /**
     * Package-visible so the Group* listeners can read it when an event fires; while it is null,
     * events are dropped.
     */
    HistoryListener listener;
    private Activity activity;
    /**
     * Overwritten on every getChildView call with the list for the group being drawn.
     */
    private List currentChildren;
    private LayoutInflater inflater;
    private List groups;
    private List children;
    public HistoryExpandableAdapter(List groups, List children)
    {
        this.groups = groups;
        this.children = children;
    }
    public void attach(LayoutInflater inflater, Activity activity)
    {
        this.inflater = inflater;
        this.activity = activity;
    }
    public void setListener(HistoryListener listener) {
        this.listener = listener;
    }
    public Object getChild(int groupPosition, int childPosition)
    {
        return null;
    }
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0L;
    }
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        // Expects children to hold a List of History at groupPosition, parallel to groups.
        currentChildren = (List)children.get(groupPosition);
        History entry = (History) currentChildren.get(childPosition);
        if(convertView == null)
            convertView = inflater.inflate(R.layout.item_history, null);
        TextView textView = (TextView)convertView.findViewById(R.id.dataItemName);
        textView.setText(entry.getTitle());
        FontUtils.applyFont(textView, 0);
        TextView subItem = (TextView)convertView.findViewById(R.id.dataItemInfo);
        subItem.setText(entry.getSiteURL());
        FontUtils.applyFont(subItem, 0);
        CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.historyBookmark);
        // A recycled row still holds the previous entry's listener: drop it before setChecked.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked((entry.isBookmarked()));
        // New listeners are made on each bind so each one captures the entry now shown; those of a
        // recycled row are replaced.
        checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, entry));
        convertView.setOnClickListener(new GroupClickListener(this, entry));
        convertView.setOnLongClickListener(new GroupLongClickListener(this, entry));
        return convertView;
    }
    public int getChildrenCount(int groupPosition)
    {
        int count = 0;
        // Any failure, such as children being shorter than groups, is logged and counts as 0: with
        // 3 groups and 2 child lists, group 2 reports 0 children.
        try {
            List list = (List) children.get(groupPosition);
            if (list != null) {
                count = list.size();
            }
        } catch (Exception e){
            Logger.logDebug(e.toString());
        }
        return count;
    }
    public Object getGroup(int groupPosition)
    {
        return null;
    }
    public int getGroupCount()
    {
        return groups.size();
    }
    public long getGroupId(int groupPosition)
    {
        return 0L;
    }
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if(convertView == null)
            convertView = inflater.inflate(R.layout.item_group_history, null);
        CheckedTextView textView = (CheckedTextView)convertView.findViewById(R.id.groupItemName);
        textView.setText(((HistoryGroup)groups.get(groupPosition)).getValue());
        // The checked state and the arrow both follow isExpanded, so a recycled header never keeps
        // another group's look.
        textView.setChecked(isExpanded);
        ImageView groupItemArrow = (ImageView)convertView.findViewById(R.id.groupItemArrow);
        if(isExpanded)
            groupItemArrow.setImageResource(R.drawable.arrow_up);
        else
            groupItemArrow.setImageResource(R.drawable.arrow_down);
        FontUtils.applyFont(textView, 0);
        return convertView;
    }
    public boolean hasStableIds()
    {
        return false;
    }
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Rows still react to taps because getChildView sets click listeners on the row view
        // itself.
        return false;
    }
    public void onGroupCollapsed(int groupPosition)
    {
        super.onGroupCollapsed(groupPosition);
    }
    public void onGroupExpanded(int groupPosition)
    {
        super.onGroupExpanded(groupPosition);
    }
}
