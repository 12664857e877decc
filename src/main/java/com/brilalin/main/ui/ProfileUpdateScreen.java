/*
 * Prefills the three fields from UserPreferences when the screen is created and shows the current
 * profile picture on every resume. On submit it builds an UpdateProfile from the raw field text,
 * and sends it only if all three fields are non-empty and the network is up. The camera is
 * launched with image type and request code 33, the same key whose file onResume looks for, so
 * returning from the camera refreshes the picture.
 */
package com.brilalin.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brilalin.main.bo.UpdateProfile;
import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Screen where the signed-in user edits contact, email and CNIC and takes a profile picture;
 * Submit sends them to /updateProfile.
 */
public class ProfileUpdateScreen extends BaseActivity{
	
	private EditText contact,email,cnic;
	private ImageView profileImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_update_screen);
		
		profileImage = (ImageView)findViewById(R.id.profile_image);
		contact = (EditText)findViewById(R.id.contact_field_id);
		email = (EditText)findViewById(R.id.email_field_id);
		cnic = (EditText)findViewById(R.id.cnic_field_id);
		
		contact.setText(UserPreferences.getPreferences().getPhone(this));
		email.setText(UserPreferences.getPreferences().getEmail(this));
		cnic.setText(UserPreferences.getPreferences().getCnic(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The picture taken last (file "33") is shown; without one, the picture the server keeps.
		File file = Utils.loadImageFileObject(this, "33");
		if (file.exists()) {
			// NO_CACHE makes Picasso read the file again, because a new photo keeps the same file
			// name and a cached copy would still show the old picture.
			Picasso.with(this).load(file).memoryPolicy(MemoryPolicy.NO_CACHE).into(profileImage);
		} else if (UserPreferences.getPreferences().getProfileUrl(this).length()>0) {
			// The stored path is joined to NetManger.url with a slash; an empty stored path loads
			// nothing and leaves the view as it is.
			Picasso.with(this).load(NetManger.url + "/" + UserPreferences.getPreferences().getProfileUrl(this)).into(profileImage);
		}
	}
	
	public void onTakePictureClicked(View view){
		Intent cameraIntent = new Intent(this, CameraActivity.class);
		cameraIntent.putExtra(getString(R.string.image_type), 33);
		startActivityForResult(cameraIntent, 33);
	}
	
	public void onSubmitClick(View view) {
		// Only length is checked: a field holding just spaces passes, and no format check is made
		// on email or CNIC.
		if(contact.getText().toString().length()>0&&email.getText().toString().length()>0&&cnic.getText().toString().length()>0){
			UpdateProfile profile = new UpdateProfile();
			profile.setContact(contact.getText().toString());
			profile.setEmail(email.getText().toString());
			profile.setCnic(cnic.getText().toString());
			
			if (Utils.isNetworkAvailable(this)) {
				NetManger.sendUpdateProfileRequest(profile, this);
			} else {
				Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
			}
		}else{
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.field_cant_empty));
		}
	}

}
