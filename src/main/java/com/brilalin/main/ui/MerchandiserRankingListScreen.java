/*
 * Lists the evaluation scores held in the shared DataHolder. The scores must already be in
 * DataHolder when this screen is created, because the adapter is given the list once in onCreate.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.EvaluationScoreAdapter;
import com.brilalin.main.utils.DataHolder;

public class MerchandiserRankingListScreen extends BaseActivity {

	private ListView scoreList;
	private EvaluationScoreAdapter evaluationScoreAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchandiser_ranking_list_screen);
		scoreList = (ListView) findViewById(R.id.score_list);
		evaluationScoreAdapter = new EvaluationScoreAdapter(
				MerchandiserRankingListScreen.this, DataHolder.getDataHolder()
						.getScoreArrayList());
		scoreList.setAdapter(evaluationScoreAdapter);
	}
}
