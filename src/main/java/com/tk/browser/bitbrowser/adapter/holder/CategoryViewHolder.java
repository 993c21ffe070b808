/*
 * Row holder for menu-panel categories. The constructor finds the title and icon views and
 * attaches one click listener. bind then stores the item and paints it. A click before the first
 * bind reports a null category.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.model.MenuPanelItem;
import com.tk.browser.bitbrowser.util.AppSettings;
import com.tk.browser.bitbrowser.util.FontUtils;

public class CategoryViewHolder extends RecyclerView.ViewHolder {
    CategoryClickCallback listener;
    MenuPanelItem category;
    private TextView titleView;
    private ImageView iconView;

    public CategoryViewHolder(View root, CategoryClickCallback listener) {
        super(root);
        this.listener = listener;

        titleView = (TextView) root.findViewById(R.id.titleTextView);
        iconView = (ImageView) root.findViewById(R.id.iconImageView);

        // Made once per holder. Because it reads category on every click, a recycled holder needs
        // no new listener.
        root.setOnClickListener(new CategoryClickListener(this, listener));
    }

    public void bind(Context ctx, MenuPanelItem category) {
        this.category = category;
        titleView.setText(category.getTitle());

        // Outside night mode the text color from the layout is left untouched.
        if (AppSettings.getInstance(ctx).isNightMode()) {
            titleView.setTextColor(category.getTextColor());
        }

        FontUtils.applyFont(titleView, 0);
        iconView.setColorFilter(category.getIconColor());
        // An icon id of zero or less leaves the current drawable in place. The color filter above
        // is still applied.
        if (category.getIconRes() > 0)
            iconView.setImageDrawable(ContextCompat.getDrawable(ctx, category.getIconRes()));
    }
}
