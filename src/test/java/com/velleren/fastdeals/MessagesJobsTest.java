/*
 * Drives the app's chat screens under Robolectric and checks what each user sees. Each test logs a
 * user in, opens screens by clicking rows in recycler lists, then checks which fragment is on top
 * and which side each message sits on. The static helpers at the bottom are reused by the other
 * job tests. top idles the main looper before reading the container. waitForRow polls an adapter's
 * item list until a predicate matches. row, click and gravity all work from the position it
 * returns. The tests rely on seeded server data for ad 1 and reach it under two logins.
 */
package com.velleren.fastdeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.fastdeals.network.models.AdMessage;
import com.velleren.fastdeals.network.models.ChatUser;
import com.velleren.fastdeals.network.models.Item;
import com.velleren.fastdeals.network.models.MainCategory;
import com.velleren.fastdeals.ui.activity.admessages.AdMessagesActivity;
import com.velleren.fastdeals.ui.activity.main.MainActivity;
import com.velleren.fastdeals.ui.adapter.recycler.BaseRecyclerAdapter;
import com.velleren.fastdeals.ui.fragment.admessages.AdMessagesFragment;
import com.velleren.fastdeals.ui.fragment.admymessages.MyMessagesAdsFragment;
import com.velleren.fastdeals.ui.fragment.chatusers.ChatUsersFragment;
import com.velleren.fastdeals.ui.fragment.itemdetails.ItemDetailsFragment;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 17: messages from the side menu, ad details and AdMessagesActivity. */
public class MessagesJobsTest extends AppTestBase {

    /**
     * Seeded first message in the chat on ad 1, written by the second login to the owner of the
     * ad. PushJobsTest reuses it as a notification title.
     */
    static final String SEED_QUESTION = "Is the Camry still for sale?";
    /**
     * Seeded reply to the question: END for the owner, START for the writer.
     */
    static final String SEED_ANSWER = "Yes, it is.";

    @Test
    public void ownerRepliesFromSideMenuAndWriterSeesItInAdMessagesActivity() {
        // The first login owns ad 1, so side menu row 2 lists ads with messages, and picking one
        // leads to the chat users rather than to a chat.
        logIn("33001122", "123456");
        MainActivity main = startApp();
        click(main.findViewById(R.id.recycler_sidemenu), 2);
        assertTrue(top(main) instanceof MyMessagesAdsFragment);
        RecyclerView ads = main.findViewById(R.id.recycler_myad_messages);
        click(ads, waitForRow(ads, o -> "1".equals(((Item) o).getId())));

        assertTrue(top(main) instanceof ChatUsersFragment);
        RecyclerView users = main.findViewById(R.id.recycler_chat_users);
        // Picks the writer by client name from the chat users list, which opens that one
        // conversation.
        click(users, waitForRow(users, o -> "Sara Hasan".equals(((ChatUser) o).getClientName())));

        assertTrue(top(main) instanceof AdMessagesFragment);
        RecyclerView chat = main.findViewById(R.id.recycler_ad_messages);
        // For the owner the seeded question is the other side's message and the answer is the
        // owner's own.
        assertEquals(Gravity.START, gravity(chat, waitForMessage(chat, SEED_QUESTION)));
        assertEquals(Gravity.END, gravity(chat, waitForMessage(chat, SEED_ANSWER)));
        // The random suffix means the text can only match the message sent here, not an older row
        // with the same words.
        String reply = "Come and see it " + UUID.randomUUID();
        ((EditText) main.findViewById(R.id.edittext_message)).setText(reply);
        main.findViewById(R.id.btn_send_message).performClick();
        assertEquals(Gravity.END, gravity(chat, waitForMessage(chat, reply)));
        // The date cell of the new row reads the same text that justNow() builds.
        assertEquals(justNow(), ((TextView) row(chat, waitForMessage(chat, reply)).findViewById(R.id.txtview_date)).getText().toString());
        // After the send, the input box is left empty.
        assertEquals("", ((EditText) main.findViewById(R.id.edittext_message)).getText().toString());

        // Switches to the writer, who opens the same chat directly, passing the ad, its owner and
        // the user as extras. From this side the roles swap, so the reply sits at START and the
        // question at END.
        logIn("36003344", "654321");
        AdMessagesActivity other = start(AdMessagesActivity.class, new Intent()
                .putExtra("EXTRA_AD_ID", "1").putExtra("EXTRA_AD_OWNER_ID", "1").putExtra("EXTRA_USER_ID", "2"));
        RecyclerView otherChat = other.findViewById(R.id.recycler_ad_messages);
        assertEquals(Gravity.START, gravity(otherChat, waitForMessage(otherChat, reply)));
        assertEquals(Gravity.END, gravity(otherChat, waitForMessage(otherChat, SEED_QUESTION)));
    }

