/*
 * Builds a fixed list of qualitative questions from the typeId intent extra and hands it, with the
 * typeId and merchandiser id, to the selection adapter. typeId 101 adds one question with id 101,
 * 102 adds two with ids 102 and 103, 104 adds one with id 104, and 105 adds all four in the order
 * 101, 102, 103, 104. Any other value, including the default -1, leaves the list empty.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.brilalin.main.adapters.QualitativeRemarkSelectionAdapter;
import com.brilalin.main.bo.QualitativeItem;

import java.util.ArrayList;

public class QualitativeMeasureRemarkSelectionScreen extends BaseActivity {

    private ListView listView;
    private ArrayList<QualitativeItem> qualitativeItems;
    private QualitativeRemarkSelectionAdapter qualitativeRemarkSelectionAdapter;
    private int typeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualitative_measure_remark_selection_screen);

        listView= (ListView)findViewById(R.id.remarks_list);
        // QualitativeMeasuresScreen sends 101, 102 and 104 from its menu rows and 105 from its
        // last-action button.
        typeId=getIntent().getIntExtra("typeId",-1);
        qualitativeItems=new ArrayList<>();

        if(typeId==101){
            loadPreparationQuestion();
        } else if(typeId==102){
            loadInMarketeQuestion();
        } else if(typeId==104){
            loadActionPlanQuestion();
        } else if(typeId==105){
            loadPreparationQuestion();
            loadInMarketeQuestion();
            loadActionPlanQuestion();
        }

        // The merchandiser id defaults to -1 when the intent lacks it.
        qualitativeRemarkSelectionAdapter=new QualitativeRemarkSelectionAdapter(QualitativeMeasureRemarkSelectionScreen.this, qualitativeItems,typeId,
                getIntent().getIntExtra("selectedMerchandiserId",-1));
        listView.setAdapter(qualitativeRemarkSelectionAdapter);
    }

    private void loadPreparationQuestion(){
        QualitativeItem qualitativeItem=new QualitativeItem();
        qualitativeItem.setTitle(getString(R.string.punctuality_and_measure));
        qualitativeItem.setId(101);
        qualitativeItems.add(qualitativeItem);
    }
    private void loadInMarketeQuestion(){
        QualitativeItem qualitativeItem=new QualitativeItem();
        qualitativeItem.setTitle(getString(R.string.knowledge_of_planogram));
        qualitativeItem.setId(102);

        QualitativeItem qualitativeItem1=new QualitativeItem();
        qualitativeItem1.setTitle(getString(R.string.coordination_of_sales_team));
        qualitativeItem1.setId(103);

        qualitativeItems.add(qualitativeItem);
        qualitativeItems.add(qualitativeItem1);
    }
    private void loadActionPlanQuestion(){
        QualitativeItem qualitativeItem=new QualitativeItem();
        qualitativeItem.setTitle(getString(R.string.action_plan));
        qualitativeItem.setId(104);
        qualitativeItems.add(qualitativeItem);
    }

}
