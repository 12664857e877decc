/*
 * Reads the shop selected in Resources and fills one text view with its name, address, latitude
 * and longitude, one per line, with the coordinate labels taken from string resources. Back only
 * finishes the screen.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilalin.main.bo.Shop;
import com.brilalin.main.utils.Resources;

/**
 * Stand-in for the map screen of "Get Direction" (and, through MapRouteActivity, "Get Routes"):
 * directions need a maps/directions web service that is not available here, so this only shows
 * the selected shop's location and a Back button.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_location_screen);

        // A shop must already be selected before this screen opens, since its fields are read
        // directly.
        Shop shop = Resources.getResources().getSelectedShopObj();
        ((TextView) findViewById(R.id.location_text)).setText(shop.shop_name + "\n" + shop.shopAddress
                + "\n" + getString(R.string.Latitude) + ": " + shop.latitude
                + "\n" + getString(R.string.Longitude) + ": " + shop.longitude);
    }

    public void onBackClick(View view) {
        finish();
    }
}
