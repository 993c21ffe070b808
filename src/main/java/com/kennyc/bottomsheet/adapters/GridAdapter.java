/*
 * Binds a list of menu items to bottom sheet rows. getView picks the grid or list row layout,
 * reuses the ViewHolder kept in the row's tag, and then fills the icon and title for the item at
 * that position. getItem, getItemId and getView all read items through getMenuItem, so every list
 * element has to be a MenuItem. Text appearance is applied once per inflated row. Tint, icon and
 * title are set on every bind, because a recycled row still shows the previous item.
 */
package com.kennyc.bottomsheet.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.kennyc.bottomsheet.R;

import java.util.List;

/**
 * Adapter for a bottom sheet's menu items, shown as a list or a grid. The grid flag is fixed at
 * construction, so inflated rows always match the current layout.
 */
public class GridAdapter extends BaseAdapter {
    // menu items
    private final List items;

    /**
     * Built from the constructor's context, so inflated rows take that context's theme.
     */
    private final LayoutInflater inflater;

    // text appearance for list items
    private int listTextAppearance;

    // text appearance for grid items
    private int gridTextAppearance;

    // icon tint, Integer.MIN_VALUE for none
    private int iconTint;

    // whether items are shown as a grid
    private boolean grid;

    /**
     * The list is kept by reference and not copied, so later changes to it show up after
     * notifyDataSetChanged. An iconTint of Integer.MIN_VALUE turns tinting off.
     */
    public GridAdapter(Context context, List items, boolean grid, int listTextAppearance, int gridTextAppearance, int iconTint) {
        this.items = items;
        this.grid = grid;
        inflater = LayoutInflater.from(context);
        this.listTextAppearance = listTextAppearance;
        this.gridTextAppearance = gridTextAppearance;
        this.iconTint = iconTint;
    }

    /**
     * The list must hold only MenuItem values, or this cast throws ClassCastException.
     */
    public MenuItem getMenuItem(int position) {
        return (MenuItem) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getMenuItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the menu item's own id, not its position: an item with id 7 at position 0
        // reports 7.
        MenuItem item = getMenuItem(position);
        return item.getItemId();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        MenuItem item = getMenuItem(position);
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the row itself. parent is passed
            // only so the layout's params are resolved.
            convertView = inflater.inflate(grid ? R.layout.bottom_sheet_grid_item : R.layout.bottom_sheet_list_item, parent, false);
            holder = new ViewHolder(convertView);
            // Text appearance is set only when a row is first inflated. Recycled rows keep it
            // because the grid flag never changes.
            final int textAppearance = grid ? gridTextAppearance : listTextAppearance;

            // setTextAppearance(int) exists only from API 23. Older versions need the Context
            // overload.
            if (Build.VERSION.SDK_INT >= 23) {
                holder.title.setTextAppearance(textAppearance);
            } else {
                holder.title.setTextAppearance(convertView.getContext(), textAppearance);
            }
        } else {
            // The ViewHolder constructor stored this holder as the row's tag when the row was
            // inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        Drawable icon = item.getIcon();
        if (iconTint != Integer.MIN_VALUE && icon != null) {
            // mutate() keeps the tint from spreading to other users of the same drawable resource.
            icon = icon.mutate();
            // Multiplying by black zeroes the RGB and then adds iconTint, so every pixel takes the
            // tint colour. Alpha is left alone, which keeps the icon's shape.
            icon.setColorFilter(new LightingColorFilter(Color.BLACK, iconTint));
        }

        // Set even when the icon is null, so a recycled row drops the icon of the item it showed
        // before.
        holder.icon.setImageDrawable(icon);
        // GONE rather than INVISIBLE, so an item without an icon reserves no space for it.
        holder.icon.setVisibility(icon != null ? View.VISIBLE : View.GONE);

        holder.title.setText(item.getTitle());

        return convertView;
    }
}
