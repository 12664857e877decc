/*
 * Spinner whose one adapter row is a summary text, not a list of choices. setItems fills items and
 * resets the parallel selection array. performClick opens a check-list dialog that shares that
 * array. Each tick in onClick updates the array and rebuilds the summary through refresh, and
 * getSelectedIndices reads the array back.
 */
package com.brilalin.main.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.brilalin.main.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner for multi-select questions: a tap opens a check list of the items, and the spinner
 * shows the checked items joined by commas, or the title while none is checked.
 */
public class MultiSelectSpinner extends Spinner implements DialogInterface.OnMultiChoiceClickListener {

    private String[] items = new String[0];
    /**
     * Always the same length as items, because setItems replaces both together; index i is the
     * checked state of items[i].
     */
    private boolean[] selection = new boolean[0];
    private String title;
    private boolean required;
    private ArrayAdapter<String> adapter;

    public MultiSelectSpinner(Context context) {
        super(context);
        adapter = new ArrayAdapter<String>(context, R.layout.spiner_item);
        // The adapter always holds exactly one entry, the summary text that refresh writes.
        super.setAdapter(adapter);
    }

    public void setItems(List<String> list) {
        items = list.toArray(new String[0]);
        selection = new boolean[items.length];
        refresh();
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Positions of the checked items, in list order; they index the option list the items came
     * from.
     */
    public List<Integer> getSelectedIndices() {
        List<Integer> indices = new ArrayList<Integer>();
        for (int i = 0; i < selection.length; i++) {
            if (selection[i]) {
                indices.add(i);
            }
        }
        return indices;
    }

    @Override
    public boolean performClick() {
        // The dialog starts from the current selection array, so earlier ticks show as checked
        // again; OK only closes it, because each tick is stored as it happens.
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(items, selection, this)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selection[which] = isChecked;
        refresh();
    }

    /**
     * E.g. items A, B, C with A and C checked show "A, C"; with none checked the title shows
     * instead, or an empty row when the title is null.
     */
    private void refresh() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (selection[i]) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(items[i]);
            }
        }
        if (text.length() == 0 && title != null) {
            text.append(title);
        }
        adapter.clear();
        adapter.add(text.toString());
    }
}
