/*
 * A small replacement for the PRDownloader library (package com.downloader) written for this
 * project: only what the app calls, built on HttpURLConnection.
 */
package com.downloader;

public class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName, PRDownloader.config);
    }
}
