/*
 * Lists the TPOSM types of one category, in two modes chosen by request_type. In loading mode the
 * types from getTPOSMTypes are edited in TPOSMTypeListAdapter and saved together with the product
 * type when Back or proceed is pressed. In deployment mode the rows come from the sale or order
 * query picked by request_type_sale_order, and a tap opens TPOSMCategoryRemarkListScreen for that
 * type. Leaving saves every type for the preference survey id; if any type has a quantity above
 * zero, those types are shown in SummarySaleListScreen before the screen closes.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMTypeListAdapter;
import com.brilalin.main.adapters.TPOSMTypeListDeploymentAdapter;
import com.brilalin.main.bo.TposmType;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Constants;

import java.util.ArrayList;

public class TPOSMTypeListScreen extends BaseListActivity {

    private TextView title;
    private ListView listView;
    private int categoryId = 0;
    private String requestType;
    private String productType;
    private String dataType;
    /**
     * adapter is set only in loading mode and tposmTypeListDeploymentAdapter only in deployment
     * mode; each method reads the one that matches requestType.
     */
    private TPOSMTypeListAdapter adapter;
    private TPOSMTypeListDeploymentAdapter tposmTypeListDeploymentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tposm_type_list_screen);

        listView = (ListView) findViewById(android.R.id.list);
        title = (TextView) findViewById(R.id.title);

        title.setText("PRODUCT");

        // -1 when the extra is missing; the value is passed unchanged to the DAO queries.
        categoryId = getIntent().getIntExtra("tposm_category_id", -1);

        requestType = getIntent().getStringExtra("request_type");
        productType = getIntent().getStringExtra("product_type");
        dataType = getIntent().getStringExtra("request_type_sale_order");

        if (requestType.equals(Constants.REQUEST_LOADING_TPOSM)) {
            adapter = new TPOSMTypeListAdapter(this, productType, LoadDataDao.getTPOSMTypes(categoryId));
            listView.setAdapter(adapter);
        } else {

            if (dataType.equals("SALE_DATA")){

                tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeployment(categoryId));

            }
            else{
                tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeploymentOrder(categoryId));
            }
            listView.setAdapter(tposmTypeListDeploymentAdapter);
        }

    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);

        // Taps in loading mode do nothing here.
        if (requestType.equals(Constants.REQUEST_DEPLOYMENT_TPOSM)) {

            Intent intent = new Intent(TPOSMTypeListScreen.this, TPOSMCategoryRemarkListScreen.class);
            // The remark type picks which remark list the next screen shows; the category map id
            // and type id go along so the remark is saved against this row.
            intent.putExtra("remark_Id", tposmTypeListDeploymentAdapter.getParentTitleVector().get(position).getRemarkTypeId());
            intent.putExtra("category_map_id", tposmTypeListDeploymentAdapter.getParentTitleVector().get(position).getCategoryMapId());
            intent.putExtra("tposm_category_id", categoryId);
            intent.putExtra("tposm_type_id", tposmTypeListDeploymentAdapter.getParentTitleVector().get(position).getId());
            startActivity(intent);
        }

    }

    private void repaint() {
        // The deployment list is reloaded from the database on every resume, so remarks saved on the next
        // screen are shown here.
        if (requestType.equals(Constants.REQUEST_LOADING_TPOSM)) {
            // In loading mode the adapter created in onCreate is kept, so the items the user is
            // editing are not replaced by a reload when the screen resumes.
            if (adapter == null) {
                adapter = new TPOSMTypeListAdapter(this, productType, LoadDataDao.getTPOSMTypes(categoryId));
                listView.setAdapter(adapter);
            }
        } else {
            if (dataType.equals("SALE_DATA")) {
                tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeployment(categoryId));
            } else {
                tposmTypeListDeploymentAdapter = new TPOSMTypeListDeploymentAdapter(this, categoryId, LoadDataDao.getTPOSMTypesDeploymentOrder(categoryId));
            }
            listView.setAdapter(tposmTypeListDeploymentAdapter);
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackClick();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }

    /**
     * Returns true only when every listed type has a survey record for this category, the
     * preference survey id and dataType. The first missing type stops the loop, and an empty list
     * gives false.
     */
    private boolean isVisitedCategory() {
        boolean isCategoryVisited = false;

        for (TposmType tposm : tposmTypeListDeploymentAdapter.getParentTitleVector()) {
            isCategoryVisited = MerchandiserDataDao.isTPOSMCategoryDeploymentTypeSurveyExist(categoryId, tposm.getId(), UserPreferences.getPreferences().getSurveyId(this), dataType);

            if (!isCategoryVisited) {
                break;
            } else {
                continue;
            }
        }

        return isCategoryVisited;
    }

    public void onBackClick() {

        if (requestType.equals(Constants.REQUEST_LOADING_TPOSM)) {

            // All types held by the adapter are saved in one call before the screen closes.
            MerchandiserDataDao.insertTPOSMCategorySyncData(adapter.getParentTitleVector(), categoryId, productType);
            finish();
        }


        else
        {
            // Save every type and show a summary of those with a quantity
            ArrayList<TposmType> tempSummeryList = new ArrayList<>();

            for (TposmType tposm : tposmTypeListDeploymentAdapter.getParentTitleVector()) {
                // Each type is saved with remark id -1 whatever its quantity; only types with a
                // quantity above 0 go to the summary. For example, quantities 0, 3 and 5 give a
                // two-row summary.
                MerchandiserDataDao.insertTPOSMCategoryTypeDataSync(tposm, categoryId, UserPreferences.getPreferences().getSurveyId(this), -1, dataType);

                if(tposm.getQuantity() > 0)
                {
                    tempSummeryList.add(tposm);
                }
            }

            if(tempSummeryList.size() > 0){
                UploadAbleDataConteiner.getDataContainer().setTposmTypes(tempSummeryList);

                Intent intent = new Intent(this, SummarySaleListScreen.class);
                // Request code 2 is not checked on return: any RESULT_OK closes this screen as
                // well, and any other result keeps it open.
                startActivityForResult(intent, 2);
            }
            else {
                finish();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK){
            finish();
        }
    }

    public void onProceedClick(View view) {
        onBackClick();
    }

}
