/*
 * Shows the parent expire-product categories supplied by Resources, opens
 * ExpireProductCategoryListScreen for the tapped one, and requires a photo before Back closes the
 * screen. onCameraOneClick starts CameraActivity with request code 39. onActivityResult then loads
 * the image file, named from the survey id, into the preview with Picasso, masked and rounded. On
 * Back, if that file exists, asset type "-27" is recorded as visited for the selected shop and
 * route when not already recorded, and the screen finishes; otherwise an alert asks for a picture.
 * onResume rebuilds the adapter each time the screen comes to the front.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.ParentExpireCategoryListAdapter;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.Vector;

import jp.wasabeef.picasso.transformations.MaskTransformation;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ParentExpireProductCategoryListScreen extends BaseListActivity {
    private ListView listView;
    private TextView title;
    private ImageView expireImage;
    private ParentExpireCategoryListAdapter adapter;
    /**
     * Loaded once in onCreate; repaint builds each new adapter from this same reference.
     */
    private Vector<String> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_expire_category_list_screen);

        title = (TextView) findViewById(R.id.title);
        expireImage = (ImageView) findViewById(R.id.expire_picture_camera);
        title.setText("Expire Category");

        listView = (ListView) findViewById(android.R.id.list);
        categories = Resources.getResources().getParentExpireProductCategoryList();
        adapter = new ParentExpireCategoryListAdapter(this, categories);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {
        super.onListItemClick(lv, v, position, id);
        Intent intent = new Intent(ParentExpireProductCategoryListScreen.this, ExpireProductCategoryListScreen.class);
        // The tapped category string is passed to the next screen under the "expire_type" extra.
        intent.putExtra("expire_type", adapter.getParentTitleVector().get(position));
        startActivity(intent);

    }

    /**
     * Replaces the adapter rather than only notifying the old one, so the rows are rebuilt each
     * time onResume runs, including right after onCreate.
     */
    private void repaint() {
        adapter = new ParentExpireCategoryListAdapter(ParentExpireProductCategoryListScreen.this, categories);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The name joins the "expireImage_" prefix with the survey id, the same name that
            // onActivityResult loads for the preview, so the check depends only on that file being
            // on storage.
            File imageFileObject = Utils.loadImageFileObject(this, "expireImage_" + UserPreferences.getPreferences().getSurveyId(this));
            if (imageFileObject.exists()) {
                // The visited row for "-27" is inserted only when none exists for this shop and
                // route, so repeated Back presses add no second row.
                if (!(MerchandiserDataDao.isShopAssetVisited("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId()))) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-27", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }
                finish();
            } else {
                Resources.getResources().showAlert(ParentExpireProductCategoryListScreen.this, "Alert", "Please take picture.");
            }
            // Back is consumed in both branches; the base handler runs only for other keys.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        repaint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 39 refreshes the preview. The result code is not inspected, so the preview
        // reloads from the file, and the rectangle drawable is shown when loading fails.
        if (requestCode == 39) {
            File imageFileObject = Utils.loadImageFileObject(this, "expireImage_" + UserPreferences.getPreferences().getSurveyId(this));
            Transformation transformation = new MaskTransformation(this, R.drawable.image_rectangle);
            // Memory and network caching are both disabled, so a photo retaken at the same path is
            // read again instead of being served from cache.
            Picasso.with(this)
                    .load(imageFileObject)
                    .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .error(R.drawable.image_rectangle).transform(transformation).transform(new RoundedCornersTransformation(8, 0))
                    .into(expireImage);
        }
    }

    public void onCameraOneClick(View view) {
        Intent cameraIntent = new Intent(ParentExpireProductCategoryListScreen.this, CameraActivity.class);
        // The same value 39 is sent as IMAGE_TYPE and used as the request code, which ties the
        // capture to the check in onActivityResult.
        cameraIntent.putExtra("IMAGE_TYPE", 39);
        startActivityForResult(cameraIntent, 39);
    }
}
