/*
 * Shows the market-intelligence categories for the selected channel and lets the user photograph
 * each category. onCreate reads the shop, route and channel ids from the shared upload container
 * and fills the header labels. It then looks up the survey id for the current shop, route and
 * date, and loads the main category list. It also builds the list adapter from the same channel id
 * and survey id. Tapping a row opens CameraActivity for that category; a successful return
 * refreshes the list, and submitting records the shop visit under asset type "-12" and closes the
 * screen.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoryMarketIntelligenceAdapter;
import com.brilalin.main.bo.Category;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class MarketIntelligenceScreen extends BaseActivity implements AdapterView.OnItemClickListener {

    private CategoryMarketIntelligenceAdapter adapter;
    private ListView listView;
    private TextView shopName, rootName, date, channelName;
    /**
     * Stays -1 until a row is tapped; onItemClick then stores the tapped position here.
     */
    private int selectedPosition = -1;
    private String selectedShopTitle = null, selectedShopID, selectedRootID, selectedChannelID;
    private SimpleDateFormat sdf;
    private Date mydate = new Date();
    private Calendar calendar;
    private Vector<Category> categoryKPIVector;
    private int surveyId;
    private String shopId, rootId;

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult to
     * recognise the camera's reply.
     */
    private static final int CAMERA_PIC_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_intelligence_screen);
        shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        calendar = Calendar.getInstance();
        mydate = calendar.getTime();
        // The pattern gives the full month name, a two-digit day and a four-digit year for the
        // header date label.
        sdf = new SimpleDateFormat("MMMM dd, yyyy");
        shopName = (TextView) findViewById(R.id.shop_name);
        shopName.setText(Resources.getResources().getSelectedShopName());
        shopName.setSelected(true);

        rootName = (TextView) findViewById(R.id.rootname_text);

        date = (TextView) findViewById(R.id.date_text);
        date.setText(sdf.format(mydate));

        channelName = (TextView) findViewById(R.id.channelNameText);
        channelName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());

        rootName.setText(UserPreferences.getPreferences().getUserSelectedRootName(this));
        selectedShopID = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        selectedRootID = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        selectedChannelID = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId();
        listView = (ListView) findViewById(android.R.id.list);

        // The survey id depends on shop, route and today's date in database format; the same value
        // goes to the adapter and to the camera as the image id, so captured images and listed
        // rows refer to one survey.
        surveyId = MerchandiserDataDao.getSurveyId(shopId, rootId, Utils.getCurrentDateDatabaseFormat());

        // onItemClick indexes this vector by list position, so it has to hold the categories in
        // the order the adapter shows them, although the adapter loads its own data from the same
        // channel id.
        categoryKPIVector = LoadDataDao.getMainCategoryList(Utils.parseInteger(selectedChannelID), 0);

        adapter = new CategoryMarketIntelligenceAdapter(this, selectedChannelID, surveyId);


        listView.setAdapter(adapter);
        selectedShopTitle = Resources.getResources().getSelectedShopName();

        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        selectedPosition = position;
        Intent imageIntent = new Intent(this, CameraActivity.class);
        // The camera screen receives a fixed image type, the survey id as a string and the tapped
        // category's id parsed to an int.
        imageIntent.putExtra(getString(R.string.image_type), 25);
        imageIntent.putExtra(getString(R.string.image_id), "" + surveyId);
        // The tapped position must lie within categoryKPIVector, since it is used directly as the
        // index.
        imageIntent.putExtra("category_id", Utils.parseInteger(categoryKPIVector.get(position).getCategoryId()));
        startActivityForResult(imageIntent, CAMERA_PIC_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the camera request triggers a redraw; a cancelled capture leaves
        // the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_PIC_REQUEST) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The empty body keeps the back key from closing this screen, so it is left through
     * onSubmitClicked.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Marks asset type "-12" as visited for the current shop and route, then closes the screen
     * without further checks.
     */
    public void onSubmitClicked(View view) {
        MerchandiserDataDao.isShopAssetVisited("-12", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        MerchandiserDataDao.insertVisitedAssetTypeItems("-12", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        finish();
    }
}
