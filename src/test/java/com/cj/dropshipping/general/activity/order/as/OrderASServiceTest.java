package com.cj.dropshipping.general.activity.order.as;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.order.DsSupport;
import com.cj.dropshipping.general.activity.order.dropshipping.OrderDropshippingDisputeEditActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import standin.State;

/** Disputes: the list from the Mine row, opening a dispute with its checks, and answering one from its view. */
@RunWith(RobolectricTestRunner.class)
public class OrderASServiceTest {

    /**
     * Set anew before each test; dispute and the assertions read records from it.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    @Test
    public void listShowsOpenDisputes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderASServiceActivity.class);
        OrderASServiceActivity screen = Robolectric.buildActivity(OrderASServiceActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        StandIn.waitFor("the disputes", () -> DsSupport.shows(rv, "CJ-D-301"));
        // The absence is checked only after CJ-D-301 has shown, so an unloaded list cannot pass
        // it.
        assertTrue(!DsSupport.shows(rv, "CJ-D-201"));
    }

    @Test
    public void disputeNeedsTypeOperationAndText() {
        // as a sub-order row's dispute button builds it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDropshippingDisputeEditActivity.class)
                .putExtra("id", "CJ-D-302").putExtra("disputeType", "2").putExtra("supplierId", "")
                .putExtra("orderMoney", "12.75").putExtra("orderNumber", "#1302");
        OrderDropshippingDisputeEditActivity edit = Robolectric.buildActivity(OrderDropshippingDisputeEditActivity.class, intent).setup().get();
        // the order the dispute is for loads first
        StandIn.settle(1500);

        StandIn.settle(50); // ButterKnife takes one click per looper turn

        edit.findViewById(R.id.btn_confirm).performClick();
        // The checks run in the order type, operation, message, and each confirm reports only the
        // first one missing, so each is supplied before the next confirm.
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.toast_please_select_dispute_type)));
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.tv_dispute_type).performClick();
        // Index 0 picks the first entry of the list that the tap opened.
        StandIn.pick(edit.getWindow().getDecorView(), 0);
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.toast_please_select_expected_operation)));
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.tv_expected_operation).performClick();
        StandIn.pick(edit.getWindow().getDecorView(), 0);
        ((EditText) edit.findViewById(R.id.et_message)).setText("   ");
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        // A message of only spaces is refused like an empty one.
        edit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ShadowToast.showedToast(edit.getString(R.string.toast_please_enter_your_message_here)));
        // The three refused confirms leave no dispute for CJ-D-302 in the State.
        assertTrue(state.filter("todoDisputes", d -> "CJ-D-302".equals(d.get("orderId").getAsString())).isEmpty());

        ((EditText) edit.findViewById(R.id.et_message)).setText("The parcel never arrived");
        StandIn.settle(50); // ButterKnife takes one click per looper turn
        edit.findViewById(R.id.btn_confirm).performClick();
        // The screen finishing is the sign that the valid dispute was sent.
        StandIn.waitFor("the dispute", () -> edit.isFinishing());
        JsonObject d = state.find("todoDisputes", "orderId", "CJ-D-302");
        assertNotNull(d);
        assertEquals("1", d.get("expectResult").getAsString());
        assertEquals("2", d.get("orderSource").getAsString());
        // The check uses contains because the message field holds the messages as a JSON string,
        // the same string that lastMessage parses.
        assertTrue(d.get("message").getAsString().contains("The parcel never arrived"));
        // no refund is offered until one is made
        assertFalse(DsSupport.shows(view("CJ-D-302").findViewById(R.id.recyclerView), "We offer a refund"));
    }

    /** The dispute's view, as its list row's View button opens it. */
    private static OrderASServiceViewActivity view(String orderId) {
        // Each call builds a new list screen, so one test can open several disputes in turn.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderASServiceActivity.class);
        OrderASServiceActivity list = Robolectric.buildActivity(OrderASServiceActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("the disputes", () -> DsSupport.shows(rv, orderId));
        DsSupport.row(rv, orderId).findViewById(R.id.btn_view).performClick();
        // The dispute screen is built from the intent that the View button started, so it gets
        // that row's extras.
        OrderASServiceViewActivity view = Robolectric.buildActivity(OrderASServiceViewActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView thread = view.findViewById(R.id.recyclerView);
        // The adapter check keeps the poll from laying out a thread that has no adapter yet; for
        // CJ-D-604 the thread must show DCJ-D-604.
        StandIn.waitFor("the dispute", () -> thread.getAdapter() != null && DsSupport.shows(thread, "D" + orderId));
        return view;
    }

    private static void type(String text) {
        // Fills and confirms the dialog shown last, so it must follow the click that opens the
        // input dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.confirmView).performClick();
    }

    private JsonObject dispute(String orderId) {
        // Looks the record up on each call, so it reflects what the last action wrote.
        return state.find("todoDisputes", "orderId", orderId);
    }

    @Test
    public void replyWithAPictureThenCloseTheDispute() throws IOException {
        OrderASServiceViewActivity view = view("CJ-D-604");
        RecyclerView thread = view.findViewById(R.id.recyclerView);
        DsSupport.layout(thread);
        // After layout the last child is the bottom row of the thread, and its reply button is the
        // one used.
        thread.getChildAt(thread.getChildCount() - 1).findViewById(R.id.btn_reply).performClick();
        // The forResult intent is kept so that the reply's result can be handed back to the view
        // further down.
        Intent replyIntent = shadowOf(view).getNextStartedActivityForResult().intent;
        OrderASServiceReplyActivity reply = Robolectric.buildActivity(OrderASServiceReplyActivity.class, replyIntent).setup().get();

        // a reply needs its text
        reply.findViewById(R.id.enterView).performClick();
        assertTrue(ShadowToast.showedToast(reply.getString(R.string.toast_please_enter_your_message_here)));

        RecyclerView attachments = reply.findViewById(R.id.recyclerView);
        DsSupport.layout(attachments);
        // The first cell of the attachment list opens the picker.
        attachments.getChildAt(0).performClick();
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        // A real 40 by 30 PNG is written to the cache so the picked uri names a readable image.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        // The picked file comes back as ClipData holding one uri, with RESULT_OK.
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, picked);
        // One picked file takes the attachment count to 2.
        StandIn.waitFor("the picture", () -> attachments.getAdapter().getItemCount() == 2);

        ((EditText) reply.findViewById(R.id.et_message)).setText("The box was open, photo attached.");
        reply.findViewById(R.id.enterView).performClick();
        StandIn.waitFor("the reply", reply::isFinishing);
        JsonObject last = lastMessage(dispute("CJ-D-604"));
        assertEquals("The box was open, photo attached.", last.get("remark").getAsString());
        String url = last.getAsJsonArray("image").get(0).getAsString();
        // The key is the text after the last slash: a url ending in /abc.png gives abc.png, and a
        // url with no slash gives the whole url.
        String key = url.substring(url.lastIndexOf('/') + 1);
        // The stored object must carry the same key that the reply's picture url names.
        assertNotNull("the picture is stored", state.find("storedObjects", "key", key));

        // Robolectric does not deliver the reply's result when it finishes, so the result is
        // passed to the view by hand, and the view then shows the new reply.
        shadowOf(view).receiveResult(replyIntent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        assertTrue(DsSupport.shows(thread, "The box was open, photo attached."));

        // The thread is laid out again because the result refreshed it, so the last child is read
        // from the new layout.
        DsSupport.layout(thread);
        thread.getChildAt(thread.getChildCount() - 1).findViewById(R.id.btn_close).performClick();
        // Closing asks for confirmation first, and the dialog's confirm sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmView).performClick();
        StandIn.waitFor("the dispute closed", view::isFinishing);
        // The closed dispute ends with status 5.
        assertEquals("5", dispute("CJ-D-604").get("status").getAsString());
    }

    @Test
    public void replyWithAVideoThatFailsToUploadToastsAndHidesLoading() throws IOException {
        OrderASServiceViewActivity view = view("CJ-D-301");
        RecyclerView thread = view.findViewById(R.id.recyclerView);
        DsSupport.layout(thread);
        thread.getChildAt(thread.getChildCount() - 1).findViewById(R.id.btn_reply).performClick();
        OrderASServiceReplyActivity reply = Robolectric.buildActivity(OrderASServiceReplyActivity.class,
                shadowOf(view).getNextStartedActivityForResult().intent).setup().get();

        RecyclerView attachments = reply.findViewById(R.id.recyclerView);
        DsSupport.layout(attachments);
        attachments.getChildAt(0).performClick();
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        // a video that recorded nothing: the upload address refuses an empty file
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.mp4");
        // Closing a new stream at once leaves a zero-byte file.
        new FileOutputStream(file).close();
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals(2, attachments.getAdapter().getItemCount());

        ((EditText) reply.findViewById(R.id.et_message)).setText("The box was open, video attached.");
        reply.findViewById(R.id.enterView).performClick();
        // The waited toast is the literal text "Upload Failed!", not a string resource.
        StandIn.waitFor("the upload failure", () -> ShadowToast.showedToast("Upload Failed!"));
        StandIn.settle(500);
        // After the settle, the main looper runs another 300 ms of delayed work, so the loading
        // view has had time to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse("loading hidden", reply.findViewById(R.id.lottieProgressView).isShown());
        // A failed upload leaves the reply screen open.
        assertFalse(reply.isFinishing());
    }

    private static JsonObject lastMessage(JsonObject d) {
        // The message field is a JSON string holding an array, and its last element is the newest
        // message; an empty array would make get(-1) throw.
        com.google.gson.JsonArray messages = com.google.gson.JsonParser.parseString(d.get("message").getAsString()).getAsJsonArray();
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    @Test
    public void refundIsAcceptedOrRefusedWithAReasonAndAResendShowsItsAddress() {
        OrderASServiceViewActivity accept = view("CJ-D-602");
        RecyclerView thread = accept.findViewById(R.id.recyclerView);
        // The refund amount 9.50 must show before the offer is accepted.
        assertTrue(DsSupport.shows(thread, "9.50"));
        // The row is found by its text, so the agree button is the one on the refund offer's row.
        DsSupport.row(thread, "cracked lamp").findViewById(R.id.btn_agree).performClick();
        StandIn.waitFor("the refund", accept::isFinishing);
        // Accepting moves the dispute to status 3.
        assertEquals("3", dispute("CJ-D-602").get("status").getAsString());

        OrderASServiceViewActivity refuse = view("CJ-D-603");
        View refundRow = DsSupport.row(refuse.findViewById(R.id.recyclerView), "scratched flask");
        // The same row view is used for both refusals, since the first refusal, which has a blank
        // reason, keeps the screen open.
        refundRow.findViewById(R.id.btn_no).performClick();
        type("   ");
        assertTrue(ShadowToast.showedToast(refuse.getString(R.string.toast_please_input_message)));
        // The blank reason leaves the status at 2.
        assertEquals("2", dispute("CJ-D-603").get("status").getAsString());
        refundRow.findViewById(R.id.btn_no).performClick();
        type("Only a full refund covers the damage.");
        StandIn.waitFor("the refusal", refuse::isFinishing);
        assertEquals("4", dispute("CJ-D-603").get("status").getAsString());
        JsonObject last = lastMessage(dispute("CJ-D-603"));
        assertEquals("Only a full refund covers the damage.", last.get("refuseCause").getAsString());
        // The refusal stores the reason and the amount 7.25 in the newest message.
        assertEquals("7.25", last.get("refuseMoney").getAsString());

        // a resend shows the address it goes to; accepting it leads to the resend screen
        OrderASServiceViewActivity resend = view("CJ-D-601");
        RecyclerView resendThread = resend.findViewById(R.id.recyclerView);
        // The address is waited for because it shows after the thread itself.
        StandIn.waitFor("the address", () -> DsSupport.shows(resendThread, "27 Harbor Lane"));
        assertTrue(DsSupport.shows(resendThread, "Ray Moss"));
        DsSupport.row(resendThread, "27 Harbor Lane").findViewById(R.id.btn_agree).performClick();
        // Accepting a resend starts the resend screen instead of finishing the view.
        assertEquals(OrderSSServiceResendBlockActivity.class.getName(), shadowOf(resend).getNextStartedActivity().getComponent().getClassName());
    }
}
