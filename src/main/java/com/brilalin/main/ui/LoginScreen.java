/*
 * Login screen. It requests runtime permissions when created, then sends the entered user code to
 * NetManger on a button click. The request is sent only if the code is non-empty and a network is
 * available; otherwise a custom one-button dialog explains the problem.
 */
package com.brilalin.main.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.brilalin.main.network.NetManger;
import com.brilalin.main.utils.Utils;

public class LoginScreen extends BaseActivity {

    private EditText userCode;
    private String userCodeText;
    /**
     * Holds the dialog shown most recently. The submit listener dismisses whatever this field
     * refers to at the time of the click.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen);
        checkPermissions();
        userCode = (EditText) findViewById(R.id.usercode_field_id);

    }

    // Button on click
    public void onLoadClick(View view) {
        userCodeText = userCode.getText().toString();

        // Only a zero-length code is rejected, so a code made only of spaces passes this check.
        if (userCodeText.length() > 0) {
            // Check the internet connection
            if (Utils.isNetworkAvailable(this)) {
                String[] userCode = new String[1];
                userCode[0] = userCodeText;
                NetManger.getInstance().sendLoginRequest(this, userCodeText);
            } else {
                showAlertDialog(this, getString(R.string.network_error), getString(R.string.network_not_available));
            }
        } else {
            showAlertDialog(this, getString(R.string.error), getString(R.string.field_cant_empty));
        }

    }

    public void showAlertDialog(Context context, String titletext, String message) {

        // The view is inflated with a null parent, and the dialog's own title and text views show
        // the given strings.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.dialoug_title);
        TextView alert = (TextView) view.findViewById(R.id.alert_text);
        Button submit = (Button) view.findViewById(R.id.submit);
        title.setText(titletext);
        alert.setText(message);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog = new AlertDialog.Builder(context).setView(view).show();

    }

    /**
     * Request code 1 goes to requestPermissions. All eight permissions are requested together
     * whenever at least one of them is not yet granted, so this runs again on each creation until
     * all are granted.
     */
    private void checkPermissions() {
        int PERMISSION_ALL = 1;
        String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.INTERNET, android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_NETWORK_STATE,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (!Utils.getInstance().hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }


}
