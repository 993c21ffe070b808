package com.aspsine.multithreaddownload;

/**
 * Stand-in for the MultiThreadDownload library's callback (com.aspsine:multithreaddownload, which
 * no registry serves): the steps of one download, reported on the main thread.
 */
public interface CallBack {

    void onStarted();

    void onConnecting();

    /**
     * total is the file's full length in bytes (-1 when the server does not say); acceptRanges
     * tells that the server resumed from the bytes already on disk.
     */
    void onConnected(long total, boolean acceptRanges);

    /**
     * progress is the finished percentage, 0 while the total is not known.
     */
    void onProgress(long finished, long total, int progress);

    void onCompleted();

    void onDownloadPaused();

    void onDownloadCanceled();

    void onFailed(DownloadException e);
}
