/*
 * Same wrapping as BaseActivity, for screens built on ListActivity. The context is wrapped in
 * attachBaseContext so the font applies before the list views are inflated.
 */
package com.brilalin.main.ui;

import android.app.ListActivity;
import android.content.Context;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Common base of the app's list screens. It wraps the base context with
 * ViewPump so the default font NetManger installs applies to the inflated views.
 */
public class BaseListActivity extends ListActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
