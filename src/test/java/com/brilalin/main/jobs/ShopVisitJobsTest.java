/*
 * Robolectric tests that walk a merchandiser's shop visit: the shop list, the location check, the
 * shop remark and its photo, the KPI module list and the category, chiller, hanger and
 * market-share screens. Each test checks what lands in the app database and what the stub server
 * receives on /app/json-sync. shops and checkIn bring each test to the remark screen. pick, fill,
 * alert and answer drive lists, inputs and dialogs by their visible text. Db reads rows straight
 * from the database, and upload polls the recorded sync requests for one shop's survey. A test may
 * set the device latitude system property, and fix clears it after every test so it never carries
 * over.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.AvailablityFacingInputScreen;
import com.brilalin.main.ui.CategoryKPIListScreen;
import com.brilalin.main.ui.GpsCoordinates;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.WwWrSelectionScreen;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Checking in at a shop, its KPI list and the category, chiller, hanger and market-share modules. */
@RunWith(RobolectricTestRunner.class)
public class ShopVisitJobsTest {

    @BeforeClass
    public static void server() {
        // Started before any test so the visit screens can reach the stub server.
        Host.server();
    }

    @After
    public void fix() {
        // Without this, a latitude set by one test would reach every later test in the same JVM.
        System.clearProperty("mma.device.latitude");
    }

    @Test
    public void checkInWithShopOpenStartsTheVisitAndListsTheShopsModules() throws Exception {
        // The set latitude is the value later stored both as the shop's latitude and as
        // m_shop_latitude on the visit row.
        System.setProperty("mma.device.latitude", "24.8731");
        Activity remarks = checkIn(shops("S001", 7, "Merchandising", "Monday"), "Ali General Store", "YES");
        // Answering YES at the location prompt writes the device latitude into shops_table for
        // shop 101.
        assertEquals("24.8731|67.06", Db.row("select shop_latitude, shop_longitude from shops_table where shop_id=101"));
        pick(remarks, "Shop Open");
        Host.photo(remarks);
        Activity kpi = Host.next(5000);
        assertTrue(kpi instanceof CategoryKPIListScreen);
        // The shop photo is stored under the name shop_101_11, built from the shop id and the 11
        // also passed to isShopExist.
        assertTrue(Utils.loadImageFileObject(kpi, "shop_101_11").exists());
        // The chiller shop's asset type 1 row gives way to the chiller row; the flags of shop 101 add the modules.
        assertEquals("Chiller Utilization; Counter Display; Primary Shelf; Market Share; Competition Tracking; "
                + "RTM -Visit Frequency; Hanger Availibility; Complaint Tracking; Trade Letter; POP Application; "
                + "Retailer Remarks; Display Drive KPI; Additional Picture; ", rows(kpi));
        // The visit row's _id equals the survey id held in preferences. Location status 2 follows
        // the YES answer, and storage type 0 marks a visit still in progress.
        assertEquals(UserPreferences.getPreferences().getSurveyId(kpi) + "|1|0|2|24.8731", Db.row("select _id, remark_id, "
                + "storage_type_id, location_status, m_shop_latitude from mer_data_table where shop_id=101"));
    }

    @Test
    public void closedShopSkipsTheLocationAndIsStoredAndUploaded() throws Exception {
        int before = Host.server().received("/app/json-sync").size();
        Activity remarks = checkIn(shops("S001", 7, "Merchandising", "Monday"), "Bismillah Mart", "NO");
        pick(remarks, "Shop Closed");
        Host.photo(remarks);
        // For a closed shop, the photo alone ends the remark screen; no KPI list opens.
        assertTrue(remarks.isFinishing());
        // Answering NO gives location status 1. The closed remark gives remark 2 with storage type
        // 1, so the visit is complete at once and counts as an existing shop.
        assertEquals("2|1|1", Db.row("select remark_id, storage_type_id, location_status from mer_data_table where shop_id=102"));
        assertEquals(1, MerchandiserDataDao.isShopExist("102", "11"));
        StubServer.Received sent = upload(before, 102);
        // Numbers in the recorded JSON compare as Long, so the expected values are written 2L and
        // 1L.
        assertEquals(2L, survey(sent).get("remarkId"));
        assertEquals(1L, survey(sent).get("gpsStatus"));
        // The shop photo goes up as the file part shop_102.
        assertTrue(sent.files.containsKey("shop_102"));
    }

