/*
 * A small replacement for the PRDownloader library (package com.downloader) written for this
 * project: only what the app calls, built on HttpURLConnection.
 */
package com.downloader;

import android.content.Context;

/**
 * Entry point: initialize once, then download(url, dirPath, fileName).build().start(listener).
 */
public class PRDownloader {
    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    /**
     * Context is ignored here, while PRDownloader uses it for its download database.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
