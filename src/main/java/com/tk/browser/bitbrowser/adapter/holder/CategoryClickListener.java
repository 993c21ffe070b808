/*
 * Click handler that forwards a row tap to the callback. It reads the holder's category at click
 * time, so a rebound holder reports its current item.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final CategoryViewHolder viewHolder;
    final CategoryClickCallback listener;

    CategoryClickListener(CategoryViewHolder viewHolder, CategoryClickCallback listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onCategoryClick(viewHolder.category);
    }
}
