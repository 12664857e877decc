/*
 * Shows the planogram images listed in the database in a grid, with a title giving the remaining
 * and total counts, and downloads each listed image with PRDownloader into the app's planogram
 * folder. onCreate sets up the downloader before any download can start, then fills the grid and
 * either asks the server for a refreshed list or starts the batch download straight away. Each
 * finished download stores its local path in the database, then calls repaint on the UI thread to
 * reload the list and title in place. The back key leads to MainScreen only once the database
 * reports the planograms as downloaded.
 */
package com.brilalin.main.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalin.main.adapters.PlanogramStatusAdaptar;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.downloader.internal.DownloadRequestQueue;

import java.util.ArrayList;

public class PlanogramStatusScreen extends BaseActivity{
	private PlanogramStatusAdaptar planogramStatusAdaptar;
	private int screenType;
 	GridView gridView;
	ArrayList<PlanogramImages> planogramArrayList;
 
	 
	TextView title;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_planogram_status_screen);

		// Both timeouts are 30000 ms (30 seconds) and the downloader's database is enabled;
		// initialize has to run before downloadMultiplePlanograms calls PRDownloader.download.
		PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
				.setReadTimeout(30000)
				.setConnectTimeout(30000)
				.setDatabaseEnabled(true)
				.build();
		PRDownloader.initialize(getApplicationContext(), config);
		gridView=(GridView)findViewById(R.id.gridview);
		 
		// Defaults to -1 when the intent carries no extra, so only an explicit 3 takes the refresh
		// branch below.
		screenType =getIntent().getIntExtra("screenType", -1);
		title=(TextView)findViewById(R.id.shops_list_id);

		loadPlanogram();

		int remaining = LoadDataDao.getPlanogramCountRemaining();
		int total = LoadDataDao.getTotalPlanogramImages();

		// With remaining 3 and total 10 the title reads "3 by 10 " followed by the planograms
		// string.
		title.setText(remaining+" by "+(total)+" "+getString(R.string.planograms));

		// screenType 3 (MainScreen's "Refresh Planogram") asks the server for the list first; its
		// reply starts the download. With no planogram images in the database nothing is
		// downloaded automatically.
		if (screenType == 3) {
			refreshPlanogram();
		} else if( total >0) {
			downloadMultiplePlanograms(PlanogramStatusScreen.this);
		}
	}
	
	
	/**
	 * The adapter is created only when the query returns rows, so with a null or empty list the
	 * grid has no adapter; repaint checks the same condition and does nothing in that case.
	 */
	public void loadPlanogram(){
		planogramArrayList=LoadDataDao.getTotalPlanogramList();
		if(planogramArrayList !=null && planogramArrayList.size() >0){
			planogramStatusAdaptar=new PlanogramStatusAdaptar(PlanogramStatusScreen.this,planogramArrayList);
			gridView.setAdapter(planogramStatusAdaptar);
		}
	}

	/**
	 * Refills the same list object the adapter holds, so notifyDataSetChanged shows the new rows
	 * without a new adapter; it also rebuilds the title from fresh counts.
	 */
	public void repaint()
	{
		if(planogramArrayList !=null && planogramArrayList.size() >0){

			// The list is cleared before the fresh query result is added, so rows are replaced
			// rather than appended twice.
			planogramArrayList.clear();
			
			ArrayList<PlanogramImages>  newpPlanogramImages = LoadDataDao.getTotalPlanogramList();
			int remaining = LoadDataDao.getPlanogramCountRemaining();
			int total = LoadDataDao.getTotalPlanogramImages();

			title.setText(remaining+" by "+(total)+" "+getString(R.string.planograms));
			
			planogramArrayList.addAll(newpPlanogramImages);
			planogramStatusAdaptar.notifyDataSetChanged();
		}
	}

	@Override
	public void onBackPressed() {
		// Leaving is blocked until the database marks the planograms as downloaded; otherwise the
		// user only sees an alert and stays here.
		boolean isDownloaded = MerchandiserDataDao.isPlanogramDownloaded();
		if(isDownloaded) {
			Intent intent=new Intent(this,MainScreen.class);
			startActivity(intent);
			finish();
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.download_all_planogram));
		}
	}
	
	public void OnDownloadAllClick(View view){

		// A new batch starts only when the downloader's current request map exists and is empty;
		// while requests are still in it, a tap only shows the in-progress alert.
		if(DownloadRequestQueue.getInstance().currentRequestMap != null &&
		   DownloadRequestQueue.getInstance().currentRequestMap.size() == 0) {
			downloadMultiplePlanograms(this);
		} else {
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.request_in_progress));
		}
	}
	
	private void refreshPlanogram(){
		
		if(Utils.isNetworkAvailable(this)){
			String userCode = UserPreferences.getPreferences().getUserCode(this);
			String params[] = {userCode};
			
			// The user code is the only request parameter. Per the comment in onCreate, the
			// server's reply starts the download.
			NetManger.sendRefreshPlanogram(this, Resources.getResources().getRefreshPlanogram(), params);
			// Reset after sending, so screenType no longer holds 3 once the request is out.
			screenType =-1;
		}else{
			Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
		}
	}
	

	private void rePaint() {
		
	}

	public void downloadMultiplePlanograms(Context context) {
		// The context is cast to Activity for the network check, so callers must pass an Activity.
		if(Utils.isNetworkAvailable((Activity)context)){
			ArrayList<String> imagesList = LoadDataDao.getPlanogramImages();
			String dirPath = Utils.getPath(context);

			if(imagesList.size()>0){
				Toast.makeText(context, "Downloading ...", Toast.LENGTH_LONG).show();
			}

			for (final String fileTitle : imagesList) {
				// For title "12" the file is fetched from NetManger.url + "/planogram/12" and
				// saved as "12.png" in dirPath.
				String url = NetManger.url+"/planogram/"+fileTitle;
				final String fileName = fileTitle + ".png";

				PRDownloader.download(url, dirPath, fileName)
						.build()
						.setOnStartOrResumeListener(new OnStartOrResumeListener() {
							@Override
							public void onStartOrResume() {

							}
						})
						.setOnPauseListener(new OnPauseListener() {
							@Override
							public void onPause() {

							}
						})
						.setOnCancelListener(new OnCancelListener() {
							@Override
							public void onCancel() {

							}
						})
						.setOnProgressListener(new OnProgressListener() {
							@Override
							public void onProgress(Progress progress) {

							}
						})
						.start(new OnDownloadListener() {
							@Override
							public void onDownloadComplete() {

								//Only if file is downloaded successfully we will set file path in database
								MerchandiserDataDao.updatePlanogramImagesUrl(Utils.parseInteger(fileTitle), Utils.getPath(context)+"/"+fileName);
								UserPreferences.getPreferences().setPlanogramImageShow(context, true);

								// repaint changes views, so it is posted to the UI thread instead
								// of running inside the download callback.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										repaint();
									}
								});

							}

							@Override
							public void onError(com.downloader.Error error) {
								// On error only a toast appears; that image's database path is
								// left unchanged.
								Toast.makeText(context, "No file available on server to download.  ", Toast.LENGTH_SHORT).show();
							}
						});
			}
		}else {
			Resources.getResources().showAlert(context, context.getString(R.string.network_error), context.getString(R.string.network_not_available));
		}
	}
}
