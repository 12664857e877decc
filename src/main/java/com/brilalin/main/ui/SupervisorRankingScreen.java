package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.brilalin.main.bo.blockbo.Score;
import com.brilalin.main.utils.DataHolder;

public class SupervisorRankingScreen extends BaseActivity {
    TextView ranking;
    TextView rankingOrdinal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_ranking_screen);
        ranking = (TextView) findViewById(R.id.ranking);
        rankingOrdinal = (TextView) findViewById(R.id.ranking_ordinal);
        // Non-digit characters are stripped from the first score entry before parsing; a score
        // with no digits gives an empty string, which is shown without an ordinal.
        String score = ((Score) DataHolder.getDataHolder().getScoreArrayList().get(0)).getScore().replaceAll("[\\D]", "");
        ranking.setText(score);
        if (!score.isEmpty()) {
            rankingOrdinal.setText(getOrdinalNumber(Integer.parseInt(score)));
        }
    }

    private String getOrdinalNumber(int score) {
        // 11, 12 and 13 take "th" even though they end in 1 to 3; larger values such as 111 still
        // fall to the modulo and get "st".
        if (score >= 11 && score <= 13) {
            return "th";
        }
        switch (score % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }
}
