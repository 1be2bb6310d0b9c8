/*
 * Drives the article editor from the main activity and reads back what was stored in the State
 * returned by StandIn.server(). Each test opens a fresh editor with newArticle. publish fills the
 * title and text, adds the first listed topic through the topic dialog, taps send, and waits for
 * both the stored record and the editor to finish before returning the record. pickPictures
 * answers the editor's picker request with generated PNG files, so the picture tests can count img
 * tags in the stored content. The tests cover the topic limit, picture upload, clipboard video
 * links and an undecodable gallery file.
 */
package com.cj.dropshipping.general.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import moudle.cj.common.function.ForumImageSpan;
import standin.State;

/** Posting an article: 1 to 5 topics, up to 3 pictures uploaded first, YouTube links looked up. */
@RunWith(RobolectricTestRunner.class)
public class SendArticleTest {

    /**
     * Set again in setUp for each test; publish and the assertions look stored records up in it by
     * collection name and field value.
     */
    private State state;

    @Before
    public void setUp() {
        state = StandIn.server();
        StandIn.signIn();
    }

    /**
     * Returns the first showing dialog that contains a topic list, or null when none is showing.
     * Callers poll it through waitFor because the dialog appears after the tap, and each call
     * scans again, so a dialog that has closed stops matching.
     */
    private static Dialog topicDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.rv_topic_list) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Builds and sets up a main activity, asks the editor to start from it with the arguments 1
     * and "-1", and returns the editor activity that StandIn.next yields for that start.
     */
    private static ForumSendArticleActivity newArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ForumSendArticleActivity.startInstanceActivity(main, 1, "-1");
        return StandIn.next(main, ForumSendArticleActivity.class);
    }

    /** Fills title and text, picks the first topic and publishes; returns the stored article. */
    private JsonObject publish(ForumSendArticleActivity send, String title, String text) {
        ((EditText) send.findViewById(R.id.et_article_title)).setText(title);
        ((EditText) send.findViewById(R.id.et_article_content)).getText().append(text);
        send.findViewById(R.id.tv_add_topic).performClick();
        StandIn.waitFor("topic dialog", () -> topicDialog() != null);
        RecyclerView topics = topicDialog().findViewById(R.id.rv_topic_list);
        // The list must be laid out before getChildAt(0) finds a row. Only row 0 is added, so
        // every article published this way carries exactly one topic.
        StandIn.layout(topics);
        topics.getChildAt(0).findViewById(R.id.tv_add).performClick();
        topicDialog().findViewById(R.id.tv_complete).performClick();
        // Idling lets the work posted by the completed dialog run before the send tap.
        shadowOf(Looper.getMainLooper()).idle();
        send.findViewById(R.id.enterView).performClick();
        // The record is looked up with its first letter upper-cased, e.g. "my shelf photos" is
        // found as "My shelf photos". The title must be non-empty because charAt(0) is read.
        String stored = Character.toUpperCase(title.charAt(0)) + title.substring(1);
        // Waiting first for the record and then for isFinishing means the returned record is read
        // only after the editor has saved and closed.
        StandIn.waitFor("article stored", () -> state.find("forumArticles", "title", stored) != null);
        StandIn.waitFor("closed", send::isFinishing);
        return state.find("forumArticles", "title", stored);
    }

    /**
     * Writes a 40 by 30 RGB PNG under the given name in the app cache directory and returns a file
     * Uri for it. Reusing a name overwrites the earlier file.
     */
    private static Uri picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /** Taps the picture button with the permissions granted and answers the picker with the named pictures. */
    private static Intent pickPictures(ForumSendArticleActivity send, String... names) throws IOException {
        // Permissions are granted before the tap. The intent read back afterwards is the request
        // the editor started for a result, which the result below must answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        send.findViewById(R.id.img_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        // The first name seeds the ClipData and the remaining names are added as items, so at
        // least one name is required; for example, four names give a clip of four Uris.
        ClipData clip = ClipData.newRawUri("", picture(names[0]));
        for (int i = 1; i < names.length; i++) {
            clip.addItem(new ClipData.Item(picture(names[i])));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers RESULT_OK against the editor's own request, then idles the looper so the editor
        // can insert the pictures before the caller continues.
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Sending without a topic must show the at-least-one toast and store nothing. Six taps on
     * whichever row comes first must leave one row in the list and show the limit label. The
     * stored article keeps five topic ids, so the sixth tap adds nothing.
     */
    @Test
    public void articleNeedsATopicAndTakesAtMostFive() {
        ForumSendArticleActivity send = newArticle();
        // Idling first lets the editor's startup work run before the fields are set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) send.findViewById(R.id.et_article_title)).setText("my packing checklist");
        ((EditText) send.findViewById(R.id.et_article_content)).setText("Tape, boxes and labels.");

        StandIn.click(send.findViewById(R.id.enterView));
        assertEquals(send.getString(R.string.forum_label_send_article_topic_least_one3), ShadowToast.getTextOfLatestToast());
        // The lookup uses the capitalised title, as publish does; null shows that the rejected
        // send stored nothing.
        assertNull(state.find("forumArticles", "title", "My packing checklist"));

        StandIn.click(send.findViewById(R.id.tv_add_topic));
        StandIn.waitFor("topic dialog", () -> topicDialog() != null);
        Dialog dialog = topicDialog();
        RecyclerView topics = dialog.findViewById(R.id.rv_topic_list);
        // The test idles and lays the list out before every tap because the list changes after
        // each add, so row 0 must be rebuilt before it is tapped.
        for (int i = 0; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            StandIn.layout(topics);
            StandIn.click(topics.getChildAt(0).findViewById(R.id.tv_add));
        }
        assertEquals(1, topics.getAdapter().getItemCount());
        assertTrue(StandIn.shows(dialog.findViewById(R.id.tv_label_remain_topic), send.getString(R.string.forum_label_select_topic_reach_limit)));
        StandIn.click(dialog.findViewById(R.id.tv_complete));

        StandIn.click(send.findViewById(R.id.enterView));
        StandIn.waitFor("article stored", () -> state.find("forumArticles", "title", "My packing checklist") != null);
        JsonObject article = state.find("forumArticles", "title", "My packing checklist");
        assertEquals(5, article.getAsJsonArray("topicIds").size());
        assertEquals("1001", article.get("userId").getAsString());
        assertTrue(article.get("content").getAsString().contains("Tape, boxes and labels."));
        StandIn.waitFor("closed", send::isFinishing);
    }

    /**
     * Four pictures are picked, but the stored content must hold exactly three img tags. Each
     * tag's key must exist in storedObjects with a positive size, and mainImg must point at the
     * first tag's object.
     */
    @Test
    public void picturesAreUploadedFirstAndAtMostThreeGoIn() throws IOException {
        ForumSendArticleActivity send = newArticle();
        Intent picker = pickPictures(send, "shelf1.png", "shelf2.png", "shelf3.png", "shelf4.png");
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        JsonObject article = publish(send, "my shelf photos", "Three shelves, sorted by size.");
        // Group 1 captures the object key after the storage host, so each tag can be matched to a
        // stored object.
        Matcher img = Pattern.compile("<img src=\"https://storage\\.shop\\.example/([^\"]+)\"/>").matcher(article.get("content").getAsString());
        int uploaded = 0;
        String first = null;
        while (img.find()) {
            uploaded++;
            // first keeps only the earliest match, which is the one mainImg is compared with.
            first = first == null ? img.group(1) : first;
            JsonObject stored = state.find("storedObjects", "key", img.group(1));
            assertTrue("stored " + img.group(1), stored != null && stored.get("size").getAsLong() > 0);
        }
        // The content is passed as the failure message, so a wrong count prints the stored HTML.
        assertEquals(article.get("content").getAsString(), 3, uploaded);
        assertEquals("https://storage.shop.example/" + first, article.get("mainImg").getAsString());
        assertTrue(article.get("content").getAsString(), article.get("content").getAsString().contains("Three shelves, sorted by size."));
    }

    /**
     * Both pictures inserted after existing text must reach the content. publish appends an empty
     * string here, so the typed text stays as it is.
     */
    @Test
    public void picturesAfterTheTextAllGoIn() throws IOException {
        ForumSendArticleActivity send = newArticle();
        EditText content = send.findViewById(R.id.et_article_content);
        content.setText("Two shelves, side by side.");
        // Moving the cursor to the end places the pictures after the text rather than before it.
        content.setSelection(content.length());
        pickPictures(send, "side1.png", "side2.png");

        JsonObject article = publish(send, "my two shelves", "");
        Matcher img = Pattern.compile("<img src=\"https://storage\\.shop\\.example/[^\"]+\"/>").matcher(article.get("content").getAsString());
        int uploaded = 0;
        while (img.find()) {
            uploaded++;
        }
        assertEquals(article.get("content").getAsString(), 2, uploaded);
    }

    /**
     * Video links arrive through the clipboard. A known video shows a card with its title, and an
     * unknown one adds a second card without text. The stored videos field joins both links in
     * clipboard order, and the detail screen shows both again.
     */
    @Test
    public void youTubeLinkIsLookedUpShownAndSentWithTheArticle() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = "https://www.youtube.com/watch?v=pk7Wrap0001";
        // The first link is on the clipboard before the editor is built, and the wait below
        // expects the editor to pick it up.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
        ForumSendArticleActivity send = newArticle();
        View videos = send.findViewById(R.id.ll_video);
        StandIn.waitFor("video card", () -> StandIn.shows(videos, "Wrapping fragile items in five minutes"));
        // a link YouTube knows no video for is still attached, without title
        String gone = "https://www.youtube.com/watch?v=zz9Gone0000";
        clipboard.setPrimaryClip(ClipData.newPlainText("link", gone));
        StandIn.waitFor("second card", () -> ((android.view.ViewGroup) videos).getChildCount() == 2);
        // texts(videos) holding one entry shows that the second card carries no text of its own.
        assertEquals(1, StandIn.texts(videos).size());

        JsonObject article = publish(send, "wrapping video", "Watch this before packing.");
        // The expected value follows clipboard order with a comma between the links; two links a
        // and b give "a,b".
        assertEquals(link + "," + gone, article.get("videos").getAsString());

        // Opening the stored id in the detail screen checks that the videos field is read back,
        // not only sent.
        ArticleDetailActivity2 detail = ArticleDetailTest.open(article.get("id").getAsString());
        android.view.ViewGroup shown = detail.findViewById(R.id.llay_video);
        StandIn.waitFor("videos in detail", () -> StandIn.shows(shown, "Wrapping fragile items in five minutes") && shown.getChildCount() == 2);
    }

    /**
     * A picture file whose bytes do not decode is picked as a single data Uri rather than as
     * ClipData. It must still leave exactly one ForumImageSpan in the content.
     */
    @Test
    public void unreadableGalleryPictureStaysAPlaceholder() throws IOException {
        // as on a device, bytes that are no picture decode to null
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File broken = new File(Environment.getExternalStorageDirectory(), "DCIM/broken.jpg");
        // The DCIM folder under external storage is created first so the write below has a parent
        // directory.
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "not a picture".getBytes(StandardCharsets.UTF_8));
        ForumSendArticleActivity send = newArticle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        send.findViewById(R.id.img_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(send).getNextStartedActivityForResult().intent;
        // Unlike pickPictures, this result carries the Uri through setData, the single-pick form.
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        shadowOf(Looper.getMainLooper()).idle();

        EditText content = send.findViewById(R.id.et_article_content);
        assertEquals(1, content.getText().getSpans(0, content.length(), ForumImageSpan.class).length);
    }
}
