/*
 * Feeds push payloads straight into the messaging service as Robolectric builds it. It then checks
 * the notifications it posts, the screens their intents open and how a new token is handled. chat
 * builds a chat payload with ad, sender, receiver and text. posted and titled read back what the
 * shadow notification manager holds. The service runs under the first login, client 1. A chat
 * addressed to that client is shown, while one it sent itself or a push of an unhandled type posts
 * nothing.
 */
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
import com.velleren.fastdeals.ui.fragment.home.HomeFragment;
import com.velleren.fastdeals.ui.fragment.notification.NotificationsFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 18: push messages and a new token, in the service as Android creates it. */
public class PushJobsTest extends AppTestBase {

    private NotificationFirebaseMessagingService service() {
        // Built and created through Robolectric, so onCreate runs before any message arrives.
        return Robolectric.buildService(NotificationFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage chat(String ad, String from, String to, String message) {
        return new RemoteMessage.Builder("x@fcm").addData("ads_id", ad).addData("client_id_from", from)
                .addData("client_id_to", to).addData("message", message).build();
    }

    private static List<Notification> posted(Context context) {
        return shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static Notification titled(Context context, String title) {
        for (Notification n : posted(context))
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void chatAndMessagePushesOpenTheChatAndNotifications() {
        logIn("33001122", "123456");
        NotificationFirebaseMessagingService service = service();
        // Two chats from client 2 to client 1 on different ads. Each posts its own notification,
        // giving two.
        service.onMessageReceived(chat("1", "2", "1", MessagesJobsTest.SEED_QUESTION));
        service.onMessageReceived(chat("3", "2", "1", "Is the flat free?"));
        assertEquals(2, posted(service).size());
        // the older notification still opens the chat of its own ad
        Intent open = shadowOf(titled(service, MessagesJobsTest.SEED_QUESTION).contentIntent).getSavedIntent();
        assertEquals(AdMessagesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("EXTRA_AD_ID"));
        // Starting the chat from that intent loads the seeded conversation of ad 1.
        AdMessagesActivity chatScreen = start(AdMessagesActivity.class, open);
        RecyclerView list = chatScreen.findViewById(R.id.recycler_ad_messages);
        MessagesJobsTest.waitForMessage(list, MessagesJobsTest.SEED_ANSWER);

        // A push of type message with content text posts a third notification, which opens
        // MainActivity on the notifications screen.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm").addData("type", "message")
                .addData("content", "Your ad was approved").build());
        assertEquals(3, posted(service).size());
        open = shadowOf(titled(service, "Your ad was approved").contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(MessagesJobsTest.top(start(MainActivity.class, open)) instanceof NotificationsFragment);
        // on a device signed out since, it opens the home page
        SharedPrefsHelper.getInstance().setLoginUserId(service, "");
        assertTrue(MessagesJobsTest.top(start(MainActivity.class, open)) instanceof HomeFragment);
    }

    /** My own chat message and a push of another type post nothing. */
    @Test
    public void ownChatMessageAndOtherTypesPostNothing() {
        logIn("33001122", "123456");
        NotificationFirebaseMessagingService service = service();
        // Sender 1 is the logged-in client itself, and type offer is a push the service does not
        // show.
        service.onMessageReceived(chat("1", "1", "2", "hello"));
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

        // Reads the current token from FirebaseInstanceId to pass to onNewToken.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        ((NotificationFirebaseMessagingService) context).onNewToken(token);
        // onNewToken logs in again. The user name being stored once more shows its answer arrived,
        // and by then the new token and user id 1 are saved.
        waitFor("login answer", () -> "Ahmed Ali".equals(prefs.getLoginUserName(context)));
        assertEquals(token, prefs.getUserToken(context));
        assertEquals("1", prefs.getLoginUserId(context));
    }
}
