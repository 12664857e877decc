/*
 * Groups the app's shared helpers in one class. Picture helpers all build their paths through
 * getPath and loadImageFileObject, so pictures and planograms share one folder, and
 * saveCameraImage reads the static COMPRESSION_RATE. The visit helpers read the current shop visit
 * from the UploadAbleDataConteiner and DataHolder singletons, write it through MerchandiserDataDao
 * and leave the upload to NetManger. Progress dialogs are shared state: pDialog lives in the
 * getInstance() singleton and roundProgressBar in a static field, so a dialog made by one caller
 * can be dismissed by another.
 */
package com.brilalin.main.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.bo.CheckInStat;
import com.brilalin.main.bo.Chiller;
import com.brilalin.main.bo.EvaluationScore;
import com.brilalin.main.bo.Items;
import com.brilalin.main.bo.MerchandiserEvaluationScore;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.Shop;
import com.brilalin.main.bo.ShopVisit;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.bo.blockbo.AuditSurvey;
import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.bo.blockbo.SurveyTiming;
import com.brilalin.main.bo.question.Option;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.ExpireProductListScreen;
import com.brilalin.main.ui.LoginScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Shared helpers of the app: number and date conversion, image files, dialogs, theme colours and
 * the storing and background upload of a shop visit. Most members are static; the few that are
 * only reached through getInstance() keep state in the singleton.
 */
public class Utils {

    /**
     * Tag of the error logs for failed downloads, file writes and database backups.
     */
    private static final String TAG = "Utils";

    /**
     * Build flags. InfoScreen and MainScreen show the build type next to the version; a live build
     * makes SplashScreen wait for the planogram downloads and CategoryKPIListScreen check the
     * visited state on back.
     */
    public static final String PROJECT_BUILD_LIVE = "LIVE";
    /**
     * Equal to PROJECT_BUILD_LIVE as written, so every comparison of the two holds and the live
     * paths run.
     */
    public static final String PROJECT_BUILD_TYPE = PROJECT_BUILD_LIVE;
    /**
     * Extension of the picture files, also sent to the server in the File-Extension header.
     */
    public static final String PROJECT_FILE_EXTENSION = ".jpg";

    /**
     * Theme ids compared with getThemeId(). The MMA Plus build uses neither of them.
     */
    public static final int CADBURY_THEME = 1;
    public static final int PNG_THEME = 2;

    /**
     * JPEG quality of camera pictures. MainScreen sets it from the compression rate preference.
     */
    public static int COMPRESSION_RATE = 75;

