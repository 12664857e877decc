/*
 * Shows the categories of the selected shop in a list and steers the merchandiser through entering
 * data, taking photos and leaving the shop. Nearly all state lives in the shared
 * UploadAbleDataConteiner (data type 0, 1 or 2, selected category, shop, root, chiller type,
 * product values) and in DataHolder. Row clicks can record a CategoryImage start or launch
 * CameraActivity for a sub-category photo, then continue to a sub-category or input screen. The
 * camera buttons return through onActivityResult, which marks categories visited or records
 * chiller image times. The back key and the cancel button both run backAll, which checks the
 * planogram and data flags, photo files on disk and isAllCategoryVisited before saving product
 * values and finishing.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.CategoriesListAdapter;
import com.brilalin.main.blocbo.ShareOfShelf;
import com.brilalin.main.bo.Category;
import com.brilalin.main.bo.PruductsValues;
import com.brilalin.main.bo.blockbo.CategoryImage;
import com.brilalin.main.db.DatabaseHandler;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Constants;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CategoriesScreen extends BaseListActivity {

    /**
     * Read from the "png_request_type" intent extra in onCreate and stays null when the extra is
     * absent; onClickEvent compares it with that same literal, ignoring case.
     */
    private String requestType;
    /**
     * Copies of the current selections taken in onCreate; the asset type and channel go to the
     * adapter, and the shop and root ids form the chiller and hanger image file names and the
     * exit-dialog cleanup keys.
     */
    private String selectedAssetType = null, selectedChennelId = null,
            selectAssetTypeId = null, selectedShopId = null, selectedRootId = null;
    private DatabaseHandler databaseHandler = null;
    private CategoriesListAdapter adapter;
    private TextView headingText, disclaimer, rootName, date;
    /**
     * Static, so the value lives outside any one screen instance; onCreate resets it to false, and
     * while it is false, item clicks (with the bottom layout visible), backBtn and onTakePhoto
     * answer with the planogram alert.
     */
    static boolean isPlanogramVisited = false;
    private ImageButton cameraPreImage, cameraPostImage, planogram;
    private LinearLayout camera_ly, bottomLayout, camera_ly_pre, planogramLayout;
    /**
     * Full id of the last clicked row, including any prefix before "_"; it is sent as the
     * list_cat_id extra and is the id that onActivityResult marks as visited.
     */
    String orignalCategoryId;
    /**
     * Null until a row is clicked; the planogram button then falls back to the container's
     * selected category, and the exit dialog builds its holder key from this id.
     */
    private String selectedCategoryId, selectedCategoryName;
    /**
     * Request codes that onActivityResult compares to decide how to continue after CameraActivity
     * returns.
     */
    private final static int CAMERA_PIC_REQUEST = 1;
    /**
     * Used by both photo buttons, so onActivityResult cannot tell a pre shot from a post shot;
     * only the image type extra sent to the camera differs.
     */
    private static final int CAMERA_AFTER_PIC_REQUEST = 2;
    /**
     * Codes 3 and 4 both resume the interrupted row click with the stored selectedPosition once
     * the camera returns.
     */
    private static final int CAMERA_SUB_CATEGORY_PRE_REQUEST = 3;
    private static final int CAMERA_SUB_CATEGORY_CHILLER_PRE_REQUEST = 4;

    /**
     * Holds the most recent exit dialog so its No button can dismiss it; each showShopExitAlert
     * call replaces it.
     */
    private AlertDialog alertDialog;

    /**
     * Static and public; onCreate and the exit dialog's Yes button reset it to false, and backBtn
     * and onTakePhoto refuse to continue (showing the enter-product-data alert) while it is false.
     */
    public static boolean isDataEntered;
    private LinearLayout posmDeploymentLayout;
    private TextView postPictureText;

    static Logger LOG = LoggerFactory.getLogger(CategoriesScreen.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before the findViewById calls below, which only find views of the inflated
        // layout.
        setContentView(R.layout.categories_screen);

        cameraPreImage = (ImageButton) findViewById(R.id.take_photo_button_pre);
        cameraPostImage = (ImageButton) findViewById(R.id.take_photo_button);

        planogram = (ImageButton) findViewById(R.id.planogram_button);

        planogramLayout = (LinearLayout) findViewById(R.id.planogram_ly);

        camera_ly = (LinearLayout) findViewById(R.id.camera_ly);
        camera_ly_pre = (LinearLayout) findViewById(R.id.camera_ly_pre);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

        posmDeploymentLayout = findViewById(R.id.posm_deployment_layout);
        postPictureText = findViewById(R.id.post_picture_text);

        // Clearing the POSM flag on each creation means the POSM checks in backAll apply again for
        // every new visit to this screen.
        UploadAbleDataConteiner.getDataContainer().setPosmVisited(false);

        // The bottom layout's visibility has an effect beyond looks: onListItemClick blocks every
        // row with the planogram alert while it is visible and the planogram has not been visited.
        if ("MMA Plus".equals("PNG") && "PNG".equals("PNG")
                && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY
                && UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        if ("MMA Plus".equals("PNG")) {
            camera_ly_pre.setVisibility(View.VISIBLE);
            postPictureText.setText("Compt");

            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                posmDeploymentLayout.setVisibility(View.VISIBLE);
            } else {
                posmDeploymentLayout.setVisibility(View.GONE);
            }
        } else {
            camera_ly_pre.setVisibility(View.GONE);
            postPictureText.setText("Picture");
        }

        // requestType stays null if the extra is missing; the later comparison checks for null
        // before using it.
        if (getIntent() != null) {
            requestType = getIntent().getStringExtra("png_request_type");
        }

        // Both flags are static, so they are reset here to keep one screen's progress from
        // carrying into the next.
        isDataEntered = false;
        isPlanogramVisited = false;

        headingText = (TextView) findViewById(R.id.collection_heading_text);
        headingText.setText(Resources.getResources().getSelectedShopName());
        // Selecting the heading lets a marquee-ellipsized TextView scroll long shop names; the
        // marquee only runs while the view is selected.
        headingText.setSelected(true);

        disclaimer = (TextView) findViewById(R.id.disclaimer);
        rootName = (TextView) findViewById(R.id.rootname_text);
        date = (TextView) findViewById(R.id.date_text);
        rootName.setText(getString(R.string.channel) + ": " + Resources.getResources().getChennelName());

        // The second line names the category; for data type 0 and in the final fallback it reads
        // the container's selected category.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            date.setText("Category:" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
        } else if ("MMA Plus".equalsIgnoreCase("PNG")) {
            date.setText("Category:HotSpot");
        } else {
            date.setText("Category:" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
        }

        selectedAssetType = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
        selectedChennelId = UploadAbleDataConteiner.getDataContainer().getSelectedChannelId();


        // Project type 2 shows both camera rows and the planogram row, but the blocks below run
        // later and can hide the camera rows again.
        if (UserPreferences.getPreferences().getProjectType(this) == 2) {
            camera_ly.setVisibility(View.VISIBLE);

            camera_ly_pre.setVisibility(View.VISIBLE);
            planogramLayout.setVisibility(View.VISIBLE);

        } else {
            camera_ly.setVisibility(View.INVISIBLE);
            camera_ly_pre.setVisibility(View.INVISIBLE);
        }

        // The selected category's postCategoryPicture flag overrides the project-type setting: "Y"
        // shows both camera rows, any other value, null or a missing category hides them.
        if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null) {
            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
                camera_ly.setVisibility(View.VISIBLE);
                camera_ly_pre.setVisibility(View.VISIBLE);
            } else {
                camera_ly.setVisibility(View.GONE);
                camera_ly_pre.setVisibility(View.GONE);
            }
        } else {
            camera_ly.setVisibility(View.GONE);
            camera_ly_pre.setVisibility(View.GONE);
        }

        // Inside the PNG check, the primary-display menu repeats the postCategoryPicture rule, and
        // any other menu hides the camera rows but shows the planogram row.
        if ("MMA Plus".equals("PNG")) {
            if ("MMA Plus".equals("PNG")
                    && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null) {
                    if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null &&
                            UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
                        camera_ly.setVisibility(View.VISIBLE);
                        camera_ly_pre.setVisibility(View.VISIBLE);
                    } else {
                        camera_ly.setVisibility(View.GONE);
                        camera_ly_pre.setVisibility(View.GONE);
                    }
                } else {
                    camera_ly.setVisibility(View.GONE);
                    camera_ly_pre.setVisibility(View.GONE);
                }
            } else {
                camera_ly.setVisibility(View.GONE);
                camera_ly_pre.setVisibility(View.GONE);
                planogramLayout.setVisibility(View.VISIBLE);
            }
        }
        // Under the PNG check, data types 1 and 2 force both camera rows visible whatever the
        // category flags say.
        if ("MMA Plus".equals("PNG") && (UploadAbleDataConteiner.getDataContainer().getDataType()
                == 1 || UploadAbleDataConteiner
                .getDataContainer().getDataType() == 2)) {
            camera_ly.setVisibility(View.VISIBLE);
            camera_ly_pre.setVisibility(View.VISIBLE);
        }

        //display all the categories
        adapter = new CategoriesListAdapter(this, selectedAssetType,
                selectedChennelId, requestType);
        // The adapter's category vector is also the set that isAllCategoryVisited walks, so the
        // back-path checks cover exactly the rows shown here.
        setListAdapter(adapter);


        // Kept for the exit-dialog cleanup and for building the image file names in onResume,
        // backBtn and backAll.
        selectAssetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
        selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        // Outside the PNG check, visited-category records for this shop and root are removed with
        // the two-argument call each time the screen is created.
        if (!"MMA Plus".equalsIgnoreCase("PNG")) {
            MerchandiserDataDao.removeVisitedCategory(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        }

        // Opens PlanogramScreen for the clicked category, or for the container's selected category
        // if no row was clicked; a "screenType" extra of 1 or 2 is added only for data types 1 and
        // 2.
        planogram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedCategoryId == null) {
                    selectedCategoryId = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
                    selectedCategoryName = UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName();
                }
                Log.e("#######", selectedCategoryId + "=" + selectedCategoryName);

                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    Intent intent = new Intent(CategoriesScreen.this, PlanogramScreen.class);
                    intent.putExtra(getString(R.string.cid), selectedCategoryId);
                    intent.putExtra(getString(R.string.shop), selectedCategoryName);
                    intent.putExtra("screenType", 1);
                    startActivity(intent);
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                    Intent intent = new Intent(CategoriesScreen.this, PlanogramScreen.class);
                    intent.putExtra(getString(R.string.cid), selectedCategoryId);
                    intent.putExtra(getString(R.string.shop), selectedCategoryName);
                    intent.putExtra("screenType", 2);

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CategoriesScreen.this, PlanogramScreen.class);
                    intent.putExtra(getString(R.string.cid), selectedCategoryId);
                    intent.putExtra(getString(R.string.shop), selectedCategoryName);
                    startActivity(intent);
                }
            }
        });

        LOG.debug(" #### Categories launched ####  ");

        // Runs last in onCreate, so camera_ly_pre's visibility and the post-picture label set here
        // win over every earlier block that touched them.
        if ("MMA Plus".equals("PNG")) {
            camera_ly_pre.setVisibility(View.VISIBLE);

            postPictureText.setText("Compt");
        } else {
            camera_ly_pre.setVisibility(View.GONE);
            postPictureText.setText("Picture");
        }
    }

    /**
     * Takes a single View and is public, the form Android requires for handlers named in a
     * layout's onClick attribute.
     */
    public void onPosmDeploymentClick(View view) {
        Intent intent = new Intent(this, PosmDeploymentScreen.class);
        startActivity(intent);
    }

    /**
     * Routes a row click once the planogram and camera steps are done; it is called straight from
     * onListItemClick or later from onActivityResult with the stored position.
     */
    private void onClickEvent(CategoriesListAdapter categoriesListAdapter, int position) {

        LOG.debug(" ####  CategoriesScreen onclick item  ####  ");

        // In the PNG flow with the matching request type, the clicked row becomes the selected
        // category, asset type "5" records a start CategoryImage, and the method returns after
        // opening the menu list (type 0) or the information screen with entryOption 2.
        if ("MMA Plus".equals("PNG")) {
            if (requestType != null && requestType.equalsIgnoreCase("png_request_type")) {
                UploadAbleDataConteiner.getDataContainer().setSelectedCategory(adapter.getCategoryVector().get(position));
                if (UploadAbleDataConteiner.getDataContainer().getSelectedAssetType().equalsIgnoreCase("5")) {
                    CategoryImage categoryImage = new CategoryImage();
                    categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
                    categoryImage.setStartTime(Utils.getCurrentDateTime());
                    categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
                    categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
                    if (UploadAbleDataConteiner.getDataContainer().getCurrentRemarks() != null) {
                        categoryImage.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
                    }
                    categoryImage.setIsMainCategory("N");
                    MerchandiserDataDao.insertCategoryImageData(categoryImage);
                }
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                    Intent intent = new Intent(this, MenuListScreen.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, InformationCollectionInputScreen.class);
                    InformationCollectionInputScreen.entryOption = 2;
                    intent.putExtra(getString(R.string.cid), adapter.getCategoryVector().get(position).getCategoryId());
                    intent.putExtra(getString(R.string.shop), adapter.getCategoryVector().get(position).getCategoryName());
                    intent.putExtra(getString(R.string.list_cat_id), adapter.getCategoryVector().get(position).getCategoryId());
                    startActivity(intent);
                }
                return;
            }
            // Otherwise the PNG flow only records a start time before the common routing: the
            // availability or primary-display screen type for data type 0, the facing type for the
            // other data types.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                    Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_AVAILABILTY_COUNT, Constants.START_TIME);
                } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                    Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.START_TIME);
                }
            } else {
                Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.START_TIME);
            }
        }

        Category categoryList = (Category) categoriesListAdapter.getItem(position);
        // Ids containing "_" are composite: the first character picks the entry option and the
        // part after the first "_" is the real id; for example "3_45" sets entryOption 3 and
        // selectedCategoryId "45", and the desired facing then comes from the parent selected
        // category rather than the row.
        if (categoryList.getCategoryId().contains("_")) {
            //entry option for sub details
            if (categoryList.getCategoryId().startsWith("1")) {
                InformationCollectionInputScreen.entryOption = 1;
            } else if (categoryList.getCategoryId().startsWith("3")) {
                InformationCollectionInputScreen.entryOption = 3;
            } else {
                InformationCollectionInputScreen.entryOption = 2;
            }
            selectedCategoryId = categoryList.getCategoryId().substring(categoryList.getCategoryId().indexOf("_") + 1);
            DataHolder.getDataHolder().setDesiredFacing(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getShareOfShelf());
        } else {
            selectedCategoryId = categoryList.getCategoryId();
            DataHolder.getDataHolder().setDesiredFacing(categoryList.getShareOfShelf());
        }
        // The unsplit id is kept so the list_cat_id extra and the visited marking use the row's
        // own id.
        orignalCategoryId = categoryList.getCategoryId();
        selectedCategoryName = categoryList.getCategoryName();

        if ("MMA Plus".equals("PNG")) {
            collectInfo();
        } else {
            // The container's selected category, not the clicked row, decides whether to open
            // SubCategoriesScreen or go straight to collectInfo.
            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
                LOG.debug(" ####  CategoriesScreen onclick item move to subcategories  ####  ");
                Intent intent = new Intent(this, SubCategoriesScreen.class);
                intent.putExtra(getString(R.string.cid), selectedCategoryId);
                intent.putExtra(getString(R.string.shop), selectedCategoryName);
                startActivity(intent);
            } else {
                collectInfo();
            }
        }

    }

    /**
     * Handles a click on a category item.
     */
    @Override
    protected void onListItemClick(ListView lv, View v, int position,
                                   long id) {
        super.onListItemClick(lv, v, position, id);

        // While the bottom layout is visible, no row can be opened until the planogram has been
        // visited.
        if (bottomLayout.getVisibility() == View.VISIBLE && !isPlanogramVisited) {
            showPlanogramAlert();
        } else {
            Category categoryList = (Category) adapter.getItem(position);
            // Saved so that onActivityResult can replay this click with onClickEvent once the
            // sub-category camera returns.
            selectedPosition = position;
            // The clicked row's id is stored as the sub-category id; the non-chiller camera launch
            // below parses it into the category_id extra.
            UploadAbleDataConteiner.getDataContainer().setSubCategoryId(categoryList.getCategoryId());
            // For data type 0, a category with subcategories whose take-picture or post-picture
            // flag for subcategories is "Y" gets a start-time CategoryImage row for the clicked
            // sub-category, marked as not a main category.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null &&
                        UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y") &&
                        UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {

                    if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null &&
                            UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y") &&
                            (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture() != null &&
                                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture().equalsIgnoreCase("Y") ||
                                    (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture() != null &&
                                            UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostSubCategoryPicture().equalsIgnoreCase("Y")))) {
                        CategoryImage categoryImage = new CategoryImage();
                        categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
                        categoryImage.setStartTime(Utils.getCurrentDateTime());
                        categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
                        categoryImage.setProductCategoryId(Utils.parseInteger(categoryList.getCategoryId()));
                        if (UploadAbleDataConteiner.getDataContainer().getCurrentRemarks() != null) {
                            categoryImage.setRemarksId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getCurrentRemarks()));
                        }
                        categoryImage.setIsMainCategory("N");
                        MerchandiserDataDao.insertCategoryImageData(categoryImage);
                    }
                }
            }
            if ("MMA Plus".equals("PNG")) {
                onClickEvent(adapter, position);
            } else {
                // When the selected category has both subcategories and a sub-category
                // take-picture flag "Y", the camera comes first and the click finishes in
                // onActivityResult; since that path does not check the result code, a cancelled
                // camera still proceeds.
                if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null &&
                        UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture() != null &&
                        UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories() != null &&
                        UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture().equals("Y") &&
                        UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equals("Y")) {
                    // Chiller data (type 1) passes the chiller type and uses request code 4; every
                    // other type passes the parsed sub-category id and uses code 3.
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        Intent cameraIntent = new Intent(this, CameraActivity.class);
                        cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                        cameraIntent.putExtra(getString(R.string.image_type), 21);
                        startActivityForResult(cameraIntent, CAMERA_SUB_CATEGORY_CHILLER_PRE_REQUEST);
                    } else {
                        Intent cameraIntent = new Intent(this, CameraActivity.class);
                        cameraIntent.putExtra(getString(R.string.image_type), 19);
                        cameraIntent.putExtra("category_id", Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSubCategoryId()));
                        startActivityForResult(cameraIntent, CAMERA_SUB_CATEGORY_PRE_REQUEST);
                    }
                } else {
                    onClickEvent(adapter, position);
                }
            }
        }
    }

    /**
     * Saves only when the container holds a chiller after-image time; the photo handlers clear
     * that time to null for data type 1 before launching the camera, so it has to be set again
     * after a new shot.
     */
    private void showHotspotAlertSaveData() {

        if (UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime() != null) {
            saveDataAndGoBack();
            Resources.getResources().showHotSpotWithQuestion(this);
        } else {
            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
        }
    }


    /**
     * Marks the camera buttons as done when the matching image exists on disk; icons are only ever
     * switched to done here, never back.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // For data type 0 the image paths come from the stored CategoryImage row for this survey,
        // asset type and category, and each file must exist, not just its recorded URL.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            CategoryImage categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
            if (categoryImage != null && categoryImage.getImage() != null && categoryImage.getImage().getUrl() != null &&
                    Utils.loadImageFileObject(categoryImage.getImage().getUrl()).exists()) {
                cameraPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
            if (categoryImage != null && categoryImage.getAfterImage() != null && categoryImage.getAfterImage().getUrl() != null &&
                    Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                cameraPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            File file = Utils.loadImageFileObject(this, "chiller_" + selectedShopId + "_" +
                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_after");
            File beforeFile = Utils.loadImageFileObject(this, "chiller_" + selectedShopId + "_" +
                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_before");
            if (file != null && file.exists()) {
                cameraPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
            if (beforeFile != null && beforeFile.exists()) {
                cameraPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
            File file = Utils.loadImageFileObject(this, "hanger_" + selectedShopId + "_" +
                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_after");
            File beforeFile = Utils.loadImageFileObject(this, "hanger_" + selectedShopId + "_" +
                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_before");
            if (file != null && file.exists()) {
                cameraPostImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
            if (beforeFile != null && beforeFile.exists()) {
                cameraPreImage.setBackground(getResources().getDrawable(R.drawable.ic_camera_done));
            }
        }
    }

    /**
     * Decides whether leaving is allowed and whether to save first; every successful path calls
     * saveDataAndGoBack and then finish, except the nothing-visited data type 0 branch at the end,
     * which finishes without saving.
     */
    private void backBtn() {
        CategoryImage categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
                Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
        // Project type 2 with data type 0 checks in order: planogram visited, data entered, the
        // pre picture on disk if the category requires one, the post picture on disk if required,
        // and finally the visited state of all categories.
        if (UserPreferences.getPreferences().getProjectType(this) == 2 &&
                UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            if (!isPlanogramVisited) {
                showPlanogramAlert();
            } else if (!isDataEntered) {
                showDataAlert();
            } else if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryTakePicture() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryTakePicture().equals("Y")) {
                // The pre picture counts only when the CategoryImage row, its image, its URL and
                // the file itself all exist; any missing link shows the visit-all-fields alert.
                if (categoryImage != null && categoryImage.getImage() != null && categoryImage.getImage().getUrl() != null &&
                        Utils.loadImageFileObject(categoryImage.getImage().getUrl()).exists()) {
                    if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null &&
                            UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null &&
                            UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {

                        if (categoryImage != null && categoryImage.getAfterImage() != null && categoryImage.getAfterImage().getUrl() != null &&
                                Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                            // isAllCategoryVisited returns 1 (none visited), 2 (all visited) or 3
                            // (some visited); 2 saves and leaves, 3 offers to discard the shop
                            // visit, and 1 saves and leaves for data type 0.
                            if (isAllCategoryVisited() == 2) {
                                saveDataAndGoBack();
                                finish();
                            } else if (isAllCategoryVisited() == 3) {
                                showShopExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
                            } else {
                                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                                    saveDataAndGoBack();
                                    finish();
                                } else {
                                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                                }

                            }
                        } else {
                            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                        }
                    } else {

                        saveDataAndGoBack();
                        finish();
                    }

                } else {
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                }
            } else if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getPostCategoryPicture().equals("Y")) {
                if (categoryImage != null && categoryImage.getAfterImage() != null && categoryImage.getAfterImage().getUrl() != null &&
                        Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                    if (isAllCategoryVisited() == 2) {
                        saveDataAndGoBack();
                        finish();
                    } else if (isAllCategoryVisited() == 3) {
                        showShopExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
                    } else {
                        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                            saveDataAndGoBack();
                            finish();
                        } else {
                            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                        }
                    }
                } else
                    Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
            } else {
                saveDataAndGoBack();
                finish();
            }
        } else {
            // All other project and data type combinations require entered data first, then decide
            // by how many categories are visited.
            if (!isDataEntered) {
                showDataAlert();
            } else {
                if (isAllCategoryVisited() == 2) {
                    if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        showHotspotAlertSaveData();
                    } else {
                        // With the camera row visible, chiller (type 1) and hanger (type 2) visits
                        // also need both their before and after files on disk; a missing file
                        // shows the alert and nothing is saved.
                        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1 &&
                                camera_ly.getVisibility() == View.VISIBLE) {
                            File file = Utils.loadImageFileObject(this, "chiller_" + selectedShopId + "_" +
                                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_after");
                            File beforeFile = Utils.loadImageFileObject(this, "chiller_" + selectedShopId + "_" +
                                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_before");
                            if (file == null || !file.exists() || beforeFile == null || !beforeFile.exists()) {
                                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                                return;
                            } else {
                                saveDataAndGoBack();
                                finish();
                            }
                        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2 &&
                                camera_ly.getVisibility() == View.VISIBLE) {
                            File file = Utils.loadImageFileObject(this, "hanger_" + selectedShopId + "_" +
                                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_after");
                            File beforeFile = Utils.loadImageFileObject(this, "hanger_" + selectedShopId + "_" +
                                    selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_before");
                            if (file == null || !file.exists() || beforeFile == null || !beforeFile.exists()) {
                                Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                                return;
                            } else {
                                saveDataAndGoBack();
                                finish();
                            }
                        } else {
                            saveDataAndGoBack();
                            finish();
                        }

                    }
                } else if (isAllCategoryVisited() == 3) {
                    showShopExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
                } else {

                    // With no category visited, data type 0 finishes without saving and the other
                    // types are told to visit all fields.
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
                        if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                            showHotspotAlertSaveData();
                        } else {
                            finish();
                        }
                    } else {
                        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields));
                    }
                }
            }
        }
    }

    /**
     * Shares the back key's path, so the cancel button applies the same checks before leaving.
     */
    public void onCancelButton(View view) {
        backAll();
    }

    /**
     * Shows an info alert asking to visit all products.
     */
    private void showDataAlertEmpty() {
        Resources.getResources().showAlert(this, "Info", "Please visit all productList");
    }


    /**
     * Every branch uses request code 2; the image type extra varies with the data type, and the
     * chiller id extra is sent only for types 1 and 2.
     */
    public void onPreTakePhoto(View view) {
        if (UserPreferences.getPreferences().getProjectType(this) == 1) {
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraIntent.putExtra(getString(R.string.image_type), 8);
                startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
            } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraIntent.putExtra(getString(R.string.image_type), 26);
                startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
            } else {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(getString(R.string.image_type), 1);
                startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
            }

        } else {
            // Outside project type 1, a chiller shot first clears the stored after-image time,
            // which showHotspotAlertSaveData requires before saving.
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraIntent.putExtra(getString(R.string.image_type), 8);
                UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(null);
                startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
            } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                cameraIntent.putExtra(getString(R.string.image_type), 26);
                startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
            } else {
                Intent cameraIntent = new Intent(this, CameraActivity.class);
                cameraIntent.putExtra(getString(R.string.image_type), 1);
                startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
            }

        }
    }

    /**
     * Requires entered data first, and outside project type 1 also a visited planogram, before
     * launching the camera with a data-type specific image type.
     */
    public void onTakePhoto(View view) {
        if (UserPreferences.getPreferences().getProjectType(this) == 1) {
            if (!isDataEntered) {
                showDataAlert();
            } else {
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    Intent cameraIntent = new Intent(this, CameraActivity.class);
                    cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                    cameraIntent.putExtra(getString(R.string.image_type), 18);
                    startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                    Intent cameraIntent = new Intent(this, CameraActivity.class);
                    cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                    cameraIntent.putExtra(getString(R.string.image_type), 27);
                    startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
                } else {
                    Intent cameraIntent = new Intent(this, CameraActivity.class);
                    cameraIntent.putExtra(getString(R.string.image_type), 2);
                    startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
                }
            }
        } else {

            if (!isDataEntered) {
                showDataAlert();
            } else if (!isPlanogramVisited) {
                showPlanogramAlert();
            } else {
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    Intent cameraIntent = new Intent(this, CameraActivity.class);
                    cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                    cameraIntent.putExtra(getString(R.string.image_type), 18);
                    UploadAbleDataConteiner.getDataContainer().setSelectedChillerAfterImageTime(null);
                    startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
                } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                    Intent cameraIntent = new Intent(this, CameraActivity.class);
                    cameraIntent.putExtra(getString(R.string.chiller_id), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType());
                    cameraIntent.putExtra(getString(R.string.image_type), 27);
                    startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
                } else {
                    Intent cameraIntent = new Intent(this, CameraActivity.class);
                    cameraIntent.putExtra(getString(R.string.image_type), 2);
                    startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
                }
            }
        }
    }

    /**
     * This method is used to launch thanks screen.
     */
    public void launchThanksScreen() {
        Intent intent = new Intent(this, ThanksScreen.class);
        startActivity(intent);
    }

    /**
     * Common exit path for the back key and the cancel button; special menus are handled here and
     * everything else falls through to backBtn.
     */
    private void backAll() {

        // For a selected category whose asset type equals Constants.HAIR_CARE with a negative menu
        // click value, all-visited saves, marks availability and finishes; any other state offers
        // the exit dialog.
        if ("MMA Plus".equals("PNG") &&
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId() != null &&
                UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getAssetTypeId().equalsIgnoreCase(Constants.HAIR_CARE) &&
                DataHolder.getDataHolder().getCategoryMenuClick() < 0) {
            if (isAllCategoryVisited() == 2) {
                saveDataAndGoBack();
                markAvailibility(this);
                finish();
            } else {
                showShopExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
            }
        } else {
            // Under the PNG check, the end time of the current survey screen is stored before the
            // visited-state checks, so it is written even if leaving is refused.
            if ("MMA Plus".equals("PNG")) {
                if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                    Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_FACING, Constants.END_TIME);
                } else {
                    if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                        Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_AVAILABILITY, Constants.END_TIME);
                    } else if (DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_PRIMARY_DISPLAY) {
                        Utils.saveSurveyTiming(this, Constants.SCREEN_TYPE_PRIMARY_DISPLAY, Constants.END_TIME);
                    }
                }
            }
            // For the availability menu, all-visited still requires a visited POSM screen when
            // that row is shown, a hotspot after-image time for type 1, and both hanger files for
            // type 2 before saving.
            if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() == Constants.SCREEN_TYPE_AVAILABILITY) {
                if (isAllCategoryVisited() == 2) {
                    if ("MMA Plus".equals("PNG") && !UploadAbleDataConteiner.getDataContainer().isPosmVisited()
                            && posmDeploymentLayout.getVisibility() == View.VISIBLE) {
                        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_posm));
                        return;
                    } else if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                        showHotspotAlertSaveData();
                        return;
                    } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 2) {
                        File file = Utils.loadImageFileObject(this, "hanger_" + selectedShopId + "_" +
                                selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_after");
                        File beforFile = Utils.loadImageFileObject(this, "hanger_" + selectedShopId + "_" +
                                selectedRootId + "_" + UploadAbleDataConteiner.getDataContainer().getSelectedChillerType() + "_before");
                        if (file == null || !file.exists() || beforFile == null || !beforFile.exists()) {
                            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields_general));
                            return;
                        }
                    }
                    saveDataAndGoBack();
                    markAvailibility(this);
                    finish();
                } else if (isAllCategoryVisited() == 3) {
                    showShopExitAlert(this, getString(R.string.alert_title), getString(R.string.exit_shop));
                } else {

                    // With some or no categories visited, non-zero data types are refused, while
                    // data type 0 runs the same POSM and hotspot checks and otherwise finishes
                    // without saving.
                    if (UploadAbleDataConteiner.getDataContainer().getDataType() != 0) {
                        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_all_fields_general));
                    } else {
                        if ("MMA Plus".equals("PNG") && !UploadAbleDataConteiner.getDataContainer().isPosmVisited()
                                && posmDeploymentLayout.getVisibility() == View.VISIBLE) {
                            Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_posm));
                        } else if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                            showHotspotAlertSaveData();
                        } else {
                            finish();
                        }

                    }
                }
            } else {
                // Every other case goes through backBtn's project-type checks.
                backBtn();
            }

        }
    }


    /**
     * Marks the availability title visited for this shop and root, using the first category-menu
     * entry plus "_" plus the category id, e.g. an entry "A" and category "15" give "A_15".
     */
    private void markAvailibility(Context context) {
        String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();

        String title = Resources.getResources().getCategoryMenu(context).get(0) + "" +
                "_" + UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId();
        // Checking first keeps the "-2" title from being inserted twice when the shop is left more
        // than once.
        if (!MerchandiserDataDao.isAssetParentTitleVisited(selectedShopId, selectedRootId, title, "-2")) {
            MerchandiserDataDao.insertVisitedParentTitle(selectedShopId, selectedRootId, title, "-2");
        }
    }

    /**
     * Used to handle 'Back' key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts; key repeats from holding back are ignored so backAll runs
        // once per press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            backAll();
        }

        // Returns false for every key, and super.onKeyDown is not called.
        return false;
    }


    /**
     * This method is used to collect information about the selected product.
     */
    private void collectInfo() {

        Intent intent;
        if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() ==
                Constants.SCREEN_TYPE_AVAILABILITY && UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            LOG.debug(" ####  CategoriesScreen onclick item move to AvailablityInputScreen  ####  ");
            intent = new Intent(this, AvailablityFacingInputScreen.class);
        } else if ("MMA Plus".equals("PNG") && DataHolder.getDataHolder().getCategoryMenuClick() ==
                Constants.SCREEN_TYPE_PRIMARY_DISPLAY && UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            LOG.debug(" #### Sub Categories move to InformationCollectionInputScreen  ####  ");
            intent = new Intent(this, InformationCollectionInputScreen.class);
        } else if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            AvailablityFacingInputScreen.entryOption = 3;
            LOG.debug(" #### Sub Categories move to AvailablityInputScreen  ####  ");
            intent = new Intent(this, AvailablityFacingInputScreen.class);
        } else {
            LOG.debug(" #### Sub Categories move to InformationCollectionInputScreen  ####  ");
            intent = new Intent(this, InformationCollectionInputScreen.class);
        }
        intent.putExtra(getString(R.string.cid), selectedCategoryId);
        intent.putExtra(getString(R.string.shop), UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryName());
        intent.putExtra(getString(R.string.list_cat_id), orignalCategoryId);
        startActivity(intent);

    }

    /**
     * Persists the collected product values and records visit markers but does not close the
     * screen; callers call finish afterwards.
     */
    public void saveDataAndGoBack() {
        saveProductDataIntoDatabase(UploadAbleDataConteiner.getDataContainer().getDataType());
        // For data type 0 the asset type is recorded as visited and the category's CategoryImage
        // row is updated with the end time, matched by survey, asset type and category.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 0) {
            MerchandiserDataDao.isShopAssetVisited(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            MerchandiserDataDao.insertVisitedAssetTypeItems(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());

            CategoryImage categoryImage = new CategoryImage();
            categoryImage.setEndTime(Utils.getCurrentDateTime());
            categoryImage.setSurveyId(UserPreferences.getPreferences().getSurveyId(this));
            categoryImage.setAssetTypeCategryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()));
            categoryImage.setProductCategoryId(Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));
            MerchandiserDataDao.updateCategoryImageData(categoryImage);
        }

        // The original chiller type is stored once as a visited parent title for this shop and
        // root under Resources.DATABASE_VISITED_CHILLER_TYPE.
        if (!MerchandiserDataDao.isAssetParentTitleVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
                Resources.DATABASE_VISITED_CHILLER_TYPE)) {
            MerchandiserDataDao.insertVisitedParentTitle(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
                    , UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getOrginalChillerType(),
                    Resources.DATABASE_VISITED_CHILLER_TYPE);
        }

        if ("MMA Plus".equals("PNG") && UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            if (!MerchandiserDataDao.isShopAssetVisited("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                    UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-8", UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
            }
        }


    }

    /**
     * Writes every product value held in the container to the database, updating rows that exist
     * for this survey, product, data type and chiller type and inserting the rest.
     */
    private void saveProductDataIntoDatabase(int dataType) {

        Enumeration<String> e = UploadAbleDataConteiner.getDataContainer().getCategoryHolder().keys();
        while (e.hasMoreElements()) {
            String key = e.nextElement();
            Vector<PruductsValues> v = UploadAbleDataConteiner.getDataContainer().getCategoryHolder().get(key);
            // Keys are "dataType_categoryId_shopId", as built in the exit dialog, so keyParts[1]
            // is the category id; for example "0_15_12" stores category 15.
            String[] keyParts = key.split("_");
            for (int j = 0; j < v.size(); j++) {
                if (MerchandiserDataDao.isProductExitInDB(UserPreferences.getPreferences().getSurveyId(this)
                        + "", v.get(j).getProductId(), dataType, UploadAbleDataConteiner.getDataContainer().getSelectedChillerType())) {

                    // Entries with a null or empty product id are skipped in both branches.
                    if (v.get(j).getProductId() != null && v.get(j).getProductId().length() > 0) {
                        MerchandiserDataDao.updateProuctDataItems(UserPreferences.getPreferences().getSurveyId(this)
                                        + "", v.get(j).getProductId(), v.get(j).getMustHaveValue(),
                                v.get(j).getAvailableValue(), v.get(j)
                                        .getStockCount(), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()
                                , dataType, Utils.parseInteger(keyParts[1]));
                    }
                } else {
                    if (v.get(j).getProductId() != null && v.get(j).getProductId().length() > 0) {
                        MerchandiserDataDao.insertProductDataItems(UserPreferences.getPreferences().getSurveyId(this)
                                        + "", v.get(j).getProductId(), v.get(j).getMustHaveValue(), v.get(j)
                                        .getStockCount(), v.get(j).getAvailableValue(), UploadAbleDataConteiner.getDataContainer().getSelectedChillerType()
                                , dataType, Utils.parseInteger(keyParts[1]));
                    }
                }
            }
        }

        // For chiller data the holder is replaced with an empty table after saving, so the next
        // chiller starts with no values, and the chiller's end time is recorded.
        if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
            UploadAbleDataConteiner.getDataContainer().setCategoryHolder(new Hashtable<String, Vector<PruductsValues>>());
            MerchandiserDataDao.chillerEndTime(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
                    , UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Utils.getCurrentDateTime(),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
        }
    }

    /**
     * This method is used to show alerts.
     */
    private void showDataAlert() {
        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.enter_product_data));
    }

    private void showPlanogramAlert() {
        Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.visit_planogram));
    }

    @Override
    protected void onRestart() {
        // Refreshes the rows when the user comes back from a pushed screen, so visited markers
        // drawn by the adapter reflect the database.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * Queries the database once per listed category, so each call in the back-path chains repeats
     * the full scan.
     */
    private int isAllCategoryVisited() {
        boolean isVisited = true;
        int count = 0;
        for (Category category : adapter.getCategoryVector()) {
            if (!MerchandiserDataDao.isCategoryVisited(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                    selectedAssetType, category.getCategoryId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId())) {
                isVisited = false;
                count++;
            }
        }
        int actionType = 0;

        // 1: nothing visited, 2: all visited, 3: partly visited
        if (count == adapter.getCategoryVector().size()) {
            actionType = 1;
        } else if (isVisited) {
            actionType = 2;
        } else {
            actionType = 3;
        }

        return actionType;
    }


    /**
     * Two-button dialog whose Yes discards this visit's progress for the shop and closes the
     * screen, while No only dismisses it.
     */
    public void showShopExitAlert(Context context, String titletext, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);

        title.setText(titletext);
        alert.setText(message);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                isDataEntered = false;
                // Drops the held values for the current category using the same key format that
                // saveProductDataIntoDatabase splits; with no row clicked the key contains the
                // text "null".
                UploadAbleDataConteiner.getDataContainer().getCategoryHolder().remove(UploadAbleDataConteiner.getDataContainer().getDataType()
                        + "_" + selectedCategoryId + "_" + selectedShopId);

                // Visited categories, asset-tracking parents, shop action items and the
                // chiller-type parent title are all removed for this shop and root before the
                // screen closes.
                MerchandiserDataDao.removeVisitedCategory(selectedShopId, selectAssetTypeId, selectedRootId);

                MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(selectedShopId, selectedRootId);
                MerchandiserDataDao.removeVisitedShopActionItems(selectedShopId, selectedRootId, selectAssetTypeId);
                MerchandiserDataDao.removeVisitedAssetTrackingParentByShop(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
                        , UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), Resources.DATABASE_VISITED_CHILLER_TYPE);
                finish();
            }

        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }

        });
        alertDialog = new AlertDialog.Builder(context).setView(view).show();
    }

    /**
     * Index of the last row whose click was deferred for a camera shot; onActivityResult passes it
     * back to onClickEvent.
     */
    int selectedPosition = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 1 continues the category flow: if the category requires sub-category pictures and
        // no after image exists on disk, it stops; otherwise it marks the original category
        // visited once and opens the sub-category or input screen.
        if (requestCode == CAMERA_PIC_REQUEST) {
            UploadAbleDataConteiner.getDataContainer().getImageDataCategoryId();

            CategoryImage categoryImage = LoadDataDao.getCategoryImageData(UserPreferences.getPreferences().getSurveyId(this),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedAssetType()),
                    Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getCategoryId()));

            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture() != null &&
                    UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getSubCategoryTakePicture().equalsIgnoreCase("Y")) {
                if (categoryImage == null || categoryImage.getAfterImage() == null ||
                        !Utils.loadImageFileObject(categoryImage.getAfterImage().getUrl()).exists()) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }

            }
            if (UploadAbleDataConteiner.getDataContainer().getSelectedCategory().getHasSubcategories().equalsIgnoreCase("Y")) {
                String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
                String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
                String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
                if (!MerchandiserDataDao.isCategoryVisited(selectedShopId, assetTypeId, orignalCategoryId, selectedRootId)) {
                    MerchandiserDataDao.insertVisitedCategories(selectedShopId, assetTypeId, orignalCategoryId, selectedRootId);
                }
                Intent intent = new Intent(this, SubCategoriesScreen.class);
                intent.putExtra(getString(R.string.cid), selectedCategoryId);
                intent.putExtra(getString(R.string.shop), selectedCategoryName);
                startActivity(intent);
            } else {
                String selectedShopId = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
                String selectedRootId = UploadAbleDataConteiner.getDataContainer().getSelectedRootId();
                String assetTypeId = UploadAbleDataConteiner.getDataContainer().getSelectedAssetType();
                if (!MerchandiserDataDao.isCategoryVisited(selectedShopId, assetTypeId, orignalCategoryId, selectedRootId)) {
                    MerchandiserDataDao.insertVisitedCategories(selectedShopId, assetTypeId, orignalCategoryId, selectedRootId);
                }
                collectInfo();
            }
        } else if (requestCode == CAMERA_AFTER_PIC_REQUEST) {
            if (UploadAbleDataConteiner.getDataContainer().getDataType() == 1) {
                MerchandiserDataDao.chillerAferImageTime(UploadAbleDataConteiner.getDataContainer().getSelectedShopId()
                        , UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), UploadAbleDataConteiner.getDataContainer().getSelectedChillerAfterImageTime(),
                        Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getOrginalChillerType()));
            }
        } else if (requestCode == CAMERA_SUB_CATEGORY_PRE_REQUEST || requestCode == CAMERA_SUB_CATEGORY_CHILLER_PRE_REQUEST) {
            onClickEvent(adapter, selectedPosition);
        }
        // super runs for every request code; the early return above calls it as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds share-of-shelf rows: the competition total comes from the first category with an id
     * above 999 (0 if none), and each category with a positive id is compared against it.
     */
    private void calculateShareOfShelf(int surveyId, Vector<Category> categoryVector) {

        Vector<ShareOfShelf> shelfArrayList = new Vector<ShareOfShelf>();

        ShareOfShelf competitionShareOShelf = null;
        if (categoryVector != null) {
            for (Category category : categoryVector) {
                if (Utils.parseInteger(category.getCategoryId()) > 999) {
                    competitionShareOShelf = LoadDataDao.getTotalFacing(surveyId, Utils.parseInteger(category.getCategoryId()));
                    break;
                }
            }
        }

        if (competitionShareOShelf == null) {
            competitionShareOShelf = new ShareOfShelf();
            competitionShareOShelf.setTotalFacing("0");
        }

        if (categoryVector != null) {
            for (Category category : categoryVector) {
                if (Utils.parseInteger(category.getCategoryId()) > 0) {
                    ShareOfShelf categoryShareOfShelf = new ShareOfShelf();

                    categoryShareOfShelf = LoadDataDao.getTotalFacing(surveyId, Utils.parseInteger(category.getCategoryId()));

                    categoryShareOfShelf.setCategoryTitle(category.getCategoryName());
                    // totalFacing is a float, so the ratio is not integer division; e.g.
                    // competition 30 and category 20 give total 50 and achieved 40 percent.
                    float totalFacing = Utils.parseInteger(competitionShareOShelf.getTotalFacing())
                            + Utils.parseInteger(categoryShareOfShelf.getTotalFacing());
                    float totalAchieved = 0;
                    if (totalFacing > 0) {

                        totalAchieved = (Utils.parseInteger(categoryShareOfShelf.getTotalFacing()) / totalFacing) * 100;
                    }
                    // Facings still needed to reach the desired share; with desired 50, total 50
                    // and category 20 it is 25 minus 20, giving 5, and it goes negative once the
                    // target is passed.
                    float minRequeiredFacing = ((DataHolder.getDataHolder().getDesiredFacing() * totalFacing) / 100) - Utils.parseInteger(categoryShareOfShelf.getTotalFacing());
                    categoryShareOfShelf.setMinRequaredFacing("" + Math.round(minRequeiredFacing));
                    categoryShareOfShelf.setAchieved("" + Math.round(totalAchieved));

                    categoryShareOfShelf.setFacingAchieved("" + Math.round(totalFacing));
                    shelfArrayList.add(categoryShareOfShelf);
                }
            }
        }

        // The rounded rows are shown through Resources in the order the categories appear.
        Resources.getResources().showShareOfShelfSubCategories(this, shelfArrayList);
    }

}
