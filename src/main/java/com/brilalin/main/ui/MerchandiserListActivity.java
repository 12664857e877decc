/*
 * Lists merchandisers and acts on a tap according to the screenType extra. Type 4 takes the list
 * from a JSON extra, and every other type loads it from the database. Type 4 requests a PDF report
 * for the tapped person, and type 3 opens route selection for that person. Type 1 shows the submit
 * bar and a remark dialog that records attendance. Any other type moves to route selection through
 * moveNextScreen, unless saved merchandiser data belongs to someone else. The merchandisers list
 * is shared by the adapter and every handler, which index it by list position. The start-day
 * button sends an evaluation score request once today's attendance count equals the list size.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brilalin.main.adapters.MenuItemsAdapter;
import com.brilalin.main.adapters.MerchandiserAdapter;
import com.brilalin.main.bo.Merchandiser;
import com.brilalin.main.bo.MerchandiserAttendance;
import com.brilalin.main.bo.Remarks;
import com.brilalin.main.bo.RouteInfo;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Vector;

public class MerchandiserListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

  private MerchandiserAdapter merchandiserAdapter;
  private ListView merchandiserList;
  private ArrayList<Merchandiser> merchandisers;
  private int screenType;
  private AlertDialog alertDialog;
  /**
   * Counts menu key events received by the remark dialog; at two or more the dialog is dismissed
   * and the count goes back to 0.
   */
  private int dialogCounter = 0;
  private int selectedRemarkId;
  private LinearLayout submitLay;
  private int selectedPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchandiser_list);
    merchandiserList = (ListView) findViewById(R.id.merchandiser_list);

    // A missing extra gives -1, which takes the final else path in onItemClick.
    screenType = getIntent().getIntExtra("screenType", -1);


    submitLay = (LinearLayout) findViewById(R.id.submit_lay);
    if (screenType == 1) {
      submitLay.setVisibility(View.VISIBLE);
    } else {
      submitLay.setVisibility(View.GONE);
    }

    if (screenType != 4) {
      merchandisers = LoadDataDao.getMerchandiserListItems();
      merchandiserAdapter = new MerchandiserAdapter(this, merchandisers, screenType);
    } else {
      Gson gson = new Gson();
      // The TypeToken carries the full generic type, so Gson builds Merchandiser elements instead
      // of generic maps.
      merchandisers = gson.fromJson(getIntent().getStringExtra("merchList"), new TypeToken<ArrayList<Merchandiser>>() {
      }.getType());
      merchandiserAdapter = new MerchandiserAdapter(this, merchandisers, screenType);
    }

    merchandiserList.setAdapter(merchandiserAdapter);
    merchandiserList.setOnItemClickListener(this);

  }


  /**
   * Builds the dialog rows from a remark vector in the shared remarks container; the click handler
   * reads the same key, so a row position maps to the matching Remarks entry.
   */
  private void showCustomMenuItemDiaog(final int pos) {
    MenuItemsAdapter adapter;

    if ("Client Alpha".equals("Client Beta")) {
      if ("Client Beta".equalsIgnoreCase("Client Beta")) {
        adapter = new MenuItemsAdapter(this,
            Utils.convertToStringArray(DataHolder.getDataHolder().getRemarksContainer().get("11")));
      } else {
        adapter = new MenuItemsAdapter(this,
            Utils.convertToStringArray(DataHolder.getDataHolder().getRemarksContainer().get("24")));
      }
    } else {
      adapter = new MenuItemsAdapter(this,
          Utils.convertToStringArray(DataHolder.getDataHolder().getRemarksContainer().get("24")));
    }


    View customMenu = LayoutInflater.from(this).inflate(R.layout.menuitem_dialog_view, null);

    final ListView lv = (ListView) customMenu.findViewById(R.id.list);
    TextView headerText = (TextView) customMenu.findViewById(R.id.collection_heading_text);
    headerText.setText("Merchandisers");
    headerText.setSelected(true);
    lv.setAdapter(adapter);

    lv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        Vector<Remarks> remarks;
        if ("Client Alpha".equals("Client Beta")) {
          if ("Client Beta".equalsIgnoreCase("Client Beta")) {
            remarks = DataHolder.getDataHolder().getRemarksContainer().get("11");
          } else {
            remarks = DataHolder.getDataHolder().getRemarksContainer().get("24");
          }
        } else {
          remarks = DataHolder.getDataHolder().getRemarksContainer().get("24");
        }
        // The tapped row position indexes the remark vector, and the remark id is parsed to an int
        // for the attendance record.
        selectedRemarkId = Utils.parseInteger(remarks.get(position).getRemarkId());

        MerchandiserAttendance attendance = new MerchandiserAttendance();
        // pos is the merchandiser row tapped before the dialog opened, so attendance is stored for
        // that person with today's database-format date.
        attendance.setMerchandiserId(merchandisers.get(pos).getId());
        attendance.setRemarkId(selectedRemarkId);
        attendance.setDate(Utils.getCurrentDateDatabaseFormat());
        MerchandiserDataDao.insertMerchandiserAttendance(attendance);
        // Dismisses the dialog after the insert and redraws the list so the row can show the new
        // attendance.
        alertDialog.dismiss();
        merchandiserAdapter.notifyDataSetChanged();
      }

    });

    alertDialog = new AlertDialog.Builder(this)
        .setOnKeyListener(new DialogInterface.OnKeyListener() {

          @Override
          public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
              dialogCounter++;
            }

            // The back key dismisses at once, whatever the counter holds; returning false leaves
            // the event to the dialog's default handling as well.
            if ((alertDialog != null && dialogCounter >= 2) || keyCode == KeyEvent.KEYCODE_BACK) {
              dialogCounter = 0;
              dialog.dismiss();
            }


            return false;
          }
        })
        .setView(customMenu)

        .show();

  }


  /**
   * Opens route selection directly when the routes were downloaded today for this same
   * merchandiser and route info exists. Otherwise it first stores the tapped person's code and id
   * as the selected merchandiser, and both paths open WwWrSelectionScreen.
   */
  private void moveNextScreen(int position, ArrayList<RouteInfo> routeInfoVector) {
    if (Utils.getCurrentDate().equals(UserPreferences.getPreferences().routeDownloadDate(this))
        && UserPreferences.getPreferences().getSelectedMerchandiserId(this) == merchandisers.get(position).getId()

        && routeInfoVector.size() > 0) {
      startActivity(new Intent(MerchandiserListActivity.this, WwWrSelectionScreen.class));
    } else {
      UserPreferences.getPreferences().setSelectedMerchandiserCode(this, merchandisers.get(position).getUserCode());
      UserPreferences.getPreferences().setSelectedMerchandiserId(this, merchandisers.get(position).getId());
      Intent wwWrSelectionScreen = new Intent(MerchandiserListActivity.this, WwWrSelectionScreen.class);
      startActivity(wwWrSelectionScreen);
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Type 4 builds the report request from the saved PDF date and the tapped person's id and
    // name, and passes the full name again as the download label.
    if (screenType == 4) {

      // The full name is URL-encoded before it goes into the query, so spaces or '&' in a
      // name do not change the request.
      NetManger.getInstance().sendPDFDownloadFile(MerchandiserListActivity.this, Utils.getURL() + "/app/auditor-pdf?startDate=" +
          UserPreferences.getPreferences().getPDFDownLoadDate(this) +
          "&reportLink=N&surveyorId=" +
          merchandisers.get(position).getId() +
          "&surveyorName=" + Uri.encode(merchandisers.get(position).getFullName()) +
          "&reportType=5" + "&download=Y", merchandisers.get(position).getFullName());
    } else if (screenType == 3) {
      Intent dailyRoutePlanIntent = new Intent(MerchandiserListActivity.this, WwWrSelectionScreen.class);
      // Route selection receives the screen type and the tapped merchandiser's id as extras.
      dailyRoutePlanIntent.putExtra("screenType", screenType);
      dailyRoutePlanIntent.putExtra("selectedMerchandiserId", merchandisers.get(position).getId());
      startActivity(dailyRoutePlanIntent);
    } else if (screenType == 1) {
      // Opens the remark dialog for the tapped row; selectedPosition is stored after the dialog is
      // shown.
      showCustomMenuItemDiaog(position);
      selectedPosition = position;
    } else {
      ArrayList<RouteInfo> routeInfoVector = LoadDataDao.getRouteInfoData(this);

      // A null result lets any merchandiser continue. Otherwise only the currently selected one
      // may continue; for example, with id 5 selected, tapping id 8 shows the sync-first alert.
      if (SyncDao.populateMerchandisorSavedData(this) == null) {
        moveNextScreen(position, routeInfoVector);
      } else {
        if (UserPreferences.getPreferences().getSelectedMerchandiserId(this) ==
            merchandisers.get(position).getId()) {
          moveNextScreen(position, routeInfoVector);
        } else {
          Resources.getResources().showAlert(
              this,
              getString(R.string.alert_title),
              getString(R.string.sync_first_data));
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  public void onStartDayClicked(View v) {
    // Today's attendance count must equal the list size exactly; for example, 5 records for 6
    // merchandisers shows the mark-all alert, and so would a count above the size.
    int attendanceCount = LoadDataDao.getAttendanceCount(Utils.getCurrentDateDatabaseFormat());

    if (attendanceCount != merchandisers.size()) {
      Utils.getInstance().showAlertDialog(this, getString(R.string.alert_title), getString(R.string.mark_all_attendance));
    } else {
      NetManger.getInstance();
      NetManger.sendEvaluationScoreRequest(this, "SUP");
    }
  }
}
