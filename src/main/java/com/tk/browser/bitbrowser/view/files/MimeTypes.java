/*
 * A single static lookup built on Android's MimeTypeMap; ALL_TYPES is both the fallback and a
 * public constant.
 */
package com.tk.browser.bitbrowser.view.files;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * MIME types of files, for sharing them.
 */
public class MimeTypes {
    public static final String ALL_TYPES = "*/*";

    /**
     * Looks up the type from the file name's extension, ignoring case. A folder, a name without
     * extension or an unknown extension gives "*&#47;*", so a share still offers every app.
     */
    public static String getMimeType(File file) {
        if (file.isDirectory()) {
            return ALL_TYPES;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // "README" and "notes." both fall back; "archive.tar.gz" is looked up as "gz".
        if (dot < 0 || dot == name.length() - 1) {
            return ALL_TYPES;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(dot + 1).toLowerCase(Locale.US));
        return type == null ? ALL_TYPES : type;
    }
}
