/*
 * Shows the logged-in user's code and login time, the app version with its build type, and the
 * last sync attempt, sync success and route refresh times read from UserPreferences. onCreate
 * binds the text views, then loadInformation fills them once.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Utils;

public class InfoScreen extends BaseActivity {
    private TextView loginCode;
    private TextView loginTime;
    private TextView attemptedTime;
    private TextView successTime;
    private TextView refreshTime;
    private TextView appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_screen);
        loginCode = (TextView) findViewById(R.id.login_code);
        loginTime = (TextView) findViewById(R.id.login_time);
        attemptedTime = (TextView) findViewById(R.id.attempted_text);
        successTime = (TextView) findViewById(R.id.success_text);
        refreshTime = (TextView) findViewById(R.id.refresh_text);
        appVersion = (TextView) findViewById(R.id.current_version);
        loadInformation();
    }


    private void loadInformation() {
        loginCode.setText(UserPreferences.getPreferences().getUserCode(InfoScreen.this));
        loginTime.setText(UserPreferences.getPreferences().getLoginTime(InfoScreen.this));
        // Keeps only the part of the version string before the first underscore and appends the
        // build type.
        appVersion.setText("1.5.9_1.1".split("_")[0] + " " + Utils.PROJECT_BUILD_TYPE);
        String syncAttempt = UserPreferences.getPreferences().getSyncAttemptTime(InfoScreen.this);
        String syncSuccess = UserPreferences.getPreferences().getSyncSuccessTime(InfoScreen.this);
        String refreshRoute = UserPreferences.getPreferences().getRefreshRouteTime(InfoScreen.this);
        // An empty stored time means the event has not happened, so a fixed message replaces it;
        // the success and refresh times below get the same check.
        if (syncAttempt.equalsIgnoreCase(""))
            attemptedTime.setText(getString(R.string.data_not_synced));
        else
            attemptedTime.setText(syncAttempt);
        if (syncSuccess.equalsIgnoreCase(""))
            successTime.setText(getString(R.string.data_not_synced));
        else
            successTime.setText(syncSuccess);
        if (refreshRoute.equalsIgnoreCase(""))
            refreshTime.setText(getString(R.string.routes_never_refreshed));
        else
            refreshTime.setText(refreshRoute);

    }
}
