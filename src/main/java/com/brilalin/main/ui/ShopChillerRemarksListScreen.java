/*
 * Shows the selected shop's chiller remarks in a list, under a header that gives the shop name,
 * channel and category. The adapter is built from the shop and root ids held in the shared upload
 * container. Tapping any row looks up the main category for the currently selected chiller type,
 * stores it back in the container and opens CategoriesScreen. The tapped row's position plays no
 * part in that lookup. When the user comes back, the adapter is refreshed so that remarks changed
 * on the next screen show up.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ShopChillerRemarksAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

public class ShopChillerRemarksListScreen extends BaseListActivity {

	private ListView listView = null;

	private String selectedShopTitle = null;

	private ShopChillerRemarksAdapter adapter;

	private TextView shopName = null;

	private String shopId;

	private String rootId;

	private TextView rootName = null;

	private TextView date = null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_tracking_parent_title_list_screen);

		shopName = (TextView) findViewById(R.id.shop_name);
		shopName.setText(Resources.getResources().getSelectedShopName());
		// A TextView only scrolls a marquee-ellipsized text while it is selected, so this lets a
		// long shop name scroll if the layout asks for it.
		shopName.setSelected(true);

		rootName = (TextView) findViewById(R.id.rootname_text);

		rootName = (TextView) findViewById(R.id.rootname_text);

		date = (TextView) findViewById(R.id.date_text);
		rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());

		date.setText("2131689682: "
				+ Resources.getResources().getCategoryName());

		// The ids are read once here, so the adapter keeps the shop and root that were selected
		// when the screen was created.
		rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
		shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

		listView = (ListView) findViewById(android.R.id.list);

		adapter = new ShopChillerRemarksAdapter(shopId,
				rootId, this);
		listView.setAdapter(adapter);

		selectedShopTitle = Resources.getResources().getSelectedShopName();
	}

	@Override
	protected void onListItemClick(ListView lv, View v, int position, long id) {
		super.onListItemClick(lv, v, position, id);

		// Utils.parseInteger turns the selected chiller type string into the id for the lookup.
		// The first category returned becomes the selected one, and an empty result makes get(0)
		// throw.
		Category chillerCategory = LoadDataDao.getMainCategoryList(
				Utils.parseInteger(UploadAbleDataConteiner.getDataContainer()
						.getSelectedChillerType()), 1).get(0);
		UploadAbleDataConteiner.getDataContainer().setSelectedCategory(
				chillerCategory);

		Intent intent = new Intent(this, CategoriesScreen.class);
		startActivity(intent);

	}

	@Override
	protected void onRestart() {
		// Refreshing before super.onRestart redraws the rows from the adapter's current data when
		// the user returns from CategoriesScreen.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);

	}
}
