/*
 * Shows browser menu entries in a four-column RecyclerView grid. The item list is given to the
 * constructor or starts empty. onCreateView wraps the list in a MenuAdapter whose clicks go
 * through MenuItemClickHandler to the selection listener. When the app settings report a language
 * change, it also re-reads each title from string resources, chosen by the item's numeric id.
 */
package com.tk.browser.bitbrowser.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.MenuAdapter;
import com.tk.browser.bitbrowser.model.MenuPanelItem;
import com.tk.browser.bitbrowser.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because of the constructor that takes a list; when Android
 * re-creates a fragment it uses the no-argument constructor, so menuItems then starts as an empty
 * list.
 */
@SuppressLint("ValidFragment")
public class MenuGridFragment extends Fragment {

    RecyclerView recyclerView;
    MenuAdapter menuAdapter;
    GridLayoutManager layoutManager;
    /**
     * The same list object given to the constructor and to MenuAdapter, so the adapter sees titles
     * changed here.
     */
    List menuItems;
    /**
     * May stay null; MenuItemClickHandler checks it before forwarding a click.
     */
    OnMenuSelectListener menuSelectListener;

    /**
     * Re-reads every title from resources, but only when the language-change flag is set. Id 11
     * and any unlisted id get an empty title.
     */
    public void updateMenuTitles() {
        if (AppSettings.getInstance(getActivity()).isChangeLanguage()) {
            for (int i = 0; i < this.menuItems.size(); i++) {
                MenuPanelItem item = (MenuPanelItem) this.menuItems.get(i);
                int id = item.getId();
                String titleString = "";
                switch (id) {
                    case 1:
                        titleString = this.getString(R.string.menu_item_bookmarks);
                        break;
                    case 2:
                        titleString = this.getString(R.string.menu_item_history);
                        break;
                    case 3:
                        titleString = this.getString(R.string.menu_item_refresh);
                        break;
                    case 4:
                        // Id 4 follows the fullscreen setting: the fullscreen title while not in
                        // fullscreen, the exit-fullscreen title while in it.
                        if (!AppSettings.getInstance(this.getActivity()).isFullScreen()) {
                            titleString = this.getString(R.string.menu_item_fullscreen);
                        } else {
                            titleString = this.getString(R.string.menu_item_exitfullscreen);
                        }
                        break;
                    case 5:
                        titleString = this.getString(R.string.menu_item_addons);
                        break;
                    case 6:
                        titleString = this.getString(R.string.menu_item_video);
                        break;
                    case 7:
                        titleString = this.getString(R.string.menu_item_download);
                        break;
                    case 8:
                        titleString = this.getString(R.string.menu_item_exit);
                        break;
                    case 9:
                        titleString = this.getString(R.string.menu_item_setting);
                        break;
                    case 10:
                        titleString = this.getString(R.string.menu_item_incognito_on);
                        break;
                    case 12:
                        titleString = this.getString(R.string.menu_item_night);
                        break;
                    case 13:
                        titleString = this.getString(R.string.menu_item_clear_data);
                        break;
                    case 14:
                        titleString = this.getString(R.string.menu_item_adblock);
                        break;
                    case 15:
                        titleString = this.getString(R.string.menu_item_notification);
                        break;
                    case 16:
                        titleString = this.getString(R.string.menu_item_support);
                        break;
                    case 17:
                        titleString = this.getString(R.string.menu_item_themes);
                        break;
                    case 18:
                        titleString = this.getString(R.string.menu_item_security);
                        break;
                    case 19:
                        titleString = this.getString(R.string.menu_item_datausage);
                        break;
                    case 20:
                        titleString = this.getString(R.string.menu_item_brightness);
                        break;
                    case 21:
                        titleString = this.getString(R.string.menu_item_text_size);
                        break;
                    case 22:
                        titleString = this.getString(R.string.menu_item_feedback);
                        break;
                    case 23:
                        titleString = this.getString(R.string.menu_item_no_image);
                }

                // setTitle changes the shared item itself, and set then stores that same object
                // back at index i.
                item.setTitle(titleString);
                this.menuItems.set(i, item);
                this.menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used on re-creation and by callers without a list; the grid is then empty.
     */
    public MenuGridFragment() {
        menuItems = new ArrayList();
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public MenuGridFragment(List menuItems) {
        this.menuItems = menuItems;
    }

    /**
     * Can be set before or after the view exists, since the click handler reads the field on each
     * tap.
     */
    public void setOnMenuSelectListener(OnMenuSelectListener onMenuSelectListener) {
        this.menuSelectListener = onMenuSelectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_menu, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.gridMenuRecyclerView);
        // The adapter must exist before updateMenuTitles runs, because that method calls
        // menuAdapter.notifyDataSetChanged.
        menuAdapter = new MenuAdapter(getActivity(), menuItems, new MenuItemClickHandler(this));
        updateMenuTitles();
        recyclerView.setHasFixedSize(true);
        // The grid has four columns.
        layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(menuAdapter);
        return view;
    }
}