    @Test
    public void notFoundAndNotAllowedAreStoredAndARevisitAsksToOverwrite() throws Exception {
        int before = Host.server().received("/app/json-sync").size();
        Activity shops = shops("S001", 7, "Merchandising", "Monday");
        Activity remarks = checkIn(shops, "Bismillah Mart", "YES");
        pick(remarks, "Shop Not Found");
        // Shop Not Found takes no photo and asks for confirmation; after Yes, the upload carries
        // remark 4 and no files.
        assertEquals("Are you sure " + remarks.getString(R.string.shop_not_found) + "?", alert());
        answer("Yes");
        StubServer.Received sent = upload(before, 102);
        assertEquals(4L, survey(sent).get("remarkId"));
        assertTrue(sent.files.isEmpty());

        remarks = checkIn(shops, "Ali General Store", "YES");
        pick(remarks, "Shopkeeper Did Not Allow");
        Host.photo(remarks);
        Activity reasons = Host.next(5000);
        Host.click(reasons, "Done");
        assertEquals(reasons.getString(R.string.please_select_remarks), alert());
        Host.back(reasons);
        assertEquals(reasons.getString(R.string.please_select_remarks), alert());
        // Both Done and back are refused until a reason is chosen, and the reasons screen stays
        // open.
        assertFalse(reasons.isFinishing());
        pick(reasons, "Busy Hours");
        Host.click(reasons, "Done");
        // The reason replaces the remark; the finished visit waits for the next upload.
        assertEquals("18|1", Db.row("select remark_id, storage_type_id from mer_data_table where shop_id=101"));
        assertEquals(1, MerchandiserDataDao.isShopExist("101", "11"));

        pick(shops, "Bismillah Mart");
        pick(Host.next(5000), "Start Working");
        // Shop 102 already has a stored visit, so starting it again asks overwrite_shop_alert.
        assertEquals(shops.getString(R.string.overwrite_shop_alert), alert());
        answer("Yes");
        assertTrue(Host.next(5000) instanceof GpsCoordinates);
        // Yes deletes the stored visit row for shop 102 and goes on to the GPS screen.
        assertNull(Db.row("select _id from mer_data_table where shop_id=102"));
    }

    @Test
    public void finishedVisitIsSavedAndUploaded() throws Exception {
        int before = Host.server().received("/app/json-sync").size();
        // User S002 with merchandiser 9, the Audit review and the Wednesday route leads to a shop
        // with a single module.
        Activity remarks = checkIn(shops("S002", 9, "Audit", "Wednesday"), "Lahore Cash and Carry", "YES");
        pick(remarks, "Shop Open");
        Host.photo(remarks);
        Activity kpi = Host.next(5000);
        assertEquals("Shelf Availability; ", rows(kpi));
        Host.back(kpi);
        assertEquals("", alert());
        // Before any module is visited, back shows no message (alert() returns "") and the KPI
        // list stays open.
        assertFalse(kpi.isFinishing());

        pick(kpi, "Shelf Availability");
        Host.photo(kpi);
        Activity categoryRemarks = Host.next(5000);
        pick(categoryRemarks, "Shopkeeper Did Not Allow");
        Activity reasons = Host.next(5000);
        pick(reasons, "Owner Not Present");
        Host.click(reasons, "Done");
        Host.click(categoryRemarks, "Back");
        // The category's reason 17 is stored in merchandiser_surveys_images for asset type 1.
        assertEquals("17", Db.row("select remark_id from merchandiser_surveys_images where asset_type_id=1"));
        Host.back(kpi);
        assertEquals(kpi.getString(R.string.save_data_alert), alert());
        answer("No");
        assertFalse(kpi.isFinishing());
        // Answering No keeps the list open and the visit unfinished, with storage type still 0.
        assertEquals("1|0", Db.row("select remark_id, storage_type_id from mer_data_table where shop_id=105"));
        Host.click(kpi, "Submit");
        assertEquals(kpi.getString(R.string.save_data_alert), alert());
        answer("Yes");
        assertTrue(kpi.isFinishing());
        // Submit followed by Yes finishes the list, sets storage type 1 and fills shop_end_time.
        assertEquals("1|1", Db.row("select remark_id, storage_type_id from mer_data_table where shop_id=105 and shop_end_time is not null"));
        StubServer.Received sent = upload(before, 105);
        assertEquals(1L, survey(sent).get("remarkId"));
        // The category photo goes up as the file part category_105_14_1_before.
        assertTrue(sent.files.containsKey("category_105_14_1_before"));
    }

