/*
 * Supplies a flat ListView of History entries from items, each row showing a title, a URL and a
 * bookmark checkbox. Rows are reused through a TextCheckHolder kept in the view's tag, so
 * findViewById runs only when a row is first inflated. Check changes and taps go through
 * ListCheckListener and ListClickListener to the HistoryEntryListener set by setListener().
 */
package com.tk.browser.bitbrowser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.History;

import java.util.List;

public class HistoryListAdapter extends BaseAdapter
{
    HistoryEntryListener listener;
    Context context;
    List items;
    public HistoryListAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }
    public void setListener(HistoryEntryListener listener) {
        this.listener = listener;
    }
    public final int getCount()
    {
        return items.size();
    }
    public final Object getItem(int position)
    {
        return null;
    }
    public final long getItemId(int position)
    {
        return 0L;
    }
    public View getView(int position, View convertView, ViewGroup parent)
    {
        History entry = (History)items.get(position);
        TextCheckHolder holder;
        if(convertView == null)
        {
            // context must be an Activity, because its layout inflater is taken by cast.
            Activity activity = (Activity)context;
            // Inflating against parent without attaching lets the row get layout parameters suited
            // to the list.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_history, parent, false);
            holder = new TextCheckHolder();
            holder.title = (TextView)convertView.findViewById(R.id.dataItemName);
            holder.subtitle = (TextView)convertView.findViewById(R.id.dataItemInfo);
            holder.checkBox  = (CheckBox)convertView.findViewById(R.id.historyBookmark);
            convertView.setTag(holder);
        } else
        {
            // A reused row already carries its holder from the branch above.
            holder = (TextCheckHolder)convertView.getTag();
        }
        holder.title.setText(entry.getTitle());
        holder.subtitle.setText(entry.getSiteURL());
        // A recycled row still holds the previous entry's listener: drop it before setChecked.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(entry.isBookmarked());

        holder.checkBox.setOnCheckedChangeListener(new ListCheckListener(this, entry));
        // Rebound each time so a tap reports the entry now shown, not one the row held before.
        convertView.setOnClickListener(new ListClickListener(this, entry));
        return convertView;
    }

}
