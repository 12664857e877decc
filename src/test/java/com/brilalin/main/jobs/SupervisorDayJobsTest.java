/*
 * Drives the supervisor's working day through the real screens under Robolectric, against a stub
 * server that is started once for the whole class. Each test logs in through Host, moves from
 * screen to screen by tapping rows and buttons found by their visible text, and then checks four
 * things: screen text joined with " | ", the latest dialog, rows read back through LoadDataDao,
 * and the JSON of the last request the stub server received. The helpers build on each other:
 * attendance() logs in and submits a selfie and remark, startDay() adds merchandiser marks to
 * reach the score screen, and tapDay()/monthPage() press a day inside CalendarView's own month
 * page. The field main holds the main screen of the latest login, and drawer() reads it, so a
 * login must come first.
 */
package com.brilalin.main.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ListView;

import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.QualitativeMeasures;
import com.brilalin.main.bo.SupervisorAttendance;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.host.Host;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.GpsCoordinates;
import com.brilalin.main.ui.R;
import com.brilalin.main.ui.WwWrSelectionScreen;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.stubs.server.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** The supervisor's day (attendance, scores, ranking, choices, qualitative measures, reports). */
@RunWith(RobolectricTestRunner.class)
public class SupervisorDayJobsTest {

    /**
     * Set by Host.login in the tests or by attendance(). drawer() taps the side list of this
     * screen, so it is null until a test has logged in.
     */
    private Activity main;

    /**
     * The server's request lists keep growing across tests in the class, so tests record a count
     * before acting and compare against it rather than against absolute sizes.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * The "Check In" remark goes through the GPS screen. The fix given by the two system
     * properties must end up on the stored attendance row.
     */
    @Test
    public void ownAttendanceStoresSelfieRemarkAndLocation() throws Exception {
        // The simulated device position is read from these properties, and the finally block
        // clears them so later tests start without a fix.
        System.setProperty("mma.device.latitude", "24.9001");
        System.setProperty("mma.device.longitude", "67.1002");
        try {
            Activity gps = attendance("Check In");
            assertTrue(gps instanceof GpsCoordinates);
            // Gives the location screen time to take the fix before the select button is pressed.
            Host.idle(300);
            gps.findViewById(R.id.select_location_btn).performClick();
            // Confirming the location dialog moves on to the merchandiser list, which is the next
            // screen asserted.
            Host.dialog().findViewById(R.id.yes).performClick();
            assertEquals("Imran Ali | Usman Tariq | Start Day", Host.texts(Host.next(5000)));
        } finally {
            System.clearProperty("mma.device.latitude");
            System.clearProperty("mma.device.longitude");
        }
        List<SupervisorAttendance> rows = LoadDataDao.supervisorAttendanceList();
        SupervisorAttendance row = rows.get(0);
        // One string checks everything at once: exactly one row, supervisor 42 (the S001 login),
        // remark 28 from "Check In", today's date and the two coordinates copied from the
        // properties.
        assertEquals("1: 42 28 " + Utils.getCurrentDateDatabaseFormat() + " 24.9001 67.1002", rows.size() + ": " + row.getSupervisorId()
                + " " + row.getRemarkId() + " " + row.getDate() + " " + row.getLatitude() + " " + row.getLongitude());
    }

    /**
     * Three refusals that each leave no new screen and no stored attendance. The re-login flag is
     * checked before the screen opens; on Submit, the photo is checked before the remark.
     */
    @Test
    public void ownAttendanceRefusesOnReloginMissingPhotoOrRemark() throws Exception {
        main = Host.login("S001");
        UserPreferences.getPreferences().setReLoginFlagEnabled(main, "Y");
        Host.click(main, "Attendance");
        assertEquals("Alert | Please log out and log in again. | OK", dialog());
        // Host.next returns null when no activity starts within the given milliseconds, so null
        // here means the refusal kept the user on the main screen.
        assertNull(Host.next(300));

        UserPreferences.getPreferences().setReLoginFlagEnabled(main, "N");
        Host.click(main, "Attendance");
        Activity own = Host.next(5000);
        Host.click(own, "Submit");
        assertEquals("Alert | Please take a picture first. | OK", dialog());
        selfie(own);
        Host.click(own, "Submit");
        assertEquals("Alert | Please select a remark. | OK", dialog());
        assertNull(Host.next(300));
        // Every refusal happens before anything is written, so the supervisor attendance table
        // stays empty.
        assertTrue(LoadDataDao.supervisorAttendanceList().isEmpty());
    }

