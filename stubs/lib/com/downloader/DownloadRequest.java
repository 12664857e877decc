/*
 * A small replacement for the PRDownloader library (package com.downloader) written for this
 * project: only what the app calls, built on HttpURLConnection.
 */
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One download of url into dirPath/fileName. start() runs it on the queue's executor; every
 * listener is called on the main thread. A failed download leaves no file behind.
 */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final PRDownloaderConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int downloadId;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName, PRDownloaderConfig config) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.config = config;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for the callers; this replacement has no pause. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    /** Kept for the callers; this replacement has no cancel. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /**
     * Queues the download and returns its id.
     */
    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        // Ids come from a counter, so every start gets a new one, while PRDownloader derives the
        // id from url, directory and file name.
        this.downloadId = NEXT_ID.getAndIncrement();
        DownloadRequestQueue.getInstance().addRequest(downloadId, this);
        return downloadId;
    }

    /**
     * Runs on a background thread.
     */
    public void run() {
        post(new Runnable() {
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        File file = new File(dirPath, fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                finish(false);
                return;
            }
            final long total = connection.getContentLength();
            new File(dirPath).mkdirs();
            InputStream input = connection.getInputStream();
            // Bytes go straight into the final file, while PRDownloader writes a temporary file
            // and renames it on completion.
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastPost = 0;
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                    done += count;
                    long now = SystemClock.uptimeMillis();
                    if (now - lastPost >= 100) {
                        lastPost = now;
                        postProgress(done, total);
                    }
                }
                postProgress(done, total);
            } finally {
                output.close();
                input.close();
            }
            finish(true);
        } catch (Exception e) {
            file.delete();
            finish(false);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final long done, final long total) {
        post(new Runnable() {
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(new Progress(done, total));
                }
            }
        });
    }

    private void finish(final boolean success) {
        post(new Runnable() {
            public void run() {
                DownloadRequestQueue.getInstance().finish(downloadId);
                if (onDownloadListener == null) {
                    return;
                }
                if (success) {
                    onDownloadListener.onDownloadComplete();
                } else {
                    onDownloadListener.onError(new Error());
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
