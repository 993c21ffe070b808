/*
 * Builds the album card for one AlbumController. inflateView creates the layout, attaches touch,
 * click and long-click listeners that each receive this view, and sets a default title. Owners
 * then change the card through setAlbumCover, setAlbumTitle, highlight and dim, and get its root
 * from getView. The controller passed in is stored and can be swapped later with setController.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.BrowserCallback;

public class AlbumView {

    Context context;
    BrowserCallback controller;
    AlbumController album;
    private View root;
    private ImageView cover;
    TextView title;

    public AlbumView(Context context, AlbumController album,
            BrowserCallback controller) {
        this.context = context;
        this.album = album;
        this.controller = controller;

        inflateView();
    }

    private void inflateView() {
        // Inflated with no parent and attachToRoot false, so the root belongs to no container
        // until the caller of getView adds it.
        root = LayoutInflater.from(context).inflate(
                R.layout.album, null, false);
        root.setOnTouchListener(new ViewTouchListener(root, null, new AlbumTouchCallback(this)));
        root.setOnClickListener(new AlbumClickListener(this));
        root.setOnLongClickListener(new AlbumLongClickListener(this));

        cover = (ImageView) root.findViewById(R.id.album_cover);
        title = (TextView) root.findViewById(R.id.album_title);
        title.setText(context.getString(R.string.album_untitled));
    }

    public View getView() {
        return root;
    }

    public void setAlbumCover(Bitmap bitmap) {
        cover.setImageBitmap(bitmap);
    }

    public void setController(BrowserCallback controller) {
        this.controller = controller;
    }

    public void setAlbumTitle(String title) {
        this.title.setText(title);
    }

    public String getAlbumTitle() {
        return title.getText().toString();
    }

    /**
     * highlight and dim swap the card background between the two album shapes; BitRelativeLayout
     * calls them from show and hide.
     */
    public void highlight() {
        root.setBackgroundResource(R.drawable.album_shape_blue);
    }

    public void dim() {
        root.setBackgroundResource(R.drawable.album_shape_dark);
    }
}
