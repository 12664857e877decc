/*
 * Takes a single poster count for issued POP material, saves it with the user's selected route,
 * and closes the screen once the save is done. onLoadClick parses the field into a POPsIssued and
 * inserts it through MerchandiserDataDao. It then records in UserPreferences whether the insert
 * returned an id, saves today's date as the view date and marks the wizard screen visited before
 * finishing. A blank or non-numeric entry shows the fill-all-fields alert instead, and the screen
 * stays open.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brilalin.main.bo.POPsIssued;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class POPIssuedHangerScreen extends BaseActivity {

    private EditText posters;
    /**
     * Set to false by a parse failure and set back to true before the alert, so each click is
     * judged only on its own input.
     */
    private boolean isDataEntered = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_issued_hanger_screen);
        posters = (EditText) findViewById(R.id.posterquantity_id);
    }

    public void onLoadClick(View view) {

        POPsIssued popsIssued = new POPsIssued();
        try {
            popsIssued.setPosters(Integer.parseInt(posters.getText().toString().trim() ) );
        } catch (NumberFormatException ne) {
            isDataEntered = false;
        }


        String userRoute = UserPreferences.getPreferences().getUserSelectedRoot(POPIssuedHangerScreen.this);
        // The route is parsed from the stored preference string and set on the record whether or
        // not the count parsed.
        int route = Utils.parseInteger(userRoute);
        popsIssued.setRouteId(route);

        // The row is inserted only when the input parsed; POP data is flagged present
        // only for an id above zero.
        if (isDataEntered) {
            long id = MerchandiserDataDao.insertPOPIssued(popsIssued);
            if (id > 0) {
                UserPreferences.getPreferences().setPOPDataPresent(this,true);
            } else {
                UserPreferences.getPreferences().setPOPDataPresent(this,false);
            }
        }

        if (!isDataEntered) {
            isDataEntered = true;
            shoEmptyAlert();
        } else {
            // The pattern gives the full month name, a two-digit day and a four-digit year, using
            // the default locale.
            SimpleDateFormat s = new SimpleDateFormat("MMMM dd, yyyy");
            String currentDate = s.format(new Date());
            UserPreferences.getPreferences().setViewDate(this, currentDate);
            UserPreferences.getPreferences().setWizardScreenVisited(this, true);

            finish();
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Returns false without calling the base handler, so no key, Back included, gets the
        // default Activity handling here; leaving the screen goes through a successful
        // onLoadClick.
        return false;
    }

    private void shoEmptyAlert() {
        Resources.getResources().showAlert(POPIssuedHangerScreen.this,
                getString(R.string.alert_title),
                getString(R.string.fill_data_in_all_fields));
    }
}