    /**
     * "Office Meeting" skips the GPS screen, so the stored row has no latitude. Start Day is
     * refused until every merchandiser row has a mark, and then sends exactly one score request.
     */
    @Test
    public void merchandisersAttendanceThenStartDayOpensScores() throws Exception {
        Activity list = attendance("Office Meeting");
        assertEquals("Imran Ali | Usman Tariq | Start Day", Host.texts(list));
        assertNull(LoadDataDao.supervisorAttendanceList().get(0).getLatitude());
        // Counted before Start Day so the later check proves that one press sends exactly one
        // score request.
        int sent = Host.server().received("/app/get-evaluation-score").size();
        mark(list, 0, "Present");
        Host.click(list, "Start Day");
        assertEquals("Alert | Please mark attendance of all merchandisers. | OK", dialog());
        assertNull(Host.next(300));
        mark(list, 1, "Late");
        // Each mark is stored as soon as it is picked, in list order: row 0 is merchandiser 7 with
        // remark 25 for "Present", and row 1 is merchandiser 8 with 27 for "Late".
        ArrayList<MerchandiserAttendance> rows = LoadDataDao.merchandiserAttendanceList();
        assertEquals("7:25 8:27", rows.get(0).getMerchandiserId() + ":" + rows.get(0).getRemarkId() + " "
                + rows.get(1).getMerchandiserId() + ":" + rows.get(1).getRemarkId());

        Host.click(list, "Start Day");
        // The score screen waits on a network call, hence the longer wait than other transitions.
        Activity scores = Host.next(8000);
        assertEquals(sent + 1, Host.server().received("/app/get-evaluation-score").size());
        assertEquals("Supervisor | Sara Khan | MTD | 156 | Previous day | 148 | Merchandisers | Imran Ali | 136 | 129 | Usman Tariq | 144 | 152",
                Host.texts(scores));
    }

    @Test
    public void scoreButtonsReachEachScoreList() throws Exception {
        // The supervisor's MTD button sends scoreType MTDS with userType SUP and id 42. A
        // merchandiser row's previous-day button sends PDS with VO and that merchandiser's id (7
        // for row 0). The score-kind screen then opens each detail list.
        Activity scores = startDay();
        scores.findViewById(R.id.supervisor_mtd).performClick();
        Activity kinds = Host.next(3000);
        assertEquals("ISE | 82/100 | Productivity Visit Base Score | 74/100 | Productivity Unique Base Score | 74/100", Host.texts(kinds));
        Activity ise = open(kinds, "ISE");
        assertEquals("Availability | 40/50 | Penalty | -2", Host.texts(ise));
        assertEquals("{userId=42, scoreType=MTDS, userType=SUP}", last("/app/iseScore"));
        // Penalty is a row on the ISE detail screen and opens its own list, requested with the
        // same parameters.
        assertEquals("Late Sync | -2", Host.texts(open(ise, "Penalty")));
        assertEquals("{userId=42, scoreType=MTDS, userType=SUP}", last("/app/penaltyScore"));
        assertEquals("Visits Done | 120/130", Host.texts(open(kinds, "Productivity Visit Base Score")));
        assertEquals("Unique Shops | 95/100", Host.texts(open(kinds, "Productivity Unique Base Score")));
        assertEquals("{userId=42, scoreType=MTDS, userType=SUP}", last("/app/productivityUniqueBasedScore"));

        ListView merchandisers = scores.findViewById(R.id.merchandiser_score_list);
        // Only the previous-day button inside the first row is clicked, not the row itself, which
        // would open the review choice instead.
        merchandisers.getChildAt(0).findViewById(R.id.merchandiser_pd).performClick();
        kinds = Host.next(3000);
        assertEquals("ISE | 69/100 | Productivity Visit Base Score | 60/100 | Productivity Unique Base Score | 60/100", Host.texts(kinds));
        assertEquals("Availability | 30/50", Host.texts(open(kinds, "ISE")));
        assertEquals("{userId=7, scoreType=PDS, userType=VO}", last("/app/iseScore"));
        // The resulting screen is not checked; only the request it produced is.
        open(kinds, "Productivity Visit Base Score");
        assertEquals("{userId=7, scoreType=PDS, userType=VO}", last("/app/productivityVisitBasedScore"));
    }

