package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.velleren.fastdeals.local.SharedPrefsHelper;
import com.velleren.fastdeals.messaging_firebase.NotificationFirebaseMessagingService;
import com.velleren.fastdeals.network.requests.LoginRequest;
import com.velleren.fastdeals.network.service.AppApiHelper;
import com.velleren.fastdeals.ui.activity.admessages.AdMessagesActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.fragment.notification.NotificationsFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 18: push messages and a new token, in the service as Android creates it. */
public class PushJobsTest extends AppTestBase {

    private NotificationFirebaseMessagingService service() {
        return Robolectric.buildService(NotificationFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage chat(String from, String to, String message) {
        return new RemoteMessage.Builder("x@fcm").addData("ads_id", "1").addData("client_id_from", from)
                .addData("client_id_to", to).addData("message", message).build();
    }

    private static List<Notification> posted(Context context) {
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void chatAndMessagePushesOpenTheChatAndNotifications() {
        logIn("33001122", "123456");
        NotificationFirebaseMessagingService service = service();
        service.onMessageReceived(chat("2", "1", MessagesJobsTest.SEED_QUESTION));
        assertEquals(1, posted(service).size());
        Notification chat = posted(service).get(0);
        assertEquals(MessagesJobsTest.SEED_QUESTION, chat.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(chat.contentIntent).getSavedIntent();
        assertEquals(AdMessagesActivity.class.getName(), open.getComponent().getClassName());
        AdMessagesActivity chatScreen = start(AdMessagesActivity.class, open);
        RecyclerView list = chatScreen.findViewById(R.id.recycler_ad_messages);
        MessagesJobsTest.waitForMessage(list, MessagesJobsTest.SEED_ANSWER);

        service.onMessageReceived(new RemoteMessage.Builder("x@fcm").addData("type", "message")
                .addData("content", "Your ad was approved").build());
        assertEquals(2, posted(service).size());
        Notification news = posted(service).get(0) == chat ? posted(service).get(1) : posted(service).get(0);
        assertEquals("Your ad was approved", news.extras.getString(Notification.EXTRA_TITLE));
        open = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(MessagesJobsTest.top(start(MainActivity.class, open)) instanceof NotificationsFragment);
    }

    /** My own chat message and a push of another type post nothing. */
    @Test
    public void ownChatMessageAndOtherTypesPostNothing() {
        logIn("33001122", "123456");
        NotificationFirebaseMessagingService service = service();
        service.onMessageReceived(chat("1", "2", "hello"));
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm").addData("type", "offer")
                .addData("content", "hello").build());
        assertEquals(0, posted(service).size());
    }

    @Test
    public void newTokenIsStoredAndSentByLoggingInAgain() {
        logIn("33001122", "123456");
        Context context = service();
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        // the server and the app hold an old token
        AppApiHelper.getInstance().loginUser(new LoginRequest("33001122", "123456", "en", "old", "android")).blockingFirst();
        prefs.setUserToken(context, "old");
        prefs.setLoginUserName(context, "");

        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        ((NotificationFirebaseMessagingService) context).onNewToken(token);
        waitFor("login answer", () -> "Ahmed Ali".equals(prefs.getLoginUserName(context)));
        assertEquals(token, prefs.getUserToken(context));
        assertEquals("1", prefs.getLoginUserId(context));
    }
}
