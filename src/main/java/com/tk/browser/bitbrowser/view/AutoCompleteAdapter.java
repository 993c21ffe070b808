/*
 * Suggestion adapter for the omnibox. Filtering runs on Filter's worker thread over a snapshot of
 * the records and collects at most MAX_RESULTS matches. publishResults then swaps them into
 * results, which getCount, getItem and getView read. When a suggestion is chosen, its URL is what
 * goes into the text field.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.database.UrlRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Omnibox suggestions: the stored UrlRecords whose URL or title contains the typed text, ignoring
 * case, at most MAX_RESULTS of them. Each row shows the URL in complete_item_url.
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * The cap on suggestions. The first matches in record order win.
     */
    private static final int MAX_RESULTS = 20;

    private final Context context;
    private final int layoutResId;
    /**
     * The full set to search. It belongs to the caller and is never changed here.
     */
    private final List<UrlRecord> records;
    /**
     * The rows shown now. publishResults replaces this list as a whole and never edits it in
     * place.
     */
    private List<UrlRecord> results = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused after that.
     */
    private Filter filter;

    public AutoCompleteAdapter(Context context, int layoutResId, List records) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so every filter pass finds nothing.
        this.records = records == null ? new ArrayList<UrlRecord>() : records;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as is. A new row is inflated only when there is none.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        TextView url = (TextView) row.findViewById(R.id.complete_item_url);
        url.setText(results.get(position).getSiteURL());
        return row;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<UrlRecord> found = new ArrayList<>();
                    // Null or blank input gives an empty result, which clears the suggestions.
                    if (constraint != null && constraint.toString().trim().length() > 0) {
                        // Trimmed and lowercased once here, so contains only has to lowercase the
                        // record side. For example, "  NEWS " becomes "news" and matches the title
                        // "Daily News".
                        String query = constraint.toString().trim().toLowerCase(Locale.getDefault());
                        // Loops over a copy, so this worker-thread pass does not iterate the
                        // caller's list itself.
                        for (UrlRecord record : new ArrayList<UrlRecord>(records)) {
                            if (contains(record.getSiteURL(), query) || contains(record.getTitle(), query)) {
                                found.add(record);
                                // Stops as soon as MAX_RESULTS matches are found, so any later
                                // matching records are never checked.
                                if (found.size() >= MAX_RESULTS) {
                                    break;
                                }
                            }
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = found;
                    filterResults.count = found.size();
                    return filterResults;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                    // Runs on the main thread. Null values fall back to an empty list, so results
                    // is never null.
                    results = filterResults.values == null
                            ? new ArrayList<UrlRecord>() : (List<UrlRecord>) filterResults.values;
                    if (results.isEmpty()) {
                        // An empty result signals invalidation, and anything else signals a
                        // change.
                        notifyDataSetInvalidated();
                    } else {
                        notifyDataSetChanged();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // A chosen suggestion is written into the text field as its URL, not its
                    // title.
                    return ((UrlRecord) resultValue).getSiteURL();
                }
            };
        }
        return filter;
    }

    private static boolean contains(String text, String query) {
        // Records with no URL or title never match on that field.
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }
}
