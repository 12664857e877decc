/*
 * Edits the stored user profile. Fields are filled from user preferences, and the region is shown
 * read-only. Submit requires non-empty code, name and phone plus a network connection, then sends
 * an update request. If the code matches the stored one, the request carries the user id, name and
 * phone; a changed code is sent alone. updateProfileSuccess saves the new name and phone locally
 * and closes, while loadedNewProfile only closes.
 */
package com.brilalin.main.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.preferences.UserPreferences;
import com.brilalin.main.utils.Resources;
import com.brilalin.main.utils.Utils;

public class UpdateProfileScreen extends BaseActivity{
	
	public static Object parentObject;
	
	private EditText userCode,userName,userPhone,userRegion;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_profile_screen);
		
		userCode = (EditText)findViewById(R.id.usercode_field_id);
		userName = (EditText)findViewById(R.id.username_field_id);
		userPhone  = (EditText)findViewById(R.id.userphone_field_id);
		userRegion  = (EditText)findViewById(R.id.userregion_field_id);
		
		userCode.setText(UserPreferences.getPreferences().getUserCode(this));
		userName.setText(UserPreferences.getPreferences().getUserName(this));
		userPhone.setText(UserPreferences.getPreferences().getUserPhone(this));
		userRegion.setText(UserPreferences.getPreferences().getUserRegion(this));
		
		// All three flags are cleared so the region can't be tapped, focused or edited.
		userRegion.setClickable(false);
		userRegion.setEnabled(false);
		userRegion.setFocusable(false);
	}
	
	public void onSubmitClick(View view) {
		// Only length is checked, so a field holding just spaces still passes.
		if(userCode.getText().toString().length()>0&&userName.getText().toString().length()>0&&userPhone.getText().toString().length()>0){
			String[] params = null;
			
			// The code comparison ignores case, so "ab1" matches a stored "AB1" and sends the
			// three-value update.
			if(userCode.getText().toString().equalsIgnoreCase(UserPreferences.getPreferences().getUserCode(this))){
				params = new String[3];
				params[0] = UserPreferences.getPreferences().getUserId(this);
				params[1] = userName.getText().toString();
				params[2] = userPhone.getText().toString();
			}else{
				params = new String[1];
				params[0] = userCode.getText().toString();
			}
			
			// Without a network, nothing is sent and the fields keep their edits for another try.
			if (Utils.isNetworkAvailable(this)) {
				NetManger.sendUpdateProfileRequest(this, Resources.getResources().getUpdateProfile(),params);
			} else {
				Resources.getResources().showAlert(this, getString(R.string.network_error), getString(R.string.network_not_available));
			}
		}else{
			Resources.getResources().showAlert(this, getString(R.string.alert_title), getString(R.string.field_cant_empty));
		}
	}
	
	public void updateProfileSuccess(){
		// Only name and phone are saved here; the code is not written back to preferences.
		UserPreferences.getPreferences().setUserName(this, userName.getText().toString());
		UserPreferences.getPreferences().setUserPhone(this, userPhone.getText().toString());
		finish();
	}
	
	public void loadedNewProfile(){
		finish();
	}

}
