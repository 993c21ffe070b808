package com.tk.browser.bitbrowser.controller;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A contract for an item that has a title, a view, a favicon and a cover bitmap, show and hide
 * calls, and an integer flag.
 */
public interface AlbumController {

	public String getAlbumTitle();
	public View getAlbumView();
	public Bitmap getFavIcon();
	public void setFavIcon(Bitmap favIcon);
	public void setAlbumCover(Bitmap cover);
	public void show();
	public void hide();
	int getFlag();
}