    @Test
    public void categoryAvailabilityIsEnteredPerProductAndSaved() throws Exception {
        Activity remarks = checkIn(shops("S001", 7, "Merchandising", "Monday"), "Bismillah Mart", "YES");
        pick(remarks, "Shop Open");
        Host.photo(remarks);
        Activity kpi = Host.next(5000);
        pick(kpi, "Counter Display");
        Host.photo(kpi);
        Activity categoryRemarks = Host.next(5000);
        Host.click(categoryRemarks, "Back");
        // Leaving the category remarks screen without a remark is refused with
        // please_select_remarks.
        assertEquals(kpi.getString(R.string.please_select_remarks), alert());
        pick(categoryRemarks, "Display Available");
        Host.photo(categoryRemarks);
        Activity categories = Host.next(5000);
        Host.click(categories, "Back");
        // Leaving the categories screen needs the planogram viewed first (visit_planogram) and
        // then product data (enter_product_data).
        assertEquals(kpi.getString(R.string.visit_planogram), alert());
        categories.findViewById(R.id.planogram_button).performClick();
        Host.next(5000).finish();
        Host.click(categories, "Back");
        assertEquals(kpi.getString(R.string.enter_product_data), alert());

        pick(categories, "Juices");
        Host.photo(categories);
        Activity sub = Host.next(5000);
        pick(sub, "Facing");
        Activity input = Host.next(5000);
        Host.click(input, "Save");
        assertEquals(kpi.getString(R.string.visit_all_fields), alert());
        // After an empty Save is refused, "Yes" is chosen on the input screen before facing 5 and
        // stock 7 are typed in.
        Host.click(input, "Yes");
        fill(input, "5", "7");
        Host.click(input, "Save");
        assertTrue(input.isFinishing());
        Host.click(sub, "Done");
        // Done on the sub-category screen is refused with visit_all_fields until its picture is
        // taken.
        assertEquals(kpi.getString(R.string.visit_all_fields), alert());
        Host.click(sub, "Take picture");
        Host.photo(sub);
        Host.click(sub, "Done");
        Host.click(categories, "Back");
        assertTrue(categories.isFinishing());
        // The product row reads category 502, available 1 after the Yes, facing 5 and stock 7.
        assertEquals("502|1|5|7", Db.row("select category_id, available_value, facing_value, stock_value from product_data_table"));
        // Once the categories screen closes, asset 2 counts as visited for shop 102 on route 11.
        assertTrue(MerchandiserDataDao.isShopAssetVisited("102", "2", "11"));
    }

