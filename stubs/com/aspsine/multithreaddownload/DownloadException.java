package com.aspsine.multithreaddownload;

/**
 * Stand-in for the MultiThreadDownload library's failure (com.aspsine:multithreaddownload, which
 * no registry serves): why a download stopped.
 */
public class DownloadException extends Exception {

    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
