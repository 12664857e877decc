/*
 * Keeps one selected date string, which starts as today and is replaced whenever the calendar
 * selection changes. The submit button checks connectivity and then hands that string to
 * NetManger, or shows a network alert without sending anything.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.Calendar;

/**
 * Sync report: the supervisor picks a date and the sync status of that day is requested; the
 * reply opens SyncStatusListScreen.
 */
public class CalendarScreen extends BaseActivity {

    /**
     * Stays at today until the user taps another day, so submitting without touching the calendar
     * sends today's date.
     */
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_screen);

        // Same date form as the PDF date in MainScreen: month one-based, parts not zero-padded.
        Calendar calendar = Calendar.getInstance();
        selectedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        CalendarView calendarView = (CalendarView) findViewById(R.id.calendar);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, so month index 2 becomes 3; parts stay
                // unpadded, so a day of 5 in that month ends the string with "-3-5".
                selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            }
        });
    }

    public void onSubmitClick(View view) {
        if (Utils.isNetworkAvailable(this)) {
            NetManger.sendSyncReportRequest(this, selectedDate);
        } else {
            Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
        }
    }
}
