/*
 * RecyclerView row for a stored file. The constructor binds the views and styles the row, bindItem
 * fills the text and icon for one Layoutelements and wires the extras button, and showProperties
 * builds the details dialog. bindItem stores the activity that the popup, the dialog and their
 * listeners read later, so it must run before any extras click. The click listeners are small
 * classes that hold this holder and reach its activity and showProperties.
 */
package com.tk.browser.bitbrowser.adapter.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.ui.Layoutelements;
import com.tk.browser.bitbrowser.util.DisplayConstants;
import com.tk.browser.bitbrowser.util.FileInfoFormatter;
import com.tk.browser.bitbrowser.util.FontUtils;
import com.tk.browser.bitbrowser.view.filetype.FileTypeChecker;

public class ListFileStorageHolder extends RecyclerView.ViewHolder {
    /**
     * Set by bindItem and null until then, so showProperties depends on a prior bind.
     */
    Activity activity;

    @BindView(R.id.container_list_item)
    RelativeLayout parentLayout;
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
    @BindView(R.id.properties)
    public ImageButton aboutBtn;

    public ListFileStorageHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, because parentLayout is null before it.
        FontUtils.applyFontToGroup(parentLayout, 0);
        // Forced visible, so the extras button shows whatever visibility the layout gives it.
        aboutBtn.setVisibility(View.VISIBLE);
    }

    public void bindItem(Activity act, Layoutelements layoutelements) {
        this.activity = act;

        nameText.setText(layoutelements.getTitle());
        // The item's own icon is set first. The ImageLoader calls below then request an image for
        // the same view, which takes over once it is displayed.
        iconFile.setImageDrawable(layoutelements.getIcon());
        sizeFile.setText(layoutelements.getDescription());
        infoText.setText(FileInfoFormatter.formatDate(act, layoutelements.getDateAdded()));

        // A null or empty path skips type detection and gets only the generic icon.
        if (layoutelements.getPath() != null && !layoutelements.getPath().isEmpty()) {
            // Generic icon first; the branches below replace it for known types.
            ImageLoader.getInstance().displayImage("drawable://2130837738", iconFile, DisplayConstants.displayOptions);

            // The checks run in order and the first match wins. A path that matches none keeps the
            // generic icon requested above. Video and audio are tested before the extension
            // checks, so their icons take precedence.
            if (FileTypeChecker.isVideo(layoutelements.getPath())) {
                ImageLoader.getInstance().displayImage("drawable://2130837836", iconFile, DisplayConstants.displayOptions);
            } else if (FileTypeChecker.isAudio(layoutelements.getPath())) {
                ImageLoader.getInstance().displayImage("drawable://2130837654", iconFile, DisplayConstants.displayOptions);
            } else if (layoutelements.getPath().contains(".xls")) {
                ImageLoader.getInstance().displayImage("drawable://2130837669", iconFile, DisplayConstants.displayOptions);
            } else if (layoutelements.getPath().contains(".html")) {
                ImageLoader.getInstance().displayImage("drawable://2130837674", iconFile, DisplayConstants.displayOptions);
            } else if (FileTypeChecker.isEbook(layoutelements.getPath())) {
                ImageLoader.getInstance().displayImage("drawable://2130837582", iconFile, DisplayConstants.displayOptions);
            } else if (FileTypeChecker.isText(layoutelements.getPath())) {
                ImageLoader.getInstance().displayImage("drawable://2130837927", iconFile, DisplayConstants.displayOptions);
            } else if (FileTypeChecker.isImage(layoutelements.getPath()) || FileTypeChecker.isPreviewable(layoutelements.getPath())) {
                ImageLoader.getInstance().displayImage("file://" + layoutelements.getPath(), iconFile, DisplayConstants.displayOptions);
            }
        } else {
            ImageLoader.getInstance().displayImage("drawable://2130837738", iconFile, DisplayConstants.displayOptions);
        }

        // Rewired on every bind, so the popup refers to this row's current item and not one from
        // before recycling.
        setupExtrasMenu(aboutBtn, layoutelements);
    }

    /**
     * The given view serves as both the click target and the popup anchor.
     */
    public void setupExtrasMenu(View aboutBtn, final Layoutelements layoutelements) {
        aboutBtn.setOnClickListener(new FileExtrasClickListener(this, aboutBtn, layoutelements));
    }

    /**
     * Builds, wires and shows a properties dialog for one item. It needs the activity set by
     * bindItem.
     */
    public void showProperties(final Layoutelements layoutelements) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(activity.getString(R.string.properties))
                .customView(R.layout.dialog_layout_file_properties, false)
                .positiveText(activity.getString(R.string.ok))
                .negativeText(activity.getString(R.string.copy_location_file));

        MaterialDialog dialog = builder.build();

        // Both action buttons get their own listeners, which replace the dialog's default
        // handling, so each one closes the dialog itself.
        dialog.getActionButton(DialogAction.POSITIVE)
                .setOnClickListener(new DismissDialogClickListener(this, dialog));

        dialog.getActionButton(DialogAction.NEGATIVE)
                .setOnClickListener(new CopyLocationClickListener(this, dialog, layoutelements));

        // These lookups expect the custom view to contain all four ids. A missing id gives null,
        // and the setText below then throws.
        TextView name = (TextView) dialog.findViewById(R.id.nameFileText);
        TextView size = (TextView) dialog.findViewById(R.id.sizeFileText);
        TextView dateAdded = (TextView) dialog.findViewById(R.id.dateFileText);
        TextView location = (TextView) dialog.findViewById(R.id.locationFileText);

        name.setText(layoutelements.getTitle());
        location.setText(layoutelements.getPath());
        dateAdded.setText(FileInfoFormatter.formatDate(activity, layoutelements.getDateAdded()));
        // A null or empty description hides the whole size row instead of showing a blank value.
        if (layoutelements.getDescription() == null || layoutelements.getDescription().isEmpty()) {
            dialog.findViewById(R.id.sizeLayout).setVisibility(View.GONE);
        } else {
            size.setText(layoutelements.getDescription());
        }

        // The dialog is shown only after every field is filled.
        dialog.show();
    }
}
