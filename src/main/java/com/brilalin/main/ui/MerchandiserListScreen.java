/*
 * Shows the merchandisers under the user's chosen root. Tapping one clears the shared supervisor
 * upload container and the upload-success flag, then opens that merchandiser's shop list with the
 * id and name passed as intent extras. The header shows the current date with the full month name
 * and the root name read from user preferences.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MerchandiserListAdapter;
import com.brilalin.main.bo.Merchandisers;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.SuperUploadAbleDataConteiner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MerchandiserListScreen extends BaseListActivity {

	private ListView listView;
	private MerchandiserListAdapter adapter;
	private TextView headerText, rootName, date;
	private Calendar cal;
	private Date mydate;
	private SimpleDateFormat sdf;

	public MerchandiserListScreen() {
		mydate = new Date();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shops_list_screen);
		cal = Calendar.getInstance();
		mydate = cal.getTime();
		// Full month name, two-digit day and four-digit year, in the device's default locale.
		sdf = new SimpleDateFormat("MMMM dd, yyyy");
		headerText = (TextView) findViewById(R.id.shops_list_id);
		rootName = (TextView) findViewById(R.id.rootname_text);
		date = (TextView) findViewById(R.id.date_text);
		date.setText(sdf.format(mydate));
		headerText.setText(getString(R.string.merchandiser_list));
		rootName.setText(UserPreferences.getPreferences()
				.getUserSelectedRootName(MerchandiserListScreen.this));
		listView = (ListView) findViewById(android.R.id.list);
		adapter = new MerchandiserListAdapter(MerchandiserListScreen.this);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);
		// Both resets come before navigation. MerchandiserShopListScreen finishes itself in
		// onResume while the upload-success flag is set, so clearing the flag here keeps it from
		// closing as soon as it opens.
		SuperUploadAbleDataConteiner.getDataContainer().destroySuperContainer();
		Resources.getResources().setDataUploadedSuccessfully(false);
		// The adapter's item at the tapped position must be a Merchandisers. Its id and name are
		// sent under keys taken from string resources, and the shop list screen reads them back
		// with the same keys.
		Merchandisers merList = (Merchandisers) lv.getAdapter().getItem(
				position);
		Intent intent = new Intent(this, MerchandiserShopListScreen.class);
		intent.putExtra(getString(R.string.mer_id),
				merList.getMerchandiserId());
		intent.putExtra(getString(R.string.mer_name),
				merList.getMerchandiserName());
		startActivity(intent);

	}
}
