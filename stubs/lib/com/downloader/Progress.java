/*
 * A small replacement for the PRDownloader library (package com.downloader) written for this
 * project: only what the app calls, built on HttpURLConnection.
 */
package com.downloader;

/**
 * Bytes received so far and the expected total (-1 when the server sends no length).
 */
public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
