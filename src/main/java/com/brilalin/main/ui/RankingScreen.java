/*
 * Lists two ranking choices, supervisor and merchandisers, and sends a ranking request through
 * NetManger for the row the user taps. The activity itself is the click listener on the list.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.DefaultAdapter;
import com.brilalin.main.network.NetManger;

import java.util.ArrayList;

public class RankingScreen extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView scoreList;
    private ArrayList<String> arrayList;
    private DefaultAdapter defaultAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_screen);

        scoreList = (ListView)findViewById(R.id.score_list);

        arrayList = new ArrayList<String>();
        arrayList.add(getString(R.string.supervisor));
        arrayList.add(getString(R.string.merchandisers));

        defaultAdapter = new DefaultAdapter(this, arrayList);

        scoreList.setAdapter(defaultAdapter);
        scoreList.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Compares the tapped row's text with the supervisor string. A match sends "SUP", and any
        // other row, here only merchandisers, sends "VO".
        if (defaultAdapter.getItem(position).equals(getString(R.string.supervisor))){
            NetManger.sendRankingRequest(this, "SUP");
        }else {
            NetManger.sendRankingRequest(this, "VO");
        }
    }
}
