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
    // Resource id 0 is never inflated, because getView builds each cell itself.
    super(context, 0);
    // The string literal is the value of Context.LAYOUT_INFLATER_SERVICE.
    inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }

  @Override
  public View getView(int i, View view, ViewGroup viewgroup)
  {
    GridMenuViewHolder gridmenuviewholder;
    // A recycled cell already carries its holder as its tag, so the view lookups run once per
    // cell.
    if (view == null) {
      view = inflater.inflate(R.layout.item_grid_menu, null, false);
      gridmenuviewholder = new GridMenuViewHolder();
      gridmenuviewholder.titleView = (TextView)view.findViewById(R.id.item_grid_title);
      gridmenuviewholder.iconView = (ImageView)view.findViewById(R.id.item_grid_icon);
      view.setTag(gridmenuviewholder);
    } else {
      gridmenuviewholder = (GridMenuViewHolder)view.getTag();
    }

    AddOnMenuItem menuitem2 = (AddOnMenuItem)getItem(i);
    gridmenuviewholder.titleView.setText(menuitem2.getTitle());
    gridmenuviewholder.iconView.setImageResource(menuitem2.getIconRes());
    return view;
  }
}
