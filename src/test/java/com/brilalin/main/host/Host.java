/*
 * Drives the app under Robolectric in place of the Android system. server() starts one StubServer
 * per JVM and publishes its URL as a system property, so it must run before app code reads that
 * property. launch, start and next turn the intents the app fires into activities through
 * Robolectric controllers; these are kept in a list so drawerSync can find the last MainScreen.
 * idle and next run the main looper while sleeping in real time, so background threads and network
 * replies get delivered. Screen helpers find and click views by visible text, and await polls the
 * server's received requests until an exact count is reached.
 */
package com.brilalin.main.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.bo.Category;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.stubs.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the Android host's part under Robolectric: the replacement server of stubs/ with the app's
 * URL setting pointed at it, the launcher activity, and each activity the app starts, created as
 * the system would create it.
 */
public final class Host {

    /**
     * Shared by all tests in the JVM and created lazily by server() under the class lock.
     */
    private static StubServer server;
    /**
     * Every activity started through start(), in start order; nothing here ever removes entries.
     */
    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private Host() {
    }

    /** Starts the server once per JVM (the app reads its URL once) and points the app at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                // The port and data file can be overridden by system properties; an IOException is
                // rethrown unchecked so callers need not declare it.
                server = StubServer.start(Integer.getInteger("mma.server.port", 0),
                        Path.of(System.getProperty("mma.server.data", "stubs/data/server-data.json")));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // Set only after the server has started, so url() is read from the running server.
            System.setProperty("mma.server.url", server.url());
        }
        return server;
    }

    /** Launches the manifest's MAIN/LAUNCHER activity. */
    public static Activity launch() throws ClassNotFoundException {
        // The user allows the permissions that LoginScreen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher activity is resolved through the package manager, so the manifest decides
        // which class starts; found.get(0) throws if the package declares no launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        intent.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        return start(intent);
    }

    /** Starts the app and logs in through LoginScreen's own field and button; returns MainScreen. */
    public static Activity login(String code) throws ClassNotFoundException {
        Activity screen = launch();
        // The launcher screen opens the login screen itself; next waits up to 5 s for that intent.
        screen = next(5000);
        ((EditText) screen.findViewById(R.id.usercode_field_id)).setText(code);
        click(screen, "Login");
        // Logging in goes through the server, so this waits longer for the following screen; the
        // result is null if none starts within 10 s.
        return next(10000);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's explicit component; an intent without a component
        // fails here, which is why next skips such intents.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, as the system
        // would before the user sees it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Runs the main looper for about the given time, letting threads and Volley deliver. */
    public static void idle(long millis) {
        // The do-while idles at least once even for 0 ms, and the final idle runs anything posted
        // during the last sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to the given time for the app to start an activity, then starts it; null if none. */
    public static Activity next(long millis) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call consumes one recorded intent; intents without a component are dropped and
            // never started.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return start(intent);
            }
            sleep(20);
        }
        return null;
    }

    /** Takes the picture in the CameraActivity the caller started and hands its result back. */
    public static void photo(Activity caller) throws ClassNotFoundException {
        // If no camera screen starts within 5 s, camera is null and the click throws.
        Activity camera = next(5000);
        camera.findViewById(R.id.take_photo_button).performClick();
        idle(200);
        camera.findViewById(R.id.done_photo_button).performClick();
        idle(100);
        // The camera's result is handed to the caller by hand through receiveResult, paired with
        // the intent that started the camera.
        shadowOf(caller).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(),
                shadowOf(camera).getResultIntent());
        idle(100);
    }

    /** The back key as the device sends it: down, then up. */
    public static void back(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        // Idling first lets a dialog posted to the looper be shown before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The visible texts of a view tree, in order, joined by " | ". */
    public static String texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return String.join(" | ", out);
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks the first visible view whose text is the given text; fails when there is none. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No view with text " + text + " in " + texts(root));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /**
     * Submits the visit of the KPI list (its other rows marked done, as their own jobs mark them)
     * while the backend refuses the background upload, so the visit waits for a sync.
     */
    public static void submitUnsynced(Activity kpi) {
        UploadAbleDataConteiner visit = UploadAbleDataConteiner.getDataContainer();
        ListView list = kpi.findViewById(android.R.id.list);
        // Each asset type in the list that is not yet visited for the selected shop and root is
        // marked visited, so no type is inserted twice.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String type = ((Category) list.getAdapter().getItem(i)).getAssetTypeId();
            if (!MerchandiserDataDao.isShopAssetVisited(visit.getSelectedShopId(), type, visit.getSelectedRootId())) {
                MerchandiserDataDao.insertVisitedAssetTypeItems(type, visit.getSelectedShopId(), visit.getSelectedRootId());
            }
        }
        // Counting before the refusal is armed lets await demand exactly one new json-sync
        // request, the upload that Submit starts.
        int before = server().received("/app/json-sync").size();
        server().fail("/app/json-sync", 1);
        click(kpi, "Submit");
        // Submit opens a confirmation dialog, so Yes is searched in the dialog's own window, not
        // the activity's.
        click(dialog().getWindow().getDecorView(), "Yes");
        await("/app/json-sync", before + 1);
    }

    /** The Sync row of the last MainScreen's drawer: the given number of surveys it uploads. */
    public static List<StubServer.Received> drawerSync(int surveys) throws ClassNotFoundException {
        Activity main = null;
        // Keeps the last MainScreen in start order; if none was started, main stays null and
        // findViewById throws.
        for (ActivityController<? extends Activity> c : controllers) {
            main = c.get() instanceof MainScreen ? c.get() : main;
        }
        ListView drawer = main.findViewById(R.id.ListView1);
        int before = server().received("/app/json-sync").size();
        // Position 2 of the drawer is the Sync row; performItemClick needs a row view, so one is
        // built from the adapter.
        drawer.performItemClick(drawer.getAdapter().getView(2, null, drawer), 2, 2);
        next(10000); // the unsynced shops list, which uploads them
        List<StubServer.Received> all = await("/app/json-sync", before + surveys);
        // Only requests that arrived during this call are returned; await has already failed if
        // the total is not before + surveys.
        return all.subList(before, all.size());
    }

    private static List<StubServer.Received> await(String path, int count) {
        // Polls for up to 15 s and stops early once the count is reached; the exact check then
        // catches both too few and too many requests.
        long end = System.currentTimeMillis() + 15000;
        while (server().received(path).size() < count && System.currentTimeMillis() < end) {
            idle(100);
        }
        List<StubServer.Received> all = server().received(path);
        if (all.size() != count) {
            throw new AssertionError(path + ": " + all.size() + " requests, not " + count);
        }
        return all;
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden views can never
        // be matched or listed.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match ignores case and surrounding spaces, e.g. " LOGIN " matches "Login"; the
        // search is depth-first, so the first match in child order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, but a text of only spaces passes the length check and adds an
        // empty entry after trim.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the calling loops keep running until their deadline
            // anyway.
            Thread.currentThread().interrupt();
        }
    }
}
