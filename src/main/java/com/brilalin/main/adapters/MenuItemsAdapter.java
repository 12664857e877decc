package com.brilalin.main.adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Plain list of menu item titles, used by the remark selection dialogs; a row position is the
 * index into the array it was built from.
 */
public class MenuItemsAdapter extends DefaultAdapter {

    public MenuItemsAdapter(Context context, String[] menuItems) {
        super(context, new ArrayList<>(Arrays.asList(menuItems)));
    }
}
