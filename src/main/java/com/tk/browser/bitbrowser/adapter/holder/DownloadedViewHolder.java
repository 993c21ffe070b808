/*
 * Plain holder, not a RecyclerView.ViewHolder, that keeps the name, date, size, second-line and
 * icon views of a downloaded-file row. ButterKnife fills them in the constructor.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.tk.browser.bitbrowser.R;

public class DownloadedViewHolder {
    @BindView(R.id.firstline)
    public TextView nameText;
    @BindView(R.id.date)
    public TextView infoText;
    @BindView(R.id.permis)
    public TextView sizeFile;
    @BindView(R.id.secondLine)
    public TextView secondLine;
    @BindView(R.id.cicon)
    public CircularImageView iconFile;

    public DownloadedViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