    /**
     * The Supervisor row requests the ranking with userType SUP and the Merchandisers row requests
     * it with VO, both under the supervisor's own id 42.
     */
    @Test
    public void rankingRowsOpenSupervisorAndMerchandiserRanking() throws Exception {
        main = Host.login("S001");
        Activity ranking = drawer("Ranking");
        assertEquals("2 | nd", Host.texts(open(ranking, "Supervisor")));
        assertEquals("{userId=42, userType=SUP}", last("/app/ranking"));
        assertEquals("Usman Tariq | 1 | Imran Ali | 2", Host.texts(open(ranking, "Merchandisers")));
        assertEquals("{userId=42, userType=VO}", last("/app/ranking"));
    }

    /**
     * Picking WR stores the merchandiser id in preferences and "WR" in Constants.SELECTED_REVIEW.
     * An unsynced visit saved for that merchandiser then blocks switching to another one.
     */
    @Test
    public void merchandiserAndReviewTypeAreKeptAndUnsyncedDataOfAnotherIsRefused() throws Exception {
        Activity scores = startDay();
        ListView merchandisers = scores.findViewById(R.id.merchandiser_score_list);
        Activity review = open(scores, "Imran Ali");
        assertEquals("WW | WR | Merchandising", Host.texts(review));
        assertEquals("Route | Un-Captured", Host.texts(open(review, "WR")));
        assertEquals(7, UserPreferences.getPreferences().getSelectedMerchandiserId(scores));
        // SELECTED_REVIEW is a static field, so its value outlives the screen that set it.
        assertEquals("WR", Constants.SELECTED_REVIEW);

        // Shop and route must be in the shared container before storeDataInDatabase, which reads
        // them to build the stored visit.
        UploadAbleDataConteiner.getDataContainer().setSelectedShopId("101");
        UploadAbleDataConteiner.getDataContainer().setSelectedRootId("11");
        Utils.storeDataInDatabase(scores, "1"); // a visit of Imran Ali's shop saved, not yet synced
        // The row is clicked by position with its current child view; the sync alert must come up
        // before any screen opens.
        merchandisers.performItemClick(merchandisers.getChildAt(1), 1, 1);
        assertEquals("Alert | Please sync your data first. | OK", dialog());
        assertNull(Host.next(300));
        // The refused switch leaves the earlier selection untouched.
        assertEquals(7, UserPreferences.getPreferences().getSelectedMerchandiserId(scores));
        assertEquals("WW | WR | Merchandising", Host.texts(open(scores, "Imran Ali")));
    }

