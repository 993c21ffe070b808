/*
 * Turns AddOnMenuItem entries into grid cells that show a title and an icon. Cells are recycled
 * through a GridMenuViewHolder stored in each view's tag.
 */
package com.tk.browser.bitbrowser.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;

/**
 * Grid menu adapter; every item must be an AddOnMenuItem, or the cast in getView throws.
 */
public class GridMenuAdapter extends ArrayAdapter {
  private LayoutInflater inflater;

  public GridMenuAdapter(Context context)
  {
    // Resource id 0 is passed because getView inflates its own layout.
    super(context, 0);
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public View getView(int position, View view, ViewGroup parent)
  {
    GridMenuViewHolder holder;
    if (view == null) {
      // Inflated without a parent; the holder built here is tagged on the view, so recycled cells
      // skip findViewById.
      view = inflater.inflate(R.layout.item_grid_menu, null, false);
      holder = new GridMenuViewHolder();
      holder.titleView = (TextView)view.findViewById(R.id.item_grid_title);
      holder.iconView = (ImageView)view.findViewById(R.id.item_grid_icon);
      view.setTag(holder);
    } else {
      // A recycled view carries the holder set above, because every view this adapter returns was
      // created in the branch before.
      holder = (GridMenuViewHolder)view.getTag();
    }

    AddOnMenuItem item = (AddOnMenuItem)getItem(position);
    holder.titleView.setText(item.getTitle());
    holder.iconView.setImageResource(item.getIconRes());
    return view;
  }
}
