/*
 * Supplies rows for a list of bookmarks and folders. getView inflates item_bookmark only when no
 * recycled row is passed in, and caches the row's child views in a BookmarkHolder kept as the
 * row's tag. It then sets the edit controls from editMode and the folder or link content from the
 * bookmark type. It also attaches title and URL click handlers that forward to the
 * BookmarkSelectListener. Each row is fully rebound on every call, because recycled views keep
 * their earlier state.
 */
package com.tk.browser.bitbrowser.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.Bookmark;
import com.tk.browser.bitbrowser.util.FontUtils;

import java.util.List;

public class BookmarkAdapter extends BaseAdapter {
    Context context;
    /**
     * Read at bind time to decide whether handlers are attached, and read again by those handlers
     * when the user taps.
     */
    BookmarkSelectListener listener;
    /**
     * Must hold Bookmark objects, since getView casts each entry; getCount returns its size.
     */
    List items;

    public BookmarkAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return 0;
    }

    /**
     * Read on every getView call, so a change shows only once rows are rebound, for example after
     * notifyDataSetChanged.
     */
    public boolean editMode = false;

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        BookmarkHolder holder = null;
        final Bookmark item = (Bookmark) items.get(position);
        // No recycled row: inflate one and look up its children once, keeping them in the tag for
        // reuse.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.item_bookmark, parent, false);

            holder = new BookmarkHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.text);
            holder.thumb = (ImageView) view.findViewById(R.id.bookmarkThumb);
            holder.title = (TextView) view.findViewById(R.id.bookmarkTitle);
            holder.url = (TextView) view.findViewById(R.id.bookmarkURL);
            holder.removeButton = (ImageView) view.findViewById(R.id.click_remove);
            holder.dragHandle = (ImageView) view.findViewById(R.id.drag_handle);
            holder.folderArrow = (ImageView) view.findViewById(R.id.folderArrow);
            view.setTag(holder);
        } else {
            // A recycled row carries the holder that was set when it was first inflated.
            holder = (BookmarkHolder) view.getTag();
        }

        // Both branches set the visibility and enabled state of every control, because a recycled
        // row still shows whatever the previous bind set.
        if (editMode) {
            //Show Checkbox
            holder.checkBox.setVisibility(View.VISIBLE);
            //Show Remove button
            holder.removeButton.setVisibility(View.VISIBLE);
            //Show drag handle
            holder.dragHandle.setVisibility(View.VISIBLE);
            //Do not Show Folder Arrow
            holder.folderArrow.setVisibility(View.GONE);

            //Enable click
            holder.checkBox.setEnabled(true);
            holder.removeButton.setEnabled(true);
            holder.dragHandle.setEnabled(true);

        } else {
            //Hide Checkbox
            holder.checkBox.setVisibility(View.GONE);
            //Hide Remove button
            holder.removeButton.setVisibility(View.GONE);
            //Hide drag handle
            holder.dragHandle.setVisibility(View.GONE);
            //Show Folder Arrow for folders
            if (item.getType() == 3) {
                holder.folderArrow.setVisibility(View.VISIBLE);
            } else {
                holder.folderArrow.setVisibility(View.GONE);
            }
            //Disable click
            holder.checkBox.setEnabled(false);
            holder.removeButton.setEnabled(false);
            holder.dragHandle.setEnabled(false);
        }

        // Type 3 is drawn as a folder, with the URL line hidden and the folder name and folder
        // icon shown. Any other type shows its title, its site URI and the launcher icon.
        if (item.getType() == 3) {
            //It is a folder
            holder.url.setVisibility(View.GONE);
            holder.title.setText(item.getFolderName());
            holder.thumb.setImageResource(R.drawable.tk_bookmark_folder);
        } else {
            holder.url.setVisibility(View.VISIBLE);
            holder.title.setText(item.getTitle());
            holder.url.setText(item.getSiteURI());
            holder.thumb.setImageResource(R.drawable.ic_launcher);
        }

        // Listeners are rebuilt on each bind, so a recycled row always acts on its current
        // bookmark. Without a listener the texts stay unclickable, so a tap reaches the list's
        // own item click.
        if (listener != null) {
            holder.title.setOnClickListener(new BookmarkTitleClickListener(this, item));
            holder.url.setOnClickListener(new BookmarkUrlClickListener(this, item));
        }

        // Fonts are applied on every bind, so recycled rows get them as well.
        FontUtils.applyFont(holder.title, 0);
        FontUtils.applyFont(holder.url, 0);

        return view;
    }
}
