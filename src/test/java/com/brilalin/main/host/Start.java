/*
 * Walks the app's screens from launch and prints each one as a user would see it. server() runs
 * before any test, so the app finds the server URL. The test then loops: it idles 300 ms, prints
 * the screen's texts, logs in once on LoginScreen when a code was given, and waits up to 8 s for
 * the next activity, stopping when none opens.
 */
package com.brilalin.main.host;

import android.app.Activity;
import android.widget.EditText;

import com.brilalin.main.ui.LoginScreen;
import com.brilalin.main.ui.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -q test -Dtest=Start [-Dcode=S001]`. Starts the replacement server, launches
 * SplashScreen from the launcher intent and prints each screen that opens, up to the one that
 * waits for input; with a user code it logs in through LoginScreen and prints MainScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void server() {
        System.out.println("Server: " + Host.server().url());
    }

    @Test
    public void start() throws Exception {
        Activity screen = Host.launch();
        // An empty code means no login; it is cleared after one use so a LoginScreen that opens
        // again is not filled in again.
        String code = System.getProperty("code", "");
        while (screen != null) {
            Host.idle(300);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + Host.texts(screen));
            if (screen instanceof LoginScreen && !code.isEmpty()) {
                ((EditText) screen.findViewById(R.id.usercode_field_id)).setText(code);
                Host.click(screen, "Login");
                code = "";
            }
            screen = Host.next(8000);
            // Dialogs are only printed, not dismissed, and the latest dialog may be one already
            // printed on an earlier pass.
            if (Host.dialog() != null && Host.dialog().isShowing()) {
                System.out.println("== dialog: " + Host.texts(Host.dialog().getWindow().getDecorView()));
            }
        }
    }
}
