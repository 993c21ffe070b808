/*
 * Binds menu panel entries into a RecyclerView: each MenuPanelItem is drawn by a
 * CategoryViewHolder, which also gets the CategoryClickCallback passed to the constructor.
 * refreshItem() rewrites an entry's title, icon or icon tint from the current AppSettings, then
 * redraws the whole list. A null items list shows as an empty menu.
 */
package com.tk.browser.bitbrowser.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.holder.CategoryClickCallback;
import com.tk.browser.bitbrowser.adapter.holder.CategoryViewHolder;
import com.tk.browser.bitbrowser.model.MenuPanelItem;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.UiUtils;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    /**
     * Must contain MenuPanelItem objects, since onBindViewHolder casts each one.
     */
    List items;
    CategoryClickCallback listener;
    Context context;
    public MenuAdapter(Context context, List items, CategoryClickCallback listener) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders made by onCreateViewHolder() are always CategoryViewHolder; any other holder is left unbound.
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).bind(context, (MenuPanelItem) items.get(position));
        }
    }
    // Updates the title, icon or icon tint of a menu entry to match the current settings
    public void refreshItem(MenuPanelItem item) {
        // item must already be in items, because this index is passed straight to set() below.
        int pos = items.indexOf(item);
        // Id 4 swaps both title and icon by the full-screen setting: off shows the
        // enter-full-screen title and icon, on shows the exit ones.
        if (item.getId() == 4) {
            if (!AppSettings.getInstance(context).isFullScreen()) {
                item.setTitle(context.getString(R.string.menu_item_fullscreen));
                item.setIconRes(R.drawable.menu_full_icon);
            } else {
                item.setTitle(context.getString(R.string.menu_item_exitfullscreen));
                item.setIconRes(R.drawable.menu_full_off_icon);
            }
        } else if (item.getId() == 10) {
            // Ids 10, 12, 14 and 23 keep their title and change only the tint:
            // menu_icon_incognito_on_home while their setting is on, and menu_icon_home while it
            // is off.
            if (AppSettings.getInstance(context).isIncognito()) {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
            } else {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_home));
            }
        } else if (item.getId() == 12) {
            if (AppSettings.getInstance(context).isNightMode()) {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
            } else {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_home));
            }
        } else if (item.getId() == 14) {
            if (AppSettings.getInstance(context).isAdsBlockEnabled()) {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
            } else {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_home));
            }
        } else if (item.getId() == 23) {
            if (AppSettings.getInstance(context).isBlockLoadImage()) {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_incognito_on_home));
            } else {
                item.setIconColor(UiUtils.getColor(context, R.color.menu_icon_home));
            }
        }
        // The item was changed in place, so this writes the same object back at its own position
        // before notifyDataSetChanged() runs.
        items.set(pos, item);
        // Redraws every row, not just pos; an id outside the five handled above still triggers
        // this.
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored and every holder uses the
        // item_menu_layout row.
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_layout, parent, false),
                listener);
    }
}
