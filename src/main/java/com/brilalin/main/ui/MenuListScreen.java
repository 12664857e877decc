/*
 * Shows the menu of survey sections for the currently selected category in a shop visit. A tap on
 * any entry except availability records that entry as a visited parent title under code "-2",
 * keyed by entry text plus category id. The tap then opens the matching input screen. The
 * availability entry instead goes through collectInfo without being marked. The chosen section
 * reaches later screens through DataHolder's category-menu-click value and the static
 * AvailablityFacingInputScreen.entryOption. Leaving by back key or cancel button is allowed only
 * when every entry has a visited record; the category and the shop's asset type are then marked
 * visited and the screen finishes, otherwise an alert is shown.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MenuListScreen extends BaseListActivity {

  private ListView listView;
  private MenuAdapter adapter;
  private TextView shopName, rootName, date;
  private String selectedShopTitle = null;
  static Logger LOG = LoggerFactory.getLogger(MenuListScreen.class);
  /**
   * Cached once in onCreate and read by isVisitedAssetType; the two markRed methods read fresh
   * values from the container instead.
   */
  private String rootId;
  private String shopId;

  /**
   * Called when the activity is first created.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.asset_tracking_parent_title_list_screen);
    shopName = (TextView) findViewById(R.id.shop_name);

    shopName.setText(Resources.getResources().getSelectedShopName());
    shopName.setSelected(true);

    rootName = (TextView) findViewById(R.id.rootname_text);
    rootName = (TextView) findViewById(R.id.rootname_text);
    date = (TextView) findViewById(R.id.date_text);
    rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());
    // The date label is reused here to show the selected category's name as the KPI.
    date.setText(getString(R.string.kpi) + ": " + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());

    rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
    shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();

    listView = (ListView) findViewById(android.R.id.list);

    adapter = new MenuAdapter(this);
    listView.setAdapter(adapter);
    selectedShopTitle = Resources.getResources().getSelectedShopName();
    LOG.debug(" #### MenuListScreen launched ####  ");
  }

  /**
   * Builds the key from the menu entry text and the category id; for example entry "Pricing" under
   * category "7" gives "Pricing_7". A visited row is inserted only when none exists, so repeated
   * taps on one entry never add a second row.
   */
  private void markRed(int selectedParentTitlePostion) {
    String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
    String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
    String isParentAction = (String) adapter.getMenuVector().get(selectedParentTitlePostion) +
        "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();

    if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, isParentAction, "-2")) {

      MerchandiserDataDao.insertVisitedParentTitle(shopId,
          rootId,
          isParentAction, "-2");
    }
  }

  @Override
  protected void onListItemClick(ListView l, View v, int position, long id) {
    super.onListItemClick(l, v, position, id);
    LOG.debug(" #### MenuListScreen onclick item  ####  " + position);
    // Clears any block image and resets the menu click to -1 before a branch sets its own value;
    // the final else branch leaves it at -1.
    UploadAbleDataConteiner.getDataContainer().setBlocImage(null);
    DataHolder.getDataHolder().setCategoryMenuClick(-1);
    // Positions are compared directly to the Constants screen-type values, so the adapter's menu
    // order has to match those constants.
    if (position == Constants.SCREEN_TYPE_AVAILABILITY) {
      AvailablityFacingInputScreen.entryOption = 3;
      DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_AVAILABILITY);
      // Stores the start time for the availability section before moving on through collectInfo.
      Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_AVAILABILITY, Constants.START_TIME);
      DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_AVAILABILITY);
      LOG.debug(" #### Move to Availiblity Screen  ####  " + position);
      this.collectInfo();
    } else if (position == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
      markRed(position);
      Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_PRIMARY_DISPLAY, Constants.START_TIME);
      // entryOption is static and is read by the input screen; availability sets 3, primary
      // display sets 2, and the secondary branch leaves whatever value an earlier tap set.
      AvailablityFacingInputScreen.entryOption = 2;
      Intent remarkListScreen = new Intent(this, CategoryRemarkListScreen.class);
      DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_PRIMARY_DISPLAY);
      LOG.debug(" #### Move to Primary Display Screen  ####  " + position);
      startActivity(remarkListScreen);
    } else if (position == Constants.SCREEN_TYPE_SCANDARY_DISPLAY) {
      markRed(position);
      Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.START_TIME);
      DataHolder.getDataHolder().setCategoryMenuClick(Constants.SCREEN_TYPE_SCANDARY_DISPLAY);
      Intent remarkIntent = new Intent(this, CategoryRemarkListScreen.class);
      // Request type 1 tells the remark screen this is the secondary display, while the primary
      // branch sends no request type.
      remarkIntent.putExtra(getString(R.string.request_type), 1);
      LOG.debug(" #### Move to Scandary Display   ####  " + position);
      startActivity(remarkIntent);
    } else {
      // Every other position opens the dynamic question screen with request type 1, hotspot
      // category 0 and the planogram flag "N".
      markRed(position);
      Intent intent = new Intent(this, DynamicQuestionLoadingScreen.class);
      intent.putExtra("RequestType", 1);
      intent.putExtra("hotspotCategory", 0);
      intent.putExtra(getString(R.string.has_plangram), "N");
      LOG.debug(" #### Move to Question    ####  " + position);
      startActivity(intent);

    }
  }

  /**
   * Sends the selected category to an input screen, passing its id under both the cid and
   * list-category keys and its name under the shop key.
   */
  private void collectInfo() {

    if ("Client Alpha".equals("Client Beta") && DataHolder.getDataHolder().getCategoryMenuClick() ==
        Constants.SCREEN_TYPE_AVAILABILITY && UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
      Intent inputIntent;
      LOG.debug(" ####  CategoriesScreen onclick item move to AvailablityInputScreen  ####  ");
      inputIntent = new Intent(this, AvailablityFacingInputScreen.class);

      inputIntent.putExtra(getString(R.string.cid), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
      inputIntent.putExtra(getString(R.string.shop), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
      inputIntent.putExtra(getString(R.string.list_cat_id), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
      startActivity(inputIntent);

    } else {
      Intent inputIntent;

      LOG.debug(" ####  CategoriesScreen onclick item move to InformationCollectionInputScreen  ####  ");

      // The information-collection screen receives the same three extras as the availability
      // screen in the other branch.
      inputIntent = new Intent(this, InformationCollectionInputScreen.class);
      inputIntent.putExtra(getString(R.string.cid), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
      inputIntent.putExtra(getString(R.string.shop), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());

      inputIntent.putExtra(getString(R.string.list_cat_id), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId());
      startActivity(inputIntent);
    }
  }

  @Override
  protected void onRestart() {
    // Redraws the rows before the restart completes, so visited marks written by a section screen
    // show when the user comes back.
    adapter.notifyDataSetChanged();
    super.onRestart();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // The back key is consumed (true is returned) so that backPress, not the default handler,
    // decides whether the screen may close.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      backPress();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  public void onCancelButton(View v) {
    backPress();
  }

  private void backPress() {

    // A hair-care category resets the menu click to -1 and any other category to 0; the selected
    // category's asset type id must be non-null here.
    if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE)) {
      DataHolder.getDataHolder().setCategoryMenuClick(-1);
    } else {
      DataHolder.getDataHolder().setCategoryMenuClick(0);
    }

    // Checks every menu entry against the database; only a fully visited menu lets the category be
    // marked and the screen finish.
    if (isVisitedAssetType()) {
      LOG.debug(" #### Menu Screen back press   ####  " + isVisitedAssetType());
      markRed();
      finish();
    } else {
      LOG.debug(" #### Menu Screen back press alert   ####  " + isVisitedAssetType());
      Resources.getResources().showAlert(
          this,
          getString(R.string.alert_title),
          getString(R.string.visit_all_asset_tracking));
    }
  }

  /**
   * Returns true only when each menu entry has a visited record for this shop, route and category;
   * the loop checks all entries without stopping early, and an empty menu gives true.
   */
  private boolean isVisitedAssetType()

  {
    boolean isVisited = true;

    for (int i = 0; i < adapter.getMenuVector().size(); i++) {
      String shopAction = (String) adapter.getMenuVector().get(i) +
          "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
      if (!MerchandiserDataDao.isAssetParentTitleVisited(shopId, rootId, shopAction, "-2")) {
        isVisited = false;
      }
    }

    return isVisited;
  }

  /**
   * Inserts the category's visited row only if it is missing, then records the selected asset type
   * as visited for the shop and route.
   */
  private void markRed() {
    String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
    String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
    String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
    if (!MerchandiserDataDao.isCategoryVisited(shopId, assetTypeId, UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId(), rootId)) {
      String categoryId = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
      MerchandiserDataDao.insertVisitedCategories(shopId, assetTypeId, categoryId, rootId);
    }

    MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
        UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

    MerchandiserDataDao.insertVisitedAssetTypeItems(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
        UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
  }

}
