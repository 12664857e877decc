/*
 * Takes counts for posters, buntings, shelf talkers and banners, and saves them as one POPsIssued
 * row tagged with the user's selected route. onLoadClick parses the four fields in order and
 * inserts through MerchandiserDataDao when all of them parse. It then stores in UserPreferences
 * whether the insert returned an id above zero. A successful click also saves today's formatted
 * date as the view date and marks the wizard screen visited before finishing. If any field fails
 * to parse, the click shows an alert and leaves the screen open. Key presses return false without
 * reaching the base handler.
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

public class POPIssuedPNGScreen extends BaseActivity
{

    private EditText posters;
    private EditText buntings;
    private EditText shelfTalkers;
    private EditText banners;
    /**
     * Turned false by any of the four parses failing, and turned back to true just before the
     * alert so the next click starts fresh.
     */
    private boolean isDataEntered = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_issued_png_screen);
        posters = (EditText) findViewById(R.id.posterquantity_id);
        buntings = (EditText) findViewById(R.id.buntingquantity_id);
        shelfTalkers = (EditText) findViewById(R.id.shelftalkerquantity_id);
        banners = (EditText) findViewById(R.id.banners_id);
    }

    public void onLoadClick(View view)
    {
        POPsIssued popsIssued = new POPsIssued();
        // Parsing stops at the first bad field, in which case nothing is stored.
        try
        {
            // The field order matters only for which parse throws first. For example, if buntings
            // is blank, posters is already set on the object, but the object is never inserted.
            popsIssued.setPosters(Integer.parseInt(posters.getText().toString().trim()));
            popsIssued.setBuntings(Integer.parseInt(buntings.getText().toString().trim()));
            popsIssued.setShelfTalkers(Integer.parseInt(shelfTalkers.getText().toString().trim()));
            popsIssued.setBanners(Integer.parseInt(banners.getText().toString().trim()));
        }
        catch (NumberFormatException ne)
        {
            isDataEntered = false;
        }

        String userRoute = UserPreferences.getPreferences().getUserSelectedRoot(POPIssuedPNGScreen.this);
        // The route id comes from the stored preference string through Utils.parseInteger, not
        // from any field on this screen.
        int route = Utils.parseInteger(userRoute);

        popsIssued.setRouteId(route);

        // The insert runs only once every field has parsed.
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
            // Full month name, two-digit day and four-digit year, formatted in the default locale.
            // The result is stored as the view date.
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
        // Every key returns false and the base handler is skipped, so Back gets no default
        // handling; the screen closes only from a successful onLoadClick.
        return false;
    }

    private void shoEmptyAlert()
    {
        Resources.getResources().showAlert(POPIssuedPNGScreen.this,
                getString(R.string.alert_title),
                getString(R.string.fill_data_in_all_fields));
    }
}
