/*
 * Drives each shop-visit module screen end to end under Robolectric. Every test logs in and walks
 * the program's own screens to shop 101's KPI list. It then taps a module row, works through that
 * module's refusals and answers, and checks the results in three places: the app database, the
 * visited-asset markers and, for several modules, the JSON and files the drawer sync sends to the
 * stub server. The private helpers shopList, visit and kpiList repeat that navigation in a fixed
 * order. The helper row taps a row by its exact text, alert reads and dismisses the showing
 * dialog, and rows queries the database through a DatabaseConnection subclass.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.CompetitionCollectionScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.ShopPopScreen;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shop-visit modules reached from the KPI list of shop 101 (route 11 "Monday" of
 * merchandiser 7), walked to through the program's own screens after the supervisor S001 logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleJobsTest {

    @BeforeClass
    public static void server() {
        // The stub server is started once for the whole class and its handle is not kept, because
        // these tests read what was sent only through Host.drawerSync.
        Host.server();
    }

    /** A count per competitor product, an empty field saved as 0; the row is marked visited. */
    @Test
    public void competitionCountsAreStoredPerProduct() throws Exception {
        Activity kpi = kpiList();
        Activity screen = open(kpi, "Competition Tracking");
        // The product titles are read back joined with " | ", so this confirms both competitor
        // products were laid out before a count is typed.
        assertTrue(Host.texts(screen), Host.texts(screen).contains("Rival Milk | Rival Juice"));
        // Each product is a title, a row holding its stock field, and a separator.
        LinearLayout rows = screen.findViewById(R.id.dynamic_generation);
        ((EditText) ((LinearLayout) rows.getChildAt(1)).getChildAt(0)).setText("12");
        // Leaving by back is what stores the counts. The second product's field is never touched,
        // which is why the query expects 0 for it.
        Host.back(screen);
        assertTrue(screen.isFinishing());
        // Ordered by product id, the expected [6|12, 7|0] reads as product 6 holding the typed 12
        // and product 7 holding the empty-field default.
        assertEquals("[6|12, 7|0]", rows("select competition_product_id, competition_product_count from competition_table"
                + " where competition_shop_id='101' and competition_shop_root_id='11' order by competition_product_id").toString());
        // The visited marker is looked up by shop 101, route 11 and the module's asset id as the
        // screen records it.
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-6", "11"));
    }

    /** A shop without competitor products gets the "no products" alert (screen started as the KPI list does). */
    @Test
    public void competitionWithoutProductsShowsAlert() throws Exception {
        Activity shops = shopList();
        // Tapping the shop row only makes 102 the selected shop. The activity that tap may start
        // is not used, and the competition screen is started by intent on the next line instead.
        row(shops, "Bismillah Mart");
        Activity screen = Host.start(new Intent(shops, CompetitionCollectionScreen.class));
        assertEquals("Alert | No products available. | OK", alert());
        Host.back(screen);
        // Backing out from the alert path leaves no competition rows for shop 102.
        assertEquals(0, rows("select * from competition_table where competition_shop_id='102'").size());
    }

    /** One remark per RTM category; leaving before every category has one is refused. */
    @Test
    public void rtmRemarkPerCategoryAndLeavingEarlyIsRefused() throws Exception {
        Activity kpi = kpiList();
        Activity screen = open(kpi, "RTM -Visit Frequency");
        row(screen, "Order Booker");
        // A category tap opens a dialog of remarks. The remark is tapped inside the dialog's decor
        // view, which is why row also takes a plain View.
        row(Host.dialog().getWindow().getDecorView(), "Weekly");
        // Only one of the two categories has a remark at this point, so back is refused and the
        // screen stays open.
        Host.back(screen);
        assertEquals("Alert | Please visit all RTM categories. | OK", alert());
        assertFalse(screen.isFinishing());
        row(screen, "Delivery Man");
        row(Host.dialog().getWindow().getDecorView(), "Fortnightly");
        Host.back(screen);
        assertTrue(screen.isFinishing());
        // The survey id kept in preferences ties the stored remarks to this visit. It is bound as
        // a string because rawQuery takes String arguments.
        int survey = UserPreferences.getPreferences().getSurveyId(kpi);
        // There is one row per category in category id order, each holding the remark id picked
        // for it.
        assertEquals("[1|11, 2|12]", rows("select rtm_category_id, remarks_id from merchandiser_survey_rtm_remarkts"
                + " where merchandiser_survey_id=? order by rtm_category_id", "" + survey).toString());
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-7", "11"));
    }

    /**
     * POP yes/no and the before/after photos in order; gondola the same without the radio; both
     * reach the sync, where a NO given after a YES sends no POP picture.
     */
    @Test
    public void popAndGondolaPhotosInOrder() throws Exception {
        Activity kpi = kpiList();
        Activity pop = open(kpi, "POP Application");
        Host.back(pop);
        // Back with nothing answered is refused before any photo exists.
        assertEquals("Alert | Please take the first picture. | OK", alert());
        Host.click(pop, "NO");
        pop.findViewById(R.id.pictureOneImageBtn).performClick();
        // With NO chosen, the first-picture button is refused.
        assertEquals("Alert | Please enter the number of POP items first. | OK", alert());
        Host.click(pop, "YES");
        pop.findViewById(R.id.pictureTwoLablel).performClick();
        // The second picture cannot be taken before the first, even with YES chosen.
        assertEquals("Alert | Please take the first picture. | OK", alert());
        pop.findViewById(R.id.pictureOneImageBtn).performClick();
        Host.photo(pop);
        Host.back(pop);
        assertEquals("Alert | Please take the second picture. | OK", alert());
        pop.findViewById(R.id.pictureTwoLablel).performClick();
        Host.photo(pop);
        Host.back(pop);
        assertTrue(pop.isFinishing());
        // Both photos are kept as files named with shop 101 and route 11.
        assertTrue(Utils.loadImageFileObject(pop, "4_101_11").exists());
        assertTrue(Utils.loadImageFileObject(pop, "5_101_11").exists());
        // The YES answer is also held in the shared upload container, read here as the hanger soft
        // remark.
        assertEquals("Y", UploadAbleDataConteiner.getDataContainer().getHangerSoftRemark());
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-20", "11"));
        row(kpi, "POP Application");
        // Tapping a module row that was already visited brings up a dialog. Its Yes button leads
        // to the POP screen opening again.
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        pop = Host.next(5000);
        // This later NO lets the screen close without photos. It is the answer that leaves both
        // POP picture times null in the sync checked below.
        Host.click(pop, "NO");
        Host.back(pop);
        assertTrue(pop.isFinishing());

        // The gondola row needs a gondola flag, which the supervisor's shop download does not carry,
        // so the screen is started as the KPI list starts it.
        UploadAbleDataConteiner.getDataContainer().getGondolaImages().setBeforeTime(null);
        // The upload container is a single shared instance, so both gondola times are cleared
        // before the gondola screen is checked from a blank state.
        UploadAbleDataConteiner.getDataContainer().getGondolaImages().setAfterTime(null);
        // RequestType 1 makes the same ShopPopScreen used for POP run as the gondola screen, which
        // has no yes/no radio.
        Activity gondola = Host.start(new Intent(kpi, ShopPopScreen.class).putExtra("RequestType", 1));
        Host.back(gondola);
        // Without a first picture, leaving is refused just as on the POP screen.
        assertEquals("Alert | Please take the first picture. | OK", alert());
        gondola.findViewById(R.id.pictureOneImageBtn).performClick();
        Host.photo(gondola);
        gondola.findViewById(R.id.pictureTwoLablel).performClick();
        Host.photo(gondola);
        Host.back(gondola);
        assertTrue(gondola.isFinishing());
        assertTrue(Utils.loadImageFileObject(pop, "31_101_11").exists());
        assertTrue(Utils.loadImageFileObject(pop, "32_101_11").exists());
        // Both gondola files exist and the gondola asset is marked visited before the sync runs.
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-16", "11"));

        // The finished visit is handed on for upload, and exactly one upload is expected from the
        // drawer sync and read back from the stub server.
        Host.submitUnsynced(kpi);
        StubServer.Received sent = Host.drawerSync(1).get(0);
        Map<?, ?> survey = (Map<?, ?>) sent.json("audit_survey");
        Map<?, ?> popImage = (Map<?, ?>) survey.get("popImage"), gondolaImage = (Map<?, ?>) survey.get("gondolaImage");
        // Joining both times checks them in one assertion. Map.get gives null for a JSON null and
        // for a missing key alike, so either prints as "null".
        assertEquals("null null", popImage.get("firstPopImageTime") + " " + popImage.get("secondPopImageTime"));
        assertNotNull(gondolaImage.get("firstGondolaImageTime"));
        assertNotNull(gondolaImage.get("secondGondolaImageTime"));
        // The gondola photos travel as files named by shop and route, while no file key mentions
        // popImage, because the last POP answer was NO.
        assertTrue(sent.files.keySet().containsAll(List.of("gondola_101_11_before", "gondola_101_11_after")));
        assertFalse(sent.files.keySet().toString(), sent.files.keySet().toString().contains("popImage"));
    }

    /**
     * The server's display-drive group and products; radios, facing and photo per product, as
     * the sync sends them; empty fields, a missing photo and unvisited lists are refused.
     */
    @Test
    public void displayDriveRemarksPerProduct() throws Exception {
        Activity kpi = kpiList();
        Activity groups = open(kpi, "Display Drive KPI");
        Host.back(groups);
        // This refusal is an "Info" dialog, unlike the "Alert" dialogs of the other modules.
        assertEquals("Info | Please visit all groups. | OK", alert());
        row(groups, "Dairy Drive");
        Activity products = Host.next(5000);
        row(products, "Milk Pack");
        Activity remarks = Host.next(5000);
        Host.back(remarks);
        // Back with no radios chosen is refused first; the photo check comes only after the
        // options are filled in.
        assertEquals("Alert | Please select all options. | OK", alert());
        Host.click(remarks.findViewById(R.id.display_space_avaiable_rgroup), "Yes");
        Host.click(remarks.findViewById(R.id.asset_available_rgroup), "NA");
        ((EditText) remarks.findViewById(R.id.facing_id)).setText("4");
        Host.back(remarks);
        assertEquals("Alert | Please take a picture first. | OK", alert());
        Host.click(remarks, "Take Picture");
        Host.photo(remarks);
        Host.back(remarks);
        // Radios, facing and photo together let the remarks screen close.
        assertTrue(remarks.isFinishing());
        Host.back(products);
        // One of the group's two products is still unvisited, so the product list refuses back.
        assertEquals("Alert | Please visit all products. | OK", alert());
        assertFalse(products.isFinishing());
        driveRemarks(products, "Mango Juice", "No", "Yes", "0");
        Host.back(products);
        assertTrue(products.isFinishing());
        // The second group lists its own product.
        row(groups, "Cold Drive");
        products = Host.next(5000);
        driveRemarks(products, "Yogurt", "Yes", "Yes", "2");
        Host.back(products);
        Host.back(groups);
        // The group list closes only after both groups have had their products visited.
        assertTrue(groups.isFinishing());
        // The last column is an SQLite boolean expression, so each stored row ends in 1 when a
        // photo time was recorded.
        List<String> stored = rows("select display_drive_product_id, display_drive_product_remarkId, is_asset_avaiable, facing,"
                + " display_drive_image_time is not null from display_drive_table order by display_drive_product_id");
        // Traced: Milk Pack's Yes, NA and 4 give 1|Y|NA|4. Mango Juice's No, Yes and 0 give
        // 3|N|Y|0. Yogurt's Yes, Yes and 2 give 4|Y|Y|2. The "Yes" and "No" radios are stored as Y
        // and N, while NA is kept as is.
        assertEquals("[1|Y|NA|4|1, 3|N|Y|0|1, 4|Y|Y|2|1]", stored.toString());
        assertTrue(Utils.loadImageFileObject(kpi, "20_101_11_1").exists());
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-15", "11"));

        List<String> sent = new ArrayList<>();
        Host.submitUnsynced(kpi);
        // Each synced entry is flattened into one string so the whole list can be compared at
        // once.
        for (Object drive : (List<?>) ((Map<?, ?>) Host.drawerSync(1).get(0).json("audit_survey")).get("displayDriveList")) {
            Map<?, ?> d = (Map<?, ?>) drive;
            sent.add(d.get("groupId") + "|" + d.get("productId") + "|" + d.get("isDisplayDriveAvailable") + "|"
                    + d.get("isAssetAvailable") + "|" + d.get("facing") + "|" + (d.get("displayDriveImgTime") != null));
        }
        // The sync adds each product's group id. Dairy Drive is sent as 5 with products 1 and 3,
        // and Cold Drive as 6 with product 4. The stored facings and answers pass through
        // unchanged.
        assertEquals("[5|1|Y|NA|4|true, 5|3|N|Y|0|true, 6|4|Y|Y|2|true]", sent.toString());
    }

    /** The ticked remarks per type; none ticked, and types left unvisited, are refused. */
    @Test
    public void retailerRemarksTickedPerType() throws Exception {
        Activity kpi = kpiList();
        Activity types = open(kpi, "Retailer Remarks");
        Host.back(types);
        // Leaving the type list before any type is visited is refused.
        assertEquals("Alert | Please visit all retailer remarks. | OK", alert());
        String[][] ticks = {{"Retailer Feedback", "Good Service"}, {"Retailer Requests", "Needs More Stock"},
                {"Retailer Complaints", "Late Delivery"}};
        for (String[] tick : ticks) {
            row(types, tick[0]);
            Activity remarks = Host.next(5000);
            // Reference equality picks out the first pair only, so the empty-selection refusal is
            // checked once rather than for every type.
            if (tick == ticks[0]) {
                Host.back(remarks);
                assertEquals("Alert | Please enter at least one option. | OK", alert());
                assertFalse(remarks.isFinishing());
            }
            Host.click(remarks, tick[1]);
            Host.back(remarks);
            assertTrue(remarks.isFinishing());
        }
        Host.back(types);
        assertTrue(types.isFinishing());
        int survey = UserPreferences.getPreferences().getSurveyId(kpi);
        // The is_available column holds the ticked remark's text rather than a flag, one row per
        // type in remark id order.
        assertEquals("[19|Good Service, 20|Needs More Stock, 21|Late Delivery]", rows("select remark_id, is_available"
                + " from retailer_remarks_table where survey_id=? order by remark_id", "" + survey).toString());
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-25", "11"));
    }

    /**
     * Yes (with a photo) or no per complaint action; leaving before answering or visiting all
     * is refused. The visit synced from the drawer sends both answers.
     */
    @Test
    public void complaintAnswersGoWithTheVisitUpload() throws Exception {
        Activity kpi = kpiList();
        Activity categories = open(kpi, "Complaint Tracking");
        Host.back(categories);
        // The category list refuses back until its actions are all answered.
        assertEquals("Alert | Please visit all fields. | OK", alert());
        row(categories, "Damaged Pack");
        Activity actions = Host.next(5000);
        row(actions, "Replace Stock");
        Activity action = Host.next(5000);
        action.onBackPressed();
        // An action with neither answer cannot be left.
        assertEquals("Alert | Please select a value first. | OK", alert());
        // Yes requires a photo, taken before the action screen is left.
        action.findViewById(R.id.popup_yes).performClick();
        Host.photo(action);
        action.onBackPressed();
        assertTrue(action.isFinishing());
        Host.back(actions);
        assertEquals("Alert | Please visit all fields. | OK", alert());
        // One of the two actions is still unanswered, so the action list stays open.
        assertFalse(actions.isFinishing());
        row(actions, "Return Stock");
        action = Host.next(5000);
        // A No answer needs no photo, and the screen closes on the next back.
        action.findViewById(R.id.popup_no).performClick();
        action.onBackPressed();
        Host.back(actions);
        Host.back(categories);
        assertTrue(categories.isFinishing());
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-30", "11"));

        Host.submitUnsynced(kpi);
        StubServer.Received sent = Host.drawerSync(1).get(0);
        List<String> answers = new ArrayList<>();
        for (Object a : (List<?>) ((Map<?, ?>) sent.json("audit_survey")).get("complaintActionList")) {
            Map<?, ?> answer = (Map<?, ?>) a;
            answers.add(answer.get("id") + " " + answer.get("complaintCategoryId") + " " + answer.get("remarkId"));
        }
        // Each entry is action id, category id and answer. Replace Stock is sent as 1 1 Y and
        // Return Stock as 3 1 N.
        assertEquals("[1 1 Y, 3 1 N]", answers.toString());
        // Only the Yes answer sent a photo file.
        assertTrue(sent.files.containsKey("complaintImage_101_11_1_1"));
    }

    /**
     * Leaving with no option is refused; the answer goes with its own visit only, so a shop
     * without the trade letter, visited next, sends none.
     */
    @Test
    public void tradeLetterAnswerGoesWithItsOwnVisit() throws Exception {
        Activity shops = shopList();
        Activity kpi = visit(shops, "Ali General Store");
        Activity screen = open(kpi, "Trade Letter");
        Host.click(screen, "Done");
        // Done is refused while neither option is chosen.
        assertEquals("Alert | Please select an option. | OK", alert());
        assertFalse(screen.isFinishing());
        Host.click(screen, "Yes");                                    // Yes takes the letter's picture
        Host.photo(screen);
        // The Yes radio stays checked after its picture, so the No tap below is a real change of
        // answer.
        assertTrue(((RadioButton) screen.findViewById(R.id.yes)).isChecked());
        Host.click(screen, "No");
        Host.click(screen, "Done");
        // With No now chosen, Done closes the screen.
        assertTrue(screen.isFinishing());
        assertTrue(MerchandiserDataDao.isShopAssetVisited("101", "-40", "11"));
        Host.submitUnsynced(kpi);
        // A second visit, to a shop without the trade letter, is submitted so that two uploads
        // reach the drawer sync.
        Host.submitUnsynced(visit(shops, "Bismillah Mart"));

        List<String> letters = new ArrayList<>();
        for (StubServer.Received sent : Host.drawerSync(2)) {
            Map<?, ?> survey = (Map<?, ?>) sent.json("audit_survey");
            Map<?, ?> letter = (Map<?, ?>) survey.get("syncTradeLetter");
            // The trade letter entry may be absent, and then the shop's line prints null.
            letters.add(((Map<?, ?>) survey.get("shop")).get("id") + " " + (letter == null ? null : letter.get("remark")));
        }
        // Shop 101 sends the No it was given, and shop 102 sends no trade letter even though it
        // was visited just after.
        assertEquals("[101 N, 102 null]", letters.toString());
    }

    // ---- the program's path to the module screens ----

    /** Logs in as S001, picks merchandiser 7, "Merchandising" and route "Monday": the route's shop list. */
    private static Activity shopList() throws Exception {
        Activity main = Host.login("S001");
        // Location and camera permissions are granted up front, so the GPS confirmation and photo
        // steps of a visit are not stopped by permission checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        // The merchandiser must be chosen before the review choice screen starts, because it is
        // stored in the preferences the route download reads.
        UserPreferences.getPreferences().setSelectedMerchandiserId(main, 7);
        Activity reviews = Host.start(new Intent(main, com.brilalin.main.ui.WwWrSelectionScreen.class));
        row(reviews, "Merchandising");
        // Longer waits are allowed here because the route and shop lists come from stub server
        // downloads.
        Activity routes = Host.next(10000);
        row(routes, "Monday");
        return Host.next(10000);
    }

    private static Activity kpiList() throws Exception {
        // Every module test starts from Ali General Store, which is shop 101 on route 11 in the
        // assertions.
        return visit(shopList(), "Ali General Store");
    }

    /** The shop: Start Working, location confirmed, remark "Shop Open" and its photo: the KPI list. */
    private static Activity visit(Activity shops, String shop) throws Exception {
        row(shops, shop);
        Activity actions = Host.next(5000);
        row(actions, "Start Working");
        Activity gps = Host.next(5000);
        gps.findViewById(R.id.select_location_btn).performClick();
        // Yes in the location dialog confirms the position and moves on to the shop remarks.
        Host.click(Host.dialog().getWindow().getDecorView(), "Yes");
        Activity remarks = Host.next(5000);
        row(remarks, "Shop Open");
        // The remark's photo is what moves the visit on to the KPI list.
        Host.photo(remarks);
        return Host.next(5000);
    }

    private static Activity open(Activity kpi, String module) throws Exception {
        row(kpi, module);
        Activity screen = Host.next(5000);
        // The module name is the failure message, so a row that starts no screen names itself.
        assertNotNull(module, screen);
        return screen;
    }

    /** Answers a display-drive product's remarks with a photo and goes back to the products. */
    private static void driveRemarks(Activity products, String product, String space, String asset, String facing)
            throws Exception {
        row(products, product);
        Activity remarks = Host.next(5000);
        Host.click(remarks.findViewById(R.id.display_space_avaiable_rgroup), space);
        Host.click(remarks.findViewById(R.id.asset_available_rgroup), asset);
        ((EditText) remarks.findViewById(R.id.facing_id)).setText(facing);
        Host.click(remarks, "Take Picture");
        Host.photo(remarks);
        Host.back(remarks);
    }

    /** Taps the list row with the given text, as a finger on that row would. */
    private static void row(Activity screen, String text) {
        row(screen.getWindow().getDecorView(), text);
    }

    private static void row(View screen, String text) {
        // Screens use either the platform list id or the app's own, so both are tried. A screen
        // with neither fails with a NullPointerException on the adapter.
        ListView list = screen.findViewById(android.R.id.list);
        if (list == null) {
            list = screen.findViewById(R.id.list);
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row view is built for each position so its texts can be read without the
            // list being laid out.
            View v = list.getAdapter().getView(i, null, list);
            // The match is exact, unlike RouteJobsTest's prefix match, so rows with extra text are
            // not tapped.
            if (Host.texts(v).equals(text)) {
                // Position and id are both passed as i. A short idle then lets the click's work
                // run.
                list.performItemClick(v, i, i);
                Host.idle(50);
                return;
            }
        }
        // A missing row fails with all texts on the screen, to show what was actually listed.
        throw new AssertionError("No row " + text + " in " + Host.texts(screen));
    }


    /** The texts of the alert now showing, which is then closed. */
    private static String alert() {
        Dialog dialog = Host.dialog();
        // The alert must already be showing. It is dismissed after reading so the next step starts
        // with no dialog open.
        assertTrue("no alert showing", dialog != null && dialog.isShowing());
        String texts = Host.texts(dialog.getWindow().getDecorView());
        dialog.dismiss();
        return texts;
    }

    /** Rows of a query on the app's database, columns joined with "|". */
    private static List<String> rows(String sql, String... args) {
        // The rows come back as column values joined with "|", which is the form the assertions
        // compare against.
        return Db.rows(sql, args);
    }

    /**
     * The subclass exists only to reach DatabaseConnection's static open() and db from the test.
     */
    private static class Db extends DatabaseConnection {
        Db() {
            super(RuntimeEnvironment.getApplication());
        }

        static List<String> rows(String sql, String... args) {
            // The connection is opened before every query. It is left open afterwards; only the
            // cursor is closed, by the try block.
            open();
            List<String> out = new ArrayList<>();
            try (Cursor c = db.rawQuery(sql, args)) {
                while (c.moveToNext()) {
                    List<String> cols = new ArrayList<>();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        // Every column is read as a string, and a null value shows as "null" once
                        // String.join adds it.
                        cols.add(c.getString(i));
                    }
                    out.add(String.join("|", cols));
                }
            }
            return out;
        }
    }
}
