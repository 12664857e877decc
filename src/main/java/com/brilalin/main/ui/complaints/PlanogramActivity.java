/*
 * Shows planogram images as swipeable pages in a ViewPager through CustomAdapter. The screen type
 * extra picks the source. With 2, the default when the extra is absent as in
 * ComplaintsActionScreen's launch, it loads the current complaint action's images; any other value
 * loads the full planogram list. The current position extra chooses the first page shown.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilalin.main.adapters.CustomAdapter;
import com.brilalin.main.bo.PlanogramImages;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.UploadAbleDataConteiner;

import java.util.ArrayList;

public class PlanogramActivity  extends Activity {
	ArrayList<PlanogramImages> planogramArrayList;
	private ViewPager viewPager;
	int screenType = -1;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.planogram);
		
		Intent intent = getIntent();
		int screenType = intent.getIntExtra(getString(R.string.screen_type), 2);
		int currentPosition = intent.getIntExtra(getString(R.string.current_pos_string), -1);
			
		if(screenType == 2){
			planogramArrayList = LoadDataDao.getActionPlanogram("-1", "-1", UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId());
		}else{
			planogramArrayList =LoadDataDao.getTotalPlanogramList();
		}

		viewPager = (ViewPager) findViewById(R.id.viewPager);

		PagerAdapter adapter = new CustomAdapter(PlanogramActivity.this, planogramArrayList);

		// Set the View Pager Adapter into ViewPager
		viewPager.setAdapter(adapter);
		// The position defaults to -1 when the extra is missing, and ViewPager then shows the
		// first page.
		viewPager.setCurrentItem(currentPosition);

	}
}
