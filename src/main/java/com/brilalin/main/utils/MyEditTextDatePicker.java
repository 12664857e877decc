/*
 * Turns an EditText into a date field: the constructor makes this object the field's click
 * listener, each click opens a DatePickerDialog set to today, and the chosen date returns through
 * onDateSet, which stores year, month and day and writes them into the field. The nearToExpire
 * flag limits the range, to today onward when true or up to now when false.
 */
package com.brilalin.main.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.brilalin.main.ui.R;

import java.util.Calendar;
import java.util.TimeZone;

public class MyEditTextDatePicker implements
        View.OnClickListener,
        DatePickerDialog.OnDateSetListener,
        DialogInterface.OnCancelListener {
    private int _year;
    private int _month;
    private int _day;
    EditText _editText;
    private Context _context;
    private boolean nearToExpire;

    public MyEditTextDatePicker(Context context, EditText editTextViewID, boolean nearToEXpire) {
        Activity activity = (Activity) context;
        _editText = editTextViewID;
        _editText.setOnClickListener(this);
        _context = context;
        nearToExpire = nearToEXpire;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        _year = year;
        _month = monthOfYear;
        _day = dayOfMonth;
        updateDisplay();
    }

    @Override
    public void onClick(View v) {
        // Today's year, month and day in the device's default time zone become the dialog's first
        // selection.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        DatePickerDialog dialog =
                new DatePickerDialog(_context,
                        R.style.MyTimePickerDialogTheme,
                        this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
        // Back and outside touches do not dismiss the dialog, so only the two buttons close it.
        dialog.setCancelable(false);
        // The dialog itself is the button listener, so its own handling still reports the picked
        // date to onDateSet.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Select", dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", dialog);
        if (nearToExpire) {
            // The minimum is one second before now, so today stays selectable and all earlier days
            // are blocked.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        } else {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }

    /**
     * DatePicker months are zero-based, hence the +1; month 0 and day 5 give "year/1/5 " with no
     * zero padding and a trailing space.
     */
    private void updateDisplay() {
        _editText.setText(
                new StringBuilder()
                        .append(_year).append("/")
                        .append(_month + 1).append("/")
                        .append(_day).append(" "));
    }
}
