/*
 * Robolectric tests that drive one shop visit's KPI list into each survey module and check the
 * results. They press back, click rows and fill fields, then assert alert texts, whether a screen
 * finishes, database rows, preferences, saved image files and uploads to the stub server. Every
 * test starts from kpiList(), which logs in, walks to the shop's KPI list and seeds module flags
 * and the TPOSM loading. The helpers below drive views and read results. The tests share several
 * pieces of state: the singleton data container, UserPreferences, the app database and the stub
 * server. Server checks therefore compare against a count taken before the action.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.bo.blockbo.MerchandiserQuestionDetail;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.blocbo.ExpireProduct;
import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CategoryKPIListScreen;
import com.brilalin.main.ui.GpsCoordinatesRE;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.WwWrSelectionScreen;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The questionnaire, asset, shelf, expiry, TPOSM, re-registration and photo modules of a shop visit. */
@RunWith(RobolectricTestRunner.class)
public class SurveyJobsTest {

    /**
     * Runs once before any test, so every test's Host calls reach the same server whose received
     * requests are counted by path.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    // ---- questionnaire ----

    @Test
    public void surveyStoresAnswerAndPhotoAfterPlanogramAndAllCategories() throws Exception {
        // Back on the category list before every category is visited raises an info alert and the
        // screen stays open; the same rule is then checked one level down on the sub-category
        // list.
        Activity kpi = kpiList();
        row(kpi, "Survey");
        Activity categories = Host.next(5000);
        Host.back(categories);
        assertEquals("Info | Please visit all category list | OK", alert());
        assertFalse(categories.isFinishing());
        row(categories, "Shop Hygiene");
        Activity subCategories = Host.next(5000);
        Host.back(subCategories);
        assertEquals("Info | Please visit all categories | OK", alert());
        row(subCategories, "Shelf Cleanliness");
        Activity form = Host.next(5000);
        ViewGroup fields = form.findViewById(R.id.main_layout);
        Spinner clean = (Spinner) fields.getChildAt(0);
        clean.setSelection(1);                                   // "No" shows its child question
        Host.idle(100);
        // The child question is the second child of the form layout and becomes visible only while
        // the first spinner holds "No".
        assertEquals(View.VISIBLE, fields.getChildAt(1).getVisibility());
        clean.setSelection(0);                                   // "Yes" takes a picture
        Host.idle(100);
        // The picture is taken while "Yes" is selected, and the stored answer below expects an
        // end-cap image and a question image file.
        Host.photo(form);
        // Leaving before the planogram has been opened is refused, so opening and finishing the
        // planogram screen is what lets the next back press finish the form.
        form.onBackPressed();
        assertEquals("Alert | Please view the planogram first. | OK", alert());
        assertFalse(form.isFinishing());
        Host.click(form, "Planogram");
        Host.next(3000).finish();
        form.onBackPressed();
        assertTrue(form.isFinishing());
        // single() fails unless exactly one answer row exists for the current survey id; the
        // fields are joined with slashes so one assertion shows the whole answer.
        MerchandiserQuestionDetail answer = single(LoadDataDao.getMerchandiserQuestionDetailsDataList(surveyId()));
        assertEquals("1/1/1/Yes", answer.getQuestionCategoryId() + "/" + answer.getQuestionId() + "/" + answer.getOptionId() + "/" + answer.getOptionValue());
        // The image file name is built from the shop id 101, the current route and the answer's
        // ids, as the app names question pictures.
        assertTrue(answer.getEndCapImage().getTime() != null && file("questionImage_101_" + route() + "_-1_1_1_1"));
        // Only after both lists are left with every item visited does the category screen finish
        // and the survey row count as visited.
        Host.back(subCategories);
        Host.back(categories);
        assertTrue(categories.isFinishing() && visited("-17"));
    }

    @Test
    public void tertiarySaleRefusesEmptyRequiredAnswerThenStoresIt() throws Exception {
        // Back with the required value empty is refused; once the first EditText in the form holds
        // 12, back finishes the form and the value is stored as the option value.
        Activity kpi = kpiList();
        row(kpi, "Tertiary Sale");
        Activity categories = Host.next(5000);
        row(categories, "Tertiary Sales");
        Activity form = Host.next(5000);
        form.onBackPressed();
        assertEquals("Alert | Please enter all values. | OK", alert());
        assertFalse(form.isFinishing());
        editTexts(form.findViewById(R.id.main_layout)).get(0).setText("12");
        form.onBackPressed();
        assertTrue(form.isFinishing());
        MerchandiserQuestionDetail answer = single(LoadDataDao.getMerchandiserQuestionDetailsDataList(surveyId()));
        assertEquals("4/4/12", answer.getQuestionCategoryId() + "/" + answer.getQuestionId() + "/" + answer.getOptionValue());
        Host.back(categories);
        assertTrue(categories.isFinishing() && visited("-29"));
    }

    // ---- asset tracking ----

    @Test
    public void assetTrackingKeepsRemarkUtilizationAndPhoto() throws Exception {
        // Back on the asset title list before visiting its items is refused and the row stays
        // unvisited. On the asset screen, back without a utilization is refused and the stored
        // asset-tracking preference is still an empty string. After a photo and a utilization of
        // 75, the preference holds JSON starting with asset 1, remark 142 and utilization 75.
        Activity kpi = kpiList();
        row(kpi, "Assets Tracking");
        Activity titles = Host.next(5000);
        Host.back(titles);
        assertEquals("Alert | Please visit all asset tracking items. | OK", alert());
        assertFalse(visited("-1"));
        row(titles, "HALEEB GONDOLA");
        Activity asset = Host.next(5000);
        Host.back(asset);
        assertEquals("Info | Please enter utilization | OK", alert());
        assertEquals("", UserPreferences.getPreferences().getAssetTracking(asset));
        assertFalse(asset.isFinishing());
        asset.findViewById(R.id.take_photo_asset).performClick();
        Host.photo(asset);
        ((EditText) asset.findViewById(R.id.utilization_edittext)).setText("75");
        Host.back(asset);
        assertTrue(asset.isFinishing());
        assertTrue(UserPreferences.getPreferences().getAssetTracking(asset).startsWith("{\"assetId\":1,\"remarkId\":142,\"utilization\":75,"));
        assertTrue(visited("-1") && file("300_101_" + route()));
    }

    // ---- share of shelf ----

    @Test
    public void shareOfShelfStoresShelvesMeasuresAndPictures() throws Exception {
        // The photo taken on the KPI list is the shelf picture, stored under the survey id before
        // the shelf list opens.
        Activity kpi = kpiList();
        row(kpi, "Primary Shelf");
        Host.photo(kpi);
        assertTrue(file("ShelfImage_" + surveyId()));
        Activity shelves = Host.next(5000);
        Host.click(shelves, "Planogram");
        Host.next(3000).finish();
        // Two shelves are added and a swipe deletes the second, so exactly one shelf row must
        // remain.
        Host.click(shelves, "Add Shelf");
        Host.click(shelves, "Add Shelf");
        swipeDelete(shelves.findViewById(R.id.share_shelf_list), 1);
        assertEquals(1, LoadDataDao.getShelfList(surveyId()).size());
        ListView list = shelves.findViewById(R.id.share_shelf_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = Host.next(3000);
        ((EditText) detail.findViewById(R.id.sos_width)).setText("40");
        ((EditText) detail.findViewById(R.id.sos_height)).setText("2");
        ((EditText) detail.findViewById(R.id.competition_width)).setText("20");
        // Only competition width is typed, yet the expected competition height reads 1.0, which is
        // what Done stores when that field is left blank.
        Host.click(detail, "Done");
        assertTrue(detail.isFinishing());
        ShareOfShelfItem shelf = LoadDataDao.getShelfItem(surveyId(), single(LoadDataDao.getShelfList(surveyId())).getId());
        assertEquals("40.0x2.0 20.0x1.0", shelf.getSosWidth() + "x" + shelf.getSosHeight()
                + " " + shelf.getCompetitionWidth() + "x" + shelf.getCompetitionHeight());
        // Finishing the detail screen does not resume the shelf list under Robolectric, so
        // resume() calls onResume by hand before the list is used again.
        resume(shelves);
        shelves.findViewById(R.id.pre_image).performClick();
        Activity camera = Host.next(5000);
        camera.findViewById(R.id.take_photo_button).performClick();
        Host.idle(200);
        camera.findViewById(R.id.retake_photo_button).performClick();  // a retaken pre picture keeps the shelf picture
        assertNotNull(UploadAbleDataConteiner.getDataContainer().getShelfImage());
        camera.finish();
        // Pre and post pictures are each taken through the camera screen by shoot(); both are
        // needed before back finishes the list and marks it visited.
        shelves.findViewById(R.id.pre_image).performClick();
        shoot();
        shelves.findViewById(R.id.post_image).performClick();
        shoot();
        Host.back(shelves);
        assertTrue(shelves.isFinishing() && visited("-19"));
        assertTrue(file("preShelfImage_" + surveyId()) && file("postShelfImage_" + surveyId()));
    }

    @Test
    public void shareOfShelfRefusesPlanogramLimitEmptyAndPictureGaps() throws Exception {
        // Back right after the shelf picture, with no pre and post pictures yet, is refused and
        // leaves the row unvisited, so the test opens the module again from the KPI list.
        Activity kpi = kpiList();
        row(kpi, "Primary Shelf");
        Host.photo(kpi);
        Activity shelves = Host.next(5000);
        Host.back(shelves);                                           // no pre and post pictures yet
        assertEquals("Alert | Please take pictures | OK", alert());
        assertFalse(visited("-19"));
        row(kpi, "Primary Shelf");
        Host.photo(kpi);
        shelves = Host.next(5000);
        // Adding a shelf before the planogram has been opened is refused and stores no shelf row.
        Host.click(shelves, "Add Shelf");
        assertEquals("Alert | Please view the planogram before adding shelves. | OK", alert());
        assertEquals(0, LoadDataDao.getShelfList(surveyId()).size());
        Host.click(shelves, "Planogram");
        Host.next(3000).finish();
        Host.click(shelves, "Add Shelf");
        // The pre picture needs a shelf width first; the detail screen then refuses Done while any
        // of its values is empty.
        shelves.findViewById(R.id.pre_image).performClick();
        assertEquals("Alert | Please enter the shelf width first. | OK", alert());
        ListView list = shelves.findViewById(R.id.share_shelf_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity detail = Host.next(3000);
        ((EditText) detail.findViewById(R.id.sos_width)).setText("40");
        Host.click(detail, "Done");
        assertEquals("Alert | Please enter all values. | OK", alert());
        assertFalse(detail.isFinishing());
        // One shelf already exists, so nine of these clicks add shelves up to 10 and the tenth is
        // refused with the limit alert.
        for (int i = 0; i < 10; i++) {
            Host.click(shelves, "Add Shelf");
        }
        assertEquals("Alert | You cannot add more than 10 shelves. | OK", alert());
        assertEquals(10, LoadDataDao.getShelfList(surveyId()).size());
    }

    // ---- expiry ----

    @Test
    public void expiryIssueStoresExpiredAndShortlyExpiringQuantitiesWithPhoto() throws Exception {
        // The expiry question is raised by calling the screen's alert method directly; "Yes" opens
        // the parent expiry list.
        CategoryKPIListScreen kpi = (CategoryKPIListScreen) kpiList();
        kpi.showExpiredProductAlert(kpi, "Alert", "Is there an expiry issue?");
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        Activity parent = Host.next(3000);
        // An expired quantity of 5 and a shortly-expiring quantity of 2 are entered for the first
        // product; both rows are stored in entry order with product 1001 and their type names.
        expire(parent, "Expired Product", "5");
        expire(parent, "Shortly Expire", "2");
        List<ExpireProduct> stored = SyncDao.getExpireProductList(surveyId());
        assertEquals(2, stored.size());
        assertEquals("1001 EXPIRED_PRODUCT 5", stored.get(0).getId() + " " + stored.get(0).getType() + " " + stored.get(0).getQuantity());
        assertEquals("1001 SHORTLY_EXPIRED 2", stored.get(1).getId() + " " + stored.get(1).getType() + " " + stored.get(1).getQuantity());
        // The expiry picture is required for back to finish the list, mark it visited and leave
        // the image file.
        parent.findViewById(R.id.expire_picture_camera).performClick();
        Host.photo(parent);
        Host.back(parent);
        assertTrue(parent.isFinishing() && visited("-27") && file("expireImage_" + surveyId()));
    }

    @Test
    public void expiryIssueRefusesLeavingWithoutPhotoAndEmptyQuantity_NoMarksVisited() throws Exception {
        // An empty quantity is rejected with a toast and stores nothing; back without a picture is
        // refused, and answering "No" to the question then marks the expiry row visited without
        // the list.
        CategoryKPIListScreen kpi = (CategoryKPIListScreen) kpiList();
        kpi.showExpiredProductAlert(kpi, "Alert", "Is there an expiry issue?");
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        Activity parent = Host.next(3000);
        expire(parent, "Expired Product", "");
        assertEquals("Empty fields are not allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SyncDao.getExpireProductList(surveyId()).size());
        Host.back(parent);
        assertEquals("Alert | Please take picture. | OK", alert());
        assertFalse(visited("-27"));
        kpi.showExpiredProductAlert(kpi, "Alert", "Is there an expiry issue?");
        Host.click(Host.dialog().getWindow().getDecorView(), "No");
        assertTrue(visited("-27"));
    }

    // ---- TPOSM ----

    @Test
    public void tposmDeploymentStoresLinesSummaryAndPicture() throws Exception {
        // The path runs through category, type and remark lists; picking the remark "Deployed"
        // opens a quantity dialog, and 3 is submitted there.
        Activity kpi = kpiList();
        row(kpi, "TPOSM Deployment");
        Activity categories = Host.next(3000);
        row(categories, "Dairy POSM");
        Activity types = Host.next(3000);
        row(types, "Shelf Strip");
        Activity remarks = Host.next(3000);
        row(remarks, "Deployed");
        Dialog quantity = Host.dialog();
        ((EditText) quantity.findViewById(R.id.quantity)).setText("3");
        Host.click(quantity.getWindow().getDecorView(), "Submit");
        remarks.finish();
        // Each row's EditText is found by an id equal to its row position, so row 0 gets 4 and row
        // 1 gets 2; the summary then shows 2 items with a total quantity of 6.
        ListView list = types.findViewById(android.R.id.list);
        ((EditText) list.getChildAt(0).findViewById(0)).setText("4");
        ((EditText) list.getChildAt(1).findViewById(1)).setText("2");
        Host.back(types);
        Activity summary = Host.next(3000);
        assertTrue(Host.texts(summary).contains("Total | Items | 2 | Quantity | 6 | Sale | 10.0"));
        Host.click(summary, "OK");
        // Robolectric does not deliver the summary's result to the type list, so the test passes
        // it on by hand; that result is what finishes the type list.
        shadowOf(types).receiveResult(summary.getIntent(), shadowOf(summary).getResultCode(), null);
        assertTrue(types.isFinishing());
        // Back on the category list needs both the category summary and the first picture before
        // it finishes and marks TPOSM visited.
        Host.click(categories, "Summary");
        Host.next(3000).finish();
        Host.click(categories, "Picture 1");
        Host.photo(categories);
        Host.back(categories);
        assertTrue(categories.isFinishing() && visited("-18") && file("firstTposmImage_" + surveyId()));
        // The remark row with the dialog's quantity, and each item once as the sale line with its quantity.
        Host.submitUnsynced(kpi);
        // Each TPOSM line of the uploaded survey JSON is flattened to type, remark, quantity and
        // data type. The dialog's remark line comes first with remark 142, quantity 3 and no data
        // type. Each type follows once as a sale line with remark -1 and its typed quantity.
        List<String> lines = new ArrayList<>();
        for (Object d : (List<?>) ((Map<?, ?>) Host.drawerSync(1).get(0).json("audit_survey")).get("tposmDeploymentList")) {
            Map<?, ?> line = (Map<?, ?>) d;
            lines.add(line.get("typeId") + " " + line.get("remarkId") + " " + line.get("quantity") + " " + line.get("dataType"));
        }
        assertEquals("[1 142 3 null, 1 -1 4 SALE_DATA, 2 -1 2 SALE_DATA]", lines.toString());
    }

    @Test
    public void tposmRefusesEmptyOrNonPositiveQuantityAndUnviewedSummary() throws Exception {
        Activity kpi = kpiList();
        row(kpi, "TPOSM Deployment");
        Activity categories = Host.next(3000);
        row(categories, "Dairy POSM");
        row(Host.next(3000), "Shelf Strip");
        Activity remarks = Host.next(3000);
        row(remarks, "Deployed");
        Dialog quantity = Host.dialog();
        Host.click(quantity.getWindow().getDecorView(), "Submit");
        assertEquals("Empty fields are not allowed", ShadowToast.getTextOfLatestToast());
        ((EditText) quantity.findViewById(R.id.quantity)).setText("0");
        Host.click(quantity.getWindow().getDecorView(), "Submit");
        assertEquals("Value should be greater than zero", ShadowToast.getTextOfLatestToast());
        assertTrue(quantity.isShowing());
        assertFalse(MerchandiserDataDao.isTPOSMCategoryDeploymentExist(surveyId()));
        // Back on the category list before the summary has been viewed is refused and leaves TPOSM
        // unvisited.
        Host.back(categories);
        assertEquals("Alert | Please view Summary | OK", alert());
        assertFalse(visited("-18"));
    }

    // ---- re-registration ----

    @Test
    public void reAdditionRegistersOwnerShopLocationAndPhotos() throws Exception {
        // The registration screen shows the address resolved for the stored location fix.
        Activity kpi = kpiList();
        Activity registration = registration(kpi);
        assertTrue(Host.texts(registration).contains("PECHS,Karachi,Sindh,Pakistan"));
        fill(registration, "Ali Raza", "03001234567", "42101", "1234567", "1");
        registration.findViewById(R.id.selfi).performClick();
        Host.photo(registration);
        // The count is taken before Save because the server's list keeps requests from earlier
        // tests; exactly one new /registerUser request must arrive.
        int before = Host.server().received("/registerUser").size();
        Host.click(registration, "Save");
        Host.idle(2000);
        List<StubServer.Received> sent = Host.server().received("/registerUser");
        assertEquals(before + 1, sent.size());
        // The user field is JSON. The three CNIC parts typed separately are joined into one
        // string: 42101, 1234567 and 1 become 4210112345671. The latitude comes from the location
        // fix.
        String user = sent.get(sent.size() - 1).fields.get("user");
        assertTrue(user, user.contains("\"ownerName\":\"Ali Raza\"") && user.contains("\"cnic\":\"4210112345671\"")
                && user.contains("\"mobile\":\"03001234567\"") && user.contains("\"shopName\":\"Ali General Store\"")
                && user.contains("\"latitude\":\"24.87\""));
        // Two image parts are sent, keyed 100 and 200, alongside the success alert and the
        // re-registered flag "Y".
        assertEquals("[100, 200]", sent.get(sent.size() - 1).files.keySet().toString());
        assertEquals("Info | Registered successfully | OK", alert());
        assertEquals("Y", UserPreferences.getPreferences().isReRegistered(registration));
    }

    @Test
    public void mapLocationIsTheFixAfterReturningToTheMap() throws Exception {
        // Pressing Location starts the map screen; the test builds that activity from the started
        // intent, so it receives the same extras.
        Host.click(registration(kpiList()), "Location");
        ActivityController<GpsCoordinatesRE> map = Robolectric.buildActivity(GpsCoordinatesRE.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        Host.idle(200);
        // A system property feeds the device latitude, and it is set only after the map has
        // stopped. The fix picked on return must therefore be the one read on restart, 25.5. The
        // finally block clears the property so later tests see the default.
        map.pause().stop();                                           // another app in front, then back
        try {
            System.setProperty("mma.device.latitude", "25.5");
            map.restart().start().resume();
            Host.idle(200);
            map.get().findViewById(R.id.select_location_btn).performClick();
            assertEquals("25.5", UserPreferences.getPreferences().getLatitude(map.get()));
        } finally {
            System.clearProperty("mma.device.latitude");
        }
    }

    @Test
    public void reAdditionRefusesEachBadFieldTermsAndMissingSelfie() throws Exception {
        // The remark "Not Deployed" marks re-registration visited at once without opening the
        // registration screen.
        Activity kpi = kpiList();
        row(kpi, "Re-Registration");
        pick(Host.dialog(), "Not Deployed");
        assertTrue(visited("-30"));
        // The property is cleared in finally so only this screen opening sees a fix without an
        // address.
        System.setProperty("mma.device.noAddress", "true");           // no address for the stored fix
        Activity registration;
        try {
            registration = registration(kpi);
        } finally {
            System.clearProperty("mma.device.noAddress");
        }
        // Each row of bad data breaks one field in turn. The name has two letters, the mobile has
        // ten digits, or it does not start with 03. The first CNIC part has four digits, the
        // second has six, or the third is empty. Every one must be refused with the same alert.
        int before = Host.server().received("/registerUser").size();
        String[][] bad = {{"Al", "03001234567", "42101", "1234567", "1"}, {"Ali Raza", "0300123456", "42101", "1234567", "1"},
                {"Ali Raza", "04001234567", "42101", "1234567", "1"}, {"Ali Raza", "03001234567", "4210", "1234567", "1"},
                {"Ali Raza", "03001234567", "42101", "123456", "1"}, {"Ali Raza", "03001234567", "42101", "1234567", ""}};
        for (String[] fields : bad) {
            fill(registration, fields);
            Host.click(registration, "Save");
            assertEquals(String.join(",", fields), "Alert | Please enter all required information. | OK", alert());
        }
        // With valid fields, an unticked terms box and then a missing selfie are each refused, and
        // the request count proves nothing was sent.
        fill(registration, "Ali Raza", "03001234567", "42101", "1234567", "1");
        ((android.widget.CheckBox) registration.findViewById(R.id.checkbox)).setChecked(false);
        Host.click(registration, "Save");
        assertEquals("Alert | Please accept the terms and conditions. | OK", alert());
        ((android.widget.CheckBox) registration.findViewById(R.id.checkbox)).setChecked(true);
        Host.click(registration, "Save");
        assertEquals("Alert | Please take a selfie picture. | OK", alert());
        assertEquals(before, Host.server().received("/registerUser").size());
    }

    // ---- market intelligence photos ----

    @Test
    public void marketIntelligencePhotoStoredAndAdditionalPictureStoredAndUploaded() throws Exception {
        Activity kpi = kpiList();
        // The market-intelligence question is raised through Resources; "Yes" opens the category
        // list, and tapping the first category leads to its photo.
        Resources.getResources().showMarketIntelligenceAlert(kpi, "Alert", "Is there any promotional activity in this shop?");
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        Activity intelligence = Host.next(3000);
        ListView categories = intelligence.findViewById(android.R.id.list);
        categories.performItemClick(categories.getAdapter().getView(0, null, categories), 0, 0);
        Host.photo(intelligence);
        Host.click(intelligence, "Submit");
        // The stored photo file name ends in the category id of the single market-intelligence
        // row.
        int category = single(LoadDataDao.getMarketIntelligence(surveyId())).getCategoryId();
        assertTrue(visited("-12") && file("25_" + surveyId() + "_" + category));
        // The additional picture is stored under a name ordered as picture index, shop, route and
        // survey.
        row(kpi, "Additional Picture");
        Activity grid = Host.next(3000);
        AdapterView<?> pictures = grid.findViewById(R.id.grid);
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        Host.photo(grid);
        Host.click(grid, "Submit");
        assertTrue(visited("-11") && file("additionalPicture_1_101_" + route() + "_" + surveyId()));
        // The other rows of the list belong to other jobs: mark them done so the visit can be saved.
        for (Category row : ((com.brilalin.main.adapters.CategoryKPIListAdapter)
                ((ListView) kpi.findViewById(android.R.id.list)).getAdapter()).getCategoryKPIVector()) {
            MerchandiserDataDao.insertVisitedAssetTypeItems(row.getAssetTypeId(), "101", route());
        }
        int before = Host.server().received("/app/json-sync").size();
        Host.click(kpi, "Submit");
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        Host.idle(3000);
        String files = "";
        // Only requests after the count taken before Submit are read, and their file keys are
        // joined so one contains() check covers them all. The uploaded name orders shop, route and
        // picture index differently from the stored file name.
        for (StubServer.Received sent : Host.server().received("/app/json-sync").subList(before, Host.server().received("/app/json-sync").size())) {
            files += sent.files.keySet();
        }
        assertTrue(files, files.contains("additionalPicture_101_" + route() + "_1_" + surveyId()));
    }

    // ---- helpers ----

    /**
     * Logs in as S001 and walks the program's path to shop 101's KPI list (merchandiser 7, route
     * Monday). The supervisor shop list (binary /app/loadShops) carries no survey, tertiary, asset
     * tracking or re-registration flags, so they are set in the container where ShopsListScreen and
     * ShopRemarksScreen put a shop's flags; the day's TPOSM loading (which switches the TPOSM row
     * on) is stored as TPOSMTypeListScreen's loading mode stores it.
     */
    private static Activity kpiList() throws Exception {
        UploadAbleDataConteiner.getDataContainer().destroyContainer();   // a fresh process per test
        Activity main = Host.login("S001");
        // Location and camera permissions are granted before the GPS and camera screens of the
        // path are reached.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        UserPreferences.getPreferences().setSelectedMerchandiserId(main, 7);
        Activity review = Host.start(new Intent(main, WwWrSelectionScreen.class));
        row(review, "Merchandising");
        row(Host.next(10000), "Monday");
        row(Host.next(10000), "Ali General Store");
        row(Host.next(5000), "Start Working");
        // Confirming the location with "Yes" leads to the shop remarks screen, and "Shop Open"
        // asks for a shop photo.
        Host.next(5000).findViewById(R.id.select_location_btn).performClick();
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        Activity remarks = Host.next(5000);
        row(remarks, "Shop Open");
        // The module flags are set after the remark is picked and before the photo, so they are
        // already in place when the KPI list is built from the container.
        UploadAbleDataConteiner container = UploadAbleDataConteiner.getDataContainer();
        container.setIsSurveyInfoActive("Y");
        container.setIsTertiaryModuleActive("Y");
        container.setIsAsssetTrackingModuleActive("Y");
        container.setIsReModuleActive("Y");
        // Every TPOSM type of category 1 is stored with quantity 10 in DIRECT_STOCK mode, which
        // switches the TPOSM row on.
        ArrayList<TposmType> loaded = LoadDataDao.getTPOSMTypes(1);
        for (TposmType type : loaded) {
            type.setQuantity(10);
        }
        MerchandiserDataDao.insertTPOSMCategorySyncData(loaded, 1, "DIRECT_STOCK");
        // The shop photo finishes the remarks step; the activity started next is the KPI list that
        // the tests work on.
        Host.photo(remarks);
        return Host.next(5000);
    }

