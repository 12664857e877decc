/*
 * Background service that listens for changes to the system clock or time zone while it runs. When
 * one happens and a user id is stored in preferences, it records the new local time as a formatted
 * string in the local database through MerchandiserDataDao. The receiver is registered in onCreate
 * and unregistered in onDestroy, so changes are only caught between those two calls.
 */
package com.brilalin.main.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.brilalin.main.db.DatabaseConnection;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeChangedService extends Service {

    public static IntentFilter intentFilter = null;
    static {
        // Built once when the class loads and shared by every instance; it admits both the manual
        // clock-change and the time-zone-change broadcasts.
        intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        this.registerReceiver(m_timeChangedReceiver, intentFilter);
    }

    private final BroadcastReceiver m_timeChangedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Calendar c = Calendar.getInstance();

            // Both actions are handled the same way; this check keeps any other action from being
            // recorded.
            if (action.equals(Intent.ACTION_TIME_CHANGED)
                    || action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                // The time stored is the device time after the change, formatted with the pattern
                // from the string resource.
                Date mydate = Calendar.getInstance().getTime();
                SimpleDateFormat sdf = new SimpleDateFormat(
                        getString(R.string.simple_date_formate));
                String changedTime = sdf.format(mydate);
                // Only record the change while a user is logged in
                if (UserPreferences.getPreferences().getUserId(
                        TimeChangedService.this).length() > 0) {
                    DatabaseConnection databaseConnection = new DatabaseConnection(
                            TimeChangedService.this);
                    MerchandiserDataDao.insertTimeChanged(databaseConnection,
                            changedTime);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        this.unregisterReceiver(m_timeChangedReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {

        // Binding is not supported, so the service can only be started, not bound.
        return null;
    }

}
