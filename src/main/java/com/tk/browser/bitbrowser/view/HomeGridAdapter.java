/*
 * Binds each HomeGridItem to a tile built in code, a vertical LinearLayout with an ImageView over
 * a TextView, and rebinds recycled tiles by reading those two children by index. Item ids come
 * from an identity map that getItemId fills on first request, so an id follows the object and not
 * its position or its equals. The adapter keeps no copy: the caller changes the list and then
 * calls notifyDataSetChanged. columnCount is only stored and returned for the caller.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tk.browser.bitbrowser.database.HomeGridItem;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tiles of the home grid: the thumbnail saved under the item's file name in the app's private
 * files, above its title. Works on the given list itself, so a re-order of that list shows after
 * notifyDataSetChanged; ids stay with their items across re-orders.
 */
public class HomeGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<HomeGridItem> items;
    private final int columnCount;
    /**
     * Keyed by object identity, so two items that are equal but distinct get separate ids; ids
     * come from nextId, which only counts up.
     */
    private final Map<HomeGridItem, Long> ids = new IdentityHashMap<>();
    private long nextId = 0;

    public HomeGridAdapter(Context context, List<HomeGridItem> items, int columnCount) {
        this.context = context;
        this.items = items;
        this.columnCount = columnCount;
    }

    public List<HomeGridItem> getItems() {
        return items;
    }

    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are handed out on first request. Example: list [A, B] gives A 0 and B 1; after the
        // caller swaps them, position 0 answers 1, which is what hasStableIds promises.
        HomeGridItem item = items.get(position);
        Long id = ids.get(item);
        if (id == null) {
            id = nextId++;
            ids.put(item, id);
        }
        return id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile must be one built below, because binding reads the cover and the title
        // as children 0 and 1, in that order.
        LinearLayout tile = (LinearLayout) convertView;
        if (tile == null) {
            tile = new LinearLayout(context);
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = dp(4);
            tile.setPadding(padding, padding, padding, padding);
            tile.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 72 dp tall; at display density 2.0 that is 144 px, and the 4 dp padding above is 8
            // px.
            tile.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(72)));
            TextView title = new TextView(context);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            tile.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        HomeGridItem item = items.get(position);
        ImageView cover = (ImageView) tile.getChildAt(0);
        TextView title = (TextView) tile.getChildAt(1);
        // A null or empty title falls back to the site URL.
        title.setText(TextUtils.isEmpty(item.getTitle()) ? item.getSiteURL() : item.getTitle());
        Bitmap thumbnail = null;
        if (item.getFileName() != null) {
            // getFileStreamPath resolves the bare file name inside the app's private files
            // directory.
            File file = context.getFileStreamPath(item.getFileName());
            if (file.exists()) {
                thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        }
        // Also runs with null (no file name, a missing file, or one BitmapFactory cannot decode),
        // which clears any picture a recycled tile still shows.
        cover.setImageBitmap(thumbnail);
        return tile;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 4 dp at density 1.5 gives 6 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
