/*
 * Lists the score entries held in DataHolder through EvaluationScoreAdapter. A tap sends one of
 * three network requests, chosen by the tapped item's name.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.DataHolder;

public class IseProductivityListScreen extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView scoreList;
    private EvaluationScoreAdapter evaluationScoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ise_productivity_list_screen);
        scoreList = (ListView) findViewById(R.id.score_list);
        evaluationScoreAdapter = new EvaluationScoreAdapter(this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
        scoreList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Names are compared to string resources ignoring case. Any name that matches neither
        // resource falls through to the evaluation-score request.
        if (evaluationScoreAdapter.getItemName(position).equalsIgnoreCase(getString(R.string.productivity_visit_base_score))) {
            NetManger.sendProductVisitBasedRequest(this);
        } else if (evaluationScoreAdapter.getItemName(position).equalsIgnoreCase(getString(R.string.productivity_unique_base_score))) {
            NetManger.sendProductivityUniqueBasedScoreRequest(this);
        } else {
            NetManger.sendEvaluationScoreIseRequest(this);
        }


    }
}
