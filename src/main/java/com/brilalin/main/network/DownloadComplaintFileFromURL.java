/*
 * Reuses the inherited download task and changes only what the user sees: the progress dialog gets
 * a plain wait message after the parent has prepared it, and on completion the dialog is closed
 * and a toast is chosen by the inherited fileNotFound flag.
 */
package com.brilalin.main.network;

import android.content.Context;
import android.widget.Toast;

import com.brilalin.main.ui.R;

/**
 * Downloads one complaint image by its image id into the planogram folder as <id>.png, with
 * DownloadFileFromURL's own download; only the dialog text and the end differ.
 */
public class DownloadComplaintFileFromURL extends DownloadFileFromURL {

    public DownloadComplaintFileFromURL(Context context) {
        super(context, false);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog.setMessage("Please wait...");
    }

    @Override
    protected void onPostExecute(String imageId) {
        pDialog.dismiss();
        if (fileNotFound) {
            Toast.makeText(this.context, this.context.getString(R.string.noFileFound), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.context, "File downloaded successfully ", Toast.LENGTH_LONG).show();
        }
    }
}
