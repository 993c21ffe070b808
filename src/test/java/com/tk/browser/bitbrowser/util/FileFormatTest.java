/*
 * Checks the display helpers the file and download lists use, with fixed inputs and exact expected
 * strings: FileSizeFormatter, FileInfoFormatter.formatDate, MimeTypes.getMimeType and
 * FileTypeChecker. The MIME-dependent checks first register their extension in Robolectric's
 * MimeTypeMap so the lookup has a known answer.
 */
package com.tk.browser.bitbrowser.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.MimeTypeMap;

import org.robolectric.RuntimeEnvironment;

import com.tk.browser.bitbrowser.view.files.MimeTypes;
import com.tk.browser.bitbrowser.view.filetype.FileTypeChecker;

import java.io.File;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sizes, dates, MIME types and file kinds as the file and download lists show them. */
@RunWith(RobolectricTestRunner.class)
public class FileFormatTest {

    @Test
    public void sizesTakeTheLargestUnitThatKeepsOneOrMore() {
        // The unit steps at 1024: 1023 stays in bytes, 1024 is 1 KB and 1536 / 1024 = 1.5 KB.
        // 2415919104 / 1024³ = 2.25 GB, and whole values show no decimals.
        assertEquals("1023 B", FileSizeFormatter.format(1023));
        assertEquals("1 KB", FileSizeFormatter.format(1024));
        assertEquals("1.5 KB", FileSizeFormatter.format(1536));
        assertEquals("10 MB", FileSizeFormatter.format(10L * 1024 * 1024));
        assertEquals("2.25 GB", FileSizeFormatter.format(2415919104L));
    }

    @Test
    public void datesShowDayAndYearAndAnUnknownDateIsBlank() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2017, Calendar.MARCH, 5, 14, 30);
        String text = FileInfoFormatter.formatDate(RuntimeEnvironment.getApplication(), calendar.getTimeInMillis());
        // Only the year and day are checked, since the rest of the text depends on the run's
        // locale and time zone.
        assertTrue(text, text.contains("2017") && text.contains("5"));
        // A time of zero counts as no date and gives an empty string.
        assertEquals("", FileInfoFormatter.formatDate(RuntimeEnvironment.getApplication(), 0));
    }

    @Test
    public void mimeTypeComesFromTheExtensionAndUnknownSharesAsAnyType() {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        // Photo.PNG still maps to image/png, so the extension's case does not matter.
        assertEquals("image/png", MimeTypes.getMimeType(new File("/sdcard/Photo.PNG")));
        assertEquals("*/*", MimeTypes.getMimeType(new File("/sdcard/README")));
        assertEquals("*/*", MimeTypes.getMimeType(new File("/sdcard/a.unknownext")));
    }

    @Test
    public void fileKindFollowsTheLastExtensionIgnoringCase() {
        assertTrue(FileTypeChecker.isVideo("/Download/clip.MP4"));
        assertTrue(FileTypeChecker.isAudio("/Music/song.mp3"));
        assertTrue(FileTypeChecker.isEbook("/b/book.epub"));
        assertTrue(FileTypeChecker.isText("/n/notes.txt"));
        assertTrue(FileTypeChecker.isImage("/p/a.JPEG"));
        // Only the file name's last extension counts: a folder called mp4.folder makes nothing a
        // video, and a.jpg.zip is no image.
        assertFalse(FileTypeChecker.isVideo("/d/mp4.folder/readme"));
        assertFalse(FileTypeChecker.isImage("/p/a.jpg.zip"));
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("tiff", "image/tiff");
        // With tiff registered as an image type just above, scan.tiff is previewable while a zip
        // is not.
        assertTrue(FileTypeChecker.isPreviewable("/p/scan.tiff"));
        assertFalse(FileTypeChecker.isPreviewable("/p/scan.zip"));
    }
}
