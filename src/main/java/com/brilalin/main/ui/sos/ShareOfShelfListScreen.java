/*
 * Shows the current survey's shelf records in a swipe list. From here the user can add shelves up
 * to ten, delete one with a left swipe, open the detail screen, take three kinds of photo, and
 * leave only after a pre and a post image exist. shareOfShelfItems is the shared state: it is
 * rebuilt from the database by reloadAdapter on every onResume and after each add or delete, and
 * every position-based handler indexes into it. The order of use is fixed: the planogram must be
 * opened before a shelf can be added, and the first shelf needs a positive width before any camera
 * button works.
 */
package com.brilalin.main.ui.sos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.brilalin.main.adapters.ShareOfShelfItemAdapter;
import com.brilalin.main.bo.blockbo.ShareOfShelfItem;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.ui.BaseActivity;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.PlanogramScreen;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;
import com.brilalin.main.utils.Constants;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class ShareOfShelfListScreen extends BaseActivity implements AdapterView.OnItemClickListener {
    private SwipeMenuListView sosListView;
    private ArrayList<ShareOfShelfItem> shareOfShelfItems = new ArrayList<>();
    private ShareOfShelfItemAdapter shareOfShelfItemAdapter;
    private ImageButton sherOfShelfImage, shareOfShelfPreImage, shareOfShelfPostImage;
    private int id;
    /**
     * A plain field, so it is false again whenever a new instance of the activity is created. It
     * is set only by onPlanogramClick.
     */
    private boolean isPlanogramViewed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_of_shelf_list_screen);
        sosListView = (SwipeMenuListView) findViewById(R.id.share_shelf_list);
        sherOfShelfImage = (ImageButton) findViewById(R.id.self_image);
        shareOfShelfPreImage = (ImageButton) findViewById(R.id.pre_image);
        shareOfShelfPostImage = (ImageButton) findViewById(R.id.post_image);
        shareOfShelfItems = LoadDataDao.getShelfList(UserPreferences.getPreferences().getSurveyId(this));
        shareOfShelfItemAdapter = new ShareOfShelfItemAdapter(this, shareOfShelfItems);
        sosListView.setAdapter(shareOfShelfItemAdapter);
        sosListView.setOnItemClickListener(this);
        sosListView.setMenuCreator(getSwipeMenuCreater());
        sosListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // Only one menu item is created, at index 0, so that index is the delete action. The shelf
        // id is read at the swiped position. On an exception the stack trace is printed and the
        // list is not reloaded.
        sosListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        try {
                            MerchandiserDataDao.deleteShelf(UserPreferences.getPreferences().getSurveyId(ShareOfShelfListScreen.this), shareOfShelfItems.get(position).getId());
                            sosListView.smoothCloseMenu();
                            reloadAdapter();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                return false;
            }
        });
    }

    public void onAddNewShelfClicked(View view) {
        // The limit is checked before the planogram gate, so a full list shows the limit alert
        // even if the planogram was never opened.
        if (shareOfShelfItems.size() == 10) {
            Utils.getInstance().showAlertDialog(this, getString(R.string.alert_title), getString(R.string.shelf_limit_reached));
        } else if (!isPlanogramViewed) {
            Utils.getInstance().showAlertDialog(this, getString(R.string.alert_title), getString(R.string.visit_planogram_alert));
        } else {
            ShareOfShelfItem item = new ShareOfShelfItem();
            // The title number is the current count plus one; with 3 shelves listed, the new one
            // is "shelf No. 4".
            item.setTitle("shelf No. " + (shareOfShelfItems.size() + 1));
            item.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
            id = MerchandiserDataDao.insertShareOfShelfData(item);
            reloadAdapter();
            sosListView.smoothCloseMenu();
        }
    }

    /**
     * Builds a fresh list, fills it from the database for the current survey, and hands that same
     * list to the adapter so the field and the adapter see the same rows. After that it marks the
     * pre and post camera buttons as done.
     */
    public void reloadAdapter() {
        ArrayList<ShareOfShelfItem> shareOfShelfItemArrayList = new ArrayList<>();
        if (!shareOfShelfItems.isEmpty()) {
            shareOfShelfItems.clear();
        }
        shareOfShelfItems = shareOfShelfItemArrayList;
        shareOfShelfItems.addAll(LoadDataDao.getShelfList(UserPreferences.getPreferences().getSurveyId(this)));
        shareOfShelfItemAdapter.refreshAdapter(shareOfShelfItemArrayList);

        // An image counts as taken only when it exists and has a non-null time. The done icon is
        // only ever set here, never cleared, and the shelf-image button is not updated.
        if (UploadAbleDataConteiner.getDataContainer().getShelfPreImage() != null && UploadAbleDataConteiner.getDataContainer().getShelfPreImage().getTime() != null) {
            shareOfShelfPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
        }
        if (UploadAbleDataConteiner.getDataContainer().getShelfPostImage() != null && UploadAbleDataConteiner.getDataContainer().getShelfPostImage().getTime() != null) {
            shareOfShelfPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the record id and title that the detail screen uses as its key and heading.
        Intent intent = new Intent(this, ShareOfShelfDetailScreen.class);
        intent.putExtra("id", shareOfShelfItems.get(position).getId());
        intent.putExtra("name", shareOfShelfItemAdapter.getShelfItem(position).getTitle());
        startActivity(intent);
    }

    private SwipeMenuCreator getSwipeMenuCreater() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                // The delete button is drawn 90dp wide, converted to pixels for this screen's
                // density.
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem.setWidth(dp2px(ShareOfShelfListScreen.this, 90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        return creator;
    }

    /**
     * Multiplies by the display density and adds 0.5 so the int cast rounds to the nearest pixel.
     * For example, 90dp at density 2.625 gives 236.25 + 0.5 = 236.75, which becomes 236.
     */
    public static int dp2px(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up edits saved on the detail screen and images taken on
        // the camera screen.
        reloadAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. The screen finishes only when both the pre and post
        // images exist. The "-19" visit row for the selected shop and root is inserted only if it
        // is not already recorded, so repeated exits add no duplicate.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (UploadAbleDataConteiner.getDataContainer().getShelfPreImage() != null && UploadAbleDataConteiner.getDataContainer().getShelfPostImage() != null) {
                if (!MerchandiserDataDao.isShopAssetVisited("-19", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                    MerchandiserDataDao.insertVisitedAssetTypeItems("-19", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
                }
                finish();
            } else {
                // Without both images the user stays on this screen.
                Resources.getResources().showAlert(this, "Alert", "Please take pictures");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onPreImageClicked(View view) {
        // Only the first shelf's width is checked; any shelf after it may still be unmeasured.
        // Each camera button passes its own image type code under the same extra key.
        if (shareOfShelfItems.size() > 0 && shareOfShelfItems.get(0).getSosWidth() > 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(getString(R.string.image_type), 34);
            startActivity(intent);
        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.share_of_shelf_alert));
        }
    }

    public void onPostImageClicked(View view) {
        if (shareOfShelfItems.size() > 0 && shareOfShelfItems.get(0).getSosWidth() > 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(getString(R.string.image_type), 35);
            startActivity(intent);
        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.share_of_shelf_alert));
        }
    }

    public void onShelfImageClicked(View view) {
        if (shareOfShelfItems.size() > 0 && shareOfShelfItems.get(0).getSosWidth() > 0) {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra(getString(R.string.image_type), 38);
            startActivity(intent);
        } else {
            Resources.getResources().showAlert(this, "Alert", getString(R.string.share_of_shelf_alert));
        }
    }

    public void onPlanogramClick(View view) {
        // The flag is set before launching, so after returning from the planogram the add-shelf
        // button works.
        isPlanogramViewed = true;
        Intent intent = new Intent(this, PlanogramScreen.class);
        intent.putExtra("screenType", Constants.SCREEN_TYPE_SHARE_OF_SHELF);
        startActivity(intent);
    }
}
