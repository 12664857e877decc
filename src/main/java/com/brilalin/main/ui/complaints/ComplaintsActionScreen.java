/*
 * Shows one complaint action picked earlier and asks the user to answer it with yes or no. It
 * reads the selected category and action from the shared UploadAbleDataConteiner, shows their
 * titles, and shows the action's first stored image if it loads. "No" saves a record with remark
 * "N" straight away. "Yes" opens CameraActivity, and when a result comes back with an image in the
 * container, it shows the captured picture and saves a record with remark "Y" and that image.
 * isSelected keeps the back button blocked until an answer has stuck, and tapping a shown image
 * opens PlanogramActivity for the same action.
 */
package com.brilalin.main.ui.complaints;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalin.main.bo.complaint.ComplaintActions;
import com.brilalin.main.bo.complaint.Image;
import com.brilalin.main.db.LoadDataDao;
import com.brilalin.main.db.MerchandiserDataDao;
import com.brilalin.main.ui.CameraActivity;
import com.brilalin.main.ui.R;
import com.brilalin.main.utils.DataHolder;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.UploadAbleDataConteiner;
import com.brilalin.main.utils.Utils;

import java.util.ArrayList;

public class ComplaintsActionScreen extends Activity implements View.OnClickListener{

	private TextView heading, subHeading;
	private ImageView imageView;
	private ArrayList<String> complaintImage;
	private Button yes, no;	
	/**
	 * Request code for the camera launch; onActivityResult acts on whatever result arrives without
	 * comparing it to this value.
	 */
	private final int CAMERA_AFTER_PIC_REQUEST = 1;
	/**
	 * Null when the action has no image or the stored file could not be loaded; onClick uses this
	 * to decide whether the image can open the planogram screen.
	 */
	private Bitmap bitmap;
	/**
	 * Becomes true once yes or no is tapped and goes back to false when the camera returns without
	 * an image, so back only works after an answer has stuck.
	 */
	private boolean isSelected =false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_screen);

		heading = (TextView) findViewById(R.id.title_text);
		subHeading = (TextView) findViewById(R.id.subheading_text);
		imageView = (ImageView) findViewById(R.id.popup_img);
		yes = (Button) findViewById(R.id.popup_yes);
		no = (Button) findViewById(R.id.popup_no);

		// Fetches the stored image names for the current action; only the first entry is
		// displayed.
		complaintImage = LoadDataDao.getPlanogramImages("-1", "-1", UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId());
		
		if (complaintImage.size() > 0) {
			bitmap = Utils.loadPlanogramFromStorage("" + complaintImage.get(0), ComplaintsActionScreen.this);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			}
		} 
		imageView.setOnClickListener(this);

		heading.setText(getString(R.string.category) + ": " + UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getTitle());
		subHeading.setText(UploadAbleDataConteiner.getDataContainer().getComplaintActions().getTitle());

		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v == imageView){
			// The planogram screen opens only when an image was actually shown, because it lists
			// the same action's images.
			if(complaintImage != null && complaintImage.size() > 0 && bitmap != null){
				startActivity(new Intent(ComplaintsActionScreen.this, PlanogramActivity.class));
			}
		}else if (v == yes) {
			// Yes saves nothing here: the record is written in onActivityResult once the photo
			// exists.
			getImage();
			// ComplaintsCategoryListScreen reads this flag in onResume and shows its complaint
			// alert when the user returns.
			DataHolder.getDataHolder().setShowCompalintAlert(true);
			isSelected = true;
			yes.setBackgroundResource(Utils.getInstance().getVisitedMoldColor(ComplaintsActionScreen.this));
			no.setBackgroundResource(Utils.getInstance().getUnVisitedMoldColor(ComplaintsActionScreen.this));
		} else if (v == no) {
			saveData("N");
			isSelected = true;
			yes.setBackgroundResource(Utils.getInstance().getUnVisitedMoldColor(ComplaintsActionScreen.this));
			no.setBackgroundResource(Utils.getInstance().getVisitedMoldColor(ComplaintsActionScreen.this));
		}
	}

	/**
	 * Builds a ComplaintActions record from the current shop, route, category and action ids and
	 * inserts it. The container's image is attached only when s equals "Y", ignoring case; for "N"
	 * the image stays null.
	 */
	private void saveData(String s) {
		int shop_id = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
		int route_id = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		int cat_id = UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId();
		int comp_id = UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId();
		Image image = null;
		if(s.equalsIgnoreCase("Y")){
			image = UploadAbleDataConteiner.getDataContainer().getImage();
		}
		ComplaintActions action = new ComplaintActions();
		action.setId(comp_id);
		action.setComplaintCategoryId(cat_id);
		action.setImage(image);
		action.setRemarkId(s);

		MerchandiserDataDao.insertComplaintSync(shop_id, route_id, action);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Success is judged by the container holding an image, not by resultCode; with no image
		// the earlier yes is undone by clearing isSelected.
		if (UploadAbleDataConteiner.getDataContainer().getImage() != null) {
			int shop_id = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
			int route_id = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
			int cat_id = UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId();
			int comp_id = UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId();
			// The file name must match the name CameraActivity builds from type 13 and the id sent
			// in getImage. Example: shop 5, route 2, action 7, category 3 gives "complaintImage_5_2_7_3".
			imageView.setImageBitmap(Utils.loadImageFromStorage(this, "complaintImage_"+shop_id+"_"+route_id+"_"+comp_id+"_"+cat_id));

			saveData("Y");
		}else{
			isSelected = false;
		}
	}
	@Override
	public void onBackPressed() {
		if(isSelected){
			super.onBackPressed();
		}else{
			Resources.getResources().showAlert(ComplaintsActionScreen.this, getString(R.string.alert_title), getString(R.string.select_value_first));
		}
	}
	/**
	 * Sends the camera the image type and an id of shop, route, action and category ids joined by
	 * underscores. The same order must be used when the picture is reloaded in onActivityResult.
	 */
	private void getImage() {
		int shop_id = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedShopId());
		int route_id = Utils.parseInteger(UploadAbleDataConteiner.getDataContainer().getSelectedRootId());
		int cat_id = UploadAbleDataConteiner.getDataContainer().getSelectedComplaintCategory().getId();
		int comp_id = UploadAbleDataConteiner.getDataContainer().getComplaintActions().getId();

		Intent cameraIntent = new Intent(ComplaintsActionScreen.this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.image_type), 13);
		cameraIntent.putExtra(getString(R.string.image_id), shop_id+"_"+route_id+"_"+comp_id+"_"+cat_id);
		startActivityForResult(cameraIntent, CAMERA_AFTER_PIC_REQUEST);
	}
}