    /**
     * Route names by day, indexed by getCurrentDateRouteId (Sunday = 0, as SysConstants.Day).
     */
    public static final String[] Root_Name = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY",
            "THURSDAY", "FRIDAY", "SATURDAY"};

    /**
     * Name of the Java system property that holds the server base URL (no trailing slash).
     */
    public static final String SERVER_URL_PROPERTY = "mma.server.url";
    /**
     * Read once when the class is loaded; setting the system property later changes what getURL()
     * returns but not this field.
     */
    public static String url = getURL();

    /**
     * Subfolder of the external files folder that holds both the camera pictures and the
     * downloaded planograms.
     */
    private static final String IMAGE_FOLDER = "images";

    /**
     * Created on demand by getInstance(); it holds the state of the non-static members, such as
     * pDialog.
     */
    private static Utils utils;
    /**
     * Static, so every screen shares it; getRoudProgressBar decides when it is replaced.
     */
    private static ProgressDialog roundProgressBar;
    /**
     * Replaced by each createShowProgressDialog call; null until the first one.
     */
    private ProgressDialog pDialog;

    public static Utils getInstance() {
        // The first call creates the instance and later calls return it, so a dialog stored by one
        // caller is the one getpDialog() gives another.
        if (utils == null)
            utils = new Utils();
        return utils;
    }

    /**
     * Server base URL, read from the system property SERVER_URL_PROPERTY; empty when it is unset.
     */
    public static String getURL() {
        return System.getProperty(SERVER_URL_PROPERTY, "");
    }

    /* ------------------------------------------------------------ numbers and text */

    /**
     * Parses a decimal int; null, empty or non-numeric text gives -1.
     */
    public static int parseInteger(String value) {
        try {
            // Surrounding spaces are trimmed first, so " 12 " gives 12. A null value throws inside
            // the try and also ends as -1, as does the text "-1" itself, so -1 cannot tell these
            // cases apart.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isNullOrEmptyString(String string) {
        return StringUtils.isNullOrEmptyString(string);
    }

    /**
     * Rounds half up to the given number of decimal places, e.g. 7.515 to 7.52.
     */
    public static float round(float value, int decimalPlace) {
        // Going through Float.toString makes BigDecimal see the short decimal text 7.515, not the
        // exact binary value of the float. That value may lie just below 7.515 and would then
        // round down to 7.51. The result is the float nearest the rounded decimal.
        return new BigDecimal(Float.toString(value)).setScale(decimalPlace, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Rounds to the nearest whole number, e.g. 3.6 to 4.
     */
    public static float roundValue(float value) {
        // Math.round on a float gives an int, which is widened back to float; halves go up, so 2.5
        // gives 3 and -2.5 gives -2.
        return Math.round(value);
    }

    /**
     * Big-endian int from the first four bytes, e.g. 00 00 01 02 gives 258.
     */
    public static int byteArrayToInt(byte[] bytes) {
        // Masking with 0xFF stops the sign extension of negative bytes, which would otherwise fill
        // the upper bits; FF on its own would become -1. At least four bytes are needed, and any
        // after the fourth are ignored.
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    /**
     * Titles follow the vector's order, so position i of the array is the title of
     * remarksList.get(i); an empty vector gives an empty array. The chiller version below works
     * the same way.
     */
    public static String[] convertToStringArray(Vector<Remarks> remarksList) {
        String[] remarkArray = new String[remarksList.size()];
        int count = 0;
        for (Remarks remark : remarksList) {
            remarkArray[count++] = remark.getRemarkTitle();
        }
        return remarkArray;
    }

    public static String[] convertChillerDataToStringArray(Vector<Chiller> chillers) {
        String[] chillerArray = new String[chillers.size()];
        int count = 0;
        for (Chiller chiller : chillers) {
            chillerArray[count++] = chiller.getTitle();
        }
        return chillerArray;
    }

    /**
     * Titles of complaint categories or actions, in list order.
     */
    public static List<String> getStringList(ArrayList<? extends Items> items) {
        List<String> titles = new ArrayList<String>();
        for (Items item : items) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Option titles for a multi-selection question, in list order.
     */
    public static ArrayList<String> getStringFieldsList(ArrayList<Option> options) {
        // Keeping the list order lets the positions that MultiSelectSpinner reports index straight
        // back into options.
        ArrayList<String> titles = new ArrayList<String>();
        for (Option option : options) {
            titles.add(option.getTitle());
        }
        return titles;
    }

    public static void longLog(String tag, String message) {
        // Logs the message in 4000-character pieces, each its own log line: 9000 characters log as
        // 4000, 4000 and 1000. An empty message logs nothing.
        for (int start = 0; start < message.length(); start += 4000) {
            Log.d(tag, message.substring(start, Math.min(message.length(), start + 4000)));
        }
    }

    public String buildStackTraceString(StackTraceElement[] elements) {
        // One frame per line, each followed by a newline, the last one included.
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : elements) {
            builder.append(element.toString()).append("\n");
        }
        return builder.toString();
    }

    /* ------------------------------------------------------------ dates */

    /**
     * Now as yyyy-MM-dd HH:mm:ss, the form the SQL strftime calls and the server read.
     */
    public static String getCurrentDateTime() {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // Locale.ENGLISH keeps ASCII digits whatever the device language.
        return new SimpleDateFormat(SysConstants.APPLICATION_DATE_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.ENGLISH).format(new Date());
    }

    /**
     * Now in the app's timestamp pattern (R.string.simple_date_formate).
     */
    public static String getCurrentTime(Context context) {
        // The pattern comes from resources, so it can differ from the fixed pattern of
        // getCurrentDateTime.
        return new SimpleDateFormat(context.getString(R.string.simple_date_formate), Locale.ENGLISH).format(new Date());
    }

    /**
     * Today as yyyy-MM-dd, the form of the route dates.
     */
    public static String getCurrentDateDatabaseFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    public static String getCurrentDate() {
        return getCurrentDateDatabaseFormat();
    }

    /**
     * Today as "MMMM dd, yyyy", the form of the stored view date.
     */
    public static String getDate() {
        // The only formatter here without a locale, so the month name follows the device language.
        return new SimpleDateFormat("MMMM dd, yyyy").format(new Date());
    }

    /**
     * Display form of the login, sync and route refresh times.
     */
    public static String getNewFormatDateTime() {
        // hh is the 12-hour clock, so the AM/PM marker a is what tells 02:00 from 14:00.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(new Date());
    }

    public static long getCurrentDayMiliSecond() {
        return System.currentTimeMillis();
    }

    /**
     * Parses a yyyy-MM-dd date; text that does not parse gives the epoch.
     */
    public static Date getDateFromString(String date) {
        try {
            // The whole text need not match, because parse stops after the date, so trailing time
            // text is accepted.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
        } catch (Exception e) {
            // Null, empty or malformed text all end here with new Date(0), the epoch, which sorts
            // before any real date.
            return new Date(0);
        }
    }

    public static Date getStringToDate(String date) {
        return getDateFromString(date);
    }

    /**
     * Index of today in Root_Name (Sunday = 0).
     */
    public static int getCurrentDateRouteId(Context context) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 to 6; a
        // Wednesday gives 4 - 1 = 3, which is "WEDNESDAY" in Root_Name. The device's time zone
        // decides the day.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Turns a 12-hour "yyyy-MM-dd hh:mm:ss a" time into the 24-hour form; other text is returned
     * as it is.
     */
    public static String normalizeHours(String dateTime) {
        try {
            // E.g. a time part of 02:30:00 PM becomes 14:30:00. Text already in 24-hour form has
            // no AM/PM marker, so it fails this parse and is returned unchanged.
            Date date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.ENGLISH).parse(dateTime);
            return new SimpleDateFormat(SysConstants.APPLICATION_DATE_FORMAT_yyyy_MM_dd_HH_mm_ss, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    /* ------------------------------------------------------------ files and images */

    /**
     * Picture folder of the app, under its external files folder, ending with "/".
     */
    public static String getPath(Context context) {
        // mkdirs runs on every call so the folder exists before a picture is written; it does
        // nothing when the folder is already there.
        File folder = new File(context.getExternalFilesDir(null), IMAGE_FOLDER);
        folder.mkdirs();
        return folder.getPath() + "/";
    }

    /**
     * Documents folder of the app, ending with "/".
     */
    public static String getPDFFilePath(Context context) {
        // No mkdirs here, because getExternalFilesDir creates the directory it returns.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + "/";
    }

    public static File loadImageFileObject(Context context, String name) {
        // Every picture helper builds its path here, as folder + name + ".jpg", so the name passed
        // in must carry no extension.
        return new File(getPath(context) + name + PROJECT_FILE_EXTENSION);
    }

    public static File loadImageFileObject(String path) {
        // Takes the path as given, with no folder or extension added.
        return new File(path);
    }

    /**
     * Writes the bitmap as a JPEG of quality COMPRESSION_RATE under the given name.
     */
    public static void saveCameraImage(Context context, Bitmap bitmap, String name) throws IOException {
        // Opening the stream replaces any file of that name, and the current COMPRESSION_RATE,
        // from 0 to 100, sets the JPEG quality.
        FileOutputStream out = new FileOutputStream(loadImageFileObject(context, name));
        bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESSION_RATE, out);
        out.close();
    }

    /**
     * Renames a picture (replacing one of the new name) and returns the new file path.
     */
    public static String renameFile(Context context, String oldName, String newName) {
        File newFile = loadImageFileObject(context, newName);
        loadImageFileObject(context, oldName).renameTo(newFile);
        return newFile.getPath();
    }

    /**
     * The stored picture, or null when there is none.
     */
    public static Bitmap loadImageFromStorage(Context context, String name) {
        // decodeFile gives null both for a missing file and for one that cannot be decoded.
        return BitmapFactory.decodeFile(loadImageFileObject(context, name).getPath());
    }

    public static boolean deleteImageFromStorage(Context context, String name) {
        // True only when the file existed and was removed.
        return loadImageFileObject(context, name).delete();
    }

    /**
     * A downloaded planogram (<id>.png), or null when it is not there.
     */
    public static Bitmap loadPlanogramFromStorage(String imageId, Context context) {
        // Planograms keep a .png extension in the same folder, so they are not reached through
        // loadImageFileObject.
        return BitmapFactory.decodeFile(getPath(context) + imageId + ".png");
    }

    public static byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Always quality 100, independent of COMPRESSION_RATE; the bytes are JPEG whatever the
        // bitmap's source.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Downloads the picture at the URL into the picture folder under the given name, off the main
     * thread. A failed download leaves no file.
     */
    public void downloadImageToInternalStorage(final Context context, final String imageUrl, final String name) {
        // A new thread keeps the network read off the main thread, where Android refuses network
        // access. The method returns at once, and no caller is told when the file is complete.
        new Thread(new Runnable() {
            public void run() {
                File file = loadImageFileObject(context, name);
                try {
                    InputStream input = new URL(imageUrl).openStream();
                    OutputStream output = new FileOutputStream(file);
                    // Copies 4096 bytes at a time until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[4096];
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                    }
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e(TAG, "image download failed " + imageUrl, e);
                    // Removing the partial file keeps loadImageFromStorage from decoding a
                    // truncated picture as if it were the download.
                    file.delete();
                }
            }
        }).start();
    }

    public static void writeFileString(String data, String path) {
        try {
            File file = new File(path);
            // Creates missing parent folders first. A path with no parent gives null here, which
            // the catch below logs like any other failure.
            file.getParentFile().mkdirs();
            // FileWriter truncates an existing file, so the data replaces the old content rather
            // than being appended.
            FileWriter writer = new FileWriter(file);
            writer.write(data);
            writer.close();
        } catch (Exception e) {
            Log.e(TAG, "writeFileString " + path, e);
        }
    }

    /**
     * The zip that backupDatabase writes and the database export uploads.
     */
    public File getZipBackupDirectory(Context context) {
        // Named after the database file plus ".zip", in the root of the external files folder, so
        // each backup overwrites the last.
        return new File(context.getExternalFilesDir(null), DatabaseHandler.DATABASE_NAME + ".zip");
    }

    /**
     * Zips the database file (and its write-ahead log, if any) into getZipBackupDirectory.
     */
    public void backupDatabase(Context context) {
        File database = context.getDatabasePath(DatabaseHandler.DATABASE_NAME);
        // SQLite in write-ahead mode keeps recent commits in the -wal file until a checkpoint, so
        // that file is zipped too; whichever file is absent is skipped below.
        File[] files = {database, new File(database.getPath() + "-wal")};
        try {
            ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(getZipBackupDirectory(context)));
            byte[] buffer = new byte[4096];
            for (File file : files) {
                if (!file.exists())
                    continue;
                // Entries take only the file name, so the archive is flat.
                zip.putNextEntry(new ZipEntry(file.getName()));
                FileInputStream input = new FileInputStream(file);
                int count;
                while ((count = input.read(buffer)) != -1) {
                    zip.write(buffer, 0, count);
                }
                input.close();
                zip.closeEntry();
            }
            zip.close();
        } catch (IOException e) {
            Log.e(TAG, "backupDatabase", e);
        }
    }

    /* ------------------------------------------------------------ device */

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info, and a network that is still connecting is not
        // counted.
        return info != null && info.isConnected();
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Every permission must be granted: the first one that is not returns false, and an empty
        // list returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Name and package of every installed application, for the device status upload.
     */
    public static ArrayList<InstalledApplication> getInstalledApps(Context context) {
        ArrayList<InstalledApplication> apps = new ArrayList<InstalledApplication>();
        PackageManager packageManager = context.getPackageManager();
        // Flags 0 asks for no extra metadata; each entry's label is read through the package
        // manager, in the list's order.
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            InstalledApplication app = new InstalledApplication();
            app.setAppName(packageManager.getApplicationLabel(info).toString());
            app.setPackageName(info.packageName);
            apps.add(app);
        }
        return apps;
    }

    public static ArrayList<CheckInStat> getCheckInStats(Context context) {
        return LoadDataDao.getCheckInStats();
    }

    public void clearPreferences(Context context) {
        // commit() writes at once and clears every default preference, SysConstants.THEME_TYPE
        // included, so getThemeId returns 0 afterwards.
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    /* ------------------------------------------------------------ theme and colours */

    /**
     * Theme id from the preference SysConstants.THEME_TYPE; 0 (MMA Plus) when unset.
     */
    public static int getThemeId(Context context) {
        // Compared with CADBURY_THEME and PNG_THEME; any other stored value, such as the default
        // 0, matches neither.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(SysConstants.THEME_TYPE, 0);
    }

    /**
     * Colour resource of the text of a visited row.
     */
    public static int getVisitedTextColor(Context context) {
        // A resource id, not a colour value, so callers resolve it before use.
        return R.color.white;
    }

    public static Drawable getVisitedBackgroundDrawable(Context context) {
        // Resolves green_bg to a colour value and wraps it in a new drawable on each call.
        return new ColorDrawable(ContextCompat.getColor(context, R.color.green_bg));
    }

    /**
     * Row colours of a shop with a visit stored today: green once uploaded, dark grey while the
     * visit waits for upload.
     */
    public static Drawable getVisitedBackgroundDrawable(Context context, AuditSurvey survey) {
        // Only a sync status of 1 counts as uploaded; any other value, such as 0, gets dark grey.
        if (survey.getSyncStatus() == 1)
            return getVisitedBackgroundDrawable(context);
        return new ColorDrawable(ContextCompat.getColor(context, R.color.dark_gray_color));
    }

    public static int getVisitedTextColor(Context context, AuditSurvey survey) {
        return getVisitedTextColor(context);
    }

    public static Drawable getUnVisitedBackgroundColor(Context context) {
        // Transparent, so whatever lies behind the row shows through.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * Background resources of a chosen and of an unchosen item.
     */
    public static int getVisitedMoldColor(Context context) {
        return R.color.green_bg;
    }

    public static int getUnVisitedMoldColor(Context context) {
        return android.R.color.transparent;
    }

    /* ------------------------------------------------------------ sorting */

    public static Vector<Shop> ascendingSort(Vector<Shop> shops) {
        Collections.sort(shops, new Comparator<Shop>() {
            public int compare(Shop first, Shop second) {
                // String.valueOf turns a null name into the text "null", so the comparator never
                // throws and such shops sort among names starting with n. Case is ignored, so
                // "apple" comes before "Banana". The vector is sorted in place and returned.
                return String.valueOf(first.shop_name).compareToIgnoreCase(String.valueOf(second.shop_name));
            }
        });
        return shops;
    }

    public static Vector<Shop> descendingSort(Vector<Shop> shops) {
        ascendingSort(shops);
        // Reverses the ascending order, so among equal names the order is reversed too.
        Collections.reverse(shops);
        return shops;
    }

    /**
     * Nearest shop first; shops without usable coordinates go last.
     */
    public static Vector<Shop> sortListByDistance(Vector<Shop> shops, final Location location) {
        Collections.sort(shops, new Comparator<Shop>() {
            public int compare(Shop first, Shop second) {
                // Float.compare gives a total order. Shops with the same distance, all the
                // Float.MAX_VALUE ones included, keep their order because Collections.sort is
                // stable.
                return Float.compare(distance(first, location), distance(second, location));
            }
        });
        return shops;
    }

    private static float distance(Shop shop, Location location) {
        try {
            float[] result = new float[1];
            // distanceBetween writes the distance in metres into result[0].
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    Double.parseDouble(shop.latitude), Double.parseDouble(shop.longitude), result);
            return result[0];
        } catch (Exception e) {
            // An unparseable or null coordinate, or a null location, lands here; Float.MAX_VALUE
            // puts the shop after every real distance.
            return Float.MAX_VALUE;
        }
    }

    /* ------------------------------------------------------------ dialogs */

    /**
     * Creates the shared progress dialog; getpDialog() returns it for dismissing.
     */
    public ProgressDialog createShowProgressDialog(Context context) {
        // Wrapping the context in the device default theme styles the dialog apart from the
        // caller's theme. The dialog is returned unshown, and the caller shows it.
        pDialog = new ProgressDialog(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault));
        // Not cancelable, so back does not close it, and it must be dismissed through
        // getpDialog().
        pDialog.setCancelable(false);
        pDialog.setMessage(context.getString(R.string.please_wait));
        return pDialog;
    }

    public ProgressDialog getpDialog() {
        return pDialog;
    }

    /**
     * The shared round progress bar. While it is showing every call returns it, so a later call
     * can dismiss it; otherwise a new one is made for the given context.
     */
    public static ProgressDialog getRoudProgressBar(Context context) {
        // Example: the first call makes dialog A and the caller shows it. A second call while A
        // shows returns A, which that caller can dismiss. The next call after that makes a new
        // dialog B. A returned dialog is not shown here.
        if (roundProgressBar == null || !roundProgressBar.isShowing()) {
            roundProgressBar = new ProgressDialog(context);
            roundProgressBar.setCancelable(false);
            roundProgressBar.setMessage(context.getString(R.string.please_wait));
        }
        return roundProgressBar;
    }

    /**
     * Tells the user there is no data when the list is null or empty.
     */
    public static void getVectorListAlert(Context context, Vector<?> list) {
        // Shows the alert and returns; a list with items shows nothing.
        if (list == null || list.size() == 0)
            Resources.getResources().showAlert(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
    }

    public void getArrayListListAlert(Context context, ArrayList<?> list) {
        if (list == null || list.size() == 0)
            Resources.getResources().showAlert(context, context.getString(R.string.alert_title), context.getString(R.string.no_data));
    }

    public void showAlertDialog(Context context, String title, String message) {
        Resources.getResources().showAlert(context, title, message);
    }

    public void showSettingsAlert(Context context) {
        Resources.getResources().showSettingsAlert(context);
    }

    /**
     * Yes closes the calling screen, No only the dialog.
     */
    public void showFieldExitAlert(final Activity activity, String titleText, String message) {
        // Inflated without a parent, so the layout's root parameters are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = view.findViewById(R.id.dialoug_title);
        TextView alert = view.findViewById(R.id.alert_text);
        Button yes = view.findViewById(R.id.yes);
        Button no = view.findViewById(R.id.no);
        title.setText(titleText);
        alert.setText(message);
        // show() runs before the listeners are set, which works because clicks can only arrive
        // after this method returns.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(view).show();
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish() so its window does not outlive the
                // activity.
                alertDialog.dismiss();
                activity.finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Lists the planned visits of an uncaptured shop with their reasons.
     */
    public static void showShopDetailDailogue(Activity activity, ArrayList<ShopVisit> shopVisits) {
        StringBuilder message = new StringBuilder();
        if (shopVisits != null) {
            for (ShopVisit visit : shopVisits) {
                // One line per visit, as planned date, " : " and reason; trim drops the last
                // newline, and a null list gives an empty message.
                message.append(visit.getPlannedDate()).append(" : ").append(visit.getReason()).append("\n");
            }
        }
        new AlertDialog.Builder(activity).setTitle("Shop Visits").setMessage(message.toString().trim())
                .setPositiveButton("OK", null).show();
    }

    /**
     * Asks for the quantity and the expiry date of a product (future dates for shortly expiring
     * products, past ones for expired) and stores them for the survey.
     */
    public static void showExpireQuantityDialogue(final ExpireProductListScreen context, final int surveyId, String productName,
                                                  final ExpireProduct expireProduct, boolean nearToExpire) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText quantity = new EditText(context);
        quantity.setHint("Quantity");
        quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText date = new EditText(context);
        date.setHint("Expiry date");
        // Not focusable, so tapping it opens no keyboard; the date is filled through
        // MyEditTextDatePicker, which is given nearToExpire.
        date.setFocusable(false);
        new MyEditTextDatePicker(context, date, nearToExpire);
        layout.addView(quantity);
        layout.addView(date);
        new AlertDialog.Builder(context).setTitle(productName).setView(layout)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The quantity must parse above 0 and the date must not be blank, so "0",
                        // "abc" or an empty field gives the toast. Either way the positive button
                        // closes the dialog, so a rejected entry must be typed again.
                        if (parseInteger(quantity.getText().toString()) > 0 && date.getText().toString().trim().length() > 0) {
                            expireProduct.setQuantity(parseInteger(quantity.getText().toString()));
                            expireProduct.setDate(date.getText().toString().trim());
                            // Stored under the survey before repaint() runs.
                            SyncDao.addExpireProduct(surveyId, expireProduct);
                            context.repaint();
                        } else {
                            Toast.makeText(context, "Empty fields are not allowed", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    /* ------------------------------------------------------------ scores */

    public ArrayList<Score> populateMerchandiserScore(Context context, MerchandiserEvaluationScore score, String scoreType) {
        // Any scoreType other than SCORE_TYPE_MTD, null included, selects the previous-day score;
        // equals is called on the constant, so a null scoreType does not throw.
        return populateScore(context, Constants.SCORE_TYPE_MTD.equals(scoreType) ? score.getMtdScore() : score.getPreviousDayScore());
    }

    public ArrayList<Score> populateSupervisorScore(Context context, SupervisorEvaluationScore score, String scoreType) {
        return populateScore(context, Constants.SCORE_TYPE_MTD.equals(scoreType) ? score.getMtdScore() : score.getPreviousDayScore());
    }

    /**
     * The ISE row and the productivity rows of one evaluation score: the productivity score is
     * listed once per breakdown IseProductivityListScreen offers (visit based and unique based).
     */
    private ArrayList<Score> populateScore(Context context, EvaluationScore evaluationScore) {
        // Always three rows: ISE at 0, then visit based at 1 and unique based at 2, the last two
        // with the same productivity value.
        ArrayList<Score> scores = new ArrayList<Score>();
        Score ise = new Score();
        ise.setTitle("ISE");
        ise.setScore(evaluationScore.getIseScoreWithTotal());
        scores.add(ise);
        for (int title : new int[]{R.string.productivity_visit_base_score, R.string.productivity_unique_base_score}) {
            Score productivity = new Score();
            productivity.setTitle(context.getString(title));
            productivity.setScore(evaluationScore.getProductivityScoreWithTotal());
            scores.add(productivity);
        }
        return scores;
    }

    /* ------------------------------------------------------------ shop visit */

    /**
     * Opens MainScreen. A LoginScreen caller is handed to MainScreen, which finishes it.
     */
    public static void launchMainScreen(Context context) {
        // Only a LoginScreen is handed over; MainScreen.parentActivity is a static field set here.
        if (context instanceof LoginScreen)
            MainScreen.parentActivity = context;
        Intent intent = new Intent(context, MainScreen.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise Android throws.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Writes the current visit into mer_data_table: a new row when the shop has none for the day
     * of the visit time, otherwise that row is updated. storageType is "0" for a visit in progress
     * and "1" for a finished one (which also gets its end time); the shop's visited_shops_table
     * row takes the same value. Returns the survey id of the row.
     */
    public static long storeDataInDatabase(Context context, String storageType) {
        UploadAbleDataConteiner data = UploadAbleDataConteiner.getDataContainer();
        DataHolder holder = DataHolder.getDataHolder();
        String shopId = data.getSelectedShopId();
        String rootId = data.getSelectedRootId();
        // A finished visit gets its end time now. For a visit in progress the end time becomes
        // null, in the data container as well, which clears any earlier one.
        String endTime = "1".equals(storageType) ? getCurrentDateTime() : null;
        data.setShopEndTimeStamp(endTime);
        int merchId = UserPreferences.getPreferences().getSelectedMerchandiserId(context);
        String reviewType = UserPreferences.getPreferences().getReviewType(context);

        // Looks up the day's row of this shop from the visit's start time; 0 means no row, so the
        // first save inserts and later saves of the same visit update.
        long surveyId = MerchandiserDataDao.isMerchandiserDataExist(shopId, data.getShopTimeStamp());
        if (surveyId == 0) {
            surveyId = MerchandiserDataDao.insertMerchandisorDataItems(rootId, shopId, data.getSelectedChannelId(),
                    "" + data.getRemarksId(), data.getShopTimeStamp(), data.getShopPictureTimeStamp(),
                    data.getSelectedChillerImageTime(), data.getSelectedChillerAfterImageTime(),
                    data.getShopImage(), data.getSelectedChillerImage(), null, storageType,
                    data.getOffTakeDelivery(), data.getSelectedCompetitionAvaiable(),
                    holder.getLongitude(), holder.getLatitude(), data.getSelectedChillerVerificationTAb(),
                    "0", data.getHangerAvailbility(), holder.getTradeLetterData(), holder.getTradeLetterImageData(),
                    data.getRecieptImage(), endTime, data.getRouteType(), merchId, reviewType,
                    data.getGps_status(), data.getConvertedShopStatus(), data.getIsRedFlag(),
                    data.getLandmark(), data.getArea(), data.getIsNewShop(), data.getShopName(), data.getShopAddress());
        } else {
            // The update leaves channel, GPS status, converted shop status, landmark, area,
            // new-shop flag, name and address as the insert stored them, since those are not
            // passed here.
            MerchandiserDataDao.updateMerchandisorDataItems(rootId, shopId, "" + data.getRemarksId(),
                    data.getShopTimeStamp(), data.getShopPictureTimeStamp(),
                    data.getSelectedChillerImageTime(), data.getSelectedChillerAfterImageTime(),
                    data.getShopImage(), data.getSelectedChillerImage(), null, storageType,
                    data.getOffTakeDelivery(), data.getSelectedCompetitionAvaiable(),
                    holder.getLongitude(), holder.getLatitude(), data.getSelectedChillerVerificationTAb(),
                    "0", data.getHangerAvailbility(), holder.getTradeLetterData(), holder.getTradeLetterImageData(),
                    data.getRecieptImage(), endTime, data.getRouteType(), merchId, reviewType, data.getIsRedFlag());
        }

        // 2 is the result for which a visited row is inserted; any other result updates the
        // existing row to storageType.
        if (MerchandiserDataDao.isShopExist(shopId, rootId) == 2) {
            MerchandiserDataDao.insertVisitedShopId(shopId, rootId, storageType);
        } else {
            MerchandiserDataDao.updateVisitedShopId(shopId, rootId, storageType);
        }
        // Example: a first save with "0" inserts and returns the new id. A later "1" save of that
        // visit finds the same id, adds the end time and marks the shop "1".
        return surveyId;
    }

    /**
     * Uploads the stored visits in the background, one after another.
     */
    public static void syncDataInBackGround(Context context) {
        // Returns at once; the upload itself is NetManger's work.
        NetManger.uploadShopData(context, true);
    }

    /**
     * Records the start or end time (Constants.START_TIME / END_TIME) of a survey screen for the
     * selected category.
     */
    public static void saveSurveyTiming(Context context, int screenType, int timeType) {
        UploadAbleDataConteiner data = UploadAbleDataConteiner.getDataContainer();
        String time = getCurrentDateTime();
        // Any timeType other than START_TIME is taken as an end time.
        boolean start = timeType == Constants.START_TIME;
        SurveyTiming surveyTiming = new SurveyTiming();
        // Ids that do not parse become -1 through parseInteger.
        surveyTiming.setCategoryId(parseInteger(data.getSelectedCategory().getCategoryId()));
        surveyTiming.setTypeId(parseInteger(data.getSelectedAssetType()));
        // Only the one field for this screen and time type is set; an unmatched screen type sets
        // none but is still passed on.
        if (screenType == Constants.SCREEN_TYPE_AVAILABILITY) {
            if (start) surveyTiming.setAvailStartTime(time); else surveyTiming.setAvailEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
            if (start) surveyTiming.setPrimaryStartTime(time); else surveyTiming.setPrimaryEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
            if (start) surveyTiming.setSecondaryStartTime(time); else surveyTiming.setSecondaryEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_FACING) {
            if (start) surveyTiming.setFacingStartTime(time); else surveyTiming.setFacingEndTime(time);
        } else if (screenType == Constants.SCREEN_TYPE_AVAILABILTY_COUNT) {
            if (start) surveyTiming.setAvailiblityCountStartTime(time); else surveyTiming.setAvailiblityCountEndTime(time);
        }
        MerchandiserDataDao.insertUpdateSurveyTiming(surveyTiming, parseInteger(data.getSelectedShopId()),
                parseInteger(data.getSelectedRootId()));
    }

    /**
     * Removes the stored product data of a category from the current survey.
     */
    public static void delCategory(Context context, int categoryId) {
        // The current survey is the id stored in UserPreferences, so it must be set before this
        // runs; the data type comes from the container.
        MerchandiserDataDao.deleteCategoryProductData(UserPreferences.getPreferences().getSurveyId(context), categoryId,
                UploadAbleDataConteiner.getDataContainer().getDataType());
    }

    /**
     * Removes the stored category pictures of an asset type from the current survey.
     */
    public static void delAssetOldData(Context context, int assetTypeId) {
        // Uses the survey id from UserPreferences, as delCategory does.
        MerchandiserDataDao.deleteCategoryImageData(UserPreferences.getPreferences().getSurveyId(context), assetTypeId);
    }

    /**
     * Removes the stored product data of a data type (1 = chiller) and the selected chiller type
     * from the current survey.
     */
    public static void delOldProductData(Context context, int dataType) {
        // The chiller type is the one selected in the data container, so only that chiller's rows
        // are removed.
        ProductDataTable.delete(UserPreferences.getPreferences().getSurveyId(context), dataType,
                UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
    }

    /**
     * Uses the DAOs' shared database handle for the one delete that no DAO offers.
     */
    private static class ProductDataTable extends DatabaseConnection {

        private ProductDataTable(Context context) {
            super(context);
        }

        /**
         * open() must come before the delete and close() after it. The three ? placeholders take
         * the values in order as text, so surveyId 12 becomes "12" and a null chillerType becomes
         * the text "null". The count of deleted rows is not used.
         */
        static void delete(int surveyId, int dataType, String chillerType) {
            open();
            db.delete("product_data_table", "survey_id=? AND product_data_type=? AND product_chiller_type_Id=?",
                    new String[]{"" + surveyId, "" + dataType, "" + chillerType});
            close();
        }
    }
}