    /**
     * The answers are stored against the merchandiser picked in the list (id 8 for the second row)
     * and the review type WR, one row per question with its remark type, remark id, text and
     * today's date. The answers also leave a visited mark.
     */
    @Test
    public void qualitativeAnswersAreStoredForThePickedMerchandiser() throws Exception {
        main = Host.login("S001");
        Activity list = drawer("Qualitative Measure");
        assertEquals("Imran Ali | Usman Tariq", Host.texts(list));
        Activity review = open(list, "Usman Tariq");
        assertEquals("WW | WR", Host.texts(review));
        Activity measures = open(review, "WR");
        assertEquals("Preparation | In-Market | Action Plan | Last Action | Action Plan", Host.texts(measures));
        Activity questions = open(measures, "In-Market");
        assertEquals("Knowledge of Planogram | Good | Poor | Coordination with Sales Team | Good | Poor", Host.texts(questions));
        ListView rows = questions.findViewById(R.id.remarks_list);
        // Each row's Good or Poor button stores its answer immediately; there is no separate save
        // step.
        Host.click(rows.getChildAt(0), "Good");
        Host.click(rows.getChildAt(1), "Poor");

        List<String> stored = new ArrayList<>();
        for (QualitativeMeasures m : LoadDataDao.getQualitativeMeasureArrayList()) {
            stored.add(m.getMerchandiserId() + " " + m.getReviewType() + " " + m.getRemarkTypeId() + ":" + m.getRemarkId() + " "
                    + m.getRemarkValue() + " " + m.getDate());
        }
        String today = Utils.getCurrentDateDatabaseFormat();
        assertEquals(List.of("8 WR 102:41 Good " + today, "8 WR 103:44 Poor " + today), stored);
        // The visited mark uses shop "-1" and a key made of a leading 36, the merchandiser id,
        // today's date and the review type.
        assertTrue(MerchandiserDataDao.isShopAssetVisited("-1", "36_8_" + today + "_WR", "-1"));
    }

