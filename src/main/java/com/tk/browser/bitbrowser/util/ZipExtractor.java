/*
 * Unpacks each entry of the zip at zipPath into targetDir, which the constructor creates. Paths
 * are built by plain concatenation, so targetDir needs a trailing separator: "/sdcard/t/" plus
 * "a/b.txt" gives "/sdcard/t/a/b.txt", but "/sdcard/t" would give "/sdcard/ta/b.txt". Entries that
 * resolve outside targetDir are skipped. The first exception is logged and ends extraction,
 * leaving any files already written.
 */
package com.tk.browser.bitbrowser.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    private String zipPath;
    private String targetDir;

    public ZipExtractor(String zipPath, String targetDir) {
        this.zipPath = zipPath;
        this.targetDir = targetDir;
        // The target directory is created at construction, before extract() is called.
        createDirectory("");
    }

    /**
     * dir is relative to targetDir, with "" meaning targetDir itself. An existing directory is
     * left alone.
     */
    private void createDirectory(String dir) {
        File localFile = new File(this.targetDir + dir);
        if (localFile.isDirectory())
            return;
        localFile.mkdirs();
    }

    /**
     * Canonical paths resolve ".." and symbolic links. With targetDir "/data/t/", the entry "../x"
     * resolves to "/data/x", which lacks the prefix "/data/t/", so it is rejected. Adding the
     * separator to the prefix stops "/data/t2/f" from matching "/data/t".
     */
    private boolean isInsideTarget(File file) throws IOException {
        String base = new File(this.targetDir).getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    public void extract()
    {
        ZipInputStream localZipInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try {
            FileInputStream localFileInputStream = new FileInputStream(this.zipPath);
            localZipInputStream = new ZipInputStream(localFileInputStream);
            while(true) {
                ZipEntry localZipEntry;
                // A null entry means the archive is exhausted. The finally block closes the stream
                // again quietly.
                if ((localZipEntry = localZipInputStream.getNextEntry()) == null) {
                    localZipInputStream.close();
                    break;
                }

                Log.v("Decompress", "Unzipping " + localZipEntry.getName());
                // The check runs before anything is created or written for the entry.
                if (!isInsideTarget(new File(this.targetDir + localZipEntry.getName()))) {
                    Log.w("Decompress", "Skipping entry outside target directory: " + localZipEntry.getName());
                    localZipInputStream.closeEntry();
                    continue;
                }
                // File entries rely on their parent folders already existing from earlier
                // directory entries; otherwise FileOutputStream throws and extraction stops.
                if (localZipEntry.isDirectory())
                    createDirectory(localZipEntry.getName());
                else {
                    localFileOutputStream = new FileOutputStream(this.targetDir + localZipEntry.getName());
                    // Copies one byte at a time until read() returns -1 at the end of the current
                    // entry.
                    for (int c = localZipInputStream.read(); c != -1; c = localZipInputStream.read()) {
                        localFileOutputStream.write(c);
                    }

                    localZipInputStream.closeEntry();
                    localFileOutputStream.close();
                }
            }
        } catch (Exception localException) {
            Log.e("Decompress", "unzip", localException);
        } finally {
            // Either stream may already be closed or still null here.
            IoUtils.closeQuietly(localZipInputStream);
            IoUtils.closeQuietly(localFileOutputStream);
        }
    }
}
