/*
 * Lists open tabs with numbered titles, URLs and close buttons. The base ArrayAdapter is given no
 * items, so count and lookups read the items list, which must hold Tab objects. getView highlights
 * rows whose title matches the AlbumController's title, ignoring case. It sends close taps, and on
 * older SDK levels title taps, to the TabActionListener with the row's position from bind time.
 */
package com.tk.browser.bitbrowser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.database.Tab;
import com.tk.browser.bitbrowser.util.DisplayConstants;

import java.util.List;

public class TabListAdapter extends ArrayAdapter {
    Context context;
    AlbumController album;
    TabActionListener listener;
    LayoutInflater inflater;
    List items;

    public void removeItem(int position) {
        try {
            // Removal is by index. A failure such as an index out of range is printed and skipped,
            // so the list and the rows on screen stay unchanged.
            items.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public TabListAdapter(Context context, List items) {
        super(context, -1);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Supplies the title that getView compares against; while it is null, no row is highlighted.
     */
    public void setAlbum(AlbumController albumController) {
        this.album = albumController;
    }

    public void setListener(TabActionListener listener) {
        this.listener = listener;
    }

    public Tab getTab(int location) {
        return (Tab) items.get(location);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int location) {
        return getTab(location);
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        // A new holder is made on every call, so the view lookups are not cached.
        TabHolder holder = new TabHolder();
        if (view == null) {
            view = inflater
                    .inflate(R.layout.item_tab_simple, parent, false);
        }
        Tab row = getTab(position);
        // The row view's tag holds its Tab.
        view.setTag(row);
        holder.layout = (RelativeLayout) view.findViewById(R.id.layoutHolder);
        holder.thumb = (RelativeLayout) view.findViewById(R.id.thumbview);
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.url = (TextView) view.findViewById(R.id.url);
        holder.closeButton = (ImageButton) view.findViewById(R.id.btnClose);

        // Addition runs left to right, so position 2 becomes 3 before the text is added, and a tab
        // titled News shows as "3. News".
        holder.title.setText(position + 1 + ". " + row.getTitle());
        // The URL line is hidden when the tab has no URL or an empty one.
        if (row == null || row.getSiteURL() == null || row.getSiteURL().length() <= 0) {
            holder.url.setVisibility(View.GONE);
        } else {
            holder.url.setText(row.getSiteURL());
            holder.url.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind captures the current position, so after removeItem rebinds
        // the list each row reports its new index.
        holder.closeButton.setOnClickListener(new TabCloseListener(this, position));

        // Rows are matched by title alone, so every tab whose title equals the album title,
        // ignoring case, is highlighted.
        if (album != null && album.getAlbumTitle() != null &&
                album.getAlbumTitle().equalsIgnoreCase(row.getTitle())) {
            holder.layout.setBackgroundResource(R.drawable.bg_tab_simple_hightlight);
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_tab_simple);
        }

        // Title taps report onTabSelect only below SDK 20; on later levels this adapter sets no
        // title listener.
        if (DisplayConstants.sdkVersion < 20) {
            holder.title.setOnClickListener(new TabTitleListener(this, position));
        }

        return view;
    }
}
