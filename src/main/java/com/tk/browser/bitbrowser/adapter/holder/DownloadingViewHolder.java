/*
 * Gives one download row its views by id through ButterKnife, so adapter code sets them through
 * the public fields and never calls findViewById itself.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tk.browser.bitbrowser.R;

/**
 * Holds the six views of a download in progress: icon, name, action button, size done of total,
 * status and progress bar.
 */
public class DownloadingViewHolder {
    @BindView(R.id.ivIcon)
    public ImageView ivIcon;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.btnDownload)
    public Button btnDownload;
    @BindView(R.id.tvDownloadPerSize)
    public TextView tvDownloadPerSize;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    /**
     * Binding runs in the constructor, so each id below must exist in the view passed in.
     */
    public DownloadingViewHolder(View view) {
        // The fields stay null until this call; ButterKnife throws here, not later, when the view
        // lacks one of the bound ids.
        ButterKnife.bind(this, view);
    }
}
