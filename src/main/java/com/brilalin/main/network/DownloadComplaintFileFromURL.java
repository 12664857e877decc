package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one complaint image by its image id into the planogram folder as <id>.png, the
 * same place and name DownloadFileFromURL uses for planogram images.
 */
public class DownloadComplaintFileFromURL extends AsyncTask<String, String, String> {

    private ProgressDialog pDialog;
    Context context;
    boolean fileNotFound = false;

    public DownloadComplaintFileFromURL(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pDialog = new ProgressDialog(new ContextThemeWrapper(
                this.context, android.R.style.Theme_DeviceDefault));
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {
            URL url = new URL(NetManger.url + "/planogram/" + f_url[0]);
            URLConnection conection = url.openConnection();
            conection.connect();
            int lenghtOfFile = conection.getContentLength();

            InputStream input = new BufferedInputStream(conection.getInputStream(), 8192);

            File folder = new File(Utils.getPath(context));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            OutputStream output = new FileOutputStream(Utils.getPath(context) + f_url[0] + ".png");

            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                if (lenghtOfFile > 0) {
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                }
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();

        } catch (Exception e) {
            e.printStackTrace();
            fileNotFound = true;
        }
        return f_url[0];
    }

    @Override
    protected void onProgressUpdate(String... progress) {
        pDialog.setProgress(Utils.parseInteger(progress[0]));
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
