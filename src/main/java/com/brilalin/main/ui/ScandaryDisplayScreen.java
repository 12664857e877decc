/*
 * Collects secondary-display counts for the selected category and sends the data down one of two
 * paths. P&G units become a generated list that is passed to UnitListScreen through DataHolder,
 * while competition units are written straight to the database as SecondaryDisplay rows.
 * Categories that have subcategories and asset type "5" show only one section, chosen by comparing
 * the category id with Constants.SCANDARY_COMPETITION. Every other category shows both sections.
 * Back is ignored, so the screen can only be left through submit.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalin.main.bo.Unit;
import com.brilalin.main.bo.blockbo.SecondaryDisplay;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ScandaryDisplayScreen extends BaseActivity {

    EditText competitionQtyInput, pngQtyInput;
    TextView pngCatgoryTitle, competitionCatgoryTitle, heading;
    LinearLayout competitionLayout, pngLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scandary_display);
        heading = (TextView) findViewById(R.id.collection_heading_text);
        pngCatgoryTitle = (TextView) findViewById(R.id.png_category_title);
        pngQtyInput = (EditText) findViewById(R.id.png_qty_input);
        competitionCatgoryTitle = (TextView) findViewById(R.id.competition_category_title);
        competitionQtyInput = (EditText) findViewById(R.id.competition_qty_input);
        competitionLayout = (LinearLayout) findViewById(R.id.competition_layout);
        pngLayout = (LinearLayout) findViewById(R.id.pg_layout);

        heading.setText(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
        // The same two tests decide the sections here and in onSubmitClick, so both places must
        // change together.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y") && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase("5")) {
            // An id below the constant selects the P&G section and hides competition; any other id
            // does the reverse.
            if (Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()) < Constants.SCANDARY_COMPETITION) {
                pngCatgoryTitle.setText("P&G ("+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName()+")");
                competitionLayout.setVisibility(View.GONE);
                competitionCatgoryTitle.setVisibility(View.GONE);
                pngLayout.setVisibility(View.VISIBLE);
                pngCatgoryTitle.setVisibility(View.VISIBLE);
            } else {
                competitionCatgoryTitle.setText("Competition ("+UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName()+")");
                competitionLayout.setVisibility(View.VISIBLE);
                competitionCatgoryTitle.setVisibility(View.VISIBLE);
                pngLayout.setVisibility(View.GONE);
                pngCatgoryTitle.setVisibility(View.GONE);
            }
        } else {
            // Outside the subcategory case, both titles use the category name from Resources, not
            // the selected category object.
            pngCatgoryTitle.setText("P&G ("+Resources.getResources().getCategoryName()+")");
            competitionCatgoryTitle.setText("Competition ("+Resources.getResources().getCategoryName()+")");
            competitionLayout.setVisibility(View.VISIBLE);
            competitionCatgoryTitle.setVisibility(View.VISIBLE);
            pngLayout.setVisibility(View.VISIBLE);
            pngCatgoryTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty body swallows the Back key.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * The same shop, route and category ids drive the deletes and the inserts, so earlier entries
     * for this category are removed before new data is written.
     */
    public void onSubmitClick(View view) {
        MerchandiserDataDao.removeScandaryRecordByShop(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId()), Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        MerchandiserDataDao.removeVisitedAssetTrackingParent(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "-3");
        int shopId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
        int routeId = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y") && UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase("5")) {
            if (Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()) < Constants.SCANDARY_COMPETITION) {

                // An empty field shows the empty-fields alert. A count above 20 matches no branch,
                // so nothing further happens and the screen stays open.
                if (pngQtyInput.getText().length() > 0) {
                    if (Utils.parseInteger(pngQtyInput.getText().toString()) <= 20) {
                        ArrayList<com.brilalin.main.bo.Unit> unitArrayList = new ArrayList<>();
                        // Example: for category id "12" and a count of 3, this builds units with
                        // ids "12_1", "12_2" and "12_3" and titles "Unit1" to "Unit3".
                        for (int i = 0; i < Utils.parseInteger(pngQtyInput.getText().toString()); i++) {
                            com.brilalin.main.bo.Unit unit = new com.brilalin.main.bo.Unit();
                            unit.setId(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId() + "_" + (i + 1));
                            unit.setTitle("Unit" + (i + 1));
                            unitArrayList.add(unit);
                        }
                        MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
                        // A count of 0 produces no units, so the end time of the survey is saved
                        // here and the screen closes instead of opening the unit list.
                        if (unitArrayList.size() > 0) {
                            // UnitListScreen reads the generated units from the shared DataHolder,
                            // so they must be stored before it starts.
                            DataHolder.getDataHolder().setUnitList(unitArrayList);
                            Intent intent = new Intent(ScandaryDisplayScreen.this, UnitListScreen.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
                            finish();
                        }

                    }
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.empty_fileds));
                }

            } else {
                if (competitionQtyInput.getText().length() > 0) {
                    if (Utils.parseInteger(competitionQtyInput.getText().toString()) <= 20) {
                        // The id returned for the current shop and shop timestamp is the survey id
                        // placed on every competition row.
                        long SurveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
                        // One row is inserted per unit counted, so a count of 3 writes three
                        // identical competition rows.
                        for (int i = 0; i < Utils.parseInteger(competitionQtyInput.getText().toString()); i++) {
                            SecondaryDisplay scandaryDisplay = new SecondaryDisplay();
                            scandaryDisplay.setCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                            scandaryDisplay.setDisplayType(Constants.SCANDARY_DISPLAY_TYPE_COMPETITION);
                            // The long survey id is converted to int by way of its string form.
                            scandaryDisplay.setMerchandiserSurveyId(Utils.parseInteger(SurveyId + ""));
                            MerchandiserDataDao.insertScandarySurvey(scandaryDisplay, shopId, routeId);
                        }
                        // The competition path has no follow-up screen, so the end time is saved
                        // here before closing.
                        Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
                        finish();
                    }
                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.empty_fileds));
                }
            }
        } else {
            // In the combined layout both fields must be filled and both counts must be 20 or
            // below before anything is written.
            if (pngQtyInput.getText().length() > 0 && competitionQtyInput.getText().length() > 0) {
                if (Utils.parseInteger(pngQtyInput.getText().toString()) <= 20 && Utils.parseInteger(competitionQtyInput.getText().toString()) <= 20) {
                    ArrayList<com.brilalin.main.bo.Unit> unitArrayList = new ArrayList<>();
                    for (int i = 0; i < Utils.parseInteger(pngQtyInput.getText().toString()); i++) {
                        com.brilalin.main.bo.Unit unit = new com.brilalin.main.bo.Unit();
                        unit.setId(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId() + "_" + (i + 1));
                        unit.setTitle("Unit" + (i + 1));
                        unitArrayList.add(unit);
                    }
                    // Competition rows are inserted before P&G units are handed on, so they are
                    // already written when UnitListScreen opens.
                    long SurveyId = MerchandiserDataDao.isMerchandiserDataExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getShopTimeStamp());
                    for (int i = 0; i < Utils.parseInteger(competitionQtyInput.getText().toString()); i++) {
                        SecondaryDisplay scandaryDisplay = new SecondaryDisplay();
                        scandaryDisplay.setCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                        scandaryDisplay.setDisplayType(Constants.SCANDARY_DISPLAY_TYPE_COMPETITION);
                        scandaryDisplay.setMerchandiserSurveyId(Utils.parseInteger(SurveyId + ""));
                        MerchandiserDataDao.insertScandarySurvey(scandaryDisplay, shopId, routeId);
                    }
                    // The end time is saved here only when the P&G count is 0; otherwise the unit
                    // list opens and this screen closes.
                    if (unitArrayList.size() > 0) {
                        DataHolder.getDataHolder().setUnitList(unitArrayList);
                        Intent intent = new Intent(ScandaryDisplayScreen.this, UnitListScreen.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_SCANDARY_DISPLAY, Constants.END_TIME);
                        finish();
                    }
                }
            } else {
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.empty_fileds));
            }
        }
    }
}
