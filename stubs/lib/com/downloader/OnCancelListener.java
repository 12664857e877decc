/*
 * A small replacement for the PRDownloader library (package com.downloader) written for this
 * project: only what the app calls, built on HttpURLConnection.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
