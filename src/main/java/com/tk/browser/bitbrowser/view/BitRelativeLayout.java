/*
 * A RelativeLayout that acts as an AlbumController by owning one AlbumView and forwarding album
 * calls to it. show and hide highlight or dim the card, and title, cover and view requests pass
 * straight through. It also keeps an integer flag and a favicon field that the controller
 * interface exposes.
 */
package com.tk.browser.bitbrowser.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tk.browser.bitbrowser.R;
import com.tk.browser.bitbrowser.controller.AlbumController;
import com.tk.browser.bitbrowser.controller.BrowserCallback;

public class BitRelativeLayout extends RelativeLayout implements
        AlbumController {
    private AlbumView albumView;

    private int flag = 0;
    private Bitmap favIcon = null;
    private BrowserCallback controller;

    private Context context;

    /**
     * Every constructor chains to the three-argument one, so the AlbumView is created however the
     * layout is built.
     */
    public BitRelativeLayout(Context context) {
        this(context, null);
    }

    public BitRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BitRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        // controller is still null here because no setter has run yet, so the AlbumView starts
        // without a controller until setBrowserController is called.
        albumView = new AlbumView(context, this, controller);

        initialize();
    }

    private void initialize() {
        albumView.setAlbumCover(null);
        albumView.setAlbumTitle(context.getString(R.string.album_untitled));
        albumView.setController(controller);
    }

    @Override
    public void show() {
        albumView.highlight();
    }

    @Override
    public void hide() {
        albumView.dim();
    }

    @Override
    public String getAlbumTitle() {
        return albumView.getAlbumTitle();
    }

    @Override
    public View getAlbumView() {
        return albumView.getView();
    }

    @Override
    public Bitmap getFavIcon() {
        return favIcon;
    }

    @Override
    public int getFlag() {
        return flag;
    }

    @Override
    public void setAlbumCover(Bitmap bitmap) {
        albumView.setAlbumCover(bitmap);
    }

    public void setAlbumTitle(String title) {
        albumView.setAlbumTitle(title);
    }

    /**
     * Updates both this layout's copy and the AlbumView's, keeping the two in step.
     */
    public void setBrowserController(BrowserCallback controller) {
        this.controller = controller;
        albumView.setController(controller);
    }

    @Override
    public void setFavIcon(Bitmap bitmap) {

    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
