/*
 * Asks, with a yes/no radio group, whether hangers are available at the selected shop. On back or
 * cancel it stores the answer in the shared upload container as "Y" or "N", marks the shop's "-10"
 * asset entry as visited once, and closes. With no option chosen it shows an alert and stays open.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;

public class HangerAvailibilityScreen extends BaseActivity {

    private RadioGroup hangerGroup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hanger_availibity_screen);
        hangerGroup = (RadioGroup) findViewById(R.id.hangerGroup);
    }
    public void onCancelButton(View view){
        backPress();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
          backPress();
        }
        // Returns false for every key without calling the superclass, so back never closes the
        // screen by default. Only the finish in backPress does, and only after an option is
        // chosen.
        return false;

    }

    public void backPress(){
        int selectBtnId = this.hangerGroup.getCheckedRadioButtonId();
        if (selectBtnId != -1) {
            RadioButton radio = (RadioButton) findViewById(selectBtnId);
            // Any checked button whose text is not "Yes", ignoring case, is stored as "N".
            if (radio.getText().toString().equalsIgnoreCase("Yes")) {
              UploadAbleDataConteiner.getDataContainer().setHangerAvailbility("Y");
            } else {
                UploadAbleDataConteiner.getDataContainer().setHangerAvailbility("N");
            }

            // The visited row is inserted only if absent, so pressing back or cancel again does
            // not add a duplicate.
            if (!MerchandiserDataDao.isShopAssetVisited("-10", UploadAbleDataConteiner
                    .getDataContainer().getSelectedShopId(),
                    UploadAbleDataConteiner
                            .getDataContainer().getSelectedRootId())) {
                MerchandiserDataDao.insertVisitedAssetTypeItems("-10", UploadAbleDataConteiner
                                .getDataContainer().getSelectedShopId(),
                        UploadAbleDataConteiner
                                .getDataContainer().getSelectedRootId());
            }
            finish();
        } else {
            Resources.getResources().showAlert(this,
                    getString(R.string.alert_title),
                    getString(R.string.select_option));
        }
    }
}
