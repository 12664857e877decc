/*
 * Lets the user enter four float measurements for one shelf record and save them against the
 * current survey. The record is picked by the "id" extra. onCreate reads the extras and sets both
 * height fields to "1". onResume then calls populateData, which loads the stored record and
 * replaces only the fields whose stored value is positive. onDoneClicked requires all four fields
 * to be filled, parses them as floats, updates the record keyed by id and closes the screen.
 */
package com.brilalin.main.ui.sos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.BaseActivity;
import com.brilalin.main.ui.PlanogramScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;

public class ShareOfShelfDetailScreen extends BaseActivity {
    private EditText sosWidth, sosHeight, competitionWidth, competitionHeight;

    private TextView heading;
    private String shelfName;
    private int id;
    private int width, height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_of_shelf_detail_screen);

        // Falls back to -1 when the extra is missing; the same id is the key for both the load in
        // populateData and the update in onDoneClicked.
        id = getIntent().getIntExtra("id", -1);
        shelfName = getIntent().getStringExtra("name");
        heading = (TextView) findViewById(R.id.shelf_name);
        sosWidth = (EditText) findViewById(R.id.sos_width);
        sosHeight = (EditText) findViewById(R.id.sos_height);
        competitionWidth = (EditText) findViewById(R.id.competition_width);
        competitionHeight = (EditText) findViewById(R.id.competition_height);
        // This default is set before onResume runs, so populateData overwrites it only when a
        // positive height is stored; a shelf with no saved height shows 1.
        sosHeight.setText("1");
        competitionHeight.setText("1");
        heading.setText(shelfName);
    }

    /**
     * Opens the planogram in share-of-shelf mode; unlike the list screen, this sets no flag.
     */
    public void onPlanogramClick(View view) {
        Intent intent = new Intent(this, PlanogramScreen.class);
        intent.putExtra("screenType", Constants.SCREEN_TYPE_SHARE_OF_SHELF);
        startActivity(intent);
    }

    public void onDoneClicked(View view) {
        // matches("") is true only for an empty string; the float parsing below depends on the
        // input type of these fields.
        if (sosWidth.getText().toString().matches("") || sosHeight.getText().toString().matches("") || competitionWidth.getText().toString().matches("")
                || competitionHeight.getText().toString().matches("")) {
            Utils.getInstance().showAlertDialog(this, getString(R.string.alert_title), getString(R.string.enter_all_values));
        } else {
            ShareOfShelfItem item = new ShareOfShelfItem();
            item.setSosWidth(Float.parseFloat(sosWidth.getText().toString()));
            item.setSosHeight(Float.parseFloat(sosHeight.getText().toString()));
            item.setCompetitionWidth(Float.parseFloat(competitionWidth.getText().toString()));
            item.setCompetitionHeight(Float.parseFloat(competitionHeight.getText().toString()));
            // The survey id comes from preferences, the same source populateData uses for loading.
            item.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
            MerchandiserDataDao.updateShareOfShelfData(item, id);
            // Goes back to the previous screen; when that is ShareOfShelfListScreen, its onResume
            // reloads the list and shows the new values.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateData();
    }

    /**
     * A null record leaves the fields as they are. Zero or negative values count as unset, so a
     * stored width of 12.5 shows "12.5" while a stored 0 keeps whatever the field held.
     */
    private void populateData() {
        ShareOfShelfItem item = LoadDataDao.getShelfItem(UserPreferences.getPreferences().getSurveyId(this), id);
        if (item != null) {
            if (item.getSosWidth() > 0) {
                sosWidth.setText("" + item.getSosWidth());
            }
            if (item.getSosHeight() > 0) {
                sosHeight.setText("" + item.getSosHeight());
            }
            if (item.getCompetitionWidth() > 0) {
                competitionWidth.setText("" + item.getCompetitionWidth());
            }
            if (item.getCompetitionHeight() > 0) {
                competitionHeight.setText("" + item.getCompetitionHeight());
            }

        }
    }
}
