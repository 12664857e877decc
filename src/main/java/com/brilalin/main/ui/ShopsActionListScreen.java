/*
 * Shows the list of actions for the shop held in Resources and sends each tap to the matching
 * screen: opening a shop visit, requesting the shop image, directions or routes (only when GPS is
 * enabled), or RTM visit frequency. Visit state lives in shared singletons.
 * UploadAbleDataConteiner collects what will be uploaded, while Resources and DataHolder hold the
 * selected shop and the remark lists. The screen reads from them and writes the chosen shop's
 * values back before it starts the next activity. A remarks dialog copies the shop's flags into
 * fields and the container, then either starts the camera for a result or asks for confirmation,
 * and onActivityResult carries on from those fields. Opening a shop that already has stored
 * merchandiser data first asks whether to overwrite it.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.ShopsActionListAdapter;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

public class ShopsActionListScreen extends BaseListActivity {

    /**
     * Request codes passed to startActivityForResult. onActivityResult tells the two camera flows
     * apart by these values, so they must stay distinct.
     */
    private static final int CAMERA_PIC_REQUEST = 1337;
    private static final int CAMERA_SHOP_REQUEST = 1338;
    private ListView listView;
    private ShopsActionListAdapter adapter;
    private Calendar calendar;
    private SimpleDateFormat sdf;
    private TextView shopName;
    /**
     * Copied from the selected shop when a remark is picked and kept in fields so that
     * onActivityResult can write them back into the upload container after the camera returns.
     */
    private String selectedShopID;
    private String selectedRootId;
    private String selectedDisplayDrive;
    private String selectedChillerAvailable;
    private String selectedTakeOffAvailable;
    private String selectedIsRetailerActive;
    private String selectedCompetitionAvailable;
    private String selectedIsRtmAllocated;
    private String selectedIsPOPActive;
    /**
     * Parsed from the chosen remark. It decides between the camera and the confirmation dialog,
     * and after a shop photo the value 60 leads to the not-allowed remarks screen.
     */
    private int selectedRemarkId;
    /**
     * Holds whichever dialog was built last. Each dialog method overwrites it, and the yes and no
     * buttons dismiss through it.
     */
    private AlertDialog alertDialog;
    private int selectedItemPosition;
    private com.brilalin.main.bo.Shop shopListObject;
    /**
     * Counts MENU presses while the remarks dialog is open. Reaching two dismisses the dialog and
     * resets the count.
     */
    private int dialogCounter = 0;
    private ListView selectedItemLSistView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_actions_list_screen);

        calendar = Calendar.getInstance();
        sdf = new SimpleDateFormat("MMMM dd, yyyy");

        shopName = (TextView) findViewById(R.id.shop_name);

        shopName.setText(getString(R.string.options));
        shopName.setSelected(true);

        // The shop id comes from the upload container, and the adapter is built from it plus the
        // container's root id. selectedRootId instead comes from user preferences, and that value
        // is what the remarks flow writes back into the container.
        selectedShopID = UploadAbleDataConteiner.getDataContainer().getSelectedShopId();
        listView = (ListView) findViewById(android.R.id.list);

        adapter = new ShopsActionListAdapter(this, selectedShopID, UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
        listView.setAdapter(adapter);

        selectedRootId = UserPreferences.getPreferences().getUserSelectedRoot(this);
    }

    @Override
    protected void onListItemClick(ListView lv, View v, int position, long id) {

        // Both flags start false, so a missing LocationManager counts as location being off and
        // leads to the settings alert.
        boolean isGPSLocation = false;
        boolean isNetworkLocation = false;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            isGPSLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkLocation = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        super.onListItemClick(lv, v, position, id);

        selectedItemLSistView = lv;
        // Copies the id of the shop held in Resources into the upload container before branching,
        // so every screen started below reads that shop's id.
        UploadAbleDataConteiner.getDataContainer().setSelectedShopId(Resources.getResources().getSelectedShopObj().id);

        //0-Open Shop
        if (position == 0) {
            // Row 0 always opens the shop. Every other row is matched by its label text against
            // string resources or a literal, so changing a label string changes which branch runs.
            openShop();
        } else if (adapter.getItem(position).equals(getString(R.string.shop_fascia))) {
            NetManger.sendShopImageRequest(this);
        } else if (adapter.getItem(position).equals(getString(R.string.get_directions))) {
            // Opens MainActivity with screen type 1 under the key taken from the screen_type
            // string resource. Without GPS it shows the settings alert instead.
            Bundle data = new Bundle();
            data.putInt(getString(R.string.screen_type), 1);
            if (!isGPSLocation ) {
                Utils.getInstance().showSettingsAlert(this);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtras(data);
                startActivity(intent);
            }
        }
        else if (adapter.getItem(position).equals(getString(R.string.rtm_visit_frequency))) {
            Intent intent = new Intent(this, RTMActionListScreen.class);
            startActivity(intent);
        }else if (adapter.getItem(position).equals("Get Routes")) {

            Intent intent = new Intent(this, MapRouteActivity.class);
            // Without GPS this shows the settings alert. Otherwise it starts MapRouteActivity with
            // the GPS provider name as the "provider" extra.
            if (!isGPSLocation ) {
                Utils.getInstance().showSettingsAlert(this);
            } else if (isGPSLocation) {
                intent.putExtra("provider", LocationManager.GPS_PROVIDER);
                startActivity(intent);
            } else if (isNetworkLocation) {
                intent.putExtra("provider", LocationManager.NETWORK_PROVIDER);
                startActivity(intent);
            }
        } else {
            // Any row not matched above falls through to here and opens MainActivity with
            // screenType 2, also only when GPS is enabled.
            Bundle data = new Bundle();
            data.putInt("screenType", 2);
            if (!isGPSLocation) {
                Utils.getInstance().showSettingsAlert(this);
            } else {
                Intent intent = new Intent(this,MainActivity.class);
                intent.putExtras(data);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onRestart() {
        // Refreshes the rows when the user comes back to this screen, so they reflect data changed
        // by the screens started from here.
        adapter.notifyDataSetChanged();
        super.onRestart();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Public and taking a View, so it can be bound as a layout onClick handler. It closes the
     * screen.
     */
    public void onCancelButton(View view) {
        finish();
    }

    private void showCustomMenuItemDiaog() {

        // Remarks come from DataHolder's container under key "1" and are cast to Vector<Remarks>.
        // The click handler below reads the same vector by position, so row index and remark index
        // must stay aligned.
        MenuItemsAdapter adapter = new MenuItemsAdapter(this,
                Utils.convertToStringArray((Vector<Remarks>) DataHolder.getDataHolder().getRemarksContainer().get("1")));

        View view = LayoutInflater.from(this).inflate(
                R.layout.menuitem_dialog_view, null);
        ListView lv = (ListView) view.findViewById(R.id.list);
        TextView headerText = (TextView) view.findViewById(R.id.collection_heading_text);

        headerText.setText(Resources.getResources().getSelectedShopName());
        headerText.setSelected(true);

        lv.setAdapter(adapter);
        lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {

                // position indexes the same vector that filled the adapter, so the tapped row maps
                // to its Remarks entry.
                Vector<Remarks> remarks = ((Vector<Remarks>) DataHolder.getDataHolder().getRemarksContainer().get("1"));

                selectedRemarkId = Utils.parseInteger(remarks.get(position).getRemarkId());
                // Takes the shop from Resources again on each tap, and keeps it in shopListObject
                // because onActivityResult later reads its channel, name and address.
                shopListObject = Resources.getResources().getSelectedShopObj();
                selectedShopID = shopListObject.id;
                selectedDisplayDrive = shopListObject.isDiskDrive;
                selectedChillerAvailable = shopListObject.isChiilerAvailable;
                selectedTakeOffAvailable = shopListObject.isTakeOffAvailable;
                selectedCompetitionAvailable = shopListObject.isCompetitionAvailable;
                selectedIsRtmAllocated = shopListObject.getIsRtmAllocated();
                selectedIsPOPActive = shopListObject.getIsPOPActive();
                selectedIsRetailerActive = shopListObject.getIsRetailerRemarkActive();

                // Records the chosen remark and the current date and time as the start of this
                // visit, before the shop's flags are copied into the container.
                UploadAbleDataConteiner.getDataContainer().setRemarksId(selectedRemarkId);
                UploadAbleDataConteiner.getDataContainer().setShopTimeStamp(Utils.getCurrentDateTime());
                // A new visit starts without the trade letter answer of the shop before.
                DataHolder.getDataHolder().setTradeLetterData(null);
                DataHolder.getDataHolder().setTradeLetterImageData(null);
                UploadAbleDataConteiner.getDataContainer().setSelectedShopId(selectedShopID);
                UploadAbleDataConteiner.getDataContainer().setSelectedRootId(selectedRootId);
                UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(selectedTakeOffAvailable);
                UploadAbleDataConteiner.getDataContainer().setSelectedCompetitionAvaiable(
                        selectedCompetitionAvailable);
                UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(
                        selectedChillerAvailable);
                UploadAbleDataConteiner.getDataContainer().setSelectedChillerVerificationTAb(
                        shopListObject.isChillerVerificationTab);
                UploadAbleDataConteiner.getDataContainer().setSelectedShopGroupId(
                        shopListObject.getShopGroupId());

                UploadAbleDataConteiner.getDataContainer().setSelectedIsRtmAllocated(selectedIsRtmAllocated);
                UploadAbleDataConteiner.getDataContainer().setSelectedIsPOPAllocated(selectedIsPOPActive);
                UploadAbleDataConteiner.getDataContainer().setSelectedIsRetailerAllocated(
                        selectedIsRetailerActive);
                UploadAbleDataConteiner.getDataContainer().setIsAdditionalPicAllocated(
                        shopListObject.getIsAdditionalPicTab());

                UploadAbleDataConteiner.getDataContainer().setIsGondolaActive(
                        shopListObject.getIsGondolaActive());

                // Remark ids 2, 3, 6 and 60 start the camera for a shop photo with
                // CAMERA_SHOP_REQUEST. Ids 4 and 5 clear any shop image and its timestamp, then
                // ask for confirmation: 5 shows the shop-to-be-removed message and 4 shows
                // shop-not-found. Id 1 starts the camera with CAMERA_PIC_REQUEST, which leads to
                // the category KPI screen.
                if (selectedRemarkId == 3 || selectedRemarkId == 2 || selectedRemarkId == 6
                        || selectedRemarkId == 60) {
                    Intent intent = new Intent(ShopsActionListScreen.this, CameraActivity.class);
                    intent.putExtra(getString(R.string.image_type), 0);
                    startActivityForResult(intent, CAMERA_SHOP_REQUEST);
                } else if (selectedRemarkId == 6 || selectedRemarkId == 5 || selectedRemarkId == 4) {
                    String messge = null;
                    if (selectedRemarkId == 5) {
                        UploadAbleDataConteiner.getDataContainer().setShopImage(null);
                        UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
                        messge = getString(R.string.shop_to_be_removed);
                    } else {
                        UploadAbleDataConteiner.getDataContainer().setShopImage(null);
                        UploadAbleDataConteiner.getDataContainer().setShopPictureTimeStamp(null);
                        messge = getString(R.string.shop_not_found);
                    }
                    showOptionAlert(messge, ShopsActionListScreen.this,
                            getString(R.string.alert_title));
                } else if (selectedRemarkId == 1) {
                    Intent intent = new Intent(ShopsActionListScreen.this, CameraActivity.class);
                    intent.putExtra(getString(R.string.image_type), 0);
                    startActivityForResult(intent, CAMERA_PIC_REQUEST);
                }

            }

        });

        // A MENU press raises the counter. Once it reaches two, or on BACK, the counter resets and
        // the dialog closes. For example, the first MENU press leaves the count at 1 and the
        // dialog open, and the second makes it 2 and dismisses it. Returning false lets the key
        // event go on to default handling.
        alertDialog = new AlertDialog.Builder(ShopsActionListScreen.this).setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_MENU) {
                    dialogCounter++;
                }

                if ((alertDialog != null && dialogCounter >=2) || keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogCounter = 0;
                    dialog.dismiss();
                }
                return false;
            }
        }).setView(view).show();
    }

    private void openShop() {
        // isShopExist returning 1 means data for this shop and root is already stored, so the user
        // is asked to overwrite it. Any other result goes straight to the next screen.
        String shopId = Resources.getResources().getSelectedShopObj().id;
        String rootId = Resources.getResources().getSelectedShopObj().rootId;

        if (MerchandiserDataDao.isShopExist(shopId, rootId) == 1) {
            shopOverwriteAlert(shopId, rootId, this, getString(R.string.alert_title),
                    getString(R.string.overwrite_shop_alert));
        } else {
            moveNextScreen();
        }
    }

    private void moveNextScreen() {
        // Starts GpsCoordinates with RequestType 1 and the shop's latitude and longitude. It then
        // finishes this screen, so pressing back from there does not return here.
        Intent intent = new Intent(ShopsActionListScreen.this, GpsCoordinates.class);
        intent.putExtra("RequestType", 1);
        intent.putExtra(getString(R.string.Latitude), Resources.getResources().getSelectedShopObj().latitude);
        intent.putExtra(getString(R.string.Longitude), Resources.getResources().getSelectedShopObj().longitude);
        startActivity(intent);
        finish();
    }

    public void showOptionAlert(String message, Context context, String titletext) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);

        title.setText(titletext);
        // The message is wrapped as a question. For example, a message of "X" is shown as "Are you
        // sure X?".
        alert.setText("Are you sure " + message + "?");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShopExist is called twice for the same shop and root. A result other than 0 or
                // 1 inserts a visited row marked "1". A result of 0 or 1 updates the existing row
                // instead. Either way the visit is then stored through Utils.storeDataInDatabase
                // with "1" and the screen finishes.
                if (MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) != 0
                        && MerchandiserDataDao.isShopExist(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner.getDataContainer().getSelectedRootId()) != 1) {
                    MerchandiserDataDao.insertVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
                } else {
                    MerchandiserDataDao.updateVisitedShopId(UploadAbleDataConteiner.getDataContainer().getSelectedShopId(), UploadAbleDataConteiner.getDataContainer().getSelectedRootId(), "1");
                }

                Utils.storeDataInDatabase(ShopsActionListScreen.this, "1");
                finish();
                adapter.notifyDataSetChanged();
                // finish does not destroy the activity at once, so the dialog can still be
                // dismissed after it here.
                alertDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Overwrites alertDialog, so the yes and no handlers above dismiss this confirmation
        // dialog rather than the remarks dialog.
        alertDialog = new AlertDialog.Builder(context).setView(view).show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // After a successful photo, writes the values saved when the remark was chosen back into
        // the upload container. It then sets the channel and the display name (trimmed name and
        // address joined by one space, so "Shop A " and " Main St" give "Shop A Main St") before
        // opening the category KPI list. This relies on shopListObject having been set by the
        // remark handler.
        if (requestCode == CAMERA_PIC_REQUEST && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                UploadAbleDataConteiner.getDataContainer().setSelectedRootId(selectedRootId);
                UploadAbleDataConteiner.getDataContainer().setSelectedShopId(selectedShopID);
                UploadAbleDataConteiner.getDataContainer().setSelectedDisplayDrive(selectedDisplayDrive);
                UploadAbleDataConteiner.getDataContainer().setSelectedChillerAvaiable(selectedChillerAvailable);
                UploadAbleDataConteiner.getDataContainer().setOffTakeDelivery(selectedTakeOffAvailable);
                UploadAbleDataConteiner.getDataContainer()
                        .setSelectedCompetitionAvaiable(selectedCompetitionAvailable);
                UploadAbleDataConteiner.getDataContainer()
                        .setSelectedIsRtmAllocated(selectedIsRtmAllocated);
                UploadAbleDataConteiner.getDataContainer()
                        .setSelectedIsRtmAllocated(selectedIsRtmAllocated);
                Intent intent = new Intent(ShopsActionListScreen.this, CategoryKPIListScreen.class);
                Resources.getResources().setChennelName(shopListObject.chennelName);
                Resources.getResources().setSelectedShopName(
                        shopListObject.shop_name.trim() +  " " + shopListObject.shopAddress.trim());
                startActivity(intent);
                finish();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        } else if (requestCode == CAMERA_SHOP_REQUEST && resultCode == RESULT_OK) {
            // After the shop photo, remark 60 opens the not-allowed remarks list with request type
            // 1. Any other remark stores the visit with "1" and closes this screen.
            if (selectedRemarkId == 60) {
                Intent intent = new Intent(ShopsActionListScreen.this, ShopkeeperDidNotAllowRemarksListScreen.class);
                intent.putExtra(getString(R.string.request_type), 1);
                startActivity(intent);
                finish();
            } else {
                Utils.storeDataInDatabase(ShopsActionListScreen.this, "1");
                finish();
            }
        }
        // Runs for every result, including cancelled ones, so the rows are refreshed whichever
        // path was taken.
        adapter.notifyDataSetChanged();
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks whether to replace the merchandiser data already stored for this shop and root. It is
     * reached only from openShop when that data exists.
     */
    private void shopOverwriteAlert(final String shopId, final String rootId, Context context, String titletext,
                                    String message) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog_two_buttons, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button yes = (Button) view.findViewById(R.id.yes);
        Button no = (Button) view.findViewById(R.id.no);

        title.setText(titletext);
        alert.setText(message);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes the stored merchandiser data for this shop and root, then
                // goes on to the GPS screen as a fresh open would.
                adapter.notifyDataSetChanged();
                MerchandiserDataDao.deleteMerchandisorByShopId(shopId, rootId);
                moveNextScreen();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes only this dialog and leaves the stored data and the list as
                // they are.
                alertDialog.dismiss();
            }
        });

        alertDialog = new AlertDialog.Builder(context).setView(view).show();
    }
}
