/*
 * Downloads one planogram image, named by the task's first argument, from the server's planogram
 * path into the app folder as a .png, showing a horizontal progress dialog. In multiple mode the
 * dialog shows how far through all planograms the download is. After a successful download, the
 * local path is recorded, the screen repaints, and NetManger.sendRequest(context, true) is called.
 * A failure in the background step sets fileNotFound, which onPostExecute turns into a toast. The
 * success path casts the context to PlanogramStatusScreen.
 */
package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileFromURL extends AsyncTask<String, String, String> {

    protected ProgressDialog pDialog;
    public static final int progress_bar_type = 0;
    Context context;
    /**
     * Written only on the background thread when an exception occurs, and read in onPostExecute on
     * the UI thread.
     */
    boolean fileNotFound = false;
    boolean isMultiple = false;

    public DownloadFileFromURL(Context context, boolean isMultiple) {
        this.context = context;
        this.isMultiple = isMultiple;
    }

    /**
     * Before starting background thread Show Progress Bar Dialog
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Example: 3 remaining out of 10 total gives "Downloading planograms 4 of 10".
        int countTotal = LoadDataDao.getPlanogramCountRemaining() + 1;
        int total = LoadDataDao.getTotalPlanogramImages();
        // A single download always reads "1 of 1".
        if (!isMultiple) {
            countTotal = 1;
            total = 1;
        }
        pDialog = new ProgressDialog(new ContextThemeWrapper(
                this.context, android.R.style.Theme_DeviceDefault));
        pDialog.setMessage("Downloading planograms " + countTotal + " of " + total + ". Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so it stays up until onPostExecute dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    /**
     * Downloading file in background thread
     */
    @Override
    protected String doInBackground(String... f_url) {
        int count;
        try {
            // For the name "12" this requests NetManger.url followed by "/planogram/12".
            String NewUrl = NetManger.url + "/planogram/" + f_url[0];
            URL url = new URL(NewUrl);


            File outputFile = new File(Utils.getPath(this.context) + f_url[0] + ".png");
            URLConnection conection = url.openConnection();
            conection.connect();
            // this will be useful so that you can show a tipical 0-100% progress bar
            int lenghtOfFile = conection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(conection.getInputStream(),
                    8192);

            // Output stream
            File folder = new File(Utils.getPath(context));
            // mkdirs also creates any missing parent folders before the file is opened.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            OutputStream output = new FileOutputStream(Utils.getPath(context) + f_url[0] + ".png");

            byte data[] = new byte[1024];

            long total = 0;

            // total is a long so total * 100 does not overflow; e.g. 512 of 2048 bytes publishes
            // "25".
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();

            // closing streams
            output.close();
            input.close();

        } catch (Exception e) {
            // Any failure here (URL, connection, read or write) is reported only through
            // fileNotFound.
            e.printStackTrace();
            fileNotFound = true;
        }

        // Returns the bare name, not the saved path, whether or not the download worked.
        return f_url[0];
    }

    /**
     * Updating progress bar
     */
    @Override
    protected void onProgressUpdate(String... progress) {
        // setting progress percentage
        pDialog.setProgress(Utils.parseInteger(progress[0]));
    }

    /**
     * After completing background task Dismiss the progress dialog
     **/
    @Override
    protected void onPostExecute(String file_url) {
        // dismiss the dialog after the file was downloaded
        pDialog.dismiss();
        // The existence check uses the returned name itself as a path; the .png path is rebuilt
        // separately below.
        File imgFile = new File(file_url);
        if (imgFile.exists()) {
            if (isMultiple) {
                fileNotFound = false;
            }

        } else {
            if (fileNotFound)
                Toast.makeText(this.context, this.context.getString(R.string.noFileFound), Toast.LENGTH_LONG).show();
            else {
                // The name is parsed as the planogram id, e.g. "12" becomes 12, and paired with
                // the saved .png path.
                MerchandiserDataDao.updatePlanogramImagesUrl(Utils.parseInteger(file_url),
                        Utils.getPath(context) + file_url + ".png");
                UserPreferences.getPreferences().setPlanogramImageShow(context, true);
                ((PlanogramStatusScreen) context).repaint();
                if (isMultiple) {
                    fileNotFound = false;
                    // Only multiple mode calls sendRequest, so a single download ends here.
                    NetManger.sendRequest(context, true);
                }
            }
        }
    }

}