    /** Who opens what: the writer goes straight to the chat, from the side menu and from ad details;
     *  the owner gets the chat users from ad details too, and an ad without chats says so. */
    @Test
    public void writerOpensChatDirectlyOwnerGetsChatUsers() {
        // As the writer, side menu row 2 and ad 1 lead straight to the chat, with no chat users
        // step.
        logIn("36003344", "654321");
        MainActivity main = startApp();
        click(main.findViewById(R.id.recycler_sidemenu), 2);
        RecyclerView ads = main.findViewById(R.id.recycler_myad_messages);
        click(ads, waitForRow(ads, o -> "1".equals(((Item) o).getId())));
        assertTrue(top(main) instanceof AdMessagesFragment);
        RecyclerView chat = main.findViewById(R.id.recycler_ad_messages);
        assertEquals(Gravity.END, gravity(chat, waitForMessage(chat, SEED_QUESTION)));

        // From ad details the same chat opens, and the owner's answer shows on the other side,
        // START.
        openAdDetails(main, "1");
        main.findViewById(R.id.btn_live_conversation).performClick();
        assertTrue(top(main) instanceof AdMessagesFragment);
        RecyclerView fromDetails = main.findViewById(R.id.recycler_ad_messages);
        assertEquals(Gravity.START, gravity(fromDetails, waitForMessage(fromDetails, SEED_ANSWER)));

        // Ad 3 belongs to this login, so the same button opens the chat users list. That list
        // shows its empty text because ad 3 has no chats.
        openAdDetails(main, "3");
        main.findViewById(R.id.btn_live_conversation).performClick();
        assertTrue(top(main) instanceof ChatUsersFragment);
        waitFor("no chats text", () -> main.findViewById(R.id.txtview_empty_chats).getVisibility() == View.VISIBLE);
    }

    /** An empty message is refused by the server: its answer is shown, nothing is added. */
    @Test
    public void emptyMessageShowsServerRefusal() {
        logIn("36003344", "654321");
        AdMessagesActivity chat = start(AdMessagesActivity.class, new Intent()
                .putExtra("EXTRA_AD_ID", "1").putExtra("EXTRA_AD_OWNER_ID", "1").putExtra("EXTRA_USER_ID", "2"));
        RecyclerView list = chat.findViewById(R.id.recycler_ad_messages);
        waitForMessage(list, SEED_QUESTION);
        // Row count before the send, compared after the refusal to show that nothing was appended.
        int before = list.getAdapter().getItemCount();
        ((EditText) chat.findViewById(R.id.edittext_message)).setText("   ");
        chat.findViewById(R.id.btn_send_message).performClick();
        // the server answers in the app's language, Arabic by default
        waitFor("refusal", () -> "تعذر إرسال الرسالة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, list.getAdapter().getItemCount());
    }

    /** Home, the category of the ad, then the ad's details. */
    private static void openAdDetails(MainActivity main, String adId) {
        // Back to the home tab first. top(main) then idles the looper so the home fragment and its
        // category list are in place before the lookup.
        main.onTabSelected(R.id.navigation_home);
        top(main);
        RecyclerView categories = main.findViewById(R.id.recycler_categories);
        // Ad 1 is looked up under category 1, and any other id under category 3. Only ads 1 and 3
        // are opened this way.
        String category = "1".equals(adId) ? "1" : "3";
        click(categories, waitForRow(categories, o -> category.equals(((MainCategory) o).getId())));
        RecyclerView items = main.findViewById(R.id.recycler_items);
        click(items, waitForRow(items, o -> adId.equals(((Item) o).getId())));
        assertTrue(top(main) instanceof ItemDetailsFragment);
    }

    /**
     * Runs pending main-looper tasks first, so a fragment transaction started by a click is
     * committed before the container is read. Returns null when the container holds no fragment.
     */
    static Fragment top(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Polls through waitFor until an item in the adapter's list matches, then returns its adapter
     * position. The one-element array carries the index out of the lambda, which may only capture
     * effectively final locals. A null list counts as not loaded yet. The adapter must be a
     * BaseRecyclerAdapter.
     */
    static int waitForRow(RecyclerView list, Predicate<Object> which) {
        int[] found = {-1};
        waitFor("row", () -> {
            List<?> rows = ((BaseRecyclerAdapter) list.getAdapter()).getItemList();
            for (int i = 0; rows != null && i < rows.size(); i++)
                if (which.test(rows.get(i))) {
                    found[0] = i;
                    return true;
                }
            return false;
        });
        return found[0];
    }

    static int waitForMessage(RecyclerView chat, String text) {
        // Chat rows are AdMessage objects, matched on exact text; the first row with that text
        // wins.
        return waitForRow(chat, o -> text.equals(((AdMessage) o).getMessage()));
    }

    static View row(RecyclerView list, int position) {
        // Scrolls first, then idles, so the holder is laid out. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, and this line would then throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        // Idles again after the click so the screen it opens is in place for the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** START for the other's cell, END for mine. */
    static int gravity(RecyclerView chat, int position) {
        // The mask keeps only the horizontal part, START or END, and drops the vertical bits of
        // the row's gravity. The row's root view must be a LinearLayout.
        return ((LinearLayout) row(chat, position)).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    }
}
