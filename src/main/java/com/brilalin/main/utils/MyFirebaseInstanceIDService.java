package com.brilalin.main.utils;

import android.util.Log;

import com.brilalin.main.network.NetManger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Keeps the app server informed of this device's messaging token whenever it is issued or
 * refreshed.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called if InstanceID token is updated. Note that this is called when the InstanceID token
     * is initially generated so this is where the token is retrieved.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = null;
        String senderId="YOUR_SENDER_ID";
        // Token fetch and upload share one try, so a failed fetch skips the upload and errors are
        // only printed.
        try {
            refreshedToken = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
            sendRegistrationToServer(refreshedToken);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs only whether a token arrived, not the token itself.
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "null"));
    }

    /**
     * Sends the refreshed token to the app server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        NetManger.getInstance().sendRefreshTokenRequest(NetManger.getInstance(), token);
    }
}
