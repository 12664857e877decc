/*
 * Sends one binary POST request per task run and passes the response stream to a DataListener. A
 * caller first sets the job code, parameters and URL with setOtherParam, and the Context and
 * listener with setDataListener, then executes the task. doInBackground writes the body for that
 * job through CommunicationUtil, posts it, copies several response headers into Resources and
 * UserPreferences, and calls dataArrived on the background thread. onPostExecute then calls
 * dataParsed or cancleRequest on the UI thread and may show an alert; the static
 * isExceptionOccured flag and the Resources alert fields carry failures between the two threads.
 * Two static helpers configure HTTPS socket factories.
 */
package com.brilalin.main.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.brilalin.main.bo.DataListener;
import com.brilalin.main.model.RefreshProducts;
import com.brilalin.main.model.RefreshRout;
import com.brilalin.main.model.SyncFactory;
import com.brilalin.main.model.SyncHelperInterface;
import com.brilalin.main.model.UploadData;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPWorkerAsyncTask is implemented to handle Async request to server
 * 
 */

public class HTTPWorkerAsyncTask extends AsyncTask<String, Void, Boolean> {
	private HttpURLConnection urlConnection;
	private OutputStream outputStream;
	private ByteArrayOutputStream baOutputStream;
	/**
	 * Stays -1 until setOtherParam is called; doInBackground uses it to choose the request body
	 * layout.
	 */
	private int iJobCode = -1;
	public long currentRequestCode = -1;
	private ProgressDialog pdialog;
	private DataListener dataListener = null;
	private Object object = null;
	private InputStream inputStream = null;
	private String param[] = null;
	public boolean isCommunityRequest = false;
	/**
	 * Static, so every task instance shares it; doInBackground sets it on failure and
	 * onPostExecute reads it and resets it to false.
	 */
	public static boolean isExceptionOccured = false;
	public String URL = null;
	public static final int NEW_PERSON = 2;
	public static final int EXISTING_PERSON = 1;
	private int responseCode = 0;

	/**
	 * Must be called before execute. param holds the values written into the body, indexed per job
	 * code (for example UNCAPTURED_REFRESH_SHOP_REQUEST reads param[0] to param[3]), and URL is
	 * the POST target.
	 */
	public void setOtherParam(int iJobCode, String[] param, String URL) {
		this.param = param;
		this.iJobCode = iJobCode;
		this.URL = URL;
	}

	/**
	 * object must be a Context, because onPreExecute, doInBackground and onPostExecute all cast
	 * it. The shared alert title and message are cleared here so an error text from an earlier
	 * task is not shown again.
	 */
	public void setDataListener(Object object, DataListener dataListener) {
		Resources.alertTitle = null;
		Resources.alertMessage = null;
		this.dataListener = dataListener;
		this.object = object;
	}

