/*
 * Sets up the whole app at startup and acts as its network hub. onCreate stores the singleton,
 * installs the default font and schedules the periodic sync job. The static send helpers then
 * reach the one shared Volley queue through getInstance(). Most helpers build either a JSON body
 * or a multipart form from preferences, DAO rows and photo files found on disk by naming
 * convention, make one model object both the success and the error listener, set a retry policy
 * and enqueue; many then show a progress dialog. Older endpoints go through HTTPWorkerAsyncTask
 * and are told apart by request-code constants. The database export is a chain: an authentication
 * POST, then on success a local backup and a zip upload.
 */
package com.brilalin.main.network;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.brilalin.main.bo.AdditionalPicture;
import com.brilalin.main.bo.AttendanceData;
import com.brilalin.main.bo.DataListener;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Message;
import com.brilalin.main.bo.Picture;
import com.brilalin.main.bo.ShopChillerList;
import com.brilalin.main.bo.SingleSurveyData;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.bo.SyncModulesData;
import com.brilalin.main.bo.SyncTradeLetter;
import com.brilalin.main.bo.TertiaryGroupData;
import com.brilalin.main.bo.TertiarySurvey;
import com.brilalin.main.bo.UpdateProfile;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.bo.blockbo.HangerVerification;
import com.brilalin.main.bo.blockbo.Image;
import com.brilalin.main.bo.blockbo.MarketIntelligenceImages;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.blockbo.PopImages;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.ComplaintImage;
import com.brilalin.main.bo.complaint.SyncComplaintData;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.model.AbnormalShopsModel;
import com.brilalin.main.model.AttendanceDataModel;
import com.brilalin.main.model.CheckUpdateModel;
import com.brilalin.main.model.EvaluationScoreIseRequest;
import com.brilalin.main.model.EvaluationScoreRequest;
import com.brilalin.main.model.MerchandiserListRequestModel;
import com.brilalin.main.model.PenaltyScoreRequest;
import com.brilalin.main.model.ProductVisitBasedRequest;
import com.brilalin.main.model.RankingRequest;
import com.brilalin.main.model.RedFlagModel;
import com.brilalin.main.model.RefreshTokenModel;
import com.brilalin.main.model.RoutesModel;
import com.brilalin.main.model.ShopsDetailModel;
import com.brilalin.main.model.SignUpModel;
import com.brilalin.main.model.SingleSurveyDataModel;
import com.brilalin.main.model.SyncDataModel;
import com.brilalin.main.model.SyncFactory;
import com.brilalin.main.model.SyncHelperInterface;
import com.brilalin.main.model.SyncJsonModel;
import com.brilalin.main.model.SyncModel;
import com.brilalin.main.model.SyncReportRequestModel;
import com.brilalin.main.model.SyncShopDataModel;
import com.brilalin.main.model.TimeRequest;
import com.brilalin.main.model.UniqueBasedScoreRequest;
import com.brilalin.main.model.UpdateProfileModel;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.services.ShopImageRequest;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.Shop;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.CustomRequest;
import com.brilalin.main.utils.DeviceStatus;
import com.brilalin.main.utils.InputStreamVolleyRequest;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SyncJob;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one RequestQueue per process and exposes itself through the static mInstance. Code that
 * has no Context of its own can still enqueue requests, but only after onCreate has run.
 */
public class NetManger extends Application {


    /**
     * Request codes handed to HTTPWorkerAsyncTask.setOtherParam together with the data array and
     * the URL. Codes 9 and 11 are both sent to /app/loadShops, so the code is the only thing that
     * tells those two requests apart for the task.
     */
    public static final int LOGIN_REQUEST = 1;
    public static final int REFRESH_ROOT_REQUEST = 2;
    public static final int REFRESH_PRODUCTS_REQUEST = 3;
    public static final int UPDATE_PROFILE_REQUEST = 4;
    public static final int UPLOAD_SHOP_DATA = 5;
    public static final int MERCHANDISOR_SHOP_DATA = 6;
    public static final int SUPERVISOR_UPLOAD_SHOP_DATA = 7;
    public static final int REFRESH_PLANOGRAM_DATA = 8;
    public static final int REFRESH_SHOP_REQUEST = 9;
    public static final int UNCAPTURED_REFRESH_SHOP_REQUEST = 10;
    public static final int HYPER_STAR_REQUEST = 11;
    /**
     * Ten minutes in milliseconds: 10 × 60 × 1000 = 600000. With Volley's DefaultRetryPolicy,
     * DEFAULT_MAX_RETRIES allows one retry and DEFAULT_BACKOFF_MULT of 1 adds the current timeout
     * again. A request using this value therefore waits 600000 ms on the first attempt and 1200000
     * ms on the retry.
     */
    public static final int LOCAL_TIME_OUT = 10*60*1000;
    /**
     * One minute (60000 ms), used by sendShopImageRequest and the multipart
     * sendUpdateProfileRequest. On the single retry the wait grows to 120000 ms.
     */
    public static final int LIVE_TIME_OUT = 60000;
    /**
     * Initial timeout of most requests built here. It is equal to LOCAL_TIME_OUT, so changing
     * LOCAL_TIME_OUT changes both.
     */
    public static final int REQUEST_TIME_OUT = LOCAL_TIME_OUT;
    /**
     * Password used by newSslSocketFactory to open the bundled BKS keystore. It must match the
     * password the raw keystore resource was written with, otherwise trusted.load throws and the
     * factory cannot be built.
     */
    public static final char[] PASSWORD = "KEYSTORE_PASSWORD".toCharArray();
    /**
     * Resolves to the string "Utils". It is the tag given to every request enqueued without an
     * explicit tag, the key cancelPendingRequests needs to cancel those, and the log tag in
     * sendTokenRequest.
     */
    public static final String TAG = Utils.class
            .getSimpleName();
    /**
     * Created lazily by getRequestQueue and shared by every enqueued request except the PDF
     * download, which builds its own queue.
     */
    private RequestQueue mRequestQueue;
    /**
     * Set in onCreate. Every static helper reaches the queue through it, so it is null until the
     * Application object has been created.
     */
    private static NetManger mInstance;

    /**
     * Base address read once when the class is initialised, because the field is static final;
     * every endpoint path below is appended to it. Only the sign-up call uses Utils.url instead.
     */
    public static final String url = Utils.getURL();

    /**
     * Reads the system memory figures and converts bytes to whole megabytes. The long division by
     * 1048576 happens before the result is widened to double, so fractions are dropped: 1500000000
     * available bytes give 1430, not 1430.51. The context must be able to return the
     * ActivityManager service.
     */
    public static DeviceStatus getDeviceMemoryStatus(Context context) {

        DeviceStatus deviceStatus = new DeviceStatus();
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        double availableMegs = mi.availMem / 1048576L;
        double totalMegs = mi.totalMem / 1048576L;
        deviceStatus.setTotalMemory(totalMegs);
        deviceStatus.setAvailableMemory(availableMegs);
        return deviceStatus;
    }

