/*
 * Shows a supervisor's evaluation scores and lets the user drill into them. On creation it reads
 * the shared SupervisorEvaluationScore from DataHolder and fills the screen through populateScore.
 * The "userType" intent extra decides the layout: "VO" hides the merchandiser list, and any other
 * value shows it. Tapping the month-to-date or previous-day button stores a score list, score type
 * and role type before opening the ISE/productivity list. Tapping a merchandiser is allowed only
 * if there is no unsynced saved merchandiser data, or if the tapped one is already the selected
 * merchandiser.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MerchandiserScoreAdapter;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.bo.SupervisorEvaluationScore;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class SuperviserScoreScreen extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView supervisorName;
    private Button mtdScore;
    private Button pdScore;
    private ListView scoreList;
    private MerchandiserScoreAdapter merchandiserScoreAdapter;
    private TextView supervisorHeadLabel;
    private TextView merchandiserHeadLabel;
    /**
     * Read once in onCreate from the "userType" extra and compared case-insensitively with "VO" in
     * both populateScore and onClick, so the intent must carry it.
     */
    private String userType;
    /**
     * The same evaluation object drives the displayed totals, the score lists built in onClick and
     * the merchandiser lookups by list position.
     */
    private SupervisorEvaluationScore supervisorEvaluationScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchandiser_score_screen);

        supervisorName = (TextView) findViewById(R.id.supervisor_name);
        mtdScore = (Button) findViewById(R.id.supervisor_mtd);
        pdScore = (Button) findViewById(R.id.supervisor_pd);
        scoreList = (ListView) findViewById(R.id.merchandiser_score_list);

        supervisorHeadLabel = (TextView) findViewById(R.id.title_text);
        merchandiserHeadLabel = (TextView) findViewById(R.id.merchandiser_list_label);
        userType = getIntent().getStringExtra("userType");

        supervisorEvaluationScore = new SupervisorEvaluationScore();
        supervisorEvaluationScore = DataHolder.getDataHolder().getSupervisorEvaluationScore();

        // Runs before the listeners are attached, so no click can reach the adapter or the score
        // object before they are set up.
        populateScore(supervisorEvaluationScore);

        mtdScore.setOnClickListener(this);
        pdScore.setOnClickListener(this);
        scoreList.setOnItemClickListener(this);
    }

    public void populateScore(SupervisorEvaluationScore supervisorEvaluationScore) {
        // Each button shows ISE plus productivity for its period; for example an ISE score of 40
        // and a productivity score of 35 display as "75".
        int mtdScoreAmount = supervisorEvaluationScore.getMtdScore().getIseScore() + supervisorEvaluationScore.getMtdScore().getProductivityScore();
        int pdScoreAmount = supervisorEvaluationScore.getPreviousDayScore().getIseScore() + supervisorEvaluationScore.getPreviousDayScore().getProductivityScore();
        mtdScore.setText("" + mtdScoreAmount);
        pdScore.setText("" + pdScoreAmount);
        // A null full name leaves the name view with its layout text.
        if (supervisorEvaluationScore.getSurveyor().getFullName() != null)
            supervisorName.setText(supervisorEvaluationScore.getSurveyor().getFullName());
        if (userType.equalsIgnoreCase("VO")) {
            supervisorHeadLabel.setText(R.string.supervisor_head_label);
            merchandiserHeadLabel.setVisibility(View.GONE);
            scoreList.setVisibility(View.GONE);
        } else {
            supervisorHeadLabel.setText(R.string.supervisor_label);
            merchandiserHeadLabel.setVisibility(View.VISIBLE);
            scoreList.setVisibility(View.VISIBLE);
            // Adapter positions follow the order of getMerchandiserEvaluationScore(), which
            // onMerchandiserClick and moveNextScreen rely on when they index that list by
            // position.
            merchandiserScoreAdapter = new MerchandiserScoreAdapter(this, supervisorEvaluationScore.getMerchandiserEvaluationScore());
            scoreList.setAdapter(merchandiserScoreAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mtdScore) {
            Intent in = new Intent(this, IseProductivityListScreen.class);
            // The two buttons differ only in the type code, "MTDS" or "PDS", which is used both to
            // build the score list and as the stored score type.
            DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateSupervisorScore(this, supervisorEvaluationScore, "MTDS"));
            UserPreferences.getPreferences().setScoreType(this, "MTDS");
            // The role type is stored as "VO" for that user type and as "SUP" for every other
            // value.
            if (userType.equalsIgnoreCase("VO")) {
                UserPreferences.getPreferences().setRoleType(this, "VO");
            } else {
                UserPreferences.getPreferences().setRoleType(this, "SUP");
            }
            startActivity(in);
        } else if (v == pdScore) {
            Intent in = new Intent(this, IseProductivityListScreen.class);
            DataHolder.getDataHolder().setScoreArrayList(Utils.getInstance().populateSupervisorScore(this, supervisorEvaluationScore, "PDS"));
            UserPreferences.getPreferences().setScoreType(this, "PDS");
            if (userType.equalsIgnoreCase("VO")) {
                UserPreferences.getPreferences().setRoleType(this, "VO");
            } else {
                UserPreferences.getPreferences().setRoleType(this, "SUP");
            }
            startActivity(in);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onMerchandiserClick(position);
    }

    private void onMerchandiserClick(int position) {
        ArrayList<RouteInfo> routeInfoVector = new ArrayList<>();
        routeInfoVector = LoadDataDao.getRouteInfoData(this);
        // A null result means no merchandiser data is saved locally, so any merchandiser may be
        // opened.
        if (SyncDao.populateMerchandisorSavedData(this) == null) {
            moveNextScreen(position, routeInfoVector);
        } else {
  /* local data exist */
            if (UserPreferences.getPreferences().getSelectedMerchandiserId(this) == supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId()) {
                /* same merchandiser selected */
                moveNextScreen(position, routeInfoVector);
            } else {
  /* other merchandiser selected */
                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.sync_first_data));
            }
        }
    }

    private void moveNextScreen(int position, ArrayList<RouteInfo> routeInfoList) {
        // Whichever branch runs, the selected merchandiser id ends up equal to the tapped
        // merchandiser's id before WwWrSelectionScreen starts. Only the case where routes were
        // downloaded today, the id already matches and route info is stored skips the write,
        // because the id is already correct.
        if (Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this))) {
            if (UserPreferences.getPreferences().getSelectedMerchandiserId(this) == supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId()) {
                if (routeInfoList.size() > 0) {
                    /* online data and local data is same */
                    /* load the data from the data base show the root Screen*/
                    Intent loadIntent = new Intent(SuperviserScoreScreen.this, WwWrSelectionScreen.class);
                    startActivity(loadIntent);
                } else {
                    UserPreferences.getPreferences().setSelectedMerchandiserId(this, supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId());
                    Intent intent = new Intent(this, WwWrSelectionScreen.class);
                    startActivity(intent);
                }
            } else {
                UserPreferences.getPreferences().setSelectedMerchandiserId(this, supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId());
                Intent intent = new Intent(this, WwWrSelectionScreen.class);
                startActivity(intent);
            }
        } else {
            UserPreferences.getPreferences().setSelectedMerchandiserId(this, supervisorEvaluationScore.getMerchandiserEvaluationScore().get(position).getSurveyor().getId());
            Intent intent = new Intent(this, WwWrSelectionScreen.class);
            startActivity(intent);
        }
    }
}