    /** The RE-Addition row, remark "Deployed" (142) → RegistrationScreen. */
    private static Activity registration(Activity kpi) throws Exception {
        row(kpi, "Re-Registration");
        pick(Host.dialog(), "Deployed");
        return Host.next(3000);
    }

    /**
     * Every spinner item whose text equals the remark is selected, so the last match wins. If
     * nothing matches, the spinner keeps its current selection and Submit is still clicked.
     */
    private static void pick(Dialog dialog, String remark) {
        Spinner spinner = dialog.findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(remark)) {
                spinner.setSelection(i);
            }
        }
        Host.click(dialog.getWindow().getDecorView(), "Submit");
    }

    /**
     * Values go in order to name, mobile and the three CNIC parts; fewer than five values throw
     * ArrayIndexOutOfBoundsException.
     */
    private static void fill(Activity registration, String... values) {
        int[] ids = {R.id.name, R.id.mobile, R.id.cnic, R.id.cnic2, R.id.cnic3};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) registration.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Parent expiry list → type → first category → first product → quantity dialog (date picked when a quantity is given). */
    private static void expire(Activity parent, String type, String quantity) throws Exception {
        row(parent, type);
        Activity categories = Host.next(3000);
        tap(categories, 0);
        Activity products = Host.next(3000);
        tap(products, 0);
        AlertDialog dialog = (AlertDialog) Host.dialog();
        List<EditText> fields = editTexts(dialog.getWindow().getDecorView());
        fields.get(0).setText(quantity);
        // The date field is opened and its picker confirmed only for a non-empty quantity, so the
        // empty case reaches the dialog's quantity check without a date.
        if (!quantity.isEmpty()) {
            fields.get(1).performClick();
            ((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        // Backing out of the product and category lists returns to the parent list, ready for the
        // next type.
        Host.back(products);
        Host.back(categories);
    }

    /**
     * The position is used as both the item position and its id; idling lets the started activity
     * or dialog appear.
     */
    private static void tap(Activity screen, int position) {
        ListView list = screen.findViewById(android.R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle(100);
    }

    /**
     * Screens use either the platform list id or the app's own, so both are tried. A row matches
     * only when one of its " | "-separated texts equals the text exactly. Without a match the
     * error lists the screen's texts.
     */
    private static void row(Activity screen, String text) {
        ListView list = screen.findViewById(android.R.id.list);
        if (list == null) {
            list = screen.findViewById(R.id.list);
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            if (Arrays.asList(Host.texts(view).split(" \\| ")).contains(text)) {
                list.performItemClick(view, i, i);
                Host.idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Host.texts(screen));
    }


    /**
     * Takes the camera activity started next, shoots and confirms; the idle between the two clicks
     * lets the capture finish.
     */
    private static Activity shoot() throws Exception {
        Activity camera = Host.next(5000);
        camera.findViewById(R.id.take_photo_button).performClick();
        Host.idle(200);
        camera.findViewById(R.id.done_photo_button).performClick();
        Host.idle(100);
        return camera;
    }

    /** A left fling over the row opens its swipe menu; its first button is delete. */
    private static void swipeDelete(ListView list, int position) {
        // The row is taken among the list's visible children. All three events sit on the row's
        // vertical middle: down near its right edge, a move to the centre, then up near its left
        // edge, 10 ms apart, which reads as a left fling.
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y, 0));
        Host.idle(100);
        // The swipe menu shows as a popup window, so Robolectric's latest popup is the one just
        // opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView()).getChildAt(0).performClick();
        Host.idle(100);
    }


    /** The system brings an activity back to the front when the one above it finishes. */
    private static void resume(Activity activity) {
        // Calls onResume through instrumentation and idles, so work the screen does on resume runs
        // before the test goes on.
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        Host.idle(100);
    }

    /**
     * Returns the texts of the latest dialog joined by " | ", which the tests compare as title,
     * message and button in one string.
     */
    private static String alert() {
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    /**
     * Walks the views depth-first in child order, so index 0 is the first EditText in layout
     * order.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * The assertion message prints the list, so a failure shows what was stored instead of only
     * the count.
     */
    private static <T> T single(List<T> list) {
        assertEquals(String.valueOf(list), 1, list.size());
        return list.get(0);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int surveyId() {
        return UserPreferences.getPreferences().getSurveyId(app());
    }

    private static String route() {
        return UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
    }

    /**
     * Checks the visited flag for shop 101 on the current route for the given asset type id.
     */
    private static boolean visited(String assetTypeId) {
        return MerchandiserDataDao.isShopAssetVisited("101", assetTypeId, route());
    }

    /**
     * Uses the app's own file lookup, so the name resolves to the same file the app wrote.
     */
    private static boolean file(String name) {
        return Utils.loadImageFileObject(app(), name).exists();
    }

    private static String query(String sql, String... args) {
        return Db.first(sql, args);
    }

    /** Reads the app's database through its own shared handle. */
    private static class Db extends DatabaseConnection {
        Db(Context context) {
            super(context);
        }

        /**
         * Returns the first column of the first row, or null when the query yields no rows;
         * try-with-resources closes the cursor on either path.
         */
        static String first(String sql, String... args) {
            open();
            try (Cursor cursor = db.rawQuery(sql, args)) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
    }
}
