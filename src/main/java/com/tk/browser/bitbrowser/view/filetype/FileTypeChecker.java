/*
 * Each is* method checks the result of getExtension against one fixed lower-case list, so a
 * category depends on the name only, never on the file's content. isPreviewable asks MimeTypeMap
 * instead, which also covers image types the lists leave out.
 */
package com.tk.browser.bitbrowser.view.filetype;

import android.webkit.MimeTypeMap;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells the kind of a file from the extension of its path, ignoring case.
 */
public class FileTypeChecker {
    private static final List VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov", "flv", "wmv", "m4v");
    private static final List AUDIO = Arrays.asList("mp3", "wav", "ogg", "m4a", "aac", "flac", "amr", "mid", "wma");
    private static final List EBOOK = Arrays.asList("pdf", "epub", "mobi", "azw", "fb2", "djvu");
    private static final List TEXT = Arrays.asList("txt", "log", "csv", "xml", "json", "md", "doc", "docx", "rtf");
    private static final List IMAGE = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    public static boolean isVideo(String path) {
        return VIDEO.contains(getExtension(path));
    }

    public static boolean isAudio(String path) {
        return AUDIO.contains(getExtension(path));
    }

    public static boolean isEbook(String path) {
        return EBOOK.contains(getExtension(path));
    }

    public static boolean isText(String path) {
        return TEXT.contains(getExtension(path));
    }

    public static boolean isImage(String path) {
        return IMAGE.contains(getExtension(path));
    }

    /**
     * True for any other file whose MIME type is an image type, so that its own picture can be
     * shown as its thumbnail.
     */
    public static boolean isPreviewable(String path) {
        // getExtension has already lower-cased the extension, so "PNG" is looked up as "png" and
        // maps to image/png.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        return type != null && type.startsWith("image/");
    }

    /**
     * The lower-case text after the last dot of the file name; "" when there is none.
     */
    static String getExtension(String path) {
        // Cutting at the last slash first keeps a dot in a folder name out of it: "/my.dir/README"
        // gives "". With no slash the whole path is the name.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // "/a/b.tar.GZ" gives "gz"; a trailing dot, as in "file.", gives "".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
