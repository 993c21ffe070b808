package com.aspsine.multithreaddownload;

/**
 * Stand-in for the MultiThreadDownload library's settings (com.aspsine:multithreaddownload, which
 * no registry serves): how many downloads run at once.
 */
public class DownloadConfiguration {

    int maxThreadNum = 3;

    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }
}
