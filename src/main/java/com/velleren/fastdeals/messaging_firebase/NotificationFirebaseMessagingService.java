/*
 * Handles two push events from Firebase Cloud Messaging. When the messaging token changes, it
 * fetches the current token and saves it. If a phone and password are stored, it also logs in
 * again so the server receives the token, then overwrites the stored profile from the reply. When
 * a data message arrives, it builds one of two notifications: a chat notification that opens
 * AdMessagesActivity for the ad and both users, or, for payloads of type "message", a general one
 * that opens MainActivity with EXTRA_OPEN_NOTIFICATIONS set. Both go through the same
 * high-importance channel on Android 8 and later.
 */
package com.velleren.fastdeals.messaging_firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velleren.fastdeals.R;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.network.models.Client;
import com.velleren.fastdeals.network.models.LoginResponse;
import com.velleren.fastdeals.network.requests.LoginRequest;
import com.velleren.fastdeals.network.service.ApiHelper;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.admessages.AdMessagesActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.custom.Util;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class NotificationFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // The callback runs only when the instance id lookup succeeds; on failure nothing is saved
        // or sent.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            String fireBaseToken = instanceIdResult.getToken();
            // Saved before the login attempt, so the token is kept even when no credentials are
            // stored or the request fails.
            SharedPrefsHelper.getInstance().setUserToken(this, fireBaseToken);

            ApiHelper apiHelper = AppApiHelper.getInstance();

            SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();

            String phone = sharedPrefsHelper.getLoginUserPhone(this);
            String password = sharedPrefsHelper.getUserPassword(this);
            String language = Util.getLocale(this);

            // Log in again with the stored credentials so the server gets the new token
            if(phone != null && !phone.trim().isEmpty() && password != null && !password.trim().isEmpty()) {
                // Sends the phone, password, current locale, new token and "android" as the
                // platform. subscribeOn makes the request run on the io scheduler wherever it
                // appears in the chain, and observeOn delivers onNext on the main thread, where
                // the preferences are written.
                apiHelper.loginUser(new LoginRequest(phone, password, language, fireBaseToken, "android"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {

                                // Drop anything the server sends before the JSON object
                                int index = s.indexOf('{');
                                StringBuilder sb = new StringBuilder(s);
                                // Only a positive index is trimmed: for "xx{...}" the index is 2
                                // and the first two characters go. With '{' first (index 0) or
                                // absent (-1), the string stays as it is, and any parse failure or
                                // null result ends in the catch below.
                                if (index > 0)
                                    sb.delete(0, index);
                                String modifiedString = sb.toString();

                                try {


                                    LoginResponse loginResponse = new Gson().fromJson(modifiedString, LoginResponse.class);
                                    // Only a success value of 1 updates the stored profile; any
                                    // other value leaves every saved field as it was.
                                    if (loginResponse.getSuccess() == 1) {

                                        Client client = loginResponse.getClient();


                                        // The profile is overwritten field by field from the
                                        // server's client record; the image and country keys are
                                        // not touched.
                                        sharedPrefsHelper.setLoginUserName(NotificationFirebaseMessagingService.this, client.getName());
                                        sharedPrefsHelper.setLoginUserEmail(NotificationFirebaseMessagingService.this, client.getEmail());
                                        sharedPrefsHelper.setLoginUserPhone(NotificationFirebaseMessagingService.this, client.getPhone());


                                        sharedPrefsHelper.setLoginUserId(NotificationFirebaseMessagingService.this, client.getId());
                                        // The password is replaced with the one the server
                                        // returns, so the next token refresh logs in with that
                                        // value.
                                        sharedPrefsHelper.setPassword(NotificationFirebaseMessagingService.this, client.getPassword());


                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // A failed request is not retried; the token saved above stays stored
                            // locally.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    /**
     * Builds at most one notification per data message; a payload that matches neither branch
     * shows nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage != null && remoteMessage.getData() != null) {
            Map<String, String> params = remoteMessage.getData();

            // JSONObject copies the string map, so optString returns an empty string, never null,
            // for any key the payload lacks.
            JSONObject object = new JSONObject(params);
            Log.i("response", object.toString());
            String message = object.optString("message");
            String adsId = object.optString("ads_id");
            String clientFrom = object.optString("client_id_from");
            String clientTo = object.optString("client_id_to");
            String type = object.optString("type");
            // The ad id is attached before the branch, but this intent is used only by the chat
            // notification.
            Intent intent = new Intent(this, AdMessagesActivity.class);
            intent.putExtra("EXTRA_AD_ID", adsId);

            String myId = SharedPrefsHelper.getInstance().getLoginUserId(NotificationFirebaseMessagingService.this);

            // The chat branch needs non-blank sender and receiver ids and a sender other than the
            // stored user. When nobody is signed in, the stored id is empty and never equals a
            // non-blank sender, so this branch is taken. A message the user sent themselves falls
            // through to the type check below.
            if(clientFrom != null && !clientFrom.trim().isEmpty() && clientTo != null && !clientTo.trim().isEmpty() && myId != null && !myId.equals(clientFrom)) {

                intent.putExtra("EXTRA_AD_OWNER_ID", clientFrom);
                intent.putExtra("EXTRA_USER_ID", clientTo);

                // One random value serves as both the PendingIntent request code and the
                // notification id. Each chat notification therefore keeps its own extras under
                // FLAG_UPDATE_CURRENT instead of overwriting an earlier one's, and does not
                // replace an earlier notification.
                int notificationId = new Random().nextInt();
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                // The single-argument builder has no channel; on Android 8 and later the channel
                // id is set below, and without it the system would not show the notification.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                        .setContentTitle(message)
                        .setSmallIcon(R.drawable.sidemenulogo)
                        .setDefaults(NotificationCompat.DEFAULT_SOUND)
                        .setColor(getResources().getColor(R.color.color_white))
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(pendingIntent)
                        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                        .setAutoCancel(true);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    String CHANNEL_ID = "3";// The id of the channel.
                    CharSequence name = "CHANNEL_NAME";// The user-visible name of the channel.
                    // Creating a channel that already exists does not change its lights, vibration
                    // or sound, so edits to these settings reach only installs where channel "3"
                    // was never created.
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                    // Configure the notification channel.
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);
                    // Alternating off and on durations in milliseconds, starting with a 100 ms
                    // delay before the first vibration.
                    mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});

                    notificationBuilder.setChannelId(CHANNEL_ID);

                    AudioAttributes att = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();

                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    mChannel.setSound(alarmSound, att);

                    notificationManager.createNotificationChannel(mChannel);
                }

                Notification notification = notificationBuilder.build();
                // Also sets the default-sound flag on the built notification, for versions that
                // read defaults from the notification rather than from the channel.
                notification.defaults |= Notification.DEFAULT_SOUND;

                notificationManager.notify(notificationId, notification);
            } else {

                // Handles payloads of type "message" that were not shown as chat notifications,
                // using their content field as the title.
                if (type != null && type.equals("message")) {

                    String content = object.optString("content");
                    if(content != null) {


                        Intent notificationsIntent = new Intent(this, MainActivity.class);
                        notificationsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // MainActivity receives this extra as true when it is started from this
                        // notification.
                        notificationsIntent.putExtra("EXTRA_OPEN_NOTIFICATIONS", true);


                        // Request code 1 is fixed, so every general notification shares one
                        // PendingIntent whose extras FLAG_UPDATE_CURRENT refreshes; they all carry
                        // the same extra, so nothing is lost.
                        PendingIntent pendingIntent =
                                PendingIntent.getActivity(this, 1, notificationsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationManager notificationManager =
                                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                                .setContentTitle(content)
                                .setSmallIcon(R.drawable.sidemenulogo)
                                .setDefaults(NotificationCompat.DEFAULT_SOUND)
                                .setColor(getResources().getColor(R.color.color_white))
                                .setWhen(System.currentTimeMillis())
                                .setContentIntent(pendingIntent)
                                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                                .setAutoCancel(true);

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            String CHANNEL_ID = "3";// The id of the channel.
                            CharSequence name = "CHANNEL_NAME";// The user-visible name of the channel.
                            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                            // Configure the notification channel.
                            mChannel.enableLights(true);
                            mChannel.setLightColor(Color.RED);
                            mChannel.enableVibration(true);
                            mChannel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});

                            notificationBuilder.setChannelId(CHANNEL_ID);

                            AudioAttributes att = new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .build();

                            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                            mChannel.setSound(alarmSound, att);

                            notificationManager.createNotificationChannel(mChannel);
                        }
                        Notification notification = notificationBuilder.build();
                        notification.defaults |= Notification.DEFAULT_SOUND;

                        // A fresh random id for each notification keeps earlier general
                        // notifications on screen instead of replacing them.
                        notificationManager.notify(new Random().nextInt(), notification);

                    }
                }

            }




        }
    }


}