    @Test
    public void pdfOfThePickedDateAndMerchandiserIsSaved() throws Exception {
        main = Host.login("S001");
        // The PDF drawer row shows a DatePickerDialog in place of a new screen, so the dialog is
        // cast and driven directly.
        row(main.findViewById(R.id.ListView1), "PDF");
        DatePickerDialog picker = (DatePickerDialog) Host.dialog();
        // DatePicker months are zero-based, so month 2 is sent and named as 3 in both the request
        // and the file name, with no zero padding.
        picker.updateDate(2024, 2, 5);
        Host.click(picker.getWindow().getDecorView(), "Select");
        Activity list = Host.next(5000);
        assertEquals("{supervisorId=42, date=2024-3-5}", last("/app/merch-list"));
        assertEquals("Imran Ali | Usman Tariq", Host.texts(list));

        row(list.getWindow().getDecorView(), "Usman Tariq");
        File pdf = new File(Utils.getPDFFilePath(main), "Usman Tariq_2024-3-5.pdf");
        // The PDF is written in the background. The loop polls up to 100 times at 100 ms each, and
        // the extra idle afterwards lets the write finish before the bytes are read.
        for (int i = 0; i < 100 && !pdf.exists(); i++) {
            Host.idle(100);
        }
        Host.idle(200);
        // ISO-8859-1 maps every byte to exactly one char, so the binary PDF survives as text for
        // the prefix and phrase search.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF") && text.contains("Report of Usman Tariq  M008  for 2024-3-5"));
        assertEquals("Save PDF successfully in Documents folder.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A closed-shop visit for merchandiser 7 is made and uploaded today. The report for today then
     * ticks the first row only, while a past day with no visits ticks neither row.
     */
    @Test
    public void syncReportShowsTheStatusOfThePickedDate() throws Exception {
        // Imran Ali's visit today: a closed shop, uploaded in the background.
        main = Host.login("S001");
        // Counted before the visit so the loop below can wait for the background upload to appear.
        int before = Host.server().received("/app/json-sync").size();
        UserPreferences.getPreferences().setSelectedMerchandiserId(main, 7);
        Activity shop = open(open(Host.start(new Intent(main, WwWrSelectionScreen.class)), "Merchandising"), "Monday");
        Activity gps = open(open(shop, "Bismillah Mart"), "Start Working");
        gps.findViewById(R.id.select_location_btn).performClick();
        // Answering NO to the location dialog still leads to the remarks screen, which is the next
        // one taken.
        Host.click(Host.dialog().getWindow().getDecorView(), "NO");
        Activity remarks = Host.next(5000);
        row(remarks.getWindow().getDecorView(), "Shop Closed");
        Host.photo(remarks);
        // Polls for up to 10 seconds until a new json-sync request arrives; the report asserted
        // below depends on that upload.
        for (int i = 0; i < 100 && Host.server().received("/app/json-sync").size() == before; i++) Host.idle(100);

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same convention tapDay expects, so today's fields can
        // be passed through unchanged.
        assertEquals("Imran Ali | M007 | Usman Tariq | M008: true false", syncReport(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        assertEquals("Imran Ali | M007 | Usman Tariq | M008: false false", syncReport(2024, 2, 5));
        // The status request sends the picked date with a one-based month.
        assertEquals("{supervisorId=42, visitDate=2024-3-5}", last("/app/syncStatus"));
    }

    /** Opens the drawer's sync report of the day; returns its rows and whether each shows the tick. */
    private String syncReport(int year, int month, int day) throws Exception {
        // Every call opens a fresh report from the drawer of main. A day is tapped as a finger
        // would, then Submit is pressed, and the result list is read.
        Activity calendar = drawer("Sync Report");
        tapDay(calendar.findViewById(R.id.calendar), year, month, day);
        Host.click(calendar, "Submit");
        ListView list = Host.next(5000).findViewById(R.id.list);
        StringBuilder ticks = new StringBuilder(Host.texts(list) + ":");
        // Views are built through the adapter with a null convertView, so each tick reflects the
        // adapter's own binding for every row, including rows not laid out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            ticks.append(" ").append(list.getAdapter().getView(i, null, list).findViewById(R.id.tick).getVisibility() == View.VISIBLE);
        return ticks.toString();
    }

    @Test
    public void scoreServerErrorIsShownAndProjectType1OffersAudit() throws Exception {
        // Logging in as S002 gives one merchandiser, so marking row 0 is enough for Start Day.
        // That merchandiser's review choice offers Audit as its third option.
        Activity list = attendance("S002", "Office Meeting");
        mark(list, 0, "Present");
        Host.click(list, "Start Day");
        Activity scores = Host.next(8000);
        scores.findViewById(R.id.supervisor_mtd).performClick();
        Activity kinds = Host.next(3000);
        // Only the next /app/iseScore call fails, answered with status 500. The assertions check
        // that no screen opens and that the error dialog shows.
        Host.server().fail("/app/iseScore", 1);
        assertNull(open(kinds, "ISE"));
        List<StubServer.Received> ise = Host.server().received("/app/iseScore");
        assertEquals(500, ise.get(ise.size() - 1).status);
        assertEquals("Error | Server error | OK", dialog());

        assertEquals("WW | WR | Audit", Host.texts(open(scores, "Kamran Shah")));
    }

    @Test
    public void emptyRankingOpensNoScreen() throws Exception {
        // The merchandiser ranking request is still sent and answered with 200 for id 44. The
        // empty answer opens no screen.
        main = Host.login("S003"); // a supervisor without merchandisers
        Activity ranking = drawer("Ranking");
        int sent = Host.server().received("/app/ranking").size();
        assertNull(open(ranking, "Merchandisers"));
        List<StubServer.Received> rankings = Host.server().received("/app/ranking");
        // Index sent is the first request made after the count, which is the one the tap produced.
        assertEquals(sent + 1 + ":200", rankings.size() + ":" + rankings.get(sent).status);
        assertEquals("{userId=44, userType=VO}", last("/app/ranking"));
    }

    // ---- helpers ----

    /** Takes the selfie through CameraActivity. */
    private static void selfie(Activity own) throws Exception {
        // Tapping the image opens the camera screen. The picture counts only after Done returns to
        // the attendance screen.
        own.findViewById(R.id.attendance_image).performClick();
        Activity camera = Host.next(5000);
        Host.click(camera, "Take Picture");
        Host.click(camera, "Done");
    }

    /** Selfie, remark and Submit; returns the screen that opens next. */
    private Activity attendance(String remark) throws Exception {
        // The S001 login used by most tests.
        return attendance("S001", remark);
    }

    /**
     * The remark is a button found by its text; Submit leads either to the GPS screen or to the
     * merchandiser list, depending on the remark.
     */
    private Activity attendance(String user, String remark) throws Exception {
        main = Host.login(user);
        Host.click(main, "Attendance");
        Activity own = Host.next(5000);
        selfie(own);
        Host.click(own, remark);
        Host.click(own, "Submit");
        return Host.next(5000);
    }

    /** Up to the score screen: attendance without GPS, every merchandiser present, Start Day. */
    private Activity startDay() throws Exception {
        // Both rows of S001's merchandiser list must be marked, or Start Day is refused.
        Activity list = attendance("Office Meeting");
        mark(list, 0, "Present");
        mark(list, 1, "Present");
        Host.click(list, "Start Day");
        return Host.next(8000);
    }

    private static void mark(Activity list, int position, String remark) {
        ListView merchandisers = list.findViewById(R.id.merchandiser_list);
        // A detached view from getView is passed with the position; the list's item-click listener
        // does the work, so the row need not be laid out.
        merchandisers.performItemClick(merchandisers.getAdapter().getView(position, null, merchandisers), position, position);
        // The click shows a remark dialog, whose list is searched for the remark text.
        row(Host.dialog().getWindow().getDecorView(), remark);
    }

    private Activity drawer(String item) throws Exception {
        // Works only after a login has set main.
        row(main.findViewById(R.id.ListView1), item);
        return Host.next(3000);
    }

    /** Taps the row and returns the screen it opens. */
    private static Activity open(Activity screen, String text) throws Exception {
        // Searches the whole window, so rows in any list on the screen, including headers, can be
        // hit.
        row(screen.getWindow().getDecorView(), text);
        return Host.next(5000);
    }

    /** Taps the row whose first text is the given one, in the first list under root that has it. */
    private static boolean row(View root, String text) {
        // The search is depth-first. A ListView is searched through its adapter, so rows not on
        // screen are found too, but its child views are not searched further. The match compares
        // the first " | " segment of the row's texts, ignoring case, and only the first matching
        // row is clicked.
        if (root instanceof ListView) {
            ListView list = (ListView) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (Host.texts(item).split(" \\| ")[0].equalsIgnoreCase(text)) {
                    list.performItemClick(item, i, i);
                    // A short idle lets the click's handlers and any activity start run before the
                    // caller looks for the next screen.
                    Host.idle(50);
                    return true;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (row(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String dialog() {
        // Texts of the latest dialog, in the same " | " form that Host.texts gives for screens.
        return Host.texts(Host.dialog().getWindow().getDecorView());
    }

    private static String last(String path) {
        // Throws if the path has had no request, because index size-1 is then -1.
        List<StubServer.Received> received = Host.server().received(path);
        Map<String, Object> json = received.get(received.size() - 1).json;
        return json.toString();
    }

    /** Shows the month in the calendar and taps the day, as a finger would. */
    private static void tapDay(CalendarView calendar, int year, int month, int day) throws Exception {
        Calendar date = Calendar.getInstance();
        // Day 1 keeps the month valid whatever today is: asking for month 1 with today's day 31
        // would roll over into the next month.
        date.set(year, month, 1);
        // No animation and centered, so the pager jumps straight to the month and its page is in
        // place after one idle.
        calendar.setDate(date.getTimeInMillis(), false, true);
        Host.idle(100);
        View page = monthPage(calendar);
        Rect bounds = new Rect();
        // getBoundsForDay is a non-public method of the platform's month view, reached by
        // reflection to get the cell rectangle for the day.
        java.lang.reflect.Method boundsForDay = page.getClass().getDeclaredMethod("getBoundsForDay", int.class, Rect.class);
        boundsForDay.setAccessible(true);
        boundsForDay.invoke(page, day, bounds);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the cell center, 50 ms apart, are read by the month view as a tap on
        // that day.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        Host.idle(50);
    }

    /** The month page the calendar's pager shows now. */
    private static View monthPage(View view) {
        // The pager keeps neighboring months as children too, so the page shown is the one whose
        // left edge equals the parent's current scroll offset.
        if (view.getClass().getSimpleName().equals("SimpleMonthView") && view.getLeft() == ((View) view.getParent()).getScrollX()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View page = monthPage(((ViewGroup) view).getChildAt(i));
                if (page != null) {
                    return page;
                }
            }
        }
        return null;
    }
}
