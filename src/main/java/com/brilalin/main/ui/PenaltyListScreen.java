/*
 * Shows the score list held in the shared DataHolder in a ListView, through
 * EvaluationScoreAdapter, with no other handling.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

public class PenaltyListScreen extends Activity {


    private EvaluationScoreAdapter evaluationScoreAdapter;
    private ListView scoreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penalty_list_screen);

        scoreList = (ListView) findViewById(R.id.score_list);

        // The list is read from DataHolder once, at creation, so its contents must be in place
        // before this screen starts.
        evaluationScoreAdapter = new EvaluationScoreAdapter(PenaltyListScreen.this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);
    }
}