    @Test
    public void chillerIsVerifiedPhotographedAndCounted() throws Exception {
        Activity remarks = checkIn(shops("S001", 7, "Merchandising", "Monday"), "Ali General Store", "YES");
        pick(remarks, "Shop Open");
        Host.photo(remarks);
        Activity kpi = Host.next(5000);
        pick(kpi, "Chiller Utilization");
        Activity chillers = Host.next(5000);
        // Each chiller: title, verification code, then the entries of its one product (no must-have tab on chiller 2).
        String[][] audits = {{"Single Door Chiller", "CH-1001", "Facing", "4", "Depth", "2", "Stock Count", "9"},
                {"Double Door Chiller", "CH-2002", "Facing", "6", "Stock Count", "3"}};
        for (String[] audit : audits) {
            // Compared by identity, so only the first chiller runs the refusal checks and the
            // second takes the plain path.
            boolean first = audit == audits[0];
            pick(chillers, audit[0]);
            Activity chillerRemarks = Host.next(5000);
            pick(chillerRemarks, "Chiller Available");
            Host.photo(chillerRemarks);

            Activity code = Host.next(5000);
            // Next and back are both refused until the code screen has its picture.
            if (first) {
                Host.click(code, "Next");
                assertEquals("Please take Picture.", alert());
                Host.back(code);
                assertEquals("Please take Picture.", alert());
                assertFalse(code.isFinishing());
            }
            code.findViewById(R.id.pictureOneImageBtn).performClick();
            Host.photo(code);
            // With the picture taken but no code typed, Next and back are refused with the
            // empty-fields message.
            if (first) {
                Host.click(code, "Next");
                assertEquals("Fields cannot be empty", alert());
                Host.back(code);
                assertEquals("Fields cannot be empty", alert());
                assertFalse(code.isFinishing());
            }
            fill(code, audit[1]);
            Host.click(code, "Next");

            Activity pop = Host.next(5000);
            // The picture screen needs the planogram viewed before the first picture, and the
            // first picture before the second.
            if (first) {
                pop.findViewById(R.id.pictureOneImageBtn).performClick();
                assertEquals("Please view planogram first.", alert());
            }
            Host.click(pop, "Planogram");
            Host.next(5000).finish();
            if (first) {
                pop.findViewById(R.id.pictureTwoImageBtn).performClick();
                assertEquals("Please take 1st Picture.", alert());
                Host.back(pop);
                assertEquals("Please take 1st Picture.", alert());
                assertFalse(pop.isFinishing());
            }
            // All three picture buttons get a photo; these become the three depthImages counted in
            // the upload.
            for (int button : new int[]{R.id.pictureOneImageBtn, R.id.pictureTwoImageBtn, R.id.pictureThirdImageBtn}) {
                pop.findViewById(button).performClick();
                Host.photo(pop);
            }
            Host.click(pop, "Next");

            Activity categories = Host.next(5000);
            categories.findViewById(R.id.planogram_button).performClick();
            Host.next(5000).finish();
            // Reads the audit row from index 2 in label/value pairs, e.g. "Facing", "4" opens the
            // Facing input and types 4.
            for (int i = 2; i < audit.length; i += 2) {
                pick(categories, audit[i]);
                Activity input = Host.next(5000);
                fill(input, audit[i + 1]);
                Host.click(input, "Save");
            }
            Host.click(categories, "Back");
        }
        Host.click(chillers, "Back");
        assertTrue(chillers.isFinishing());
        // Closing the chiller list marks asset -8 as visited for shop 101 on route 11.
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-8", "11"));

        List<String> sent = new ArrayList<>();
        Host.submitUnsynced(kpi);
        // submitUnsynced sends the stored visit, and the first request returned by drawerSync(1)
        // holds the chillerList read below.
        for (Object chiller : (List<?>) ((Map<?, ?>) Host.drawerSync(1).get(0).json("audit_survey")).get("chillerList")) {
            Map<?, ?> c = (Map<?, ?>) chiller;
            String verified = c.get("typeId") + "|" + c.get("remarkId") + "|" + c.get("chillerVerifcationCode") + "|"
                    + ((List<?>) c.get("depthImages")).size();
            for (Object product : (List<?>) c.get("productDetails")) {
                Map<?, ?> p = (Map<?, ?>) product;
                sent.add(verified + "|" + p.get("productMapId") + "|" + p.get("facingUnits") + "|" + p.get("unitsAvailable") + "|" + p.get("stock"));
            }
        }
        // Each entry is typeId|remarkId|code|depth
        // images|productMapId|facing|unitsAvailable|stock. The Depth entry feeds unitsAvailable:
        // chiller 1 sends 4, 2 and 9. Chiller 2 had no Depth entry and sends -1.
        assertEquals("[1|62|CH-1001|3|1005|4|2|9, 2|62|CH-2002|3|1007|6|-1|3]", sent.toString());

        // No screen opens the availability input with chiller data in this build; it now lists the chiller's products.
        Activity input = Host.start(new Intent(kpi, AvailablityFacingInputScreen.class).putExtra("CID", "602").putExtra("SHOP", "Chiller"));
        assertTrue(Host.texts(input).contains("Milk Pack"));
    }

