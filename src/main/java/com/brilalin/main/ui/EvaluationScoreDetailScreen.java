/*
 * Shows the score entries held in the shared DataHolder as a list. Tapping the row whose name
 * matches the penalty string sends a penalty score request over the network.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.DataHolder;

public class EvaluationScoreDetailScreen extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView scoreList;
    EvaluationScoreAdapter evaluationScoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_score_detail_screen);
        scoreList  = (ListView) findViewById(R.id.score_list);
        evaluationScoreAdapter = new EvaluationScoreAdapter(this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
        scoreList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row name is compared, ignoring case, with the localized penalty string, and taps on
        // any other row do nothing. getItemName must not return null for a tapped position, or
        // equalsIgnoreCase throws.
        if(evaluationScoreAdapter.getItemName(position).equalsIgnoreCase(getString(R.string.penalty))) {
            NetManger.sendPenaltyScoreRequest(this);

        }
    }
}
