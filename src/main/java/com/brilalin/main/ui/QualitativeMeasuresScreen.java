/*
 * Shows the qualitative remarks stored under key "100" as a menu for one merchandiser. Rows 0, 1
 * and 2 open the selection screen with typeId 101, 102 and 104, and the last-action button opens
 * it with 105, which shows every question. Each row tap also stores a visited-item key built from
 * that row's remark, and onResume redraws the list when the user comes back.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brilalin.main.adapters.QualitativeMeasureMenuItemsAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Utils;

import java.util.Vector;

public class QualitativeMeasuresScreen extends BaseActivity implements AdapterView.OnItemClickListener {

    ListView qualitativeListView;
    QualitativeMeasureMenuItemsAdapter adapter;
    private int selectedMerchandiserId;
    private Vector<Remarks> remarksVector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualitative_measures_screen);

        // -1 when the caller sends no merchandiser id; it is passed on unchanged to the adapter
        // and to every screen opened here.
        selectedMerchandiserId=getIntent().getIntExtra("selectedMerchandiserId",-1);
        qualitativeListView=(ListView)findViewById(R.id.remarks_list);

        remarksVector= (Vector<Remarks>)DataHolder.getDataHolder().getRemarksContainer().get("100");
        adapter=new QualitativeMeasureMenuItemsAdapter(QualitativeMeasuresScreen.this, remarksVector, selectedMerchandiserId);
        qualitativeListView.setAdapter(adapter);
        qualitativeListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if(position==0){
            Intent intent=new Intent(QualitativeMeasuresScreen.this, QualitativeMeasureRemarkSelectionScreen.class);
            intent.putExtra("typeId",101);
            intent.putExtra("selectedMerchandiserId",selectedMerchandiserId);
            startActivity(intent);
        }else if(position==1){
            Intent intent=new Intent(QualitativeMeasuresScreen.this, QualitativeMeasureRemarkSelectionScreen.class);
            intent.putExtra("typeId",102);
            intent.putExtra("selectedMerchandiserId",selectedMerchandiserId);
            startActivity(intent);
        }else if(position==2){
            Intent intent=new Intent(QualitativeMeasuresScreen.this, QualitativeMeasureRemarkSelectionScreen.class);
            intent.putExtra("typeId",104);
            intent.putExtra("selectedMerchandiserId",selectedMerchandiserId);
            startActivity(intent);
        }

        // Runs for every tapped row, including rows past index 2 that open nothing. With remark id
        // "7" and merchandiser 15 the key is "7_15_" plus the current date, "_" and
        // Constants.SELECTED_REVIEW; the two other values are both "-1".
        MerchandiserDataDao.insertVisitedAssetTypeItems(remarksVector.get(position).getRemarkId()
                +"_"+selectedMerchandiserId+"_"+ Utils.getCurrentDateDatabaseFormat()+"_"+ Constants.SELECTED_REVIEW,"-1","-1");
    }

    public void onLastActionClicked(View view) {
        Intent intent=new Intent(QualitativeMeasuresScreen.this, QualitativeMeasureRemarkSelectionScreen.class);
        intent.putExtra("typeId",105);
        intent.putExtra("selectedMerchandiserId",selectedMerchandiserId);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows after returning from the selection screen, so answers recorded there
        // can show here.
        adapter.notifyDataSetChanged();
    }
}
