/*
 * Shows a splash layout, starts TimeChangedService, and on a background thread waits out a short
 * timer before choosing the next screen. Without completed data the user goes to LoginScreen; a
 * supervisor login loads supervisor lists into memory and opens SupervisorMainScreen; otherwise
 * merchandiser lists are cached and either PlanogramStatusScreen or MainScreen opens. The flags
 * m_bSplasActive and m_bPaused are shared between the UI thread and that timer thread. The splash
 * activity finishes itself after routing and again in onStop.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.LoginDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.db.SyncDao;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.services.TimeChangedService;
import com.brilalin.main.utils.SupervisorDataHolder;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class SplashScreen extends Activity{

	/**
	 * Timer target in counted units; the loop adds 100 per 50 ms sleep, so 3000 is reached after
	 * 30 passes, about 1.5 seconds.
	 */
	private long m_dwSplashTime = 3000L;
	private boolean m_bPaused = false;
	private boolean m_bSplasActive = true;
	private static String TAG = "SplashScreen";
	

	@Override
	public void onCreate( Bundle icicle )
 {
		super.onCreate( icicle );

		setContentView(R.layout.splash_screen);

		Intent intent = new Intent(this, TimeChangedService.class);
		startService(intent);

		Thread splashTimer = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					long ms = 0L;
					// A key press clears m_bSplasActive and ends this wait early.
					while( m_bSplasActive && ms < m_dwSplashTime )
					{
						sleep( 50 );
						if( !m_bPaused )
							ms += 100;
					}

					if(UserPreferences.getPreferences().isDataCompleted(SplashScreen.this)){
						
						if(UserPreferences.getPreferences().isSupervisorLogin(SplashScreen.this)){
							// keep supervisor data in memory for fast data fetching (caching)
							populatesSupervisorDataInMemory();
							Intent mainIntent = new Intent(SplashScreen.this, SupervisorMainScreen.class);
							startActivity(mainIntent);
						}else {
							// keep merchandiser data in memory for fast data fetching (caching)
							populatesDataInMemory();
							ArrayList<String> imagesList = LoadDataDao.getPlanogramImages();
							boolean isPlanogramDownloaded = MerchandiserDataDao.isPlanogramDownloaded();

							if(imagesList.size()>0){

								// Planogram images exist, so a live build whose planograms are not
								// yet downloaded goes to the planogram status screen; other
								// builds, or downloaded planograms, go to MainScreen.
								if(!isPlanogramDownloaded && Utils.PROJECT_BUILD_TYPE.equalsIgnoreCase(Utils.PROJECT_BUILD_LIVE)){

									Intent intent = new Intent(SplashScreen.this, PlanogramStatusScreen.class);
									startActivity(intent);
								}else {
									Intent intent = new Intent(SplashScreen.this, MainScreen.class);
									startActivity(intent);
								}
							}else {
								Intent intent = new Intent(SplashScreen.this, MainScreen.class);
								startActivity(intent);
							}
						}
					}else{

						Intent mainIntent = new Intent(SplashScreen.this, LoginScreen.class);

						startActivity(mainIntent);
					}

				}
				catch( Exception ee )
				{
				}
				finally
				{
					// Runs even when routing throws, so the splash always closes; an exception
					// before startActivity leaves no next screen opened.
					finish();
				}
			}
		};
		splashTimer.start();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent msg )
	{
		// Stops the splash timer so routing starts right away on any key.
		m_bSplasActive = false;
		m_bPaused = false;

		return super.onKeyDown( keyCode, msg );
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		m_bPaused = false;
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_bPaused = false;
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Finishing on stop keeps the splash from being returned to later.
		super.finish();
		finish();
	}

	/**
	 * keeps supervisor data in memory for fast data fetching
	 * and used as CACHING
	 * ***/
	public void populatesSupervisorDataInMemory(){

		// The merchandiser list is cleared before reloading so entries from an earlier load are
		// not repeated.
		if(SupervisorDataHolder.getSupervisorDataHolder().getMerchandiserList()!=null)
			SupervisorDataHolder.getSupervisorDataHolder().getMerchandiserList().clear();

		LoadDataDao.populateRootsListItems();
		LoadDataDao.populateMerchandisorShopsListItems();

	}

	/**
	 * keeps merchandiser data in memory for fast data fetching
	 * and used as CACHING
	 * ***/
	public void populatesDataInMemory(){

		// A LoginDao is built with this context before the static open, and close runs only after
		// all the populate calls.
		new LoginDao(this);
		LoginDao.open();
		SyncDao.populateShopChillerTypeListItems();
		LoadDataDao.populateRootsShopsListItems();
		LoadDataDao.populateRemarksListItems();
		LoadDataDao.populateRetailerRemarksTitle();
		LoadDataDao.populateShopActionsItems();
		LoadDataDao.populatNonSyncProducts();
		LoadDataDao.populateDisplayDriveItemsItems();
		LoginDao.close();
	}
}
