/*
 * A small replacement for the PRDownloader library (package com.downloader) written for this
 * project: only what the app calls, built on HttpURLConnection.
 */
package com.downloader;

/**
 * Passed to OnDownloadListener.onError when a download fails: a non-2xx reply or an I/O error.
 */
public class Error {
}
