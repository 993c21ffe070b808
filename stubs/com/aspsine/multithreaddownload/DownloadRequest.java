package com.aspsine.multithreaddownload;

import java.io.File;

/**
 * Stand-in for the MultiThreadDownload library's request (com.aspsine:multithreaddownload, which
 * no registry serves): what to fetch and where to save it (folder/name).
 */
public class DownloadRequest {

    final CharSequence name;

    final String uri;

    final File folder;

    DownloadRequest(Builder builder) {
        name = builder.name;
        uri = builder.uri;
        folder = builder.folder;
    }

    public static class Builder {
        CharSequence name;
        String uri;
        File folder;

        public Builder setName(CharSequence name) {
            this.name = name;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
