package com.cj.dropshipping.general.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.adapter.ChatMessageListAdapt;
import com.cj.dropshipping.dataCore.bean.pojo.chat.ChatLoginBean;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.service.IM.IMSocketService;
import com.cj.dropshipping.general.service.IM.param.MessageContentBean;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.State;

/**
 * The agent chat over the socket: history, a message acknowledged and answered by the agent,
 * a recall, and a message the server never acknowledges.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentChatTest {

    /**
     * Server data kept across a test so assertions can read what the app sent and the tests can
     * seed groups and messages.
     */
    private State state;

    @Before
    public void setUp() {
        // Signs the app out, so the guest test runs unsigned while the others sign in themselves.
        state = StandIn.server();
    }

    /** The agent chat as the smart agent's hand-over opens it, with the chat service bound. */
    static ListMainChatActivity open(ChatLoginBean.ResultBean guest) {
        ChatSupport.chatService();
        MainActivity main = ChatSupport.main();
        ListMainChatActivity.startActivityInstance(main, guest);
        // The Intent is the one the main screen started, so it carries exactly the extras
        // startActivityInstance put on it.
        ListMainChatActivity chat = Robolectric.buildActivity(ListMainChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Since && binds tighter than ||, this waits for loaded members, or for a toast together
        // with the screen finishing, so a refused open ends the wait too.
        StandIn.waitFor("conversation open", () -> chat.memberList.size() > 0 || ShadowToast.getTextOfLatestToast() != null && chat.isFinishing());
        return chat;
    }

    static void type(ListMainChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.messageInputView)).setText(text);
        // StandIn.click re-enables ButterKnife taps and idles the looper, so the send handler runs
        // before this returns.
        StandIn.click(chat.findViewById(R.id.sendMessageView));
    }

    /** The sent message as the screen shows it once acknowledged (the screen updates the row half a second later). */
    static MessageContentBean acknowledged(ListMainChatActivity chat, String text) {
        // Each poll moves the looper clock 100 ms, so under waitFor five polls reach the delayed
        // half-second row update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MessageContentBean sent = shown(chat, text);
        // Returns null until the status is 66 and the id carries the im- prefix; waitFor keeps
        // polling until both hold.
        return sent != null && sent.getMessageSendStatus() == 66 && sent.getId().startsWith("im-") ? sent : null;
    }

    static List<MessageContentBean> shown(ListMainChatActivity chat) {
        // Reads the adapter's data rather than its views, so it counts messages whose rows were
        // never laid out.
        return ((ChatMessageListAdapt) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    static MessageContentBean shown(ListMainChatActivity chat, String text) {
        for (MessageContentBean m : shown(chat)) {
            // Compares with the decoded content; the server keeps it percent-encoded, as the later
            // lookups show.
            if (text.equals(m.getDecodeMsgContent())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void historyShowsAndAMessageIsAcknowledgedAndAnswered() {
        StandIn.signIn();
        ListMainChatActivity chat = open(null);
        StandIn.waitFor("history", () -> StandIn.shows(chat, "Hola, su paquete salio del almacen ayer."));

        type(chat, "Where can I see the tracking of my parcel?");
        StandIn.waitFor("acknowledged", () -> acknowledged(chat, "Where can I see the tracking of my parcel?") != null);
        StandIn.waitFor("agent's answer", () -> StandIn.shows(chat, "Use the Order checks tab with your order number"));
        // The server stores the text percent-encoded, with spaces as %20 and ? as %3F.
        assertNotNull(state.find("chatMessages", "msgContent", "Where%20can%20I%20see%20the%20tracking%20of%20my%20parcel%3F"));
        // The input box is cleared once the message is sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.messageInputView)).getText().toString());
    }

    @Test
    public void ownMessageIsRecalledAndAnEmptyOneIsNotSent() {
        StandIn.signInNew("chat-recall-1");
        ListMainChatActivity chat = open(null);
        // Counted first, so the whitespace-only message below can be shown to add no server
        // record.
        int before = state.list("chatMessages").size();
        type(chat, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, state.list("chatMessages").size());
        // A new account has no history, so an empty adapter proves no row was added either.
        assertTrue(shown(chat).isEmpty());

        type(chat, "Sent by mistake");
        StandIn.waitFor("acknowledged", () -> acknowledged(chat, "Sent by mistake") != null);
        String id = shown(chat, "Sent by mistake").getId();

        RecyclerView list = chat.findViewById(R.id.recyclerView);
        View text = ChatSupport.inRow(list, "Sent by mistake", R.id.messageTextView);
        assertNotNull(text);
        // A long press opens the operate list; StandIn.row lays it out so its recall row exists as
        // a view.
        text.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View recall = StandIn.row(chat.findViewById(R.id.operateRecyclerView), "recall");
        assertNotNull(recall);
        StandIn.click(recall);
        // The server record's chatType turns to "80"; the assertion after the screen update checks
        // its content was emptied too.
        StandIn.waitFor("recalled", () -> "80".equals(state.find("chatMessages", "id", id).get("chatType").getAsString()));
        StandIn.waitFor("shown recalled", () -> StandIn.shows(chat, chat.getString(R.string.label_you_have_recalled_a_message)));
        assertEquals("", state.find("chatMessages", "id", id).get("msgContent").getAsString());
    }

    @Test
    public void aMessageNotAcknowledgedWithinSevenSecondsIsMarkedFailed() throws InterruptedException {
        // the guest's conversation is closed on the server: its messages are dropped unanswered
        ChatLoginBean.ResultBean guest = new com.google.gson.Gson().fromJson(
                "{\"ID\":\"g-closed\",\"name\":\"Closed guest\",\"userName\":\"closed_guest\"}", ChatLoginBean.ResultBean.class);
        ListMainChatActivity chat = open(guest);
        type(chat, "Anyone there");
        StandIn.waitFor("sending", () -> shown(chat, "Anyone there") != null);
        // Three real seconds in, the message is still at status 0, because no acknowledgement
        // came.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown(chat, "Anyone there").getMessageSendStatus());

        Thread.sleep(4500);
        // With 7.5 s slept, advancing the looper 8 s runs the delayed timeout check, which sets
        // status -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(-1, shown(chat, "Anyone there").getMessageSendStatus());
        // The closed conversation dropped the message, so the server holds no record of it.
        assertTrue(state.filter("chatMessages", m -> m.get("msgContent").getAsString().equals("Anyone%20there")).isEmpty());
    }

    @Test
    public void aLateSessionReplyReconnectsOnceAndStaysConnected() throws InterruptedException {
        StandIn.signInNew("chat-late-1");
        ChatSupport.chatService();
        MainActivity main = ChatSupport.main();
        ListMainChatActivity.startActivityInstance(main, null);
        ListMainChatActivity chat = Robolectric.buildActivity(ListMainChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitFor("connecting", () -> chat.imSocketBinder != null);
        // the server is busy: the first createChat is answered only after its 7 s wait ran out
        synchronized (state) {
            StandIn.waitFor("connected", () -> chat.imSocketBinder.bIOSocketConnected());
            Thread.sleep(7500);
            // Real sleep and clock advance together pass the 7 s wait, whether it is timed by wall
            // time or by SystemClock.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(8));
        }
        // the retry connects anew, and the server pushes the older connection off with dropLine
        StandIn.waitFor("conversation open", () -> chat.memberList.size() > 0);
        // Two more seconds let a second reconnect or dropLine show up before checking that the
        // title and connection held.
        StandIn.settle(2000);
        assertEquals(chat.getString(R.string.title_main_chat), ((TextView) chat.findViewById(R.id.titleView)).getText().toString());
        assertTrue(chat.imSocketBinder.bIOSocketConnected());
    }

    @Test
    public void aBurstOfMoreThanFiftyMessagesInOneSecondShowsEachOnce() {
        // a customer of its own whose agent sent 60 messages within one second
        StandIn.signInNew("chat-burst-1");
        // A group of this customer alone, so the 60 messages below belong to no other test.
        state.list("chatGroups").add(JsonParser.parseString("{\"groupId\":7101,\"groupName\":\"chat-burst-1\",\"customerName\":\"chat-burst-1\","
                + "\"customerId\":\"chat-burst-1\",\"customerType\":1,\"agents\":[\"agent_lena\"],\"open\":true}"));
        // All 60 share one longTime and count up through appMsgCount 1 to 60, so the whole burst
        // sits in a single second.
        for (int i = 1; i <= 60; i++) {
            state.list("chatMessages").add(JsonParser.parseString("{\"id\":\"im-burst-" + i + "\",\"groupId\":7101,\"fromUserId\":\"ag1\",\"fromProductId\":\"agent_lena\","
                    + "\"sender\":\"ERP\",\"msgType\":\"1\",\"msgContent\":\"Tracking%20line%20" + i + "\",\"longTime\":1714560000,\"appMsgCount\":" + i + ",\"customerRead\":true}"));
        }
        // a first visit stores the newest page, then the customer leaves the chat
        ServiceController<IMSocketService> service = ChatSupport.chatService();
        MainActivity main = ChatSupport.main();
        ListMainChatActivity.startActivityInstance(main, null);
        ActivityController<ListMainChatActivity> first = Robolectric.buildActivity(ListMainChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The first visit shows the newest page of 20 of the 60.
        StandIn.waitFor("newest page", () -> shown(first.get()).size() == 20);
        first.pause().stop();
        // Pausing and stopping the screen reports the customer away; the server marks it with
        // appStatus "2".
        StandIn.waitFor("left", () -> "2".equals(state.find("chatClients", "loginName", "chat-burst-1").get("appStatus").getAsString()));
        first.destroy();
        // Destroying the screen and the service makes the return visit bind a new service and load
        // anew.
        service.destroy();
        // coming back fetches the rest of that second and shows each message once
        ListMainChatActivity chat = open(null);
        StandIn.waitFor("whole history", () -> shown(chat).size() >= 60);
        // Settling after reaching 60 gives duplicate deliveries time to arrive before counting.
        StandIn.settle(500);
        Set<String> ids = new HashSet<>();
        for (MessageContentBean m : shown(chat)) {
            ids.add(m.getId());
        }
        assertEquals(60, shown(chat).size());
        // 60 rows with 60 distinct ids shows that no message appears twice and none is missing.
        assertEquals(60, ids.size());
    }
}
