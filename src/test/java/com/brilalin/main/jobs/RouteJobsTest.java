/*
 * Checks the path from the review choice to a shop's actions under Robolectric, against a stub
 * server. It covers route downloads per merchandiser and review type, a route's shop list with
 * sorting and search, refusals while a visit waits for sync, uncaptured shops with their visit
 * history, the drawer's two extra shop lists, and the fascia, direction and route actions. The
 * server is kept in a static field so tests can count what was received for a path, or read the
 * last request through last. Screens are reached with row, which returns the activity a tap starts
 * within a wait, or null.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.brilalin.main.bo.Shop;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.MainActivity;
import com.brilalin.main.ui.MapRouteActivity;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.RouteListScreen;
import com.brilalin.main.ui.ShopImageActivity;
import com.brilalin.main.ui.ShopsActionListScreen;
import com.brilalin.main.ui.ShopsListScreen;
import com.brilalin.main.ui.WwWrSelectionScreen;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Vector;

/** Routes, shops of a route, un-captured shops, HyperStar/USC and shop information. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {

    /**
     * The same refusal text is expected from both the route list and the uncaptured-shop dialog.
     */
    private static final String SYNC_FIRST = "Alert | Please sync your data first. | OK";
    private static StubServer server;

    @BeforeClass
    public static void server() {
        server = Host.server();
    }

    /** Logs in S001 and opens the review choice as SuperviserScoreScreen does for merchandiser M007 (id 7). */
    private static Activity reviewChoice() throws Exception {
        Activity main = Host.login("S001");
        UserPreferences.getPreferences().setSelectedMerchandiserId(main, 7);
        return Host.start(new Intent(main, WwWrSelectionScreen.class));
    }

    /** Taps the list row showing the text; returns the screen it starts within wait ms, or null. */
    private static Activity row(Activity screen, String text, long wait) throws Exception {
        ListView list = screen.findViewById(android.R.id.list);
        if (list == null) list = screen.findViewById(R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // Rows match by prefix, so a row carrying more text after the shop or route name is
            // still found.
            if (Host.texts(v).startsWith(text)) {
                list.performItemClick(v, i, i);
                // A null result means the tap started no screen within the wait, and tests use
                // that to check refusals.
                return Host.next(wait);
            }
        }
        throw new AssertionError(text + " not in " + Host.texts(list));
    }

    private static Activity row(Activity screen, String text) throws Exception {
        return row(screen, text, 10000);
    }

    private static StubServer.Received last(String path) {
        List<StubServer.Received> all = server.received(path);
        // This throws if nothing was received for the path, which fails the test at once.
        return all.get(all.size() - 1);
    }

    /** The binary /app/loadShops fields of the last request: type|id[|routeId]. */
    private static String lastShopsRequest() {
        // The request fields are joined in order. For example, Monday's shops are sent as
        // MERCHANDISING|7|11, and an unvisited-shop request has no route part.
        return String.join("|", last("/app/loadShops").fields.values());
    }

    private static String dialogText() {
        // The dialog is read but not dismissed, so it has to be showing already.
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    private static String list(Activity screen) {
        return Host.texts(screen.findViewById(android.R.id.list));
    }

    @Test
    public void routesOfMerchandiserDownloadedReusedAndPicked() throws Exception {
        Activity choice = reviewChoice();
        // Requests are counted before the taps, so later checks measure only this test's
        // downloads.
        int sent = server.received("/app/loadRoutes").size();
        Activity routes = row(choice, "Merchandising");
        assertTrue(routes instanceof RouteListScreen);
        assertEquals("{surveyorId=7, review_type=MERCHANDISING}", last("/app/loadRoutes").json.toString());
        assertEquals("Monday | Tuesday", list(routes));
        // The second route's id 12 is the same one the preferences hold after Tuesday is tapped
        // below.
        assertEquals("12", LoadDataDao.getAllRoutesData().get(1).getId());

        // today's download for the same review type and merchandiser is reused; another review type downloads again
        assertTrue(row(choice, "Merchandising") instanceof RouteListScreen);
        assertEquals(sent + 1, server.received("/app/loadRoutes").size());
        // The WW choice opens a further list, and its Route row leads to the route list again with
        // a fresh download.
        assertTrue(row(row(choice, "WW"), "Route") instanceof RouteListScreen);
        assertEquals(sent + 2, server.received("/app/loadRoutes").size());
        // Only the review type differs from the first download, and that alone is enough to
        // download again.
        assertEquals("WW", last("/app/loadRoutes").json.get("review_type"));

        row(routes, "Tuesday");
        assertEquals("12", UserPreferences.getPreferences().getUserSelectedRoot(routes));
        assertEquals("Tuesday", UserPreferences.getPreferences().getUserSelectedRootName(routes));
    }

    @Test
    public void routesRefusedByServerShowItsMessage() throws Exception {
        Activity choice = reviewChoice();
        UserPreferences.getPreferences().setSelectedMerchandiserId(choice, 99); // unknown to the server
        // The server refuses merchandiser 99, so no screen opens and its message is shown in an
        // Error dialog.
        assertNull(row(choice, "Merchandising", 5000));
        assertEquals("Error | Invalid merchandiser code: no user with id 99 | OK", dialogText());
        // No download date is recorded when the server refuses.
        assertEquals("", UserPreferences.getPreferences().routeDownloadDate(choice));
    }

    @Test
    public void shopsOfRouteDownloadedSortedSearchedAndOpened() throws Exception {
        Activity shops = row(row(reviewChoice(), "Merchandising"), "Monday");
        assertTrue(shops instanceof ShopsListScreen);
        assertEquals("MERCHANDISING|7|11", lastShopsRequest());
        assertEquals("11", UserPreferences.getPreferences().getDownloadedRoot(shops));
        StringBuilder flags = new StringBuilder();
        for (Shop s : LoadDataDao.getSelectedRouteShop(11)) {
            flags.append(s.id).append(':').append(s.isChiilerAvailable).append(s.isTakeOffAvailable).append(s.getIsRtmAllocated())
                    .append(s.getHangerAllocated()).append(s.getIsTradeLetterAllocated()).append(s.getIsPOPActive()).append(s.getIsVisited()).append(' ');
        }
        // Traced for shop 101: chiller 1, take-off Y, RTM Y, hanger 1, trade letter 1, POP Y,
        // visited N. Shop 102 has the opposite flags and is already visited.
        assertEquals("101:1YY11YN 102:0NN00NY ", flags.toString());

        assertEquals("Shops on Route", Host.texts(shops.findViewById(R.id.shops_list_id)));
        assertEquals("Ali General Store | Bismillah Mart", list(shops));
        shops.findViewById(R.id.descending_btn).performClick();
        Host.idle(200);
        assertEquals("Bismillah Mart | Ali General Store", list(shops));
        Location here = new Location("fused"); // the fix a shop check-in keeps, at Ali General Store
        here.setLatitude(24.8722);
        here.setLongitude(67.0581);
        DataHolder.getDataHolder().setCurrentLocation(here);
        shops.findViewById(R.id.location_btn).performClick();
        Host.idle(200);
        // Sorting by distance to the stored fix puts Ali General Store first again, since the fix
        // is at that shop.
        assertEquals("Ali General Store | Bismillah Mart", list(shops));
        // The chosen sort is remembered as position 2 in preferences.
        assertEquals(2, UserPreferences.getPreferences().getSortSelectedPosition(shops));
        shops.findViewById(R.id.search_btn).performClick();
        ((EditText) shops.findViewById(R.id.search_text_field)).setText("MART");
        Host.idle(200);
        // The search ignores case, so "MART" finds Bismillah Mart.
        assertEquals("Bismillah Mart", list(shops));

        Activity actions = row(shops, "Bismillah Mart");
        assertTrue(actions instanceof ShopsActionListScreen);
        UploadAbleDataConteiner picked = UploadAbleDataConteiner.getDataContainer();
        // The tap copies shop 102's id and its 0 chiller and trade-letter flags into the upload
        // container.
        assertEquals("102|0|0", picked.getSelectedShopId() + "|" + picked.getSelectedChillerAvaiable() + "|" + picked.getTradeLetter());
        assertEquals("Start Working | Shop Fascia | Get Direction | Get Routes", list(actions));
    }

    @Test
    public void unsyncedDataRefusesNewRouteAndUncapturedShopsAndPastDeviceDateRefusesShop() throws Exception {
        Activity choice = reviewChoice();
        Activity routes = row(choice, "Merchandising");
        Activity shops = row(routes, "Monday");
        row(shops, "Ali General Store");
        Utils.storeDataInDatabase(shops, "1"); // a finished visit of shop 101 waiting for sync
        int sent = server.received("/app/loadShops").size();

        // Another route is refused while a visit waits for sync.
        assertNull(row(routes, "Tuesday", 2000));
        assertEquals(SYNC_FIRST, dialogText());
        // The downloaded route still opens, because no new download is needed for it.
        assertTrue(row(routes, "Monday", 2000) instanceof ShopsListScreen); // its shops are already here
        // A wait of 0 is enough because this tap only opens the uncaptured dialog and starts no
        // screen.
        row(row(choice, "WR"), "Un-Captured", 0);
        Host.click(Host.dialog().getWindow().getDecorView(), "Submit");
        assertEquals(SYNC_FIRST, dialogText());
        Host.idle(1000);
        // Neither refusal sent a shop request.
        assertEquals(sent, server.received("/app/loadShops").size());

        // With the server date moved to tomorrow, the device date lies behind it, so opening a
        // shop is refused with the date-change alert.
        UserPreferences.getPreferences().setServerDate(shops, LocalDate.now().plusDays(1).toString());
        assertNull(row(shops, "Bismillah Mart", 1000));
        assertEquals("Alert | " + shops.getString(R.string.change_date_alert) + " | OK", dialogText());
    }

    @Test
    public void uncapturedShopsAndVisitHistory() throws Exception {
        row(row(reviewChoice(), "WW"), "Un-Captured", 0);
        View dialog = Host.dialog().getWindow().getDecorView();
        assertTrue(Host.texts(dialog).startsWith("Uncaptured Visits"));
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(4); // Monthly
        Host.click(dialog, "Submit");
        Activity shops = Host.next(10000);
        // The uncaptured request sends only the type and the merchandiser, with no route.
        assertEquals("UNVISITED|7", lastShopsRequest());
        // The dialog's choice is stored as -1, the same value sent as visits in the history
        // request below.
        assertEquals(-1, UserPreferences.getPreferences().getNoVisitUncapturedShops(shops));
        assertEquals("Uncaptured Shops", Host.texts(shops.findViewById(R.id.shops_list_id)));
        assertEquals("Ali General Store | City Superstore", list(shops));

        // A shop the list marks as converted opens no screen. Tapping it asks for its visits and
        // shows them in a dialog.
        assertNull(row(shops, "Ali General Store", 5000)); // a converted shop: its visits
        assertEquals("{surveyorId=7, shopId=101, visits=-1}", last("/app/uncaptured").json.toString());
        // Each visit is shown as date and remark, one per line.
        assertEquals("Shop Visits | 2024-01-08 : Shop closed\n2024-01-15 : Shopkeeper did not allow | OK", dialogText());
        assertTrue(row(shops, "City Superstore") instanceof ShopsActionListScreen);
    }

    @Test
    public void hyperStarAndUscFromDrawer() throws Exception {
        Activity main = Host.login("S001");
        ListView drawer = main.findViewById(R.id.ListView1);
        // The drawer rows are clicked by position with no view. Both lists are requested with id
        // 42 rather than merchandiser 7.
        drawer.performItemClick(null, 10, 10);
        Activity shops = Host.next(10000);
        assertEquals("HYPERSTAR|42", lastShopsRequest());
        assertEquals("Hyperstar Clifton", list(shops));
        drawer.performItemClick(null, 11, 11);
        shops = Host.next(10000);
        assertEquals("DEPOT|42", lastShopsRequest());
        assertEquals("USC Depot Korangi", list(shops));
        // The second list also leaves DEPOT as the stored review type.
        assertEquals("DEPOT", UserPreferences.getPreferences().getReviewType(shops));
    }

    @Test
    public void shopFasciaDirectionsAndRoutes() throws Exception {
        Activity actions = row(row(row(reviewChoice(), "Merchandising"), "Monday"), "Ali General Store");
        Activity image = row(actions, "Shop Fascia");
        assertTrue(image instanceof ShopImageActivity);
        assertEquals("S001|101", last("/shop-image").json.get("surveyorCode") + "|" + last("/shop-image").json.get("shopId"));
        // The image screen is given a URL ending in shop 101's image path, returned by the
        // shop-image request.
        assertTrue(image.getIntent().getStringExtra("url").endsWith("/shop-images/101"));
        ImageView view = image.findViewById(R.id.shop_image);
        // The image loads asynchronously, so the loop alternates idling up to 50 times until a
        // bitmap arrives. If none does, the cast below fails.
        for (int i = 0; i < 50 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Host.idle(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso delivers in 200 ms batches
        }
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth()); // the server's 8x8 picture

        Activity map = row(actions, "Get Direction");
        assertTrue(map instanceof MainActivity);
        // Directions open MainActivity in screen type 1, showing the shop's name, address and
        // coordinates.
        assertEquals(1, map.getIntent().getIntExtra("screenType", 0));
        assertTrue(Host.texts(map).contains("Ali General Store\nShop 4, Tariq Road, Karachi\nLatitude: 24.8722\nLongitude: 67.0581"));
        Activity route = row(actions, "Get Routes");
        assertTrue(route instanceof MapRouteActivity);
        assertEquals(LocationManager.GPS_PROVIDER, route.getIntent().getStringExtra("provider"));

        // With the GPS provider turned off, both map actions start no screen. Directions shows the
        // GPS alert, while Get Routes is only checked for starting nothing.
        shadowOf(actions.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertNull(row(actions, "Get Direction", 1000));
        assertTrue(dialogText().startsWith("GPS is settings | GPS is not enabled."));
        assertNull(row(actions, "Get Routes", 1000));
    }
}
