/*
 * Converts a java.io.File into a BaseFile, filling in path, permission letters, modification time,
 * size, directory flag and name, and can filter out hidden files.
 */
package com.tk.browser.bitbrowser.filesystem;

import java.io.File;

public class FileUtils {
    // Returns null for hidden files unless includeHidden is set.
    public static BaseFile fromFile(File file, boolean includeHidden) {
        // Directories get size 0 rather than File.length, whose value for a directory is
        // unspecified.
        long length = !file.isDirectory() ? file.length() : 0;
        BaseFile baseFile = new BaseFile(file.getPath(), getPermissionString(file), file.lastModified(), length, file.isDirectory());
        baseFile.setFileName(file.getName());
        baseFile.setItemId(0);
        // The BaseFile is built before the hidden check, so a hidden file with includeHidden false
        // still goes through every file-system read before null comes back.
        return (includeHidden || !file.isHidden()) ? baseFile : null;
    }

    public static String getPermissionString(File file) {
        // Appends r, w and x in that order for each access the current process has; a readable,
        // executable but unwritable file yields "rx", and no access yields an empty string.
        String permissions = "";
        if (file.canRead()) {
            permissions = new StringBuilder().append(permissions).append("r").toString();
        }
        if (file.canWrite()) {
            permissions = new StringBuilder().append(permissions).append("w").toString();
        }
        return file.canExecute() ? new StringBuilder().append(permissions).append("x").toString() : permissions;
    }
}
