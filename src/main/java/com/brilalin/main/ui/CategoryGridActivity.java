/*
 * Builds a grid from the additional-picture category list loaded from LoadDataDao and keeps the
 * adapter in a field, because both item taps and camera results need it. A tap opens
 * CameraActivity with the image type and the tapped category's id. A successful return refreshes
 * the grid so that the new picture's state shows. Submit records the visit for the shop and route
 * currently selected in UploadAbleDataConteiner and then closes the screen.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brilalin.main.adapters.CustomGrid;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.UploadAbleDataConteiner;


/**
 * Additional pictures: a grid of the additional-picture categories; tapping one takes its photo
 * (image type 23, saved by CameraActivity as additionalPicture_category_shop_route_survey).
 */
public class CategoryGridActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code that onActivityResult matches; a cancelled capture or any other code leaves the
     * grid as it is.
     */
    private static final int CAMERA_PIC_REQUEST = 1;
    private CustomGrid adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_grid_screen);

        adapter = new CustomGrid(this, LoadDataDao.getAdditionalPictureInfo(this));
        GridView gridView = (GridView) findViewById(R.id.grid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent imageIntent = new Intent(this, CameraActivity.class);
        imageIntent.putExtra(getString(R.string.image_type), 23);
        // The category id comes from the adapter's own category list at the tapped position, so
        // the grid order and this list must agree.
        imageIntent.putExtra("category_id", adapter.getCategoryList().get(position).getCategoryId());
        startActivityForResult(imageIntent, CAMERA_PIC_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_PIC_REQUEST) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks "-11" visited and closes; the pictures are taken per category before.
     */
    public void onSubmitClicked(View view) {
        String shopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String rootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
        // The visit is stored under the marker asset type "-11" for whichever shop and route are
        // selected at submit time, whether or not any picture was taken.
        MerchandiserDataDao.insertVisitedAssetTypeItems("-11", shopId, rootId);
        finish();
    }
}
