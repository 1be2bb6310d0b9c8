/*
 * Opens the supplier chat the way the app does, from a supplier store page or through
 * startActivityInstance, and waits for bConnect before sending. type fills the input and taps
 * send. Stored messages are found in state by messageContent, and chat groups by userId. reopen
 * builds a new screen from an already used intent, so a second screen on the same chat must load
 * the earlier messages as history. Each test signs in a new account, so its group and messages are
 * its own.
 */
package com.cj.dropshipping.general.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.notifs.NotificationsTest;
import com.cj.dropshipping.general.activity.supplier.SupplierStoreActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.State;

/** The supplier chat: bound to the supplier, messages stored and answered, a recall, an unknown supplier. */
@RunWith(RobolectricTestRunner.class)
public class SupportChatTest {

    /**
     * Reassigned in setUp before every test.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
    }

    /**
     * Only taps send; callers wait for the stored message or the shown row.
     */
    private static void type(SupportChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.messageInputView)).setText(text);
        StandIn.click(chat.findViewById(R.id.sendMessageView));
    }

    /**
     * Each call builds a new activity, so reopening with the same intent checks what a fresh
     * screen loads.
     */
    private static SupportChatActivity reopen(Intent intent) {
        return Robolectric.buildActivity(SupportChatActivity.class, intent).setup().get();
    }

    @Test
    public void chatFromTheSupplierStoreIsAnsweredAndKept() {
        StandIn.signInNew("chat-sup-1");
        MainActivity main = ChatSupport.main();
        SupplierStoreActivity.startInstanceActivity(main, "sup-ls-1");
        SupplierStoreActivity store = Robolectric.buildActivity(SupplierStoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The store's name is awaited so its data has loaded before the chat button is tapped.
        StandIn.waitFor("store", () -> StandIn.shows(store, "Harbor Craft Supply"));
        StandIn.click(store.findViewById(R.id.tv_chat));
        Intent intent = shadowOf(store).getNextStartedActivity();
        SupportChatActivity chat = reopen(intent);
        // bConnect is read straight from the activity; messages are typed only once it is true.
        StandIn.waitFor("connected", () -> chat.bConnect);

        type(chat, "Can I order a sample piece?");
        StandIn.waitFor("sent", () -> state.find("supplierChatMessages", "messageContent", "Can I order a sample piece?") != null);
        // The supplier's reply must show on the screen that sent the question.
        StandIn.waitFor("supplier's answer", () -> StandIn.shows(chat, "add one piece of the variant"));
        chat.finish();

        // A second screen from the same intent must load both sides of the conversation as
        // history.
        SupportChatActivity again = reopen(intent);
        StandIn.waitFor("history", () -> StandIn.shows(again, "add one piece of the variant"));
        again.finish();
        assertTrue(StandIn.shows(again, "Can I order a sample piece?"));

        // the Notifs tab lists the chat with its last message, and its row opens the chat
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(2);
        RecyclerView rows = NotificationsTest.notifsTab(main).getView().findViewById(R.id.recyclerView);
        StandIn.waitFor("the chat on the Notifs tab", () -> StandIn.row(rows, "add one piece of the variant") != null);
        StandIn.click(StandIn.row(rows, "Harbor Craft Supply"));
        // The row must start the chat with sv-ls-1 as START_ACTIVITY_INTENT, the same first value
        // the other tests pass to startActivityInstance.
        assertEquals("sv-ls-1", StandIn.started(main, SupportChatActivity.class).getStringExtra(SupportChatActivity.START_ACTIVITY_INTENT));
    }

    @Test
    public void ownMessageIsRecalledAndEmptyTextIsNotSent() {
        StandIn.signInNew("chat-sup-2");
        MainActivity main = ChatSupport.main();
        SupportChatActivity.startActivityInstance(main, "sv-ls-1", "sup-ls-1");
        SupportChatActivity chat = reopen(shadowOf(main).getNextStartedActivity());
        StandIn.waitFor("connected", () -> chat.bConnect);
        // The account's group id is read so the checks below only count this chat's messages.
        String group = state.find("supplierChatGroups", "userId", "chat-sup-2").get("groupId").getAsString();

        type(chat, "  ");
        StandIn.settle(500);
        // Whitespace-only text must not be stored, so after the settle no message exists in the
        // group.
        assertTrue(state.filter("supplierChatMessages", m -> group.equals(m.get("groupId").getAsString())).isEmpty());

        type(chat, "Wrong shop, sorry");
        StandIn.waitFor("sent", () -> state.find("supplierChatMessages", "messageContent", "Wrong shop, sorry") != null);
        // Waits for the row before reading its text view, because the sent message is shown only
        // after it is stored.
        StandIn.waitFor("shown", () -> ChatSupport.inRow(chat.findViewById(R.id.recyclerView), "Wrong shop, sorry", R.id.messageTextView) != null);
        JsonObject sent = state.find("supplierChatMessages", "messageContent", "Wrong shop, sorry");
        assertNotNull(sent);

        RecyclerView list = chat.findViewById(R.id.recyclerView);
        View text = ChatSupport.inRow(list, "Wrong shop, sorry", R.id.messageTextView);
        assertNotNull(text);
        // The long press opens the operation bar over the message.
        text.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the bar lays out its three entries side by side within its width
        RecyclerView bar = chat.findViewById(R.id.operateRecyclerView);
        StandIn.layout(bar);
        // After layout, the bar must hold three entries, the third ending within the bar's width.
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(2).getRight() <= bar.getWidth());
        StandIn.click(StandIn.row(bar, "recall"));
        // sent is the record found in state, so the wait sees its messageStatus turn 80 after
        // recall is tapped.
        StandIn.waitFor("recalled", () -> sent.get("messageStatus").getAsInt() == 80);
        // the conversation's first message shows recalled at once
        StandIn.waitFor("shown recalled", () -> StandIn.shows(chat, chat.getString(R.string.label_you_have_recalled_a_message)));
        // Recalling also empties the stored content.
        assertEquals("", sent.get("messageContent").getAsString());
    }

    @Test
    public void unknownSupplierIsReported() {
        StandIn.signInNew("chat-sup-3");
        MainActivity main = ChatSupport.main();
        // A supplier id the server does not know, with an empty second argument.
        SupportChatActivity.startActivityInstance(main, "no-such-supplier", "");
        SupportChatActivity chat = reopen(shadowOf(main).getNextStartedActivity());
        StandIn.waitFor("reported", () -> chat.getString(R.string.toast_cant_find_the_support).equals(ShadowToast.getTextOfLatestToast()));
        // An unknown supplier must give the toast and create no chat group for the account.
        assertTrue(state.filter("supplierChatGroups", g -> "chat-sup-3".equals(g.get("userId").getAsString())).isEmpty());
    }
}