    /**
     * Shows the server's own title and description when the error carries a body that Gson reads
     * as a Message. A body that fails to parse, or one that parses to null and then throws on
     * getTitle, falls back to the generic retry alert. An error without any response, such as a
     * timeout or no connection, gets the same generic alert.
     */
    public static void showResponceError(VolleyError error, Context context) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                Gson gson = new Gson();
                // The raw bytes are turned into text with the platform default charset, which on
                // Android is UTF-8.
                Message message = gson.fromJson(new String(error.networkResponse.data),
                        Message.class);
                Resources.getResources().showAlert(context, message.getTitle(), message.getDescription());
            } catch (Exception e) {
                Resources.getResources().showAlert(context, context.getString(R.string.error),
                        context.getString(R.string.please_retry_later));
            }
        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.error),
                    context.getString(R.string.please_retry_later));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Writes the merchandiser records that SyncDao reports as saved into text files under external
     * storage. Each pass does four things: it fills a new AuditSurvey through the SyncFactory
     * helper, writes its Gson JSON, raises the less-count and deletes by that survey's client
     * survey id. Then it asks SyncDao again. The loop ends only when populateMerchandisorSavedData
     * returns null, so each pass must remove the record that the next query would return.
     */
    public static void copyData(Context context) {
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();
        AuditSurvey auditSurveyData = SyncDao.populateMerchandisorSavedData(context);
        while (auditSurveyData != null) {
            AuditSurvey auditSurvey = new AuditSurvey();
            // The helper is chosen by the fixed name and the number 2. Exceptions from writeData
            // are only printed, so a pass whose fill failed still writes a file and deletes.
            SyncHelperInterface helperInterface = SyncFactory.getInstance("MMA Plus", 2);
            try {
                helperInterface.writeData(context,auditSurvey);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String syncData = gson.toJson(auditSurvey);
            // The file is <shop id>.text under the MMA folder of the external storage root. A
            // second record for the same shop id overwrites the first file.
            Utils.writeFileString(syncData, Environment.getExternalStorageDirectory().toString() + "/MMA/" +
                    auditSurvey.getShop().getId() + ".text");
            // The less-count kept in Resources goes up by exactly one per record written.
            Resources.getResources().setLessCount(Resources.getResources().getLessCount() + 1);
            MerchandiserDataDao.deleteFirstMerchandisor(auditSurvey.getClientSurveyId(), false);
            auditSurveyData = SyncDao.populateMerchandisorSavedData(context);
        }
    }

    /**
     * Hands back the platform's default verifier. Host names are still checked against the server
     * certificate even though trust comes from the bundled keystore.
     */
    private HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }

    /**
     * Builds a TLS socket factory whose trust managers come only from the BKS keystore in res/raw.
     * No key managers are passed, so no client certificate is offered, and the null random source
     * lets the platform choose one. The keystore is read and parsed again on every call. Any
     * failure is rethrown as AssertionError, which is an Error and so is not caught by catch
     * (Exception) blocks such as the one in hurlStack.
     */
    public SSLSocketFactory newSslSocketFactory() {
        try {
            KeyStore trusted = KeyStore.getInstance("BKS");
            InputStream in = getApplicationContext().getResources().openRawResource(R.raw.keystore);
            // The stream is closed in finally, so a wrong password or a corrupt keystore does not
            // leave the raw resource open.
            try {
                trusted.load(in, PASSWORD);
            } finally {
                in.close();
            }
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            SSLSocketFactory sf = context.getSocketFactory();
            return sf;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // HTTPS stack that trusts only the certificates from the bundled keystore
    HurlStack hurlStack = new HurlStack() {
        @Override
        protected HttpURLConnection createConnection(URL url) throws IOException {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) super.createConnection(url);
            try {
                // If setting the factory or the verifier throws an Exception, it is printed and
                // the connection is returned with the platform defaults. An AssertionError from
                // newSslSocketFactory passes through this catch.
                httpsURLConnection.setSSLSocketFactory(newSslSocketFactory());
                httpsURLConnection.setHostnameVerifier(getHostnameVerifier());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return httpsURLConnection;
        }
    };


    /**
     * Creates the queue on first use with Volley's default network stack and the application
     * context. The queue therefore outlives any Activity that put requests into it.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }


    /**
     * Returns the instance stored by onCreate. Before onCreate it is null, and any static helper
     * here would throw NullPointerException when it tries to enqueue.
     */
    public static synchronized NetManger getInstance() {
        return mInstance;
    }

    /**
     * A null or empty tag is replaced by TAG, so cancelPendingRequests(TAG) also cancels these.
     * Other tags used in this class, "0" and "Token", need their own cancel call.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * Always tags with TAG, replacing any tag the request already carried.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    /**
     * Does nothing while the queue has not been created, since nothing can be pending then.
     * Otherwise Volley cancels every queued or running request whose tag equals the given object.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        // Hands android-job the creator of the periodic upload job, then schedules that job.
        JobManager.create(this).addJobCreator(tag -> SyncJob.TAG.equals(tag) ? new SyncJob() : null);
        SyncJob.scheduleJob();
    }

    /**
     * Planogram refresh through HTTPWorkerAsyncTask with code REFRESH_PLANOGRAM_DATA. As in the
     * helpers below, the listener gets a reference to the task through setHTTPWorker before
     * execute starts it.
     */
    public static void sendRefreshPlanogram(Object object, DataListener listener, String[] data) {
        String lurl = url + "/app/refresh-planograms?";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(REFRESH_PLANOGRAM_DATA, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Supervisor login through the async task path with code LOGIN_REQUEST. The instance method of
     * the same name further down posts JSON through Volley to /app/json-login instead.
     */
    public static void sendLoginRequest(Object object, DataListener listener, String[] data, Context context) {
        String lurl = url + "/app/supervisor-login?";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(LOGIN_REQUEST, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Route refresh, sent with code REFRESH_ROOT_REQUEST. The data array is passed to the task
     * unchanged.
     */
    public static void sendRefreshRoutesRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/app/refresh-routes?";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(REFRESH_ROOT_REQUEST, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Shop list request. sendUncapturedShopRequest posts to the same /app/loadShops address, so
     * the task tells the two apart only by REFRESH_SHOP_REQUEST versus HYPER_STAR_REQUEST.
     */
    public static void sendShopRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/app/loadShops";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(REFRESH_SHOP_REQUEST, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Uses HYPER_STAR_REQUEST with the shared /app/loadShops address; the data array decides what
     * the server returns.
     */
    public static void sendUncapturedShopRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/app/loadShops";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(HYPER_STAR_REQUEST, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Product refresh through the async task with code REFRESH_PRODUCTS_REQUEST.
     */
    public static void sendRefreshProductsRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/app/refresh-products?";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(REFRESH_PRODUCTS_REQUEST, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Async-task variant keyed by UPDATE_PROFILE_REQUEST. The overload that takes an UpdateProfile
     * sends a multipart form to /updateProfile instead.
     */
    public static void sendUpdateProfileRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/new-update-profile";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(UPDATE_PROFILE_REQUEST, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Supervisor sync upload through the async task, keyed by UPLOAD_SHOP_DATA.
     */
    public static void sendUploadDataRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/app/sync-supervisor";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(UPLOAD_SHOP_DATA, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");

    }

    /**
     * Loads supervisor data with code MERCHANDISOR_SHOP_DATA through the same async task
     * mechanism.
     */
    public static void sendSupervisorLoadDataRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/supervisor-data";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(MERCHANDISOR_SHOP_DATA, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Uploads supervisor data with code SUPERVISOR_UPLOAD_SHOP_DATA to /upload-supervisor-data.
     */
    public static void sendSupervisorUploadDataRequest(Object object, DataListener listener, String[] data) {
        String lurl = url + "/upload-supervisor-data";
        HTTPWorkerAsyncTask httpAsyncTask = new HTTPWorkerAsyncTask();
        httpAsyncTask.setOtherParam(SUPERVISOR_UPLOAD_SHOP_DATA, data, lurl);
        httpAsyncTask.setDataListener(object, listener);
        listener.setHTTPWorker(httpAsyncTask);
        httpAsyncTask.execute("");
    }

    /**
     * Posts attendance as a multipart form to /app/sync-attendance. The attendanceData field is
     * added only when at least one merchandiser record exists. Supervisor photos, however, are
     * looked up for every supervisor entry, so supervisorAttendances must not be null. The context
     * must be an Activity, because AttendanceDataModel is built from one.
     */
    public static void sendMerchandiserAttendanceRequest(final Context context, ArrayList<MerchandiserAttendance> merchandiserAttendances,
                                                         ArrayList<SupervisorAttendance> supervisorAttendances) {
        AttendanceDataModel listener = new AttendanceDataModel((Activity) context);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();
        if (merchandiserAttendances != null && merchandiserAttendances.size() > 0) {
            AttendanceData attendanceData = new AttendanceData();
            attendanceData.setSupervisorId(Utils.parseInteger(UserPreferences.getPreferences().getUserId(context)));
            attendanceData.setMerchandiserAttendances(merchandiserAttendances);
            attendanceData.setSupervisorAttendances(supervisorAttendances);
            String syncData = gson.toJson(attendanceData);
            mParams.put("attendanceData", syncData);

        }
        // Photos are stored as 24_<user id>_<date>, while the part name uses the list index. For
        // user 7, the second entry with date d is read from 24_7_d and sent as supervisor_image_1.
        // Entries without a file are skipped and leave a gap in the indices.
        for (int i = 0; i < supervisorAttendances.size(); i++) {
            File attendeceImageObject = Utils.loadImageFileObject(context,
                    "24_" +
                            UserPreferences.getPreferences().getUserId(context) + "_" + supervisorAttendances.get(i).getDate());
            if (attendeceImageObject != null && attendeceImageObject.exists()) {
                mImageParams.put("supervisor_image_" + i, attendeceImageObject);
            }
        }
        // The empty JSONObject is handed over with the form maps. All data travels in mParams as
        // text fields and in mImageParams as file parts.
        MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/app/sync-attendance", mJSonData, listener,
                listener, mImageParams, mParams);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        // The round progress bar is shown only after enqueueing. handleErrorMessage dismisses it
        // when the request fails.
        Utils.getRoudProgressBar(context).show();
    }

    /**
     * Uploads a single-survey record together with supervisor attendance photos and stock photos.
     * Nothing is sent when singleSurveyData is null. isBackgroundRequest is passed to the model
     * and also decides whether a progress bar appears, so background uploads run without any UI.
     */
    public static void sendSingleSurveyRequest(Context context, SingleSurveyData singleSurveyData, boolean isBackgroundRequest) {
        SingleSurveyDataModel singleSurveyDataModel = new SingleSurveyDataModel((Activity) context, isBackgroundRequest);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();
        if (singleSurveyData != null) {
            // The loading image rows are put into the JSON before it is serialised, and are read
            // again below to find their files.
            singleSurveyData.setLoadingDataImageList(LoadDataDao.getLoadingImageList());
            String syncData = gson.toJson(singleSurveyData);
            mParams.put("singleSurveyData", syncData);
            Log.e("Sync data", syncData);
            ArrayList<SupervisorAttendance> supervisorAttendances = LoadDataDao.supervisorAttendanceList();
            for (int i = 0; i < supervisorAttendances.size(); i++) {
                File attendeceImageObject = Utils.loadImageFileObject(context,
                        "24_" +
                                UserPreferences.getPreferences().getUserId(context) + "_" + supervisorAttendances.get(i).getDate());
                if (attendeceImageObject != null && attendeceImageObject.exists()) {
                    // Part names carry both index and date, for example attendenceImage_0_d. The
                    // attendance upload above uses the index only.
                    mImageParams.put("attendenceImage_" + i + "_" + supervisorAttendances.get(i).getDate(), attendeceImageObject);
                }
            }

            ArrayList<Image> imageArrayList = LoadDataDao.getLoadingImageList();
            if (imageArrayList != null) {
                for (int i = 0; i < imageArrayList.size(); i++) {
                    File attendeceImageObject;
                    // An image typed stock1 is read from a 40_ file, and any other type from a 41_
                    // file, both named with the logged-in user id and the image date. getType must
                    // not return null. These lookups use the Application object rather than the
                    // passed context.
                    if (imageArrayList.get(i).getType().equals("stock1")) {
                        attendeceImageObject = Utils.loadImageFileObject(getInstance(),
                                "40_" +
                                        UserPreferences.getPreferences().getUserId(getInstance()) + "_" + imageArrayList.get(i).getDate());
                    } else {
                        attendeceImageObject = Utils.loadImageFileObject(getInstance(),
                                "41_" +
                                        UserPreferences.getPreferences().getUserId(getInstance()) + "_" + imageArrayList.get(i).getDate());
                    }
                    if (attendeceImageObject != null && attendeceImageObject.exists()) {
                        // Two images with the same path produce the same key, and the later file
                        // replaces the earlier one in the HashMap.
                        mImageParams.put("stock_" + imageArrayList.get(i).getPath(), attendeceImageObject);
                    }
                }
            }
            MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/app/single-survey-json", mJSonData, singleSurveyDataModel,
                    singleSurveyDataModel, mImageParams, mParams);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(jsonRequest);
            // A background request never shows the progress bar, so nothing needs dismissing when
            // it ends.
            if (!isBackgroundRequest) {
                Utils.getRoudProgressBar(context).show();
            }
        }
    }


    /**
     * Asks for the routes of the merchandiser selected in preferences, not the logged-in user,
     * filtered by review type. RoutesModel receives both the reply and any error. A JSONException
     * from put is only printed, and the request is still sent.
     */
    public static void sendAllRouteRequest(Activity context, String reviewType) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("surveyorId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            jsonParam.put("review_type", reviewType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RoutesModel routesModel = new RoutesModel(context);

        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/loadRoutes", jsonParam, routesModel, routesModel);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Same flow as sendAllRouteRequest with a visits count added, sent to /app/loadShopsUnvisited.
     * The reply goes to the same RoutesModel type.
     */
    public static void sendUncapturedRequest(Activity context, String reviewType, int visits) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("surveyorId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            jsonParam.put("review_type", reviewType);
            jsonParam.put("visits", visits);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RoutesModel loadShopRequest = new RoutesModel(context);
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/loadShopsUnvisited", jsonParam, loadShopRequest, loadShopRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Posts a SyncModulesData bundle to /sync-modules-data. Nothing is sent unless the bundle
     * carries complaint data. When it does, the trade letter part must be non-null too, because
     * its remark is read without a check. Context must be an Activity for SyncModel.
     */
    public static void sendComplaintDataRequest(final SyncModulesData syncModulesData, final Context context) {
        SyncModel listener = new SyncModel((Activity) context);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();
        SyncComplaintData complaintData = syncModulesData.getSyncComplaintData();
        SyncTradeLetter letterData = syncModulesData.getSyncTradeLetter();
        if (complaintData != null) {
            for (ComplaintActions complaintActions : complaintData.getComplaintActionList()) {
                if (complaintActions.getImage() != null) {
                    // Only actions with an image get a file. The name is
                    // complaintImage_<shopId>_<routeId>_<actionId>_<categoryId>, as
                    // ComplaintsActionScreen names the photo, and the same string is used as the
                    // part name.
                    File attendenceImageObject = Utils.loadImageFileObject(context, "complaintImage_" +
                            complaintData.getShopId() + "_" + complaintData.getRouteId() +
                            "_" + complaintActions.getId() + "_" + complaintActions.getComplaintCategoryId());
                    if (attendenceImageObject.exists()) {
                        mImageParams.put("complaintImage_" + complaintData.getShopId() + "_" +
                                complaintData.getRouteId() + "_" + complaintActions.getId() + "_" + complaintActions.getComplaintCategoryId(), attendenceImageObject);
                    }
                }
            }

            // The whole bundle, complaint and trade letter alike, is serialised into the single
            // data field.
            String syncData = gson.toJson(syncModulesData);
            mParams.put("data", syncData);
            // A trade letter photo, stored as 14_<shop>_<route> with the complaint's shop and
            // route, is attached only when the remark is exactly "Y". uploadShopData sends the
            // same part name, tradeLetterImage, but reads it from a tradeLetterImage_ file.
            if (letterData.getRemark() != null) {
                if (letterData.getRemark().equals("Y")) {
                    File LetterImageObject = Utils.loadImageFileObject(context, "14_" +
                            complaintData.getShopId() + "_" + complaintData.getRouteId());
                    if (LetterImageObject.exists()) {
                        mImageParams.put("tradeLetterImage", LetterImageObject);
                    }
                }
            }
            MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/sync-modules-data", mJSonData, listener, listener, mImageParams, mParams);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Tagged "0" rather than TAG, so cancelPendingRequests(TAG) leaves this upload
            // running.
            NetManger.getInstance().addToRequestQueue(jsonRequest, "0");
        }

    }

    /**
     * Posts one tertiary survey with its shop, group and sales photos to /sync-tertiary-data.
     * Context must be an Activity. A null survey sends nothing and leaves the shop counters
     * unchanged.
     */
    public static void sendDataSyncRequest(Context context, final TertiarySurvey tertiarySurvey) {
        SyncDataModel syncDataModel = new SyncDataModel((Activity) context);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();
        if (tertiarySurvey != null) {
            String syncData = gson.toJson(tertiarySurvey);
            mParams.put("syncData", syncData);

            //tertiary sync data
            File shopImageObject = Utils.loadImageFileObject(context, "shop_" + tertiarySurvey.getShopId() + "_" + tertiarySurvey.getRouteId());
            // The file name carries shop and route, but the part name only the shop: file
            // shop_12_3 is sent as shop_12.
            if (shopImageObject.exists()) {
                mImageParams.put("shop_" + tertiarySurvey.getShopId(), shopImageObject);
            }
            if (tertiarySurvey.getTertiaryGroupData() != null) {
                // Group photos are read from 15_<shop>_<route>_<group> and sent as group_<group
                // id>. A group id listed twice yields one part.
                for (TertiaryGroupData tertiaryGroupData : tertiarySurvey.getTertiaryGroupData()) {
                    File groupImageObject = Utils.loadImageFileObject(context, "15_" +
                            tertiarySurvey.getShopId() + "_" + tertiarySurvey.getRouteId() + "_" + tertiaryGroupData.getGroupId());
                    if (groupImageObject.exists()) {
                        mImageParams.put("group_" + tertiaryGroupData.getGroupId(), groupImageObject);
                    }
                }
            }

            // The tertiary sales photo is stored as 16_<shop>_<route> and sent as tertiary_<shop>.
            File tertirarySalesImageObject = Utils.loadImageFileObject(context, "16_" +
                    tertiarySurvey.getShopId() + "_" + tertiarySurvey.getRouteId());
            if (tertirarySalesImageObject.exists()) {
                mImageParams.put("tertiary_" + tertiarySurvey.getShopId(), tertirarySalesImageObject);
            }

            MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/sync-tertiary-data", mJSonData, syncDataModel, syncDataModel, mImageParams, mParams);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Counters in the upload data container are set before enqueueing. With 5 unsynced
            // shops the total is 5 and the remaining count 4, one less than the total.
            int totalShopsCount = LoadDataDao.getNonSyncShopsCount();
            UploadAbleDataConteiner.getDataContainer().setTotalShopCount(totalShopsCount);
            UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(totalShopsCount - 1);
            NetManger.getInstance().addToRequestQueue(jsonRequest);
        }
    }

    /**
     * Unlike the route requests, surveyorId here is the logged-in user's id, not the selected
     * merchandiser. The reply and errors both go to AbnormalShopsModel.
     */
    public static void sendAbnormalShops(Activity context) {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("surveyorId", UserPreferences.getPreferences().getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AbnormalShopsModel abnormalShopsRequest = new AbnormalShopsModel(context);

        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/abnormalShopsData",
                jsonParam, abnormalShopsRequest, abnormalShopsRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }


    /**
     * Uploads the next saved merchandiser survey as one multipart request to /app/json-sync. The
     * survey is read from SyncDao, its side lists are attached, and the SyncFactory helper fills
     * it. Photos are then gathered from files whose names encode shop, route and item ids, and
     * only files that exist are attached. If no survey is left and this is a foreground call with
     * the debug flag "Y", the database export chain starts instead.
     */
    public static void uploadShopData(final Context context, boolean isBackgroundUpload) {
        SyncShopDataModel syncShopDataModel = new SyncShopDataModel(context, isBackgroundUpload);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();

        AuditSurvey auditSurvey = SyncDao.populateMerchandisorSavedData(context);
        SyncHelperInterface helperInterface = SyncFactory.getInstance("MMA Plus", 2);
        try {
            if (auditSurvey != null) {
                // The side lists are fetched by client survey id and set before writeData runs.
                // They are also part of the JSON serialised below.
                auditSurvey.setShareOfShelfItemList(SyncDao.getShareOfShelfItemArrayList(auditSurvey.getClientSurveyId()));
                auditSurvey.setTposmDeploymentList(MerchandiserDataDao.getTposmDeployment(auditSurvey.getClientSurveyId()));
                auditSurvey.setExpireProductList
                        (SyncDao.getExpireProductList(auditSurvey.getClientSurveyId()));
            }
            // writeData runs even when no survey was found, receiving null. Any exception it
            // throws is printed, and the upload goes on with the survey in whatever state it
            // reached.
            helperInterface.writeData(context,auditSurvey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (auditSurvey != null) {
            // Version and device id are set after writeData, so these are the values the server
            // receives.
            auditSurvey.setVersion("1.5.9_1.1");
            auditSurvey.setImei(Resources.getResources().getPhoneIME(context));
            ArrayList<CategoryImage> imageArrayList = LoadDataDao.getCategoryImageListItems(auditSurvey.getClientSurveyId());
            auditSurvey.setImageList(imageArrayList);
            String syncData = gson.toJson(auditSurvey);
            // The full survey goes into the single audit_survey form field; everything else in the
            // request is a file part.
            mParams.put("audit_survey", syncData);
            Utils.longLog("audit_survey", syncData);

            // Remark ids 4 and 5 send the JSON with no photos at all. Every other remark sends the
            // shop photo if it exists. Only remark 1 goes on to the full set of category, chiller,
            // complaint, display and other photos below.
            if (auditSurvey.getRemarkId() != 4 && auditSurvey.getRemarkId() != 5) {
                File shopImageObject = Utils.loadImageFileObject(context, "shop_" + auditSurvey.getShop().getId()
                        + "_" + auditSurvey.getRouteId());
                if (shopImageObject.exists()) {
                    mImageParams.put("shop_" + auditSurvey.getShop().getId(), shopImageObject);
                }
                if (auditSurvey.getRemarkId() == 1) {
                    if (imageArrayList.size() > 0) {
                        for (CategoryImage categoryImage : imageArrayList) {
                            if ("MMA Plus".equalsIgnoreCase("PNG") && categoryImage.getAssetTypeCategryId() == Utils.parseInteger(Constants.HAIR_CARE)) {
                                File categoryImageBefore = Utils.loadImageFileObject(context, "subCategory_" +
                                        auditSurvey.getShop().getId() + "_"
                                        + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_before");
                                if (categoryImageBefore.exists()) {
                                    mImageParams.put("subCategory_" + auditSurvey.getShop().getId() + "_"
                                            + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                            + "_before", categoryImageBefore);
                                }
                                File categImageAfter = Utils.loadImageFileObject(context, "subCategory_" +
                                        auditSurvey.getShop().getId() + "_"
                                        + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after");
                                if (categImageAfter.exists()) {
                                    mImageParams.put("subCategory_" + auditSurvey.getShop().getId() + "_"
                                            + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                            + "_after", categImageAfter);
                                }
                            } else {
                                // An image with a positive product category id is looked up as a
                                // subCategory_ file keyed by that id; otherwise a category_ file
                                // keyed by the asset type category id is used. Example: shop 12,
                                // route 3 and product category 8 read subCategory_12_3_8_before
                                // and _after. Product category 0 with asset type 5 reads
                                // category_12_3_5_before and _after.
                                if (categoryImage.getProductCategoryId() > 0) {
                                    File categoryImageBefore = Utils.loadImageFileObject(context, "subCategory_" +
                                            auditSurvey.getShop().getId() + "_"
                                            + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_before");
                                    if (categoryImageBefore.exists()) {
                                        mImageParams.put("subCategory_" + auditSurvey.getShop().getId() + "_"
                                                + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                                + "_before", categoryImageBefore);
                                    }
                                    File categImageAfter = Utils.loadImageFileObject(context, "subCategory_" +
                                            auditSurvey.getShop().getId() + "_"
                                            + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId() + "_after");
                                    if (categImageAfter.exists()) {
                                        mImageParams.put("subCategory_" + auditSurvey.getShop().getId() + "_"
                                                + auditSurvey.getRouteId() + "_" + categoryImage.getProductCategoryId()
                                                + "_after", categImageAfter);
                                    }
                                } else {
                                    File categoryImageBefore = Utils.loadImageFileObject(context, "category_" +
                                            auditSurvey.getShop().getId() + "_"
                                            + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId() + "_before");
                                    if (categoryImageBefore.exists()) {
                                        mImageParams.put("category_" + auditSurvey.getShop().getId() + "_"
                                                + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId()
                                                + "_before", categoryImageBefore);
                                    }
                                    File categImageAfter = Utils.loadImageFileObject(context, "category_" +
                                            auditSurvey.getShop().getId() + "_"
                                            + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId() + "_after");
                                    if (categImageAfter.exists()) {
                                        mImageParams.put("category_" + auditSurvey.getShop().getId() + "_"
                                                + auditSurvey.getRouteId() + "_" + categoryImage.getAssetTypeCategryId()
                                                + "_after", categImageAfter);
                                    }
                                }
                            }

                        }
                    }
                    // Chiller ids come from the database by shop and route, with the ids passed as
                    // strings. A chiller without before, after or verification photo files adds no
                    // parts.
                    ArrayList<ShopChillerList> shopChillerList = LoadDataDao.getShopChiller("" + auditSurvey.getShop().getId(), "" + auditSurvey.getRouteId());
                    if (shopChillerList != null && shopChillerList.size() != 0) {
                        for (ShopChillerList chillerDataInfo : shopChillerList) {
                            File chillerImageBefore = Utils.loadImageFileObject(context, "chiller_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId()
                                    + "_" + chillerDataInfo.getShopChillerId() + "_before");
                            if (chillerImageBefore.exists()) {
                                mImageParams.put("chiller_" + auditSurvey.getShop().getId() + "_"
                                        + auditSurvey.getRouteId() + "_" +
                                        chillerDataInfo.getShopChillerId() + "_before", chillerImageBefore);
                            }

                            File chillerImageAfter = Utils.loadImageFileObject(context, "chiller_" +
                                    auditSurvey.getShop().getId() + "_"
                                    + auditSurvey.getRouteId() + "_" + chillerDataInfo.getShopChillerId() + "_after");
                            if (chillerImageAfter.exists()) {
                                mImageParams.put("chiller_" + auditSurvey.getShop().getId() + "_"
                                        + auditSurvey.getRouteId() + "_" +
                                        chillerDataInfo.getShopChillerId() + "_after", chillerImageAfter);
                            }

                            // The verification-code photo has no before or after suffix; file and
                            // part name are both
                            // chillerVerificcationCode_<shop>_<route>_<chiller>.
                            File chillerImageVerifCodeAfter = Utils.loadImageFileObject(context, "chillerVerificcationCode_" +
                                    auditSurvey.getShop().getId() + "_"
                                    + auditSurvey.getRouteId() + "_" + chillerDataInfo.getShopChillerId());
                            if (chillerImageVerifCodeAfter.exists()) {
                                mImageParams.put("chillerVerificcationCode_" + auditSurvey.getShop().getId() + "_"
                                        + auditSurvey.getRouteId() + "_" +
                                        chillerDataInfo.getShopChillerId(), chillerImageVerifCodeAfter);
                            }

                            // Depth photos are numbered from 1 for each chiller, and only when the
                            // chiller remark id is 62, 68 or 64. The counter moves only for
                            // pictures that have a time. With pictures timed t1, untimed and t2,
                            // the files read are _1 and _2, and the parts end in _1_t1 and _2_t2.
                            int treyCount = 1;
                            ArrayList<Picture> chillerImages = LoadDataDao.getChillerImage(chillerDataInfo.getShopChillerId(), "" + auditSurvey.getRouteId(),
                                    "" + auditSurvey.getShop().getId());
                            if (Utils.parseInteger(chillerDataInfo.getShopChillerRemakrId()) == 62 ||
                                    Utils.parseInteger(chillerDataInfo.getShopChillerRemakrId()) == 68 ||
                                    Utils.parseInteger(chillerDataInfo.getShopChillerRemakrId()) == 64) {
                                for (Picture pic : chillerImages) {
                                    if (pic.getPictureTime() != null) {
                                        File chillerDepthImage = Utils.loadImageFileObject(context, "chillerDepthImage_" +
                                                auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId()
                                                + "_" + chillerDataInfo.getShopChillerId() + "_" + treyCount);
                                        if (chillerDepthImage.exists()) {
                                            mImageParams.put("chillerDepthImage_" +
                                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() +
                                                    "_" + chillerDataInfo.getShopChillerId() + "_" + treyCount + "_" + pic.getPictureTime(), chillerDepthImage);
                                        }
                                        treyCount++;
                                    }
                                }
                            }
                        }
                    }

                    // Uses the same file and part naming as sendComplaintDataRequest, here with
                    // the survey's shop and route. Actions without an image are skipped.
                    if (auditSurvey.getComplaintActionList() != null) {
                        for (ComplaintActions complaintActions : auditSurvey.getComplaintActionList()) {
                            if (complaintActions.getImage() != null) {

                                File complaintPicture = Utils.loadImageFileObject(context, "complaintImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + complaintActions.getId()
                                        + "_" + complaintActions.getComplaintCategoryId());
                                if (complaintPicture.exists()) {
                                    mImageParams.put("complaintImage_" +
                                            auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + complaintActions.getId()
                                            + "_" + complaintActions.getComplaintCategoryId(), complaintPicture);
                                }
                            }

                        }
                    }

                    // The letter photo is attached only for remark "Y". Both the letter object and
                    // its remark are null-checked first, so a survey without a letter adds
                    // nothing.
                    if (auditSurvey.getSyncTradeLetter() != null && auditSurvey.getSyncTradeLetter().getRemark() != null) {
                        if (auditSurvey.getSyncTradeLetter().getRemark().equals("Y")) {
                            File LetterImageObject = Utils.loadImageFileObject(context, "tradeLetterImage_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                            if (LetterImageObject.exists()) {
                                mImageParams.put("tradeLetterImage", LetterImageObject);
                            }
                        }
                    }
                    // getSecondaryList and getHangerList must return non-null lists, since they
                    // are sized without a check. A display photo file is keyed by display number,
                    // but its part name by the display image's time and category. getImage must
                    // therefore be non-null for every display whose file exists.
                    if (auditSurvey.getSecondaryList().size() > 0) {
                        for (SecondaryDisplay displayImages : auditSurvey.getSecondaryList()) {

                            File secondaryDisplayImage = Utils.loadImageFileObject(context, "17_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId()
                                    + "_" + displayImages.getDisplayNo());
                            if (secondaryDisplayImage.exists()) {
                                mImageParams.put("secondaryImage_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        displayImages.getImage().getTime() + "_" + displayImages.getCategoryId(), secondaryDisplayImage);
                            }
                        }
                    }
                    // Each hanger type has a before and an after file. Two entries of the same
                    // type produce the same keys and add nothing extra.
                    if (auditSurvey.getHangerList().size() > 0) {
                        for (HangerVerification hangerVerification : auditSurvey.getHangerList()) {

                            File hangerBeforeImage = Utils.loadImageFileObject(context, "hanger_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId()
                                    + "_" + hangerVerification.getTypeId() + "_before");
                            if (hangerBeforeImage.exists()) {
                                mImageParams.put("hanger_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        hangerVerification.getTypeId() + "_before", hangerBeforeImage);
                            }

                            File hangerAfterImage = Utils.loadImageFileObject(context, "hanger_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId()
                                    + "_" + hangerVerification.getTypeId() + "_after");
                            if (hangerAfterImage.exists()) {
                                mImageParams.put("hanger_"
                                        + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        hangerVerification.getTypeId() + "_after", hangerAfterImage);
                            }
                        }
                    }

                    // Additional pictures come from a DAO call that takes only the context, while
                    // the file name adds this survey's client id. The file name runs category,
                    // shop, route, survey, but the part name reorders it: file
                    // additionalPicture_2_12_3_99 is sent as additionalPicture_12_3_2_99.
                    ArrayList<AdditionalPicture> pictureArrayList = LoadDataDao.getAdditionalPictureInfo(context);
                    for (AdditionalPicture additionalPicture : pictureArrayList) {
                        File addPictureImage = Utils.loadImageFileObject(context, "additionalPicture_" +
                                additionalPicture.getCategoryId() + "_" +
                                auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" + auditSurvey.getClientSurveyId());
                        if (addPictureImage.exists()) {
                            mImageParams.put("additionalPicture_" +
                                    auditSurvey.getShop().getId()
                                    + "_" + auditSurvey.getRouteId() + "_" +
                                    additionalPicture.getCategoryId() + "_" + auditSurvey.getClientSurveyId(), addPictureImage);

                        }
                    }
                    PopImages popImages = new PopImages();
                    popImages.setIsDDAvalible(UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());

                    // The before and after POP photos are files 4_ and 5_, looked up only when the
                    // survey has a POP image. They are sent with _before and _after suffixes.
                    if (auditSurvey.getPopImage() != null) {
                        File popImageBefore = Utils.loadImageFileObject(context,
                                "4_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (popImageBefore.exists()) {
                            mImageParams.put("popImage_" +
                                    auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_before", popImageBefore);
                        }
                        File popImageAfter = Utils.loadImageFileObject(context,
                                "5_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (popImageAfter.exists()) {
                            mImageParams.put("popImage_" +
                                    auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_after", popImageAfter);
                        }
                    }

                    // Gondola photos follow the same rule with files 31_ for before and 32_ for
                    // after, sent as gondola_ parts.
                    if (auditSurvey.getGondolaImage() != null) {
                        File popImageBefore = Utils.loadImageFileObject(context,
                                "31_" + auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (popImageBefore.exists()) {
                            mImageParams.put("gondola_" +
                                    auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_before", popImageBefore);
                        }
                        File popImageAfter = Utils.loadImageFileObject(context,
                                "32_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId());
                        if (popImageAfter.exists()) {
                            mImageParams.put("gondola_" +
                                    auditSurvey.getShop().getId() + "_" +
                                    auditSurvey.getRouteId() + "_after", popImageAfter);
                        }
                    }

                    // Market intelligence files are keyed by client survey id and category, while
                    // their part names use shop, route and category.
                    if (auditSurvey.getMarketIntelligenceImagesList() != null && auditSurvey.getMarketIntelligenceImagesList().size() > 0) {
                        for (MarketIntelligenceImages marketIntelligenceImages : auditSurvey.getMarketIntelligenceImagesList()) {
                            File marketIntellegenceImage = Utils.loadImageFileObject(context,
                                    "25_" +
                                            auditSurvey.getClientSurveyId() + "_" +
                                            marketIntelligenceImages.getCategoryId());
                            if (marketIntellegenceImage.exists()) {
                                mImageParams.put("marketIntelligenceImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        marketIntelligenceImages.getCategoryId(), marketIntellegenceImage);
                            }
                        }
                    }
                    // A question photo is keyed by the full path from asset type category through
                    // question category and question to the chosen option. File name and part name
                    // are identical.
                    if (auditSurvey.getMerchandiserQuestionDetailList() != null && auditSurvey.getMerchandiserQuestionDetailList().size() > 0) {
                        for (MerchandiserQuestionDetail merchandiserQuestionDetail : auditSurvey.getMerchandiserQuestionDetailList()) {

                            File questionImgeObject = Utils.loadImageFileObject(context, "questionImage_" +
                                    auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_"
                                    + merchandiserQuestionDetail.getAsseTypeCategoryId() + "_" +
                                    merchandiserQuestionDetail.getQuestionCategoryId() + "_" +
                                    merchandiserQuestionDetail.getQuestionId() + "_" +
                                    merchandiserQuestionDetail.getOptionId());
                            if (questionImgeObject.exists()) {
                                mImageParams.put("questionImage_" +
                                        auditSurvey.getShop().getId() + "_" + auditSurvey.getRouteId() + "_" +
                                        merchandiserQuestionDetail.getAsseTypeCategoryId() + "_" +
                                        merchandiserQuestionDetail.getQuestionCategoryId() + "_" +
                                        merchandiserQuestionDetail.getQuestionId() + "_" +
                                        merchandiserQuestionDetail.getOptionId(), questionImgeObject);
                            }
                        }
                    }
                    // The shelf, TPOSM and expiry photos are keyed by client survey id only. The
                    // two TPOSM parts have fixed names without any id, so one request carries at
                    // most one of each.
                    File preShelfImage = Utils.loadImageFileObject(context, "preShelfImage_" + auditSurvey.getClientSurveyId());
                    if (preShelfImage.exists()) {
                        mImageParams.put("preShelfImage_" + auditSurvey.getClientSurveyId(), preShelfImage);
                    }

                    File postShelfImage = Utils.loadImageFileObject(context, "postShelfImage_" + auditSurvey.getClientSurveyId());
                    if (postShelfImage.exists()) {
                        mImageParams.put("postShelfImage_" + auditSurvey.getClientSurveyId(), postShelfImage);
                    }
                    File shareOfShelfImage = Utils.loadImageFileObject(context, "ShelfImage_" + auditSurvey.getClientSurveyId());
                    if (shareOfShelfImage.exists()) {
                        mImageParams.put("ShelfImage_" + auditSurvey.getClientSurveyId(), shareOfShelfImage);
                    }

                    File tposmImageFirst = Utils.loadImageFileObject(context, "firstTposmImage_" + auditSurvey.getClientSurveyId());
                    if (tposmImageFirst.exists()) {
                        mImageParams.put("firstTposmImage", tposmImageFirst);
                    }
                    File tposmImageSecond = Utils.loadImageFileObject(context, "secondTposmImage_" + auditSurvey.getClientSurveyId());
                    if (tposmImageSecond.exists()) {
                        mImageParams.put("secondTposmImage", tposmImageSecond);
                    }

                    File expireProductImage = Utils.loadImageFileObject(context, "expireImage_" + auditSurvey.getClientSurveyId());
                    if (expireProductImage.exists()) {
                        mImageParams.put("expireImage_" + auditSurvey.getClientSurveyId(), expireProductImage);
                    }
                    // The asset tracking photo is stored under shop and route as
                    // 300_<shop>_<route>, but sent under the client survey id.
                    File shopAssetTracking = Utils.loadImageFileObject(context, "300_" + auditSurvey.getShop().getId()
                            + "_" + auditSurvey.getRouteId());
                    if (shopAssetTracking.exists()) {
                        mImageParams.put("assetTrackingImage_" + auditSurvey.getClientSurveyId(), shopAssetTracking);
                    }
                }
            }
            // All photo parts collected above, plus the audit_survey field, go in this single
            // request. SyncShopDataModel gets the reply and errors, and knows whether this was a
            // background upload.
            MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/app/json-sync", mJSonData,
                    syncShopDataModel, syncShopDataModel, mImageParams, mParams);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Same counter rule as the tertiary upload: the remaining count is the unsynced total
            // minus one, set before the request is queued.
            int totalShopsCount = LoadDataDao.getNonSyncShopsCount();
            UploadAbleDataConteiner.getDataContainer().setTotalShopCount(totalShopsCount);
            UploadAbleDataConteiner.getDataContainer().setRemainingShopCount(totalShopsCount - 1);
            NetManger.getInstance().addToRequestQueue(jsonRequest);
        } else if(UserPreferences.getPreferences().getDebugFlag(context).equals("Y")&&!isBackgroundUpload){
            NetManger.getInstance().sendUploadAuthenticationRequest(context);
        }
    }

    /**
     * Requests the server's photo for the shop currently selected in the upload data container,
     * through HttpWorker with the one-minute timeout. The body carries the user code and the
     * device id.
     */
    public static void sendShopImageRequest(Context context) {
        ShopImageRequest shopImageRequest = new ShopImageRequest(context);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("surveyorCode", UserPreferences.getPreferences().getUserCode(context));
            jsonParam.put("imei", Resources.getResources().getPhoneIME(context));
            jsonParam.put("shopId", UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/shop-image",
                jsonParam, shopImageRequest, shopImageRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Central handler for failed Volley requests. It closes both progress indicators that may be
     * open, then chooses an alert by the server's Message id. Id 4 opens the update alert with the
     * address from the response's url header, and id 22 the device change alert. Any other id
     * gives a plain alert whose title ends with the id: title Error and id 7 become Error(7).
     * Without a response body, the alert says the network is not available.
     */
    public static void handleErrorMessage(Activity context, VolleyError error) {

        if (Utils.getRoudProgressBar(context) != null) {
            Utils.getRoudProgressBar(context).dismiss();
        }
        // NonSyncShopsListScreen keeps its progress bar in a static field. It is closed here so
        // any failed request also clears that screen's spinner.
        if (NonSyncShopsListScreen.progressBar != null) {
            NonSyncShopsListScreen.progressBar.dismiss();
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Gson gson = new Gson();
            Message message = null;
            try {

                message = gson.fromJson(new String(error.networkResponse.data),
                        Message.class);
                // If the body is empty, Gson returns null and getId throws. That case, like any
                // parse failure, ends in the generic retry alert.
                if (message.getId() == 4) {
                    String url = null;
                    // This local url hides the class's base address. When the response has no
                    // headers, no alert at all is shown for id 4.
                    if (null != error.networkResponse && null != error.networkResponse.headers) {
                        url = error.networkResponse.headers.get("url");
                        Resources.getResources().showUpdateAppAlert(context, message.getTitle(), message.getDescription(), url);
                    }
                } else if (message.getId() == 22) {
                    Resources.getResources().showDeviceChangeAlert(context, message.getTitle(), message.getDescription());
                } else {
                    Resources.getResources().showAlert(context, message.getTitle() + "(" + message.getId() + ")", message.getDescription());
                }
            } catch (Exception e) {
                Resources.getResources().showAlert(context, context.getString(R.string.error),
                        context.getString(R.string.please_retry_later));
            }
        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.error),
                    context.getString(R.string.network_not_available));
        }
    }

    /**
     * Checks connectivity, then starts DownloadComplaintFileFromURL with only the first pending
     * complaint image id. With none pending, the user is told the images are up to date. The
     * context must be an Activity for the network check.
     */
    public static void sendDownloadComplaintImage(Context context) {
        if (Utils.isNetworkAvailable((Activity) context)) {
            ArrayList<ComplaintImage> imageDataList = LoadDataDao.getComplaintImage();
            if (imageDataList.size() == 0) {
                Resources.getResources().showAlert(context, context.getString(R.string.alert_title),
                        context.getString(R.string.complaint_images_updated));
            } else {
                new DownloadComplaintFileFromURL(context).execute(imageDataList.get(0).getImageId() + "");
            }

        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.network_error),
                    context.getString(R.string.network_not_available));
        }
    }

    /**
     * Same pattern for planogram images: the first pending image path goes to DownloadFileFromURL
     * together with isDelete. With none pending, only a PlanogramStatusScreen context reloads its
     * planogram; any other context gets no feedback.
     */
    public static void sendRequest(Context context, Boolean isDelete) {
        if (Utils.isNetworkAvailable((Activity) context)) {
            ArrayList<String> imageArray = LoadDataDao.getPlanogramImages();
            if (imageArray.size() == 0) {
                if (context instanceof PlanogramStatusScreen) {
                    ((PlanogramStatusScreen) context).loadPlanogram();
                }
            } else {
                new DownloadFileFromURL(context, isDelete).execute(imageArray.get(0));
            }
        } else {
            Resources.getResources().showAlert(context, context.getString(R.string.network_error),
                    context.getString(R.string.network_not_available));
        }
    }

    /**
     * Loads Montserrat-Bold from assets on every call, so each caller gets a new Typeface object.
     */
    public Typeface font(Context context) {
        Typeface face = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");
        return face;
    }

    /**
     * First step of the database export: an empty multipart POST to /db-export-authentication.
     * Only its success callback in HandleFileUploadAuthRequest backs up the database and starts
     * sendFileUploadRequest. The upload therefore runs only after a successful authentication
     * reply.
     */
    public void  sendUploadAuthenticationRequest(Context context){
        Gson gson = new Gson();
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        HandleFileUploadAuthRequest fileUpload = new HandleFileUploadAuthRequest(context);
        JSONObject mJSonData = new JSONObject();
        MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/db-export-authentication", mJSonData, fileUpload,
                fileUpload, mImageParams, mParams);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);


    }

    /**
     * Sends the zipped backup as one file part named by the database string resource. If the zip
     * is missing, the request still goes out with no file part. It is called from
     * HandleFileUploadAuthRequest right after backupDatabase.
     */
    private void sendFileUploadRequest(Context context) {

        Gson gson = new Gson();
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        File fileObject = Utils.getInstance().getZipBackupDirectory(context);


        if (fileObject != null && fileObject.exists()) {
            mImageParams.put(getString(R.string.database), fileObject);
        }

        HandleFileUploadRequest fileUpload = new HandleFileUploadRequest(context);


        JSONObject mJSonData = new JSONObject();
        MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/download-db-file", mJSonData, fileUpload,
                fileUpload, mImageParams, mParams);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
    }


    /**
     * Supervisor evaluation score. The body holds the logged-in user id as supervisorId plus the
     * given user type, posted through HttpWorker. EvaluationScoreRequest is built with the same
     * user type.
     */
    public static void sendEvaluationScoreRequest(Activity context, String userType) {
        EvaluationScoreRequest evaluationScoreRequest = new EvaluationScoreRequest(context, userType);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("supervisorId", UserPreferences.getPreferences().getUserId(context));
            jsonParam.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/app/get-evaluation-score",
                jsonParam, evaluationScoreRequest, evaluationScoreRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();

    }

    public static void sendEvaluationScoreIseRequest(Activity context) {
        EvaluationScoreIseRequest evaluationScoreIseRequest = new EvaluationScoreIseRequest(context);
        JSONObject jsonParam = new JSONObject();
        try {
            // Decides whose score is asked for. Role VO sends the merchandiser selected in
            // preferences, and any other role the logged-in user. getRoleType must not return
            // null. Score type and role also come from preferences.
            if (UserPreferences.getPreferences().getRoleType(context).equalsIgnoreCase("VO")) {
                jsonParam.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            } else {
                jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
            }

            jsonParam.put("scoreType", UserPreferences.getPreferences().getScoreType(context));
            jsonParam.put("userType", UserPreferences.getPreferences().getRoleType(context));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/iseScore",
                jsonParam, evaluationScoreIseRequest, evaluationScoreIseRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Lists the merchandisers under the logged-in supervisor for one date. The date string is sent
     * exactly as the caller passes it.
     */
    public static void sendMerchandisersRequest(Activity context,String date) {
        MerchandiserListRequestModel merchandiserListRequestModel = new MerchandiserListRequestModel(context);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("supervisorId", UserPreferences.getPreferences().getUserId(context));
            jsonParam.put("date", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/merch-list", jsonParam, merchandiserListRequestModel, merchandiserListRequestModel);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Visit-based productivity score, choosing the user the same way as
     * sendEvaluationScoreIseRequest.
     */
    public static void sendProductVisitBasedRequest(Activity context) {
        ProductVisitBasedRequest productVisitBasedRequest = new ProductVisitBasedRequest(context);
        JSONObject jsonParam = new JSONObject();
        try {
            if (UserPreferences.getPreferences().getRoleType(context).equalsIgnoreCase("VO")) {
                jsonParam.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            } else {
                jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
            }

            jsonParam.put("scoreType", UserPreferences.getPreferences().getScoreType(context));
            jsonParam.put("userType", UserPreferences.getPreferences().getRoleType(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/productivityVisitBasedScore",
                jsonParam, productVisitBasedRequest, productVisitBasedRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Penalty score with the same user choice and preference fields. The reply goes to
     * PenaltyScoreRequest.
     */
    public static void sendPenaltyScoreRequest(Activity context) {
        PenaltyScoreRequest penaltyScoreRequest = new PenaltyScoreRequest(context);
        JSONObject jsonParam = new JSONObject();
        try {
            if (UserPreferences.getPreferences().getRoleType(context).equalsIgnoreCase("VO")) {
                jsonParam.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            } else {
                jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
            }

            jsonParam.put("scoreType", UserPreferences.getPreferences().getScoreType(context));
            jsonParam.put("userType", UserPreferences.getPreferences().getRoleType(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/penaltyScore",
                jsonParam, penaltyScoreRequest, penaltyScoreRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    public static void sendProductivityUniqueBasedScoreRequest(Activity context) {
        UniqueBasedScoreRequest uniqueBasedScoreRequest = new UniqueBasedScoreRequest(context);
        JSONObject jsonParam = new JSONObject();
        try {
            // A user type of 1 takes precedence over the role: such a user always asks for their
            // own score, even with role VO. Only for other user types does VO switch to the
            // selected merchandiser.
            if (UserPreferences.getPreferences().getUserType(context)==1) {
                jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
            } else if(UserPreferences.getPreferences().getRoleType(context).equalsIgnoreCase("VO")){
                jsonParam.put("userId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            } else {
                jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));

            }

            jsonParam.put("scoreType", UserPreferences.getPreferences().getScoreType(context));
            jsonParam.put("userType", UserPreferences.getPreferences().getRoleType(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/productivityUniqueBasedScore",
                jsonParam, uniqueBasedScoreRequest, uniqueBasedScoreRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Ranking for the logged-in user. The given user type goes both into the body and to
     * RankingRequest.
     */
    public static void sendRankingRequest(Activity context, String userType) {
        RankingRequest rankingRequest = new RankingRequest(context, userType);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
            jsonParam.put("userType", userType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/ranking",
                jsonParam, rankingRequest, rankingRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }


    /**
     * Reuses EvaluationScoreRequest for the merchandiser's own score at /app/merchandiserScore.
     * userType reaches only the model, not the body.
     */
    public static void sendMerchandiserEvaluationScoreRequest(Activity context, String userType) {
        EvaluationScoreRequest evaluationScoreRequest = new EvaluationScoreRequest(context, userType);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/app/merchandiserScore",
                jsonParam, evaluationScoreRequest, evaluationScoreRequest);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Sync status report for one visit date under the logged-in supervisor. SyncReportRequestModel
     * also receives the date.
     */
    public static void sendSyncReportRequest(Activity context, String selectedDate) {
        SyncReportRequestModel syncReportRequestModel = new SyncReportRequestModel(context, selectedDate);
        JSONObject jsonParam = new JSONObject();

        try {
            jsonParam.put("supervisorId", UserPreferences.getPreferences().getUserId(context));
            jsonParam.put("visitDate", selectedDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST, url + "/app/syncStatus",
                jsonParam, syncReportRequestModel, syncReportRequestModel);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Asks /app/uncaptured about one shop of the selected merchandiser, with the number of visits.
     * The reply goes through HttpWorker to ShopsDetailModel.
     */
    public static void sendShopsDetailRequest(Activity context, int shopId, int visits) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("surveyorId", UserPreferences.getPreferences().getSelectedMerchandiserId(context));
            jsonParam.put("shopId", shopId);
            jsonParam.put("visits", visits);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ShopsDetailModel shopsDetailModel = new ShopsDetailModel(context);
        HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/app/uncaptured", jsonParam, shopsDetailModel, shopsDetailModel);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
        Utils.getInstance().createShowProgressDialog(context).show();
    }

    /**
     * Profile JSON goes in profileData, and the photo stored under the fixed name 33 is sent as
     * part 1. A null profile sends nothing. It uses the one-minute timeout.
     */
    public static void sendUpdateProfileRequest(UpdateProfile profile, Context context) {
        UpdateProfileModel updateProfileModel = new UpdateProfileModel((Activity) context);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject mJSonData = new JSONObject();
        if (profile != null) {
            String syncData = gson.toJson(profile);
            mParams.put("profileData", syncData);
            File file = Utils.loadImageFileObject(context, "33");

            if (file.exists()) {
                mImageParams.put("1", file);
            }
            MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, url + "/updateProfile", mJSonData,
                    updateProfileModel, updateProfileModel, mImageParams, mParams);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(LIVE_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            NetManger.getInstance().addToRequestQueue(jsonRequest);
            Utils.getInstance().createShowProgressDialog(context).show();
        }
    }

    @SuppressLint("MissingPermission")
    public String getPhoneIME(Context context) {
        return "";
    }

    /**
     * Registers a messaging token for the logged-in user; a user id that parses to -1 sends
     * nothing. userType is sent as the string "4", not a number. It is tagged "Token" like the
     * login and authentication calls, so cancelPendingRequests("Token") cancels them together.
     */
    public void sendRefreshTokenRequest(Context context, String token) {

        String userId = UserPreferences.getPreferences().getUserId(context);
        if (Utils.parseInteger(userId) != -1) {
            RefreshTokenModel refreshTokenRequest = new RefreshTokenModel();
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("imei", getPhoneIME(context));
                jsonParam.put("userId", userId);
                jsonParam.put("userType", "4");
                jsonParam.put("usertoken", token);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/app/refreshtoken",
                    jsonParam, refreshTokenRequest, refreshTokenRequest);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            addToRequestQueue(jsonRequest, "Token");
        }
    }

    /**
     * Red flag categories for the logged-in merchandiser, sent only when the user id does not
     * parse to -1. It is tagged "Token" and shows a progress dialog.
     */
    public void sendRedFlagShopsRequest(Activity context) {
        String userId = UserPreferences.getPreferences().getUserId(context);
        if (Utils.parseInteger(userId) != -1) {
            RedFlagModel redFlagModel = new RedFlagModel(context);
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("imei", getPhoneIME(context));
                jsonParam.put("merchId", userId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            CustomRequest jsonRequest = new CustomRequest(context, Request.Method.POST,
                    url + "/audit-redflag-categories", jsonParam, redFlagModel, redFlagModel);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            addToRequestQueue(jsonRequest, "Token");
            Utils.getInstance().createShowProgressDialog(context).show();
        }
    }

    /**
     * Fetches the Firebase Cloud Messaging token and sends it to the server.
     */
    public void sendTokenRequest() {
        // FirebaseApp is initialised before FirebaseInstanceId is asked for a token. getToken with
        // a sender id and scope blocks while it works, so this method belongs off the main thread.
        // If it throws, nothing is sent. The log line records only whether a token arrived, never
        // its value.
        FirebaseApp.initializeApp(this);
        String refreshedToken = null;
        String $SENDER_ID = "YOUR_FCM_SENDER_ID";
        try {
            refreshedToken = FirebaseInstanceId.getInstance().getToken($SENDER_ID,
                    "FCM");
            sendRefreshTokenRequest(this, refreshedToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "Refreshed token received: " + (refreshedToken != null));
    }

    /**
     * The request waits LOCAL_TIME_OUT (ten minutes) per attempt.
     */
    public static void sendTimeRequest(Activity context, int shopId, int routeId) {
        // Posts the device's current time with shop, route and user to /app/server-time.
        // TimeRequest gets the shop and route, and no progress dialog is shown.
        TimeRequest timeRequest = new TimeRequest(context, shopId, routeId);
        Map<String, String> mParams = new HashMap<String, String>();
        Map<String, File> mImageParams = new HashMap<String, File>();
        Gson gson = new Gson();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("time", Utils.getCurrentTime(context));
            jsonParam.put("shopId", shopId);
            jsonParam.put("routeId", routeId);
            jsonParam.put("userId", UserPreferences.getPreferences().getUserId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpWorker jsonRequest = new HttpWorker(
                Request.Method.POST, url + "/app/server-time", jsonParam,
                timeRequest, timeRequest);
        // Volley's single retry adds the timeout again, so the second attempt waits twenty
        // minutes.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(LOCAL_TIME_OUT,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        NetManger.getInstance().addToRequestQueue(jsonRequest);
    }

    public void sendLoginRequest(Activity context, String userId) {
        // Only an exactly empty id is skipped; a null id passes this check. userType goes as the
        // number 2, while the token refresh sends the string "4".
        if (!"".equals(userId)) {
            SyncJsonModel loginRequest = new SyncJsonModel(context);
            JSONObject jsonParam = new JSONObject();
            try {
                // An empty or null device id is always sent as an empty string, so the imei key is
                // present in the body.
                if (Utils.isNullOrEmptyString(getPhoneIME(context))) {
                    jsonParam.put("imei", "");
                } else {
                    jsonParam.put("imei", getPhoneIME(context));
                }
                jsonParam.put("userType", 2);
                jsonParam.put("surveyorCode", userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/app/json-login",
                    jsonParam, loginRequest, loginRequest);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            addToRequestQueue(jsonRequest, "Token");
            Utils.getInstance().createShowProgressDialog(context).show();
        }
    }


    /**
     * Same shape as the JSON login, posted to /app/authenticate with the device date and time
     * added. The reply goes to CheckUpdateModel.
     */
    public void sendAppAttenticationRequest(Activity context, String userId) {
        if (!"".equals(userId)) {
            CheckUpdateModel refreshModel = new CheckUpdateModel(context);
            JSONObject jsonParam = new JSONObject();
            try {
                jsonParam.put("imei", getPhoneIME(context));
                jsonParam.put("userType", 2);
                jsonParam.put("surveyorCode", userId);
                jsonParam.put("deviceDateTime", Utils.getCurrentDateTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpWorker jsonRequest = new HttpWorker(Request.Method.POST, url + "/app/authenticate",
                    jsonParam, refreshModel, refreshModel);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIME_OUT,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            addToRequestQueue(jsonRequest, "Token");
            Utils.getInstance().createShowProgressDialog(context).show();
        }
    }

    /**
     * Registers or updates a shop's user record. The Shop is serialised into the user field, the
     * selfie 100_<id>_<route> becomes part 100, and the shop photo shop_<id>_<route> becomes part
     * 200. This call uses Utils.url as its base and a 2500 ms timeout, so the one retry waits 5000
     * ms.
     */
    public void sendSignUpAndUpdateRequest(Activity context, Shop userinfo, int selectedTab) {
        Map<String, String> mParams = new HashMap<String, String>();

        Gson gson = new Gson();
        mParams.put("user", gson.toJson(userinfo));

        Map<String, File> mImageParams = new HashMap<String, File>();
        File selfiNImage = Utils.loadImageFileObject(context, "100_" + userinfo.getId() + "_" + userinfo.getRouteId());
        File shopImage = Utils.loadImageFileObject(context, "shop_" + userinfo.getId() + "_" + userinfo.getRouteId());
        if (selfiNImage != null && selfiNImage.exists()) {
            mImageParams.put("100", selfiNImage);
        }
        if (shopImage != null && shopImage.exists()) {
            mImageParams.put("200", shopImage);
        }
        SignUpModel signUpRequest = new SignUpModel(context);
        JSONObject jsonParam = new JSONObject();
        MultipartRequest jsonRequest = new MultipartRequest(context, Request.Method.POST, Utils.url + "/registerUser",
                jsonParam, signUpRequest, signUpRequest, mImageParams, mParams);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(2500,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        addToRequestQueue(jsonRequest, "Token");
        Utils.getInstance().createShowProgressDialog(context).show();

    }

    /**
     * Downloads a PDF through its own new RequestQueue and a plain HurlStack, not the shared
     * queue. The url parameter is the full address. The first attempt may take 300000 ms, five
     * minutes. On success the bytes are saved as <PDF folder>/<shop name>_<download date>.pdf; a
     * write failure shows an error toast.
     */
    public void sendPDFDownloadFile(final Context context, String url, final String shopName) {
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.POST, url,
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(byte[] response) {
                        // A null body writes nothing and shows no message.
                        if (response != null) {
                            try {
                                Utils.getInstance().getpDialog().dismiss();
                                FileOutputStream os = new FileOutputStream(Utils.getPDFFilePath(NetManger.getInstance()) + "/" + shopName + "_" +
                                        UserPreferences.getPreferences().getPDFDownLoadDate(context) + ".pdf");
                                os.write(response);
                                os.close();
                                Toast.makeText(NetManger.getInstance(), "Save PDF successfully in Documents folder.", Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                e.printStackTrace();
                                Toast.makeText(NetManger.getInstance(), "Error in saving file", Toast.LENGTH_LONG).show();
                                Utils.getInstance().getpDialog().dismiss();
                            }
                        }
                    }
                } ,

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        Toast.makeText(NetManger.getInstance(), "Error in downloading", Toast.LENGTH_LONG).show();
                        Utils.getInstance().getpDialog().dismiss();
                    }
                }, null);

        // Volley.newRequestQueue starts the queue it returns. A new queue, with its own dispatcher
        // threads, is therefore started on each call.
        RequestQueue mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack());
        request.setRetryPolicy(new
                DefaultRetryPolicy(300000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
        Utils.getInstance().createShowProgressDialog(context).show();

    }


    /**
     * Listener for the zip upload. Errors go to showResponceError. Success shows an alert only
     * when the context is MainScreen; other contexts get no message. It is an inner class, so
     * getString comes from the enclosing Application.
     */
    class HandleFileUploadRequest implements Response.Listener, Response.ErrorListener {

        Context context;

        public HandleFileUploadRequest(Context context) {
            this.context = context;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            NetManger.showResponceError(error, context);
        }

        @Override
        public void onResponse(Object response) {
            if (context instanceof MainScreen) {
                Resources.getResources().showAlert(context, getString(R.string.alert_title), getString(R.string.upload_success));
            }
        }
    }


    /**
     * Listener for the authentication step of the export. On success, backupDatabase runs before
     * sendFileUploadRequest, so the zip is looked up after the backup. Errors show the server
     * message through showResponceError and stop the chain.
     */
    class HandleFileUploadAuthRequest implements Response.Listener, Response.ErrorListener {

        Context context;

        public HandleFileUploadAuthRequest(Context context) {
            this.context = context;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            NetManger.showResponceError(error, context);
        }

        @Override
        public void onResponse(Object response) {
            Utils.getInstance().backupDatabase(context);

            sendFileUploadRequest(context);
        }
    }




}