    @Test
    public void hangerAvailabilityAndMarketShareAreStoredAndAPartVisitIsDiscarded() throws Exception {
        Activity remarks = checkIn(shops("S001", 7, "Merchandising", "Monday"), "Ali General Store", "YES");
        pick(remarks, "Shop Open");
        Host.photo(remarks);
        Activity kpi = Host.next(5000);
        pick(kpi, "Hanger Availibility");
        Activity hanger = Host.next(5000);
        Host.click(hanger, "Done");
        // Done without a choice is refused with select_option; after Yes, Done closes the hanger
        // screen.
        assertEquals(kpi.getString(R.string.select_option), alert());
        Host.click(hanger, "Yes");
        Host.click(hanger, "Done");
        assertTrue(hanger.isFinishing());

        pick(kpi, "Market Share");
        Activity groups = Host.next(5000);
        Host.back(groups);
        // Market share cannot be left while a group is unvisited.
        assertEquals(kpi.getString(R.string.visit_all_categories), alert());
        pick(groups, "Dairy Off-take");
        Host.photo(groups);
        Activity dairy = Host.next(5000);
        fill(dairy, "5");
        Host.click(dairy, "Done");
        // One value where the dairy group has more fields is refused with empty_alert. The six
        // values below fill its two products at three fields each.
        assertEquals(kpi.getString(R.string.empty_alert), alert());
        fill(dairy, "1", "2", "3", "4", "5", "6");
        Host.click(dairy, "Done");
        pick(groups, "Juice Off-take");
        Activity juice = Host.next(5000);
        fill(juice, "7", "8", "9");
        Host.click(juice, "Done");
        Host.back(groups);
        assertEquals(kpi.getString(R.string.visit_all_categories), alert());
        Host.click(groups, "Receipt");
        Host.photo(groups);
        // The receipt photo is taken before back is accepted and the group screen closes.
        Host.back(groups);
        assertTrue(groups.isFinishing());
        assertEquals("1|Y", Db.row("select storage_type_id, hanger_availibity from mer_data_table where shop_id=101"));
        // Each item is group:product:count:purchased:facing. For example, 1:2:4:5:6 is dairy's
        // second product and 2:3:7:8:9 is the single juice product.
        assertEquals("1:1:1:2:3 1:2:4:5:6 2:3:7:8:9", Db.row("select group_concat(off_take_group_id||':'||off_take_product_id||':'"
                + "||off_take_count||':'||off_take_purchased||':'||off_take_facing, ' ') from off_take_merchandiser_table"));
        // The first stored group image belongs to group 1, the dairy group photographed when it
        // was picked.
        assertEquals("1", Db.row("select off_take_group_id from off_take_merchandiser_group_images_table"));

        // LIVE build: with only some modules visited, leaving asks to drop the visit.
        Host.click(kpi, "Submit");
        assertEquals(kpi.getString(R.string.exit_shop), alert());
        answer("Yes");
        assertTrue(kpi.isFinishing());
        // Yes removes the visit row for shop 101 altogether.
        assertNull(Db.row("select _id from mer_data_table where shop_id=101"));
    }

    /** Logs in and walks the program's path to the shop list of a merchandiser's route. */
    private static Activity shops(String user, int merchandiser, String review, String route) throws Exception {
        Activity main = Host.login(user);
        // The merchandiser is stored before the review screen opens, so the routes and shops shown
        // belong to that merchandiser.
        UserPreferences.getPreferences().setSelectedMerchandiserId(main, merchandiser);
        Activity reviews = Host.start(new Intent(main, WwWrSelectionScreen.class));
        pick(reviews, review);
        // The longer 10 s waits give the route and shop lists time to load.
        Activity routes = Host.next(10000);
        pick(routes, route);
        return Host.next(10000);
    }

    /** Opens the shop's first action (Start Working, or Audit for project type 1) and answers the location prompt; returns ShopRemarksScreen. */
    private static Activity checkIn(Activity shops, String shop, String locationAnswer) throws Exception {
        pick(shops, shop);
        // Every row's text starts with "", so this taps the first action row.
        pick(Host.next(5000), "");
        Activity gps = Host.next(5000);
        // The location button opens a yes/no prompt; the answer sets the visit's location status
        // (YES gives 2, NO gives 1).
        gps.findViewById(R.id.select_location_btn).performClick();
        answer(locationAnswer);
        return Host.next(5000);
    }