	@Override
	protected Boolean doInBackground(String... param) {
		try {
			CommunicationUtil communicationUtil = new CommunicationUtil();
			Log.i("URL", URL);
			
			// The whole body is assembled in memory first and is written in one piece after the
			// connection opens.
			baOutputStream = new ByteArrayOutputStream();

			if (iJobCode == NetManger.LOGIN_REQUEST) {
				// LOGIN JOB
				communicationUtil.writeString(baOutputStream, this.param[0]); // USER ID
				communicationUtil
						.writeString(baOutputStream, Resources
								.getResources().getPhoneIME((Context) object)); // IMEI NUMBER
			} else if(iJobCode == NetManger.REFRESH_ROOT_REQUEST){
				communicationUtil.writeString(baOutputStream, this.param[0]);
			} else if(iJobCode == NetManger.REFRESH_PRODUCTS_REQUEST){			
				communicationUtil.writeString(baOutputStream, this.param[0]);
			} 
			else if(iJobCode == NetManger.REFRESH_SHOP_REQUEST){
				communicationUtil.writeString(baOutputStream, this.param[0]);
			 	// The order of these writes is the wire layout: the string param[0], then ints
			 	// parsed from param[1] and param[2]. Reordering them changes the request format.
			 	communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[1])); // SHOP ID 
			 	communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[2])); // CATEGORY ID
			} 
			else if(iJobCode == NetManger.UNCAPTURED_REFRESH_SHOP_REQUEST){
				communicationUtil.writeString(baOutputStream, this.param[0]);
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[1])); // SHOP ID
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[2])); // BRAND ID
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[3])); // CATEGORY ID
			} 
			else if(iJobCode == NetManger.HYPER_STAR_REQUEST){
				communicationUtil.writeString(baOutputStream, this.param[0]);
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[1])); // SHOP ID
			}
			else if(iJobCode == NetManger.UPDATE_PROFILE_REQUEST){
				communicationUtil.writeString(baOutputStream, this.param[0]);
			}
			else if(iJobCode == NetManger.REFRESH_PLANOGRAM_DATA){
				communicationUtil.writeString(baOutputStream, this.param[0]);
			}
			else if (iJobCode == NetManger.UPLOAD_SHOP_DATA) { // SAVE/UPLOAD OBSERVATIONS
				// The SyncHelperInterface returned by SyncFactory writes the entire upload body;
				// this job uses no param values.
				SyncHelperInterface productInterfaceCall = SyncFactory
						.getInstance("MMA Plus", 2);
				productInterfaceCall.writeData((Context)object, communicationUtil,
						baOutputStream);
			} else if (iJobCode == NetManger.MERCHANDISOR_SHOP_DATA) {
				communicationUtil.writeInt(baOutputStream,
						Utils.parseInteger(this.param[0])); // USER ID
				communicationUtil.writeInt(baOutputStream,
						Utils.parseInteger(this.param[1])); // UPDATE COUNT 
			}
			else if(iJobCode == NetManger.SUPERVISOR_UPLOAD_SHOP_DATA){
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(this.param[0])); //USER ID
				// Supervisor uploads take the route, merchandisor and shop ids, the remarks id and
				// the timestamp from the SuperUploadAbleDataConteiner singleton; only the user id
				// comes from param[0].
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(SuperUploadAbleDataConteiner.getDataContainer().getSelectedRootId())); // ROOT ID
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(SuperUploadAbleDataConteiner.getDataContainer().getSelectedMerchandisorId())); // MERCHANDISOR ID
				communicationUtil.writeInt(baOutputStream,Utils.parseInteger(SuperUploadAbleDataConteiner.getDataContainer().getSelectedShopId())); // SHOP ID
				communicationUtil.writeInt(baOutputStream,SuperUploadAbleDataConteiner.getDataContainer().getRemarksId()); // REASON UN_SYNC ID
				communicationUtil.writeString(baOutputStream,SuperUploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
				
				// A flag int comes before the optional image. When an image of at least one byte
				// exists, the flag is 1 and the image bytes follow; otherwise only 0 is written,
				// so a reader can tell whether image data follows.
				if(SuperUploadAbleDataConteiner.getDataContainer().getShopImage() != null && SuperUploadAbleDataConteiner.getDataContainer().getShopImage().length > 0){
					communicationUtil.writeInt(baOutputStream, 1); // SHOP IMAGE FLAG WHETHER 1 OR 0
				 	communicationUtil.writeImage(baOutputStream, SuperUploadAbleDataConteiner.getDataContainer().getShopImage());
				} else{
					communicationUtil.writeInt(baOutputStream, 0); // SHOP IMAGE FLAG WHETHER 1 OR 0
				}
			}
			
			
			

			URL myurl = new URL(URL);
			urlConnection = (HttpURLConnection) myurl.openConnection();
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("version",
					"1.5.9_1.1");
			// The stored route and product update counts are sent as the upc and pc headers; the
			// response can return new values under the same names, which are handled below.
			urlConnection.setRequestProperty("upc", ""
					+ UserPreferences.getPreferences().getUpdateRootCount(
							(Context) object));
			urlConnection.setRequestProperty("pc", ""
					+ UserPreferences.getPreferences().getUpdateProductCount(
							(Context) object));
			urlConnection.setRequestProperty("imei", Resources.getResources()
					.getPhoneIME((Context) object));
			urlConnection.setRequestProperty("Project-Title", "MMA Plus");

			// 300000 ms gives five minutes for connecting and five minutes for reading.
			urlConnection.setConnectTimeout(300000);
			urlConnection.setReadTimeout(300000);
			urlConnection.connect();

			// The body has to be written before getHeaderFields, because reading any part of the
			// response completes the request.
			outputStream = new BufferedOutputStream(
					urlConnection.getOutputStream());
			outputStream.write(baOutputStream.toByteArray());
			outputStream.flush();

			// Every response header is printed to standard output.
			Map<String, List<String>> hdrs = urlConnection.getHeaderFields();

			// OUTPUT HEADERS.
			Set<String> hdrKeys = hdrs.keySet();
			for (String k : hdrKeys)
				System.out.println("Key: " + k + "  Value: " + hdrs.get(k));
			
			String upc = urlConnection.getHeaderField("upc");
			// The server's route count upc is kept whatever the response code, for the sync to
			// compare with the stored count; pc is stored only on HTTP 200.
			if (upc != null && upc.length() > 0) {
				Resources.getResources().setRootUpdateCount(Utils.parseInteger(upc));
			}

			if (urlConnection.getResponseCode() == 200) {
				String pc = urlConnection.getHeaderField("pc");
				System.out.println("UPDATE COUNT<>>> " + upc);
				if (pc != null && pc.length() > 0) {
					UserPreferences.getPreferences().setUpdateProductCount(
							(Context) object, Utils.parseInteger(pc));
				}
			}
			
			// When the version header is missing or empty, "0" is stored as the server-side
			// version, so a value from an earlier response is not kept.
			String appServerSideVersion = urlConnection.getHeaderField("version");
			if(appServerSideVersion != null && appServerSideVersion.length() > 0){
				Resources.getResources().setServersideApplicationVersion(appServerSideVersion);
			} else{
				Log.i("TEMP VERSION","00");
				Resources.getResources().setServersideApplicationVersion("0");
			}
			
			// The message and url headers are stored only when they are present and non-empty;
			// otherwise the values from an earlier response stay in Resources.
			String alertMessage = urlConnection.getHeaderField("message");
			if(alertMessage != null && alertMessage.length() > 0){
				Log.i("ALERT MESSAGE","<><>"+alertMessage);
				Resources.getResources().setUpdateApplicationAlert(alertMessage);
			}
			
			String updateAppUrl = urlConnection.getHeaderField("url");
			if(updateAppUrl != null && updateAppUrl.length() > 0){
				Log.i("APP URL","<><>"+updateAppUrl);
				Resources.getResources().setUpdateAppUrl(updateAppUrl);
			}
			
			
			// For an HTTP error status, getInputStream throws an IOException, so dataArrived is
			// skipped and the connectivity alert text is recorded. dataArrived runs on the
			// background thread and must read the stream before it returns, because the finally
			// block closes it.
			inputStream = new BufferedInputStream(urlConnection.getInputStream());
			
			// POST THREAD FUNCTION CALL 
			dataListener.dataArrived(object, inputStream);
			
		} catch (SecurityException se) {
			// SecurityException is caught before the generic handler so it gets its own message.
			// Each handler only records the failure; onPostExecute shows the alert on the UI
			// thread.
			isExceptionOccured = true;
			Resources.alertTitle = "Error";
			Resources.alertMessage = "Application not authorized to access internet.";
			Log.e("SE EXCEPTION", "EXCEPTION");
		} catch (IOException ieo) {
			isExceptionOccured = true;
			Resources.alertTitle = "Error";
			Resources.alertMessage = "GPRS connection not established. If problem persists please check your GPRS connectivity.";
			Log.e("IEO EXCEPTION", "EXCEPTION");
		} catch (Exception e) {
			isExceptionOccured = true;
			Resources.alertTitle = "Error";
			Resources.alertMessage = "GPRS connection not established. If problem persists please check your GPRS connectivity.";
			Log.e("EXCEPTION", "EXCEPTION");
		} finally {
			// This cleanup runs on both success and failure. Errors while closing are ignored, and
			// urlConnection is set to null after disconnecting.
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
					urlConnection = null;
				}
			} catch (Exception ex) {}
		}
		return true;
	}

	
	@Override
	protected void onCancelled() {
		super.onCancelled();
		Log.i("ON CANCEL EXECUTE", "<<<<ASYNC>>>>>");
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		// This is the same condition as in onPreExecute, the only place pdialog is created, so the
		// dialog is dismissed only for the kinds of listener that showed one.
		if(!(this.dataListener instanceof UploadData) && !Resources.getResources().isRefereshingRoots()){
			pdialog.dismiss();
		}
		
		Log.i("ON POST EXECUTE", "<<ASYNC>>"+isExceptionOccured);
		// On the success path, dataParsed runs on the UI thread. If it throws, the request is
		// cancelled, the flag is reset and a fixed network alert is shown.
		if (!isExceptionOccured) {
			try {
				dataListener.dataParsed();
			} catch (Exception ex) {
				dataListener.cancleRequest();
				ex.printStackTrace();
				isExceptionOccured = false;
				
				if(!(this.dataListener instanceof UploadData)){
					Resources.getResources().isRefereshingRoots();
				}
				
				// NonSyncShopsListScreen keeps a static progress bar; both failure paths dismiss
				// it when it exists.
				if(NonSyncShopsListScreen.progressBar != null){
					NonSyncShopsListScreen.progressBar.dismiss();
				}

				Resources.getResources().showAlert((Context) object, "Error","Network is not available, check your Network settings.");
			}
		} else {
			// On the failure path, the alert shows the title and message that the catch block in
			// doInBackground recorded.
			dataListener.cancleRequest();
			isExceptionOccured = false;
			
			if(!(this.dataListener instanceof UploadData)){
				Resources.getResources().isRefereshingRoots();
			}
			
			if(NonSyncShopsListScreen.progressBar != null){
				NonSyncShopsListScreen.progressBar.dismiss();
			}
			
			Resources.getResources().showAlert((Context) object,
					Resources.alertTitle, Resources.alertMessage);
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		Context focusContext = (Context) object;

		// No dialog is shown for UploadData listeners or while Resources reports a root refresh.
		if(!(this.dataListener instanceof UploadData) && !Resources.getResources().isRefereshingRoots()){
		pdialog = new ProgressDialog(new ContextThemeWrapper(focusContext,
				android.R.style.Theme_DeviceDefault));
		pdialog.setIcon(R.drawable.trade_tracker_logo);
		pdialog.setTitle("Please Wait");
		pdialog.setMessage("Working...");
		// In both branches, the user cannot cancel the dialog with the back key or a touch outside
		// it.
		if (this.dataListener instanceof RefreshProducts || this.dataListener instanceof RefreshRout) {
			pdialog.setCancelable(false);
		} else {
			pdialog.setCancelable(false);
		}
		pdialog.show();
		// When the dialog is cancelled, the listener is told through cancleRequest.
		pdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				Log.i("ON CANCEL LISTENER", "<<<<<<<<<<<>>>>>>>>>>>>>");
				if (dataListener != null) {
					dataListener.cancleRequest();
				}
			}
		});
	 }
  }
	
	
	/**
	 * Returns an unconnected HttpsURLConnection to urlString whose TLS handshake trusts only the
	 * certificate in the raw resource R.raw.marksman. It returns null if reading the certificate,
	 * building the trust store or building the context fails. The caller still has to set the
	 * method and headers and then connect.
	 */
	public static HttpsURLConnection setUpHttpsConnection(Context activityContext,
			String urlString) {
		try {
			// Load CAs from an InputStream
			CertificateFactory cf = CertificateFactory.getInstance("X.509");

			InputStream caInput = new BufferedInputStream(activityContext.getResources().openRawResource(R.raw.marksman));
			
			Certificate ca = cf.generateCertificate(caInput);
			
			System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());

			// Create a KeyStore containing our trusted CAs
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// load(null, null) initialises an empty in-memory key store, which is required before
			// an entry can be added.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ALIAS", ca);

			// Create a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);

			URL url = new URL(urlString);
			HttpsURLConnection urlConnection = (HttpsURLConnection) url
					.openConnection();
			SSLSocketFactory sslsocketf = context.getSocketFactory();
			urlConnection.setSSLSocketFactory(sslsocketf);
			return urlConnection;

		} catch (Exception ex) {
			Log.e("",
					"Failed to establish SSL connection to server: "
							+ ex.toString());
		}
		return null;

	}

	/**
	 * Gives the connection a socket factory from a new TLS context with a fresh SecureRandom and
	 * returns the previous factory so a caller can restore it. If this fails, the connection keeps
	 * its factory and the old factory is still returned.
	 */
	private static SSLSocketFactory trustAllHosts (HttpsURLConnection connection) {
	    SSLSocketFactory oldFactory = connection.getSSLSocketFactory();
	    try {
	      // Use the platform's default trust managers
	      SSLContext sc = SSLContext.getInstance("TLS");
	      sc.init(null, null, new SecureRandom());
	      SSLSocketFactory newFactory = sc.getSocketFactory();
	      connection.setSSLSocketFactory(newFactory);
	    } catch (Exception e) {
	      Log.e("", e.getMessage(), e);
	    }
	    return oldFactory;
	}
}
