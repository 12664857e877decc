/*
 * Robolectric tests that drive the app's session flows against a stub server. Launch routes to the
 * login, planogram status or home screen depending on stored login and download state. The tests
 * also cover login storing profile and master data, planograms downloading and paging, logout
 * clearing data unless a visit is unsynced, and the info screen, compression setting, profile
 * update and database export. Every step goes through Host helpers that start activities, idle the
 * looper, click by label and expose the current dialog. Server checks count requests before and
 * after an action, so requests recorded by other tests never change the expected counts.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.services.TimeChangedService;
import com.brilalin.main.ui.InfoScreen;
import com.brilalin.main.ui.LoginScreen;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.PlanogramStatusScreen;
import com.brilalin.main.ui.ProfileUpdateScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.complaints.PlanogramActivity;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipInputStream;

/** Start, login, planograms, logout, home utilities, profile update, database export. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @BeforeClass
    public static void server() {
        // Called before any test so the stub server is up before the first activity sends a
        // request.
        Host.server();
    }

    private static String dialogText() {
        android.app.Dialog dialog = Host.dialog();
        // Returns "" when no dialog is showing, so callers can use contains without a null check.
        // Otherwise it joins every text in the dialog's window, so a message matches wherever the
        // layout puts it.
        return dialog == null ? "" : Host.texts(dialog.getWindow().getDecorView());
    }

    /** Clicks a drawer row of MainScreen (row 0 is the header). */
    private static void drawer(Activity main, int row) {
        ListView list = main.findViewById(R.id.ListView1);
        // getView builds a fresh row for the position, and performItemClick hands it to the
        // drawer's listener with the position as id. The 200 ms idle lets the resulting screen or
        // dialog appear. The tests use row 1 for profile update, 3 for refresh planogram, 5 for
        // export, 9 for info and 13 for logout.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Host.idle(200);
    }

    /** Runs the looper until the condition holds (at most 10 s), then asserts it. */
    private static void until(BooleanSupplier done) {
        // At most 100 rounds of 100 ms, which is the 10 s limit, and it stops as soon as the
        // condition holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Host.idle(100);
        // A further 100 ms lets work queued alongside the condition run before the final check.
        // That check fails the test with a plain assertion error if the wait ran out.
        Host.idle(100);
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startRoutesByLoginStateAndPlanograms() throws Exception {
        // With no stored login, a launch starts TimeChangedService and then opens LoginScreen.
        Host.launch();
        assertEquals(TimeChangedService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertTrue(Host.next(5000) instanceof LoginScreen);

        Host.login("S001");
        // Clearing the remarks container before relaunching shows that the launch path reloads it;
        // the check on key "1" confirms this.
        DataHolder.getDataHolder().setRemarksContainer(null);
        Host.launch();
        assertTrue(Host.next(5000) instanceof PlanogramStatusScreen);
        assertNotNull(DataHolder.getDataHolder().getRemarksContainer().get("1"));
        // The third launch goes to MainScreen only once every planogram is downloaded, so the test
        // waits for that first.
        until(MerchandiserDataDao::isPlanogramDownloaded);

        Host.launch();
        assertTrue(Host.next(5000) instanceof MainScreen);
    }

    @Test
    public void loginStoresProfileAndMasterDataAndOpensMain() throws Exception {
        // Counting first lets the assertions find the one new login request, however many earlier
        // tests have sent.
        int before = Host.server().received("/app/json-login").size();
        Activity main = Host.login("S001");

        assertTrue(main instanceof MainScreen);
        List<StubServer.Received> sent = Host.server().received("/app/json-login");
        assertEquals(before + 1, sent.size());
        assertEquals("S001", sent.get(sent.size() - 1).json.get("surveyorCode"));
        UserPreferences prefs = UserPreferences.getPreferences();
        // The stored user id 42, project type 2, two merchandisers and three planogram images all
        // come from the stub server's login reply.
        assertTrue(prefs.isDataCompleted(main));
        assertEquals("42", prefs.getUserId(main));
        assertEquals(2, prefs.getProjectType(main));
        assertFalse(prefs.getLoginTime(main).isEmpty());
        assertEquals(2, LoadDataDao.getMerchandiserListItems().size());
        assertEquals(3, LoadDataDao.getTotalPlanogramImages());
        assertEquals("Sara Khan", ((EditText) main.findViewById(R.id.username_field_id)).getText().toString());
    }

    @Test
    public void loginRefusesEmptyAndUnknownCode() throws Exception {
        Host.launch();
        Activity login = Host.next(5000);
        // An empty code is refused on the spot with field_cant_empty. An unknown code needs a
        // server round trip, so the next check polls with until.
        Host.click(login, "Login");
        assertTrue(dialogText().contains(login.getString(R.string.field_cant_empty)));

        ((EditText) login.findViewById(R.id.usercode_field_id)).setText("X999");
        Host.click(login, "Login");
        until(() -> dialogText().contains("Invalid merchandiser code: X999"));
        // No new activity within 500 ms shows that the refused login neither moved on nor marked
        // data as completed.
        assertNull(Host.next(500));
        assertFalse(UserPreferences.getPreferences().isDataCompleted(login));
    }

    @Test
    public void planogramsDownloadAndOpenPager() throws Exception {
        Host.login("S001");
        Host.launch();
        PlanogramStatusScreen screen = (PlanogramStatusScreen) Host.next(5000);
        until(MerchandiserDataDao::isPlanogramDownloaded);

        // Each planogram image is saved as <imageId>.png under Utils.getPath.
        for (String id : new String[]{"301", "302", "303"})
            assertTrue(new File(Utils.getPath(screen), id + ".png").length() > 0);
        // The screen's joined text starts with "3 by 3" once all three images are stored; after
        // the refresh below it reads "4 by 4".
        assertTrue(Host.texts(screen).startsWith("3 by 3"));
        GridView grid = screen.findViewById(R.id.gridview);
        // Tapping the second cell opens PlanogramActivity at page index 1, with one page per
        // image.
        grid.getChildAt(1).findViewById(R.id.planogram_image).performClick();
        PlanogramActivity pager = (PlanogramActivity) Host.next(2000);
        androidx.viewpager.widget.ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());

        // Back is accepted here only because every image is downloaded; it leads to MainScreen.
        screen.onBackPressed();
        Activity main = Host.next(2000);
        assertTrue(main instanceof MainScreen);

        // A planogram the backend adds after login comes with "Refresh Planogram".
        List<Object> planograms = Host.server().rows("planograms");
        // The row is added straight to the stub's "planograms" list, so the next refresh returns
        // four planograms.
        Map<String, Object> added = new java.util.HashMap<>(Map.of("imageId", 304, "channelId", 2, "assetTypeId", 1, "complaintActionId", 0, "type", "Planogram"));
        planograms.add(added);
        try {
            // Row 3 asks the server for refreshed planograms and reopens the status screen. The
            // wait needs both the new count of 4 and a finished download.
            drawer(main, 3);
            screen = (PlanogramStatusScreen) Host.next(5000);
            until(() -> LoadDataDao.getTotalPlanogramImages() == 4 && MerchandiserDataDao.isPlanogramDownloaded());
        } finally {
            // Removing the row in finally keeps the other tests on the original three planograms
            // even when this one fails.
            planograms.remove(added);
        }
        List<StubServer.Received> refresh = Host.server().received("/app/refresh-planograms");
        // The refresh request carries userCode as a form field, not in a JSON body.
        assertEquals("S001", refresh.get(refresh.size() - 1).fields.get("userCode"));
        assertTrue(new File(Utils.getPath(screen), "304.png").length() > 0);
        assertTrue(Host.texts(screen).startsWith("4 by 4"));
    }

    @Test
    public void planogramBackRefusedUntilAllDownloaded() throws Exception {
        Host.login("S001");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved and then set to null, so the downloads cannot run and the
        // status screen stays incomplete.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.launch();
        PlanogramStatusScreen screen = (PlanogramStatusScreen) Host.next(5000);
        screen.onBackPressed();
        assertTrue(dialogText().contains(screen.getString(R.string.download_all_planogram)));
        // Back is refused with download_all_planogram, and no activity follows.
        assertNull(Host.next(300));

        // Restoring the saved network lets "Download All" finish, after which back reaches
        // MainScreen.
        shadowOf(cm).setActiveNetworkInfo(network);
        Host.click(screen, "Download All");
        until(MerchandiserDataDao::isPlanogramDownloaded);
        screen.onBackPressed();
        assertTrue(Host.next(2000) instanceof MainScreen);
    }

    @Test
    public void logoutWipesTablesAndPreferences() throws Exception {
        Activity main = Host.login("S001");
        // Row 13 is logout; with nothing unsynced it returns to LoginScreen.
        drawer(main, 13);
        assertTrue(Host.next(2000) instanceof LoginScreen);
        assertFalse(UserPreferences.getPreferences().isDataCompleted(main));
        assertEquals("", UserPreferences.getPreferences().getUserId(main));
        // After logout the planogram count is 0 and the merchandiser list is null rather than
        // empty.
        assertEquals(0, LoadDataDao.getTotalPlanogramImages());
        assertNull(LoadDataDao.getMerchandiserListItems());
    }

    @Test
    public void logoutRefusedWithUnsyncedVisit() throws Exception {
        Activity main = Host.login("S001");
        UploadAbleDataConteiner data = UploadAbleDataConteiner.getDataContainer();
        data.setSelectedShopId("101");
        data.setSelectedRootId("11");
        data.setShopTimeStamp(Utils.getCurrentDateTime());
        // Storing a visit for shop 101 on route 11 with a start time leaves an unsynced record
        // behind.
        Utils.storeDataInDatabase(main, "1");

        drawer(main, 13);
        // The unsynced record makes logout refuse with sync_first_data and keeps the login data in
        // place.
        assertTrue(dialogText().contains(main.getString(R.string.sync_first_data)));
        assertNull(Host.next(300));
        assertTrue(UserPreferences.getPreferences().isDataCompleted(main));
    }

    @Test
    public void infoShowsStoredTimesAndCompressionRateIsStored() throws Exception {
        Activity main = Host.login("S001");
        // A stored sync attempt time should appear on the info screen next to data_not_synced.
        UserPreferences.getPreferences().setSyncAttemptTime(main, "2024-05-06 10:11:12");
        drawer(main, 9);
        InfoScreen info = (InfoScreen) Host.next(2000);
        String shown = Host.texts(info);
        assertTrue(shown, shown.contains("S001") && shown.contains(UserPreferences.getPreferences().getLoginTime(main)));
        assertTrue(shown, shown.contains("2024-05-06 10:11:12") && shown.contains(main.getString(R.string.data_not_synced)));

        ((Spinner) main.findViewById(R.id.compression_spinner)).setSelection(4);
        Host.idle(200);
        assertEquals("80", UserPreferences.getPreferences().getCompressionRate(main));
        assertEquals(80, Utils.COMPRESSION_RATE);
        // Starting a second MainScreen runs its setup again; the stored rate must still be "80"
        // afterwards.
        Host.start(new Intent(main, MainScreen.class));               // a new home screen keeps the choice
        Host.idle(200);
        assertEquals("80", UserPreferences.getPreferences().getCompressionRate(main));
    }

    @Test
    public void updateProfileSendsPictureAndDetailsAndStoresReply() throws Exception {
        Activity main = Host.login("S001");
        UserPreferences prefs = UserPreferences.getPreferences();
        // A stored CNIC should appear prefilled in the profile form.
        prefs.setCnic(main, "3520212345671");
        int before = Host.server().received("/updateProfile").size();
        drawer(main, 1);
        ProfileUpdateScreen profile = (ProfileUpdateScreen) Host.next(2000);
        EditText cnic = profile.findViewById(R.id.cnic_field_id);
        assertEquals("3520212345671", cnic.getText().toString());
        // Submitting without a picture, contact and email is refused with field_cant_empty, and no
        // request reaches /updateProfile.
        Host.click(profile, "Submit");
        assertTrue(dialogText().contains(profile.getString(R.string.field_cant_empty)));
        assertEquals(before, Host.server().received("/updateProfile").size());

        profile.findViewById(R.id.profile_image).performClick();
        // Clicking the profile image and then Host.photo supplies a captured picture for the
        // upload.
        Host.photo(profile);
        ((EditText) profile.findViewById(R.id.contact_field_id)).setText("03009998877");
        ((EditText) profile.findViewById(R.id.email_field_id)).setText("sara@example.com");
        cnic.setText("3520298765431");
        Host.click(profile, "Submit");
        until(() -> dialogText().contains("Profile updated successfully"));
        List<StubServer.Received> sent = Host.server().received("/updateProfile");
        assertEquals(before + 1, sent.size());
        // The details travel as the JSON part "profileData". The picture travels as file part "1",
        // whose bytes must equal the stored image file "33".
        java.util.Map<?, ?> data = (java.util.Map<?, ?>) sent.get(before).json("profileData");
        assertEquals("03009998877|sara@example.com|3520298765431", data.get("contact") + "|" + data.get("email") + "|" + data.get("cnic"));
        assertArrayEquals(Files.readAllBytes(Utils.loadImageFileObject(profile, "33").toPath()), sent.get(before).files.get("1"));
        // The reply's profile URL "profile-images/42" ends in user id 42. The new phone, email and
        // CNIC are all written back to preferences.
        assertEquals("profile-images/42|03009998877|sara@example.com|3520298765431", prefs.getProfileUrl(main) + "|"
                + prefs.getPhone(main) + "|" + prefs.getEmail(main) + "|" + prefs.getCnic(main));
    }

    @Test
    public void exportDataUploadsZippedDatabase() throws Exception {
        Activity main = Host.login("S001");
        int auth = Host.server().received("/db-export-authentication").size();
        // Export calls two endpoints, an authentication request and then the upload, and each
        // count must rise by exactly one.
        int upload = Host.server().received("/download-db-file").size();
        drawer(main, 5);
        until(() -> dialogText().contains(main.getString(R.string.upload_success)));

        assertEquals(auth + 1, Host.server().received("/db-export-authentication").size());
        List<StubServer.Received> sent = Host.server().received("/download-db-file");
        assertEquals(upload + 1, sent.size());
        byte[] zip = sent.get(sent.size() - 1).files.get("database");
        assertNotNull(zip);
        // The upload's "database" file part is a zip whose first entry is audit.db.
        assertEquals("audit.db", new ZipInputStream(new ByteArrayInputStream(zip)).getNextEntry().getName());
    }
}