    private static ListView list(Activity screen) {
        View list = screen.findViewById(android.R.id.list);
        // Some screens use the platform list id and others the app's own list id, so both are
        // tried.
        return (ListView) (list != null ? list : screen.findViewById(R.id.list));
    }

    /** Taps the first list row whose text starts with the given text. */
    private static void pick(Activity screen, String text) {
        ListView list = list(screen);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView builds a detached copy of the row, which is enough to read its text and pass
            // it to performItemClick.
            View row = list.getAdapter().getView(i, null, list);
            if (Host.texts(row).startsWith(text)) {
                list.performItemClick(row, i, i);
                Host.idle(50);
                return;
            }
        }
        // The failure message lists every row, so a wrong label shows what the screen actually
        // offered.
        throw new AssertionError("No row " + text + " in " + rows(screen));
    }

    private static String rows(Activity screen) {
        ListView list = list(screen);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(Host.texts(list.getAdapter().getView(i, null, list))).append("; ");
        }
        return out.toString();
    }


    /** The message of the alert on screen ("" when none). */
    private static String alert() {
        Dialog dialog = Host.dialog();
        // Returns "" when no dialog exists or the last one is no longer showing.
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        View message = dialog.findViewById(R.id.alert_text);
        if (message == null) {
            // Falls back to the platform AlertDialog message when the app's alert_text view is
            // absent.
            message = dialog.findViewById(android.R.id.message);
        }
        String text = Host.texts(message);
        // A dialog with a "no" button stays open for answer to click. Any other dialog is
        // dismissed, so the next alert() reads a fresh one.
        if (dialog.findViewById(R.id.no) == null) {
            dialog.dismiss();
        }
        return text;
    }

    private static void answer(String button) {
        Host.click(Host.dialog().getWindow().getDecorView(), button);
    }


    /** Types the values into the screen's visible input fields, in order. */
    private static void fill(Activity screen, String... values) {
        List<EditText> fields = new ArrayList<>();
        fields(screen.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) {
            // Fields are filled in tree order. Fewer values than fields leave the rest untouched,
            // and more values than fields throw IndexOutOfBoundsException.
            fields.get(i).setText(values[i]);
        }
    }

    private static void fields(View view, List<EditText> out) {
        // A hidden view drops its whole subtree, so fields on hidden tabs never shift the order
        // fill uses.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits for the background upload of the shop's visit and returns what the server received. */
    private static StubServer.Received upload(int before, int shopId) {
        for (int i = 0; i < 100; i++) {
            List<StubServer.Received> sent = Host.server().received("/app/json-sync");
            // Only requests after the before count are searched. The shop id is boxed to Long to
            // match the parsed JSON number, and polling gives up after 100 rounds of 100 ms.
            for (StubServer.Received r : sent.subList(before, sent.size())) {
                if (Long.valueOf(shopId).equals(((Map<?, ?>) survey(r).get("shop")).get("id"))) {
                    return r;
                }
            }
            Host.idle(100);
        }
        throw new AssertionError("No upload of shop " + shopId);
    }

    private static Map<?, ?> survey(StubServer.Received received) {
        return (Map<?, ?>) received.json("audit_survey");
    }

    /** Reads the app's database through the DAOs' shared handle. */
    private static final class Db extends DatabaseConnection {
        private Db() {
            // Db exists to reach DatabaseConnection's protected open() and db from a static
            // method.
            super(null);
        }

        /** The first row's columns joined by "|", or null when there is no row. */
        static String row(String sql) {
            // open() comes first so the shared db handle is usable before the query runs.
            open();
            try (Cursor cursor = db.rawQuery(sql, null)) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // For example, the columns remark_id 2, storage_type_id 1 and location_status
                    // 1 join to "2|1|1".
                    out.append(i > 0 ? "|" : "").append(cursor.getString(i));
                }
                return out.toString();
            }
        }
    }
}
