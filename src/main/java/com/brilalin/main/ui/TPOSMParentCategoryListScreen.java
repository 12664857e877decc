/*
 * Entry screen for stock and POP. It lists parent categories, sends POP straight to the type list
 * for category 11, and sends any other title to the category list in loading mode. It also holds
 * two pictures for the current user and day. Each picture is taken through CameraActivity with
 * request code 40 or 41 and is shown in its ImageView once the file for that code exists. Back is
 * ignored, so the save button is the way out, and opening the screen records in preferences that
 * stock was visited.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.TPOSMParentListAdapter;
import com.brilalin.main.bo.TposmCategory;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class TPOSMParentCategoryListScreen extends BaseListActivity {

    private TextView title;
    private ListView listView;
    private ImageView cameraOne;
    private ImageView cameratwo;

    private long surveyId;

    /**
     * -1 when the screenType extra is missing; in that case onSaveClick also records the view date
     * and marks the wizard as visited.
     */
    private int screenType;
    private TPOSMParentListAdapter adapter;

    ArrayList<TposmCategory> categories = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_tposm_list_screen);

        title = (TextView) findViewById(R.id.title);
        cameraOne = findViewById(R.id.tposm_picture_one);
        cameratwo = findViewById(R.id.tposm_picture_two);

        title.setText("STOCK & POP");

        listView = (ListView) findViewById(android.R.id.list);

        categories = Resources.getResources().getTPOSMParentCategoryList();

        adapter = new TPOSMParentListAdapter(this, categories);
        listView.setAdapter(adapter);

        screenType = getIntent().getIntExtra("screenType", -1);

        UserPreferences.getPreferences().setStockVisited(this, true);

        // Both pictures are drawn at start in case they were taken earlier the same day;
        // displayImage skips any code whose file is missing.
        displayImage(40);
        displayImage(41);

    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);

        // Rows are told apart by their title text, so the titles must be exactly "POP" and
        // "Stock". No request_type_sale_order is sent; both target screens only call equals on it
        // in deployment mode.
        if (adapter.getParentTitleVector().get(position).getTitle().equals("POP")) {
            Intent intent = new Intent(TPOSMParentCategoryListScreen.this, TPOSMTypeListScreen.class);
            intent.putExtra("tposm_category_id", 11);
            intent.putExtra("request_type", Constants.REQUEST_LOADING_TPOSM);
            intent.putExtra("product_type", "POP");
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(TPOSMParentCategoryListScreen.this, TPOSMCategoryListScreen.class);
            intent.putExtra("parent_category_title", adapter.getParentTitleVector().get(position).getTitle());
            intent.putExtra("request_type", Constants.REQUEST_LOADING_TPOSM);
            if (adapter.getParentTitleVector().get(position).getTitle().equals("Stock")) {
                // "Stock" maps to DIRECT_STOCK, and every other title that is not POP maps to
                // DISTRIBUTION_STOCK.
                intent.putExtra("product_type", "DIRECT_STOCK");
            } else {
                intent.putExtra("product_type", "DISTRIBUTION_STOCK");
            }
            startActivity(intent);
        }

    }

    private void repaint() {
        adapter = new TPOSMParentListAdapter(this, categories);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The empty body swallows Back, so only onSaveClick closes the screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked; the picture is redrawn whenever its file exists, so a
        // cancelled capture leaves the previous image in place.
        File targetFile = loadFile(requestCode);

        if (targetFile.exists()) {
            displayImage(requestCode);
        }
    }

    private void displayImage(int requestCode) {

        // Any code other than 40 is drawn into the second view. Memory and network caching are
        // turned off, so a new capture saved under the same file name replaces the shown image.
        // The mask and the rounded corners (radius 8, margin 0) shape the image, and the mask
        // drawable also serves as the error image.
        Transformation mTransformation = null;

        File targetFile = loadFile(requestCode);

        if (targetFile.exists()) {

            if (requestCode == 40) {

                mTransformation = new MaskTransformation(this, R.drawable.image_rectangle);

                Picasso.with(this)
                        .load(loadFile(40))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .error(R.drawable.image_rectangle)
                        .transform(mTransformation)
                        .transform(new RoundedCornersTransformation(8, 0))
                        .into(cameraOne);

            } else {

                mTransformation = new MaskTransformation(this, R.drawable.image_rectangle);

                Picasso.with(this)
                        .load(loadFile(41))
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .error(R.drawable.image_rectangle)
                        .transform(mTransformation)
                        .transform(new RoundedCornersTransformation(8, 0))
                        .into(cameratwo);

            }
        }
    }

    // Picture files are named per request code, user and current date
    public File loadFile(int requestType) {
        File targetFile = null;

        if (requestType == 40) {
            // For example, code 40 for user 7 gives a name that starts with 40_7_ followed by the
            // current date string, so each new day starts without a picture.
            targetFile = Utils.loadImageFileObject(TPOSMParentCategoryListScreen.this, "40_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
        } else {
            targetFile = Utils.loadImageFileObject(TPOSMParentCategoryListScreen.this, "41_" + UserPreferences.getPreferences().getUserId(this) + "_" + Utils.getCurrentDateDatabaseFormat());
        }

        return targetFile;
    }

    public void onCameraOneClick(View view) {

        // Both camera buttons pass the same number as IMAGE_TYPE and as the request code, and
        // loadFile and displayImage then use that code.
        Intent cameraIntent = new Intent(TPOSMParentCategoryListScreen.this, CameraActivity.class);
        cameraIntent.putExtra("IMAGE_TYPE", 40);
        startActivityForResult(cameraIntent, 40);
    }

    public void onCameraTwoClick(View view) {

        Intent cameraIntent = new Intent(TPOSMParentCategoryListScreen.this, CameraActivity.class);
        cameraIntent.putExtra("IMAGE_TYPE", 41);
        startActivityForResult(cameraIntent, 41);
    }

    public void onSaveClick(View view) {

        if (screenType == -1) {
            UserPreferences.getPreferences().setViewDate(this, Utils.getDate());
            UserPreferences.getPreferences().setWizardScreenVisited(this, true);
        }
        finish();
    }


}
