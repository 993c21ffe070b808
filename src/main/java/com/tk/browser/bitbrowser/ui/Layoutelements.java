/*
 * Holds one list entry's display data (icon, title, artist, path, album, genre, description, size,
 * added date and check and star flags) and carries it across a Parcel. writeToParcel and the
 * Parcel constructor handle the same fields in the same order. CREATOR, a LayoutelementsCreator,
 * calls that constructor when unparceling. The field constructor also turns a numeric date string
 * into dateAdded and a formatted dateText.
 */
package com.tk.browser.bitbrowser.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.tk.browser.bitbrowser.filesystem.DateFormatter;
import com.tk.browser.bitbrowser.util.Logger;

public class Layoutelements implements Parcelable {
    /**
     * A raw Creator that the framework uses to rebuild instances; it delegates to the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator CREATOR = new LayoutelementsCreator();

    private Drawable icon;
    private String title;
    private String artist;
    private String path;
    private String album;
    private String genre;
    private String description;
    private boolean checked;
    private long size;
    private boolean starred;
    /**
     * dateAdded stays 0 and dateText stays empty when the constructor's date string is blank.
     */
    private long dateAdded = 0;

    /**
     * flag is only changed through setFlag and is not written to the Parcel.
     */
    private int flag = 0;
    private String dateText = "";

    public Drawable getIcon() {
        return this.icon;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getArtist() {
        // artist and title must be non-null here, since toString is called on them.
        return this.artist.toString();
    }

    public String getTitle() {
        return this.title.toString();
    }

    public String getDescription() {
        return this.description;
    }

    public int describeContents() {
        return 0;
    }

    public long getSize() {
        return this.size;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public String getPath() {
        return this.path;
    }

    public String toString() {
        return this.title + "\n" + this.artist;
    }

    /**
     * The write order here must match the read order in the Parcel constructor. description and
     * flag are not written, so they are null and 0 after a round trip.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.artist);
        parcel.writeString(this.path);
        parcel.writeString(this.album);
        parcel.writeString(this.genre);
        parcel.writeInt(this.starred ? 1 : 0);
        parcel.writeLong(this.dateAdded);
        parcel.writeInt(this.checked ? 1 : 0);
        // The icon must be a BitmapDrawable, or this cast throws ClassCastException.
        parcel.writeParcelable(((BitmapDrawable) this.icon).getBitmap(), flags);
        parcel.writeString(this.dateText);
        parcel.writeLong(this.size);
    }

    public Layoutelements(Parcel parcel) {
        // Any exception while reading the strings, flags or bitmap is logged, and reading then
        // goes on with dateText and size.
        try {
            this.title = parcel.readString();
            this.artist = parcel.readString();
            this.path = parcel.readString();
            this.album = parcel.readString();
            this.genre = parcel.readString();
            // starred is read before dateAdded and checked but applied after them, which matches
            // the write order of starred, dateAdded, checked.
            int starredFlag = parcel.readInt();
            this.dateAdded = parcel.readLong();
            if (parcel.readInt() == 0) {
                this.checked = false;
            } else {
                this.checked = true;
            }
            if (starredFlag == 0) {
                this.starred = false;
            } else {
                this.starred = true;
            }
            // The bitmap is written after the flags in writeToParcel
            Bitmap bitmap;
            bitmap = parcel.readParcelable(getClass().getClassLoader());
            this.icon = new BitmapDrawable(bitmap);
        } catch (Exception e) {
            Logger.logException(e);
        }
        this.dateText = parcel.readString();
        this.size = parcel.readLong();
    }

    public Layoutelements(Drawable icon, String path, String title, String artist, String album, String genre, String description, long size, boolean checked, String dateAdded, boolean starred) {
        this.size = 0;
        this.dateText = "";

        this.icon = icon;
        this.title = title;
        this.artist = artist;
        this.path = path;
        // album, genre and the date string must be non-null, since trim is called on them.
        this.album = album.trim();
        this.genre = genre.trim();
        this.description = description;
        this.checked = checked;
        this.size = size;
        this.starred = starred;
        if(!dateAdded.trim().equals("")) {
            // A non-blank date string must parse as a long, or Long.parseLong throws
            // NumberFormatException; the parsed value is also formatted into dateText with the
            // pattern MMM dd, yyyy.
            this.dateAdded = Long.parseLong(dateAdded);
            this.dateText = new DateFormatter().formatDate(this.dateAdded, "MMM dd, yyyy", "16");
        }
    }
}
