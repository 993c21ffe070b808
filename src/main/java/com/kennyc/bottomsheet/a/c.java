package com.kennyc.bottomsheet.a;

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
public class c extends BaseAdapter {
    // menu items
    private final List a;

    private final LayoutInflater b;

    // text appearance for list items
    private int d;

    // text appearance for grid items
    private int e;

    // icon tint, Integer.MIN_VALUE for none
    private int f;

    // whether items are shown as a grid
    private boolean c;

    public c(Context context, List items, boolean grid, int listTextAppearance, int gridTextAppearance, int iconTint) {
        a = items;
        c = grid;
        b = LayoutInflater.from(context);
        d = listTextAppearance;
        e = gridTextAppearance;
        f = iconTint;
    }

    /**
     * The list must hold only MenuItem values, or this cast throws ClassCastException.
     */
    public MenuItem a(int position) {
        return (MenuItem) a.get(position);
    }

    @Override
    public int getCount() {
        return a.size();
    }

    @Override
    public Object getItem(int position) {
        return a(position);
    }

    @Override
    public long getItemId(int position) {
        MenuItem item = a(position);
        return item.getItemId();
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        d holder;
        MenuItem item = a(position);
        if (convertView == null) {
            convertView = b.inflate(c ? R.layout.bottom_sheet_grid_item : R.layout.bottom_sheet_list_item, parent, false);
            holder = new d(convertView);
            // Text appearance is set only when a row is first inflated. Recycled rows keep it
            // because the grid flag never changes.
            final int textAppearance = c ? e : d;

            // setTextAppearance(int) exists only from API 23. Older versions need the Context
            // overload.
            if (Build.VERSION.SDK_INT >= 23) {
                holder.a.setTextAppearance(textAppearance);
            } else {
                holder.a.setTextAppearance(convertView.getContext(), textAppearance);
            }
        } else {
            holder = (d) convertView.getTag();
        }

        Drawable icon = item.getIcon();
        if (f != Integer.MIN_VALUE && icon != null) {
            // mutate() keeps the tint from spreading to other users of the same drawable resource.
            icon = icon.mutate();
            // Multiplying by black zeroes the RGB and then adds f, so every pixel takes the tint
            // colour. Alpha is left alone, which keeps the icon's shape.
            icon.setColorFilter(new LightingColorFilter(Color.BLACK, f));
        }

        holder.b.setImageDrawable(icon);
        // GONE rather than INVISIBLE, so an item without an icon reserves no space for it.
        holder.b.setVisibility(icon != null ? View.VISIBLE : View.GONE);

        holder.a.setText(item.getTitle());

        return convertView;
    }
}
