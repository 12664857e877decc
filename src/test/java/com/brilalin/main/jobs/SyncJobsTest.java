/*
 * Robolectric tests for the sync side of the app. They cover the manual drawer sync, the
 * unsynced-visit list, the upload right after a finished visit and the scheduled SyncJob. They
 * also cover a failed background upload, the clock-change logging service, the Firebase token and
 * message services and the legacy supervisor mode. Visits are saved through save(), which fills
 * the shared data container and stores the visit as the visit screens do. Results are read as
 * server request counts per path, taken before each action, together with queue counts from the
 * DAOs, table counts from Db and shown dialogs.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.services.TimeChangedService;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.MerchandiserListScreen;
import com.brilalin.main.ui.NonSyncShopsListScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.ui.SupervisorMainScreen;
import com.brilalin.main.ui.ThanksScreen;
import com.brilalin.main.ui.WwWrSelectionScreen;
import com.brilalin.main.utils.MyFirebaseInstanceIDService;
import com.brilalin.main.utils.MyFirebaseMessagingService;
import com.brilalin.main.utils.SyncJob;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer.Received;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    /** Reads the app's database. */
    private static class Db extends DatabaseConnection {
        Db() {
            super(RuntimeEnvironment.getApplication());
        }

        /**
         * The table name is concatenated into the SQL, and the count comes from the single row
         * that count(*) returns.
         */
        int count(String table) {
            open();
            Cursor c = db.rawQuery("SELECT count(*) FROM " + table, null);
            c.moveToFirst();
            int n = c.getInt(0);
            c.close();
            return n;
        }
    }

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * The stub server keeps requests from earlier tests, so callers take a size first and compare
     * later sizes with it.
     */
    private static List<Received> got(String path) {
        return Host.server().received(path);
    }

    /**
     * Uses the index as both position and id, then idles briefly so a started screen or dialog
     * appears.
     */
    private static void row(ListView lv, int i) {
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        Host.idle(50);
    }

    /**
     * Works only for ListActivity screens; any other activity throws ClassCastException.
     */
    private static ListView list(Activity a) {
        return ((ListActivity) a).getListView();
    }

    private static String dialogTexts() {
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    /** How many dialogs shown so far tell the text. */
    private static int shown(String text) {
        // Idles first so pending dialogs are shown. The count covers every dialog Robolectric has
        // recorded as shown, so it only grows: a second showing of the same text makes it 2.
        Host.idle(100);
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (Host.texts(d.getWindow().getDecorView()).contains(text)) n++;
        return n;
    }

    /**
     * Clicks a row of the main screen's drawer list; in these tests position 2 starts the sync and
     * position 4 opens the unsynced-visit list.
     */
    private static void drawer(Activity main, int position) {
        row((ListView) main.findViewById(R.id.ListView1), position);
    }

    /** Shops of merchandiser M007's first route, through the route screens (fills routes and shops). */
    private static Activity shops(Activity main) throws Exception {
        // Merchandiser 7 is selected first; row 2 of the selection screen and then the first route
        // lead to the shop list that is returned.
        UserPreferences.getPreferences().setSelectedMerchandiserId(main, 7);
        Activity ww = Host.start(new Intent(main, WwWrSelectionScreen.class));
        row((ListView) ww.findViewById(R.id.list), 2);
        row(list(Host.next(10000)), 0);
        return Host.next(10000);
    }

    /** A finished visit saved the way the visit screens save it. */
    private static int save(Activity a, String shop, String route, int remark) {
        // The shop, route, remark and a current timestamp are put in the shared container before
        // storing, because the stored visit is built from it. The returned value is cast to int
        // and is the survey id the uploads carry.
        UploadAbleDataConteiner c = UploadAbleDataConteiner.getDataContainer();
        c.setSelectedShopId(shop);
        c.setSelectedRootId(route);
        c.setRemarksId(remark);
        c.setShopTimeStamp(Utils.getCurrentDateTime());
        return (int) Utils.storeDataInDatabase(a, "1");
    }

    /**
     * Reads clientSurveyId from the request's audit_survey JSON, which is how uploads are matched
     * to saved visits.
     */
    private static int surveyId(Received r) {
        return ((Number) ((Map<?, ?>) r.json("audit_survey")).get("clientSurveyId")).intValue();
    }

    /** Single survey, then attendance, then each saved survey; confirmed surveys leave the queue. */
    @Test
    public void manualSyncUploadsSingleSurveyAttendanceAndEachSurvey() throws Exception {
        Activity main = Host.login("S001");
        // Two visits with different shops, routes and remarks plus one attendance row are queued;
        // every path's count is taken before the sync.
        int first = save(main, "101", "11", 2), second = save(main, "103", "12", 4);
        MerchandiserAttendance attendance = new MerchandiserAttendance();
        attendance.setMerchandiserId(7);
        attendance.setRemarkId(1);
        attendance.setDate(Utils.getCurrentDateTime());
        MerchandiserDataDao.insertMerchandiserAttendance(attendance);
        int single = got("/app/single-survey-json").size(), att = got("/app/sync-attendance").size();
        int sync = got("/app/json-sync").size();

        // Drawer sync opens the unsynced list and then the thanks screen. It sends one
        // single-survey request, one attendance request for merchandiser 7 and one json-sync per
        // visit in save order. Afterwards the queue is empty and the attendance list reads null.
        drawer(main, 2);
        assertTrue(Host.next(10000) instanceof NonSyncShopsListScreen);
        assertTrue(Host.next(20000) instanceof ThanksScreen);
        assertEquals(single + 1, got("/app/single-survey-json").size());
        assertEquals(att + 1, got("/app/sync-attendance").size());
        assertTrue(got("/app/sync-attendance").get(att).fields.get("attendanceData").contains("\"merchandiserId\":7"));
        List<Received> surveys = got("/app/json-sync");
        assertEquals(sync + 2, surveys.size());
        assertEquals(first, surveyId(surveys.get(sync)));
        assertEquals(second, surveyId(surveys.get(sync + 1)));
        assertEquals(0, LoadDataDao.getNonSyncShopsCount());
        assertNull(LoadDataDao.merchandiserAttendanceList());
    }

    /** With nothing saved, the drawer sync and the list's sync send no survey and say so. */
    @Test
    public void nothingToSyncShowsItsAlert() throws Exception {
        Activity main = Host.login("S001");
        int sync = got("/app/json-sync").size(), sup = got("/app/sync-supervisor").size();
        // The first drawer sync with nothing queued shows the success alert for S001's survey
        // data.
        drawer(main, 2);
        Host.idle(3000);
        assertEquals("Success | Received survey data of S001 | OK", dialogTexts());
        String none = main.getString(R.string.data_not_available);
        // Later syncs with an empty queue show the not-available text, from the drawer and then
        // from the unsynced list's menu item. shown() counts 1 and then 2, and no json-sync or
        // supervisor-sync request is sent.
        drawer(main, 2);
        Host.next(5000);
        assertEquals(1, shown(none));
        drawer(main, 4);
        Activity setting = Host.next(5000);
        shadowOf(setting).clickMenuItem(0);
        assertEquals(2, shown(none));
        assertEquals(sync, got("/app/json-sync").size());
        assertEquals(sup, got("/app/sync-supervisor").size());
    }

    /** The unsynced list deletes a visit only on Yes; its Sync Data pushes the rest and refreshes newer routes. */
    @Test
    public void unsyncedListDeletesAndSyncsThenRefreshesNewerRoutes() throws Exception {
        Activity main = Host.login("S001");
        shops(main);
        save(main, "101", "11", 2);
        save(main, "102", "11", 4);
        drawer(main, 4);
        Activity setting = Host.next(5000);
        ListView lv = list(setting);
        // The two saved visits are the list's two rows. "No" in the delete dialog keeps both;
        // "Yes" deletes the tapped one from the queue and from the list.
        assertEquals(2, lv.getAdapter().getCount());
        row(lv, 0);
        Host.click(Host.dialog().getWindow().getDecorView(), "No");
        assertEquals(2, LoadDataDao.getNonSyncShopsCount());
        row(lv, 0);
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        assertEquals(1, LoadDataDao.getNonSyncShopsCount());
        assertEquals(1, list(setting).getAdapter().getCount());

        int sup = got("/app/sync-supervisor").size(), mod = got("/sync-modules-data").size();
        int routes = got("/app/refresh-routes").size();
        // The stub is told to report one route update, so after Sync Data the route list screen
        // opens and routes are refreshed once. The finally block resets it to 0 for later tests.
        Host.server().routeUpdateCount(1);
        try {
            shadowOf(setting).clickMenuItem(0);
            assertTrue(Host.next(15000) instanceof RouteListScreen);
        } finally {
            Host.server().routeUpdateCount(0);
        }
        // Sync Data sends one supervisor sync, one modules upload and one route refresh, empties
        // the queue and stores an update count of 1.
        assertEquals(sup + 1, got("/app/sync-supervisor").size());
        assertEquals(mod + 1, got("/sync-modules-data").size());
        assertEquals(routes + 1, got("/app/refresh-routes").size());
        assertEquals(0, LoadDataDao.getNonSyncShopsCount());
        assertEquals(1, UserPreferences.getPreferences().getUpdateRootCount(main));
    }

    /** A finished visit uploads at once without dialogs, and the scheduled SyncJob runs the same upload. */
    @Test
    public void finishedVisitUploadsInBackgroundAndSyncJobRunsTheSameUpload() throws Exception {
        Activity main = Host.login("S001");
        // The second shop in the list is the one uploaded below, with id 102; the GPS screen gets
        // half a second before its location is confirmed.
        row(list(shops(main)), 1);
        row(list(Host.next(10000)), 0);
        Activity gps = Host.next(10000);
        Host.idle(500);
        gps.findViewById(R.id.select_location_btn).performClick();
        Host.click(Host.dialog().getWindow().getDecorView(), "YES");
        Activity remarks = Host.next(10000);
        int sync = got("/app/json-sync").size();
        // Remark row 3 is uploaded with remark id 4. Confirming it sends one json-sync and empties
        // the queue. The latest dialog is still the confirmation, so the upload showed no dialog
        // of its own.
        row((ListView) remarks.findViewById(R.id.list), 3);
        Dialog confirm = Host.dialog();
        Host.click(confirm.getWindow().getDecorView(), "Yes");
        Host.idle(3000);
        assertEquals(sync + 1, got("/app/json-sync").size());
        Map<?, ?> survey = (Map<?, ?>) got("/app/json-sync").get(sync).json("audit_survey");
        assertEquals(4, ((Number) survey.get("remarkId")).intValue());
        assertEquals(102, ((Number) ((Map<?, ?>) survey.get("shop")).get("id")).intValue());
        assertEquals(0, LoadDataDao.getNonSyncShopsCount());
        assertSame(confirm, Host.dialog());

        // The scheduled SyncJob has a 15-minute interval. Running its request directly through
        // JobProxy.Common uploads the visit saved just before, again without a new dialog.
        JobRequest job = JobManager.instance().getAllJobRequestsForTag(SyncJob.TAG).iterator().next();
        assertEquals(15 * 60 * 1000L, job.getIntervalMs());
        int id = save(main, "101", "11", 2);
        new JobProxy.Common(main.getApplication(), new JobCat("test"), job.getJobId()).executeJobRequest(job, null);
        Host.idle(3000);
        assertEquals(sync + 2, got("/app/json-sync").size());
        assertEquals(id, surveyId(got("/app/json-sync").get(sync + 1)));
        assertEquals(0, LoadDataDao.getNonSyncShopsCount());
        assertSame(confirm, Host.dialog());
    }

    /** A failed background upload stays queued and shows nothing. */
    @Test
    public void failedBackgroundUploadStaysQueuedSilently() throws Exception {
        Activity main = Host.login("S001");
        save(main, "101", "11", 2);
        Dialog before = Host.dialog();
        // The stub fails the next json-sync once. The visit stays queued and no dialog follows the
        // one that was latest before.
        Host.server().fail("/app/json-sync", 1);
        Utils.syncDataInBackGround(main);
        Host.idle(3000);
        assertEquals(1, LoadDataDao.getNonSyncShopsCount());
        assertSame(before, Host.dialog());
    }

    /** A clock or time-zone change is logged only while a user is logged in and the service runs. */
    @Test
    public void clockChangesAreLoggedWhileLoggedIn() throws Exception {
        // Launching starts the time-change service; it is built from that started intent so its
        // broadcasts are handled as in the app.
        Host.launch();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<TimeChangedService> service = Robolectric.buildService(TimeChangedService.class, started).create();
        Db db = new Db();
        // Before login a time change adds no row.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        Host.idle(100);
        assertEquals(0, db.count("time_change_log_table"));
        Activity login = Host.next(5000);
        ((android.widget.EditText) login.findViewById(R.id.usercode_field_id)).setText("S001");
        Host.click(login, "Login");
        assertTrue(Host.next(10000) instanceof MainScreen);
        // After login, a time-zone change and a time change add one row each, and after the
        // service is destroyed a further change adds none.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        Host.idle(100);
        assertEquals(2, db.count("time_change_log_table"));
        service.destroy();                                            // a stopped service logs no more
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        Host.idle(100);
        assertEquals(2, db.count("time_change_log_table"));
    }

    /** A refreshed token goes to the server with the stored user id, and none before login. */
    @Test
    public void refreshedTokenIsSentWithStoredUserId() throws Exception {
        // A token refresh before login sends nothing.
        MyFirebaseInstanceIDService service = Robolectric.setupService(MyFirebaseInstanceIDService.class);
        int sent = got("/app/refreshtoken").size();
        service.onTokenRefresh();
        Host.idle(1000);
        assertEquals(sent, got("/app/refreshtoken").size());
        // After login it sends the stored user id "42", user type "4" and the token
        // FirebaseInstanceId returns for the given sender and scope.
        Host.login("S001");
        service.onTokenRefresh();
        Host.idle(2000);
        Map<String, Object> token = got("/app/refreshtoken").get(sent).json;
        assertEquals("42", token.get("userId"));
        assertEquals(FirebaseInstanceId.getInstance().getToken("YOUR_SENDER_ID", "FCM"), token.get("usertoken"));
        assertEquals("4", token.get("userType"));
    }

    /** A data message shows the shop notification that opens MainScreen; a notification-only one shows nothing. */
    @Test
    public void dataMessageShowsShopNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message built only from notification keys posts no notification.
        Bundle plain = new Bundle();
        plain.putString("gcm.n.e", "1");
        plain.putString("gcm.n.body", "Hello");
        service.onMessageReceived(new RemoteMessage(plain));
        assertEquals(0, shadowOf(nm).size());
        // A data message posts a notification under id 101. Its title comes from the title field,
        // and its text starts with the merchandiser name and code lines. Its content intent opens
        // MainScreen.
        service.onMessageReceived(new RemoteMessage.Builder("server").addData("shopId", "101").addData("title", "Red flag")
                .addData("VoName", "Imran Ali").addData("VoCode", "M007").addData("shopTitle", "Ali General Store")
                .addData("ShopCode", "101").addData("address", "Tariq Road").addData("reason", "Closed").build());
        Notification n = shadowOf(nm).getNotification(101);
        assertEquals("Red flag", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.getString(Notification.EXTRA_TEXT).startsWith("Merchandiser Name:Imran Ali\nMerchandiser Code:M007"));
        assertEquals(MainScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Legacy supervisor mode: route, merchandiser, shop photo upload, thanks; Submit needs a shop. */
    @Test
    public void legacySupervisorModeUploadsShopPhoto() throws Exception {
        Activity main = Host.login("S001");
        shops(main);
        // The supervisor flag is set after the shop list has been loaded, and relaunching then
        // opens the supervisor home screen.
        UserPreferences.getPreferences().setSupervisorLogin(main, true);
        Host.launch();
        Activity home = Host.next(5000);
        assertTrue(home instanceof SupervisorMainScreen);
        Host.idle(200);
        int data = got("/supervisor-data").size(), up = got("/upload-supervisor-data").size();
        // Submit on the home screen sends user "42" and route "11" to /supervisor-data and lists
        // the returned merchandiser.
        Host.click(home, "Submit");
        Activity merchandisers = Host.next(10000);
        assertTrue(merchandisers instanceof MerchandiserListScreen);
        assertEquals("42", got("/supervisor-data").get(data).fields.get("userId"));
        assertEquals("11", got("/supervisor-data").get(data).fields.get("routeId"));
        assertEquals("Imran Ali", Host.texts(list(merchandisers).getAdapter().getView(0, null, list(merchandisers))));
        row(list(merchandisers), 0);
        Activity shopList = Host.next(5000);
        ListView lv = list(shopList);
        assertEquals("Ali General Store", Host.texts(lv.getAdapter().getView(0, null, lv)));
        assertEquals("Bismillah Mart", Host.texts(lv.getAdapter().getView(1, null, lv)));
        // Submit on the shop list without a chosen shop is refused with the select-shop alert.
        Host.click(shopList, "Submit");
        assertTrue(dialogTexts().contains(main.getString(R.string.select_shop_before_submit)));

        // Tapping a shop opens the camera. After the shot, Submit reaches the thanks screen and
        // uploads shop 101 and merchandiser 7 with image flag "1" and a non-empty image part.
        row(lv, 0);
        Activity camera = Host.next(5000);
        camera.findViewById(R.id.take_photo_button).performClick();
        Host.idle(200);
        camera.findViewById(R.id.done_photo_button).performClick();
        Host.idle(100);
        Host.click(shopList, "Submit");
        assertTrue(Host.next(10000) instanceof ThanksScreen);
        Received upload = got("/upload-supervisor-data").get(up);
        assertEquals("101", upload.fields.get("shopId"));
        assertEquals("7", upload.fields.get("merchandiserId"));
        assertEquals("1", upload.fields.get("imageFlag"));
        assertTrue(upload.files.get("image").length > 0);
    }
}
