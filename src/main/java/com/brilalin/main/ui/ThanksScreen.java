/*
 * Closing screen after a visit. On creation it shows or hides a configuration notice based on the
 * stored re-login flag, then clears the shop-visited status tables. Leaving by the back button, or
 * by the activity being destroyed, marks the data upload as successful.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;

public class ThanksScreen extends BaseActivity {

	private TextView configText; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thanks_screen);
		configText = (TextView) findViewById(R.id.config_text);
		// The flag is compared with "Y" ignoring case; any other value hides the notice.
		if(UserPreferences.getPreferences().isReLoginFlagEnabled(this).equalsIgnoreCase("Y")) {
			configText.setVisibility(View.VISIBLE);
		} else {
			configText.setVisibility(View.GONE);
		}
		MerchandiserDataDao.deleteShopVisitedStatusTables();
	}
	
	public void onBackClick(View view) {
		Resources.getResources().setDataUploadedSuccessfully(true);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set again here so the flag is raised even when the activity closes without the back
		// button.
		Resources.getResources().setDataUploadedSuccessfully(true);
	}

}
