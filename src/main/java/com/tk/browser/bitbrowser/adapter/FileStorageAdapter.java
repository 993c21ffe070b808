/*
 * Feeds file entries into a RecyclerView and tracks which rows are selected. Each row is a
 * ListFileStorageHolder bound to a Layoutelements entry, and its activated state mirrors
 * selectedItems. Its tap, long press and icon tap become FileRowListener calls that carry the
 * position from bind time. selectedItems holds only selected positions, because unselecting
 * deletes the key. toggleSelection, clearSelection and selectAll keep it in step with the rows on
 * screen.
 */
package com.tk.browser.bitbrowser.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.adapter.holder.ListFileStorageHolder;
import com.tk.browser.bitbrowser.ui.Layoutelements;

import java.util.ArrayList;
import java.util.List;

public class FileStorageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List items;
    private Activity activity;
    SparseBooleanArray selectedItems;
    /**
     * The row listeners call this without a null check, so setListener must run before any row can
     * be tapped.
     */
    FileRowListener listener;

    public FileStorageAdapter(Activity activity, List items) {
        this.items = items;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        selectedItems = new SparseBooleanArray();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = inflater.inflate(R.layout.rowlayout2, parent, false);
        return new ListFileStorageHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListFileStorageHolder) {
            ListFileStorageHolder fileHolder = (ListFileStorageHolder) holder;
            fileHolder.bindItem(activity, (Layoutelements) items.get(position));
            // Positions missing from the selection default to false, so unselected rows are shown
            // as not activated.
            holder.itemView.setActivated(selectedItems.get(position, false));
            // Fresh listeners on each bind capture this position, so a recycled row reports the
            // position it now holds.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
            fileHolder.iconFile.setOnClickListener(new ItemIconClickListener(this, position));
        }
    }

    public void setListener(FileRowListener 
    			listener) {
        this.listener = listener;
    }

    public void removeItem(Layoutelements item) {
        // The index is taken before removal, because indexOf can no longer find it afterwards. It
        // is -1 when item is absent.
        int pos = items.indexOf(item);
        items.remove(item);
        notifyItemRemoved(pos);
    }

    /**
     * Clear the selected items
     */
    public void clearSelection() {
        selectedItems.clear();
        // Rebinds every row so that each one drops its activated state.
        notifyDataSetChanged();
    }

    /**
     * Select all items
     */
    public void selectAll() {
        // Clearing first makes every toggle a select. Without it, rows already selected would flip
        // off: with row 1 selected among three rows, only rows 0 and 2 would end up selected.
        selectedItems.clear();
        for (int i = 0; i < items.size(); i++) {
            toggleSelection(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Count the selected items
     *
     * @return Selected items count
     */
    public int getSelectedCount() {
        // Equals the number of selected rows, because unselected positions are deleted rather than
        // stored as false.
        return selectedItems.size();
    }

    /**
     * Indicates the list of selected items
     *
     * @return List of selected items ids
     */
    public List getSelectedPositions() {
        // SparseBooleanArray keeps its keys in ascending order, so the list gives selected
        // positions from smallest to largest.
        List items =
                new ArrayList(
                        selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }

    public Layoutelements getItem(int position) {
        return (Layoutelements) items.get(position);
    }

    /**
     * Toggle the selection status of the item at a given position
     *
     * @param position Position of the item to toggle the selection status
     */
    public void toggleSelection(int position) {
        // For example, toggling position 2 twice first puts it in and then deletes it, leaving the
        // array as it was.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Rebinds only this row, so its activated state follows the change.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
