/*
 * Handles incoming Firebase Cloud Messaging messages. When a message carries a non-empty data
 * payload, handleNow reads the shop and merchandiser fields from it, builds a multi-line body and
 * passes it to sendNotification. sendNotification posts an expandable notification that opens
 * MainScreen. A notification payload is only logged. The shop id serves as the notification id, so
 * a later message for the same shop replaces the earlier notification.
 */
package com.brilalin.main.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.brilalin.main.ui.MainScreen;
import com.brilalin.main.ui.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            handleNow(remoteMessage);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    private void scheduleJob() {
    }

    /**
     * Builds the notification text from the data payload and shows it.
     */
    private void handleNow(RemoteMessage remoteMessage) {
        // The parsed shop id is later used as the notification id.
        int shopid= Utils.parseInteger(remoteMessage.getData().get("shopId"));
        String title = remoteMessage.getData().get("title");
        String categories= remoteMessage.getData().get("categories");
        String VoName= remoteMessage.getData().get("VoName");
        String VoCode= remoteMessage.getData().get("VoCode");
        String shopTitle= remoteMessage.getData().get("shopTitle");
        String reason= remoteMessage.getData().get("reason");
        String shopCode= remoteMessage.getData().get("ShopCode");
        String address= remoteMessage.getData().get("address");


        // Map.get returns null for a missing key, and concatenation writes it as "null", so every
        // line is always present. The order is name, code, shop, shop code, address and reason,
        // each ending in a newline.
        String messageBody ="Merchandiser Name:"+VoName+"\n"+"Merchandiser Code:"+VoCode+"\n"+"Shop name:"+shopTitle+"\n"+"Shop Code: "+shopCode+"\n"+"Address: "+address+"\n"+"Reason: "+reason+"\n";

        sendNotification(shopid,title,messageBody);
    }



    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(int shopid,String title,String messageBody) {
        Intent intent = new Intent(this, MainScreen.class);
        // If MainScreen is already in the task, the activities above it are cleared instead of a
        // new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0/* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        // The id must match the channel created below, because on Android O and later a
        // notification is posted to the channel with this id.
        String channelId = "1";
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The collapsed view shows only as much of the body as fits, and the big text style shows
        // every line when the notification is expanded.
        bigTextStyle.setBigContentTitle(title).bigText(messageBody);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.mma_plus_logo_small)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)  .setContentIntent(pendingIntent).setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {         //Notification channels are required from OREO on.

            // Creating a channel with an id that already exists does not add a second channel, so
            // running this on every message is harmless.
            NotificationChannel channel= new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // A notify call with an id that is already showing updates that notification instead of
        // adding another.
        notificationManager.notify(shopid /* ID of notification */, notificationBuilder.build());
    }
}
