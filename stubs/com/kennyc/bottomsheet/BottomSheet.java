package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.MenuRes;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kennyc.bottomsheet.adapters.GridAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kennyc BottomSheet library (com.kennyc:bottomsheet 2.x, which no registry
 * serves): a dialog at the bottom of the screen that lists the visible items of a menu resource
 * under a title and reports to a {@link BottomSheetListener}.
 */
public class BottomSheet extends Dialog implements AdapterView.OnItemClickListener,
        DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private final BottomSheetListener listener;

    private final GridAdapter adapter;

    // position of the chosen item, -1 until one is chosen
    private int which = -1;

    BottomSheet(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bottom_sheet_layout);

        TextView title = (TextView) findViewById(R.id.bottom_sheet_title);
        title.setText(builder.title);
        title.setVisibility(builder.title != null ? View.VISIBLE : View.GONE);

        // Hidden menu items are left out.
        Menu menu = new MenuBuilder(builder.context);
        new MenuInflater(builder.context).inflate(builder.sheet, menu);
        List items = new ArrayList();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                items.add(menu.getItem(i));
            }
        }
        adapter = new GridAdapter(builder.context, items, false, android.R.style.TextAppearance_Medium,
                android.R.style.TextAppearance_Small, Integer.MIN_VALUE);
        ListView list = (ListView) findViewById(R.id.bottom_sheet_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);

        setOnShowListener(this);
        setOnDismissListener(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        which = position;
        if (listener != null) {
            listener.onSheetItemSelected(adapter.getMenuItem(position));
        }
        dismiss();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onSheetShown();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onSheetDismissed(which);
        }
    }

    /**
     * Collects the menu, title and listener of a sheet and shows it.
     */
    public static class Builder {
        final Context context;
        int sheet;
        String title;
        BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The menu resource whose items the sheet lists.
         */
        public Builder setSheet(@MenuRes int sheetItems) {
            sheet = sheetItems;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the sheet and shows it.
         */
        public void show() {
            new BottomSheet(this).show();
        }
    }
}
