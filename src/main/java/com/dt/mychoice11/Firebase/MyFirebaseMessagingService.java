/*
 * Receives Firebase Cloud Messaging messages and turns each into a system notification that opens
 * MainActivity. onMessageReceived collects a title and text, first from the notification payload,
 * then from the data payload, and passes them to noti. noti posts one notification, registers the
 * high-importance channel on Android O and later, and then builds a second, channel-bound big-text
 * notification. It posts that one under the same random id, so it replaces the first.
 * UserSessionManager decides whether either notification plays the bundled sound.
 */
package com.dt.mychoice11.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.dt.mychoice11.Activity.MainActivity;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    /**
     * Starts as "mychoice11" and keeps its last value when a message supplies no title.
     */
    String title = "mychoice11", id, message;
    Bitmap bitmap;
    int notificationId = 0;
    UserSessionManager session;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        AppUtils.showLog(TAG, message.toString());
        session = new UserSessionManager(this);
        id = message.getMessageId();

        // Values from the notification payload are read first. The "title" and "message" keys of
        // the data payload then override them.
        if (message.getNotification() != null) {
            this.message = message.getNotification()
                    .getBody();
            title = message.getNotification()
                    .getTitle();

            AppUtils.showLog(TAG, this.message);
            AppUtils.showLog(TAG, title);
        }
        try {
            // getString throws JSONException when a key is absent, and the catch keeps the values
            // read so far; since title is assigned first, a data payload with "title" but no
            // "message" changes only the title.
            JSONObject data = new JSONObject(message.getData());
            title = data.getString("title");
            this.message = data.getString("message");

            AppUtils.showLog(TAG, this.message);
            AppUtils.showLog(TAG, title);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The picture styles in noti apply only when this bitmap is non-null.
        noti(this.message, title, bitmap);
    }

    public void noti(String msg, String title, Bitmap bitmap) {

        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_IMMUTABLE);

        long when = System.currentTimeMillis();

        // Resource URI of res/raw/job in this package, used as the notification sound.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/"
                + R.raw.job);

        Notification notification;
        if (bitmap != null) {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(when)
                    .setSound(soundUri)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                    .build();
        } else {
            notification = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(when)
                    .setSound(soundUri)
                    .build();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        // Overrides the builder's sound: it plays only when the user's session has notification
        // sound turned on.
        notification.sound = session.isNotificationSound() ? soundUri : null;

        Random random = new Random();
        // The id is drawn from the full int range, so each message gets its own notification.
        notificationId = random.nextInt();

        notificationManager.notify(notificationId, notification);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id is the one the second builder below posts to; its sound also follows
            // the session setting.
            NotificationChannel channel = new NotificationChannel(getString(R.string.notification_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(session.isNotificationSound() ? soundUri : null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }


        // bigText style
        NotificationCompat.Builder b = new NotificationCompat
                .Builder(
                        getApplicationContext(),
                        getResources()
                                .getString(R.string.notification_channel_id));

        // Same request code and equal Intent as above, so FLAG_UPDATE_CURRENT reuses and updates
        // that PendingIntent rather than creating a new one.
        PendingIntent contentIntent = PendingIntent
                .getActivity(
                        MyFirebaseMessagingService.this,
                        0,
                        i,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
        bs.bigText(msg);

        b.setContentIntent(contentIntent);
        b.setSmallIcon(R.drawable.logo);
        b.setContentTitle(title);

        // PRIORITY_MAX drives heads-up display before Android O; from O on, the channel's
        // IMPORTANCE_HIGH governs instead.
        b.setPriority(Notification.PRIORITY_MAX);
        b.setStyle(bs);

        if (session.isNotificationSound())
            b.setSound(soundUri);

        b.setAutoCancel(true);
        // Keeps sound and vibration from repeating if this id is notified again while the
        // notification is still shown.
        b.setOnlyAlertOnce(true);

        if (bitmap != null) {
            b.setLargeIcon(bitmap);
            // Each setStyle replaces the previous style, so with a bitmap the big-picture style
            // from the next line wins over the big-text style.
            b.setStyle(new NotificationCompat.BigPictureStyle().bigLargeIcon(bitmap));
            b.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }
        AppUtils.showLog(TAG, msg);
        AppUtils.showLog(TAG, title);
        AppUtils.showLog(TAG, b.toString());

        b.setContentText(msg)
                .build();

        notificationManager.notify(notificationId, b.build());

    }
}
