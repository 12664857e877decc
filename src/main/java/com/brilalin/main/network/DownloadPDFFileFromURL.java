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

public class DownloadPDFFileFromURL extends AsyncTask<String, String, String> {

	private ProgressDialog pDialog;
	public static final int progress_bar_type = 0;
	Context context;
	boolean fileNotFound = false;
	boolean isMultiple = false;

	public DownloadPDFFileFromURL(Context context, boolean isMultiple) {
		this.context = context;
		this.isMultiple = isMultiple;
	}

	/**
	 * Before starting background thread Show Progress Bar Dialog
	 */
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

	/**
	 * Downloading file in background thread
	 */
	@Override
	protected String doInBackground(String... f_url) {
		int count;
		try {
			// The argument is appended to the base URL as is, so it must carry its own leading
			// path.
			String NewUrl = NetManger.url + f_url[0];
			URL url = new URL(NewUrl);


			File outputFile = new File(Utils.getPDFFilePath(this.context)  + "temp.pdf");
			URLConnection conection = url.openConnection();
			conection.connect();
			// this will be useful so that you can show a tipical 0-100% progress bar
			int lenghtOfFile = conection.getContentLength();

			// download the file
			InputStream input = new BufferedInputStream(conection.getInputStream(),
					8192);

			File folder = new File(Utils.getPDFFilePath(context));
			if(!folder.exists()){
				folder.mkdirs();
			}

			// Output stream
			OutputStream output = new FileOutputStream(Utils.getPath(context) +  "temp.pdf");

			byte data[] = new byte[1024];

			long total = 0;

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
			e.printStackTrace();
			fileNotFound = true;
		}

		// Returns the argument unchanged. onPostExecute checks it as a local path.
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
		File imgFile = new File(file_url);
		if(imgFile.exists()){
			if(isMultiple){
				fileNotFound = false;
			}
		}else{
			if(fileNotFound)
				Toast.makeText(this.context, this.context.getString(R.string.noFileFound), Toast.LENGTH_LONG).show();
			else {
				// Shown when no file exists at the returned path and no exception was recorded.
				Toast.makeText(this.context, "File downloaded successfully ", Toast.LENGTH_LONG).show();
			}
		}
	}

}
