/*
 * Shows the score list held in the shared DataHolder through EvaluationScoreAdapter; it reads that
 * list once in onCreate and never reloads it here.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

public class ProductivityListScreen extends BaseActivity {

    private ListView scoreList;
    private EvaluationScoreAdapter evaluationScoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productivity_list_screen);

        scoreList=(ListView) findViewById(R.id.score_list);
        evaluationScoreAdapter=new EvaluationScoreAdapter(this, DataHolder.getDataHolder().getScoreArrayList());
        scoreList.setAdapter(evaluationScoreAdapter);

    }
}
