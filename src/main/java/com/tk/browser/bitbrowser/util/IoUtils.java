/*
 * A static helper for closing streams in cleanup code without extra try blocks.
 */
package com.tk.browser.bitbrowser.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
public class IoUtils {

    /**
     * Closes the stream if there is one. A failure to close is ignored: the caller is done with
     * the stream either way.
     */
    public static void closeQuietly(Closeable closeable) {
        // Null means there was no stream to close, so the call does nothing.
        if (closeable == null) {
            return;
        }
        try {
            // Only IOException is swallowed. A runtime exception from close still reaches the
            // caller.
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
