/*
 * Collects four POP counts (posters, buntings, shelf talkers and banners) on the pop_issued_screen
 * layout and stores them with the selected route as a POPsIssued record. A click on load parses
 * the counts and inserts the record through MerchandiserDataDao. It then updates the
 * POP-data-present flag in UserPreferences from the returned id. After that it saves the current
 * date as the view date, marks the wizard screen visited and finishes. Any unparsable count turns
 * the click into an alert with nothing stored. onKeyDown returns false for all keys without
 * calling super.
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

public class POPIssuedScreen extends BaseActivity
{

    private EditText posters;
    private EditText buntings;
    private EditText shelfTalkers;
    private EditText banners;
    /**
     * Holds the outcome of the latest parse attempt and is reset to true when the alert is shown,
     * so a failed click does not block the next one.
     */
    private boolean isDataEntered = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_issued_screen);
        posters = (EditText) findViewById(R.id.posterquantity_id);
        buntings = (EditText) findViewById(R.id.buntingquantity_id);
        shelfTalkers = (EditText) findViewById(R.id.shelftalkerquantity_id);
        banners = (EditText) findViewById(R.id.banners_id);
    }

    public void onLoadClick(View view)
    {

        POPsIssued popsIssued = new POPsIssued();
        try
        {
            // A blank field makes Integer.parseInt throw NumberFormatException, which the catch
            // below turns into the alert path; the remaining fields are then not parsed.
            popsIssued.setPosters(Integer.parseInt(posters.getText().toString().trim()));
            popsIssued.setBuntings(Integer.parseInt(buntings.getText().toString().trim()));
            popsIssued.setShelfTalkers(Integer.parseInt(shelfTalkers.getText().toString().trim()));
            popsIssued.setBanners(Integer.parseInt(banners.getText().toString().trim()));
        }
        catch (NumberFormatException ne)
        {
            isDataEntered = false;
        }

        String userRoute = UserPreferences.getPreferences().getUserSelectedRoot(POPIssuedScreen.this);
        // Utils.parseInteger turns the route preference string into the int route id stored on the
        // record.
        int route = Utils.parseInteger(userRoute);
        popsIssued.setRouteId(route);

        // A row is written only when every count parsed; the present flag follows only from the
        // returned id.
        if (isDataEntered)
        {
            long id = MerchandiserDataDao.insertPOPIssued(popsIssued);
            if (id > 0)
            {
                UserPreferences.getPreferences().setPOPDataPresent(this,true);
            }
            else
            {
                UserPreferences.getPreferences().setPOPDataPresent(this,false);
            }
        }

        if (!isDataEntered)
        {
            isDataEntered = true;
            shoEmptyAlert();
        }

        else
        {
            // The date is formatted as full month name, two-digit day and four-digit year in the
            // default locale, and saved just before the screen finishes.
            SimpleDateFormat s = new SimpleDateFormat("MMMM dd, yyyy");
            String currentDate = s.format(new Date());
            UserPreferences.getPreferences().setViewDate(this, currentDate);
            UserPreferences.getPreferences().setWizardScreenVisited(this, true);

            finish();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event)
    {
        // Skipping super and returning false leaves every key, including Back, without the default
        // Activity handling.
        return false;
    }

    private void shoEmptyAlert()
    {
        Resources.getResources().showAlert(POPIssuedScreen.this,
                getString(R.string.alert_title),
                getString(R.string.fill_data_in_all_fields));
    }
}
