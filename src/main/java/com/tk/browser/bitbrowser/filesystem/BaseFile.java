/*
 * Holds one file's path, permission letters, name, modification time, size and directory flag on
 * top of BaseItem's id and path, and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must keep the same field order: id, path, permissions,
 * name, time, size, then a directory byte. BaseFileCreator, exposed as CREATOR, calls the Parcel
 * constructor when Android rebuilds instances.
 */
package com.tk.browser.bitbrowser.filesystem;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseFile extends BaseItem implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name when unparceling; its raw Creator type
     * means it hands back plain Object values.
     */
    public static final Creator CREATOR = new BaseFileCreator();
    int fileId;
    long lastModified;
    long size;
    boolean directory;
    String fileName;
    String permissions;
    /**
     * description is neither written to nor read from a Parcel, so a rebuilt copy keeps this empty
     * default.
     */
    String description = "";
    String filePath;

    protected BaseFile(Parcel parcel) {
        super(parcel.readInt(), parcel.readString());
        // The path read into BaseItem is copied to filePath, which getPath returns in place of the
        // inherited path.
        this.filePath = this.path;
        this.permissions = parcel.readString();
        this.fileName = parcel.readString();
        this.lastModified = parcel.readLong();
        this.size = parcel.readLong();
        // A byte of 0 means a regular file and any other value a directory, matching the 1 or 0
        // that writeToParcel writes.
        this.directory = parcel.readByte() != (byte) 0;
    }

    public BaseFile(String filePath, String permissions, long lastModified, long size, boolean directory) {
        // The item id starts at 0; callers change it through setItemId.
        super(0, filePath);
        this.lastModified = lastModified;
        this.size = size;
        this.directory = directory;
        this.filePath = filePath;
        this.permissions = permissions;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDescription() {
        return this.description;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public long getSize() {
        return this.size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getPath() {
        return this.filePath;
    }

    public String getPermissions() {
        return this.permissions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.itemId);
        parcel.writeString(this.filePath);
        parcel.writeString(this.permissions);
        parcel.writeString(this.fileName);
        parcel.writeLong(this.lastModified);
        parcel.writeLong(this.size);
        parcel.writeByte((byte) (this.directory ? 1 : 0));
    }
}
