/*
 * Searches products by photo file. Each test writes a temporary file whose bytes are a short UTF-8
 * text and opens SearchImageActivity with the file's path as a string extra. A matching photo must
 * give exactly one catalogue product in the list. A photo with no match shows the empty layout and
 * hides the list, and a path to no file finishes the screen.
 */
package com.cj.dropshipping.general.activity.product;

import static com.cj.dropshipping.general.activity.product.ProductScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.dataCore.bean.pojo.product.NormalCJProductInfoPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Searching products by a picked photo (the stand-in matches the photo's content). */
@RunWith(RobolectricTestRunner.class)
public class ImageSearchTest {

    @Before
    public void setUp() {
        StandIn.server();
    }

    private static SearchImageActivity open(String path) {
        return Robolectric.buildActivity(SearchImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchImageActivity.class)
                        .putExtra(SearchImageActivity.START_ACTIVITY_INTENT, path)).setup().get();
    }

    /**
     * The try-with-resources closes the stream before the path is returned, so the content is
     * fully written when the screen reads it. The file is deleted when the JVM exits.
     */
    private static String photo(String content) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file.getAbsolutePath();
    }

    @Test
    public void uploadedPhotoFindsItsProduct() throws IOException {
        SearchImageActivity screen = open(photo("JFIF a white desk lamp"));
        StandIn.waitFor("the matches", () -> shown(screen, "Folding LED Desk Lamp"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The adapter's data must hold exactly one row, the lamp.
        assertEquals(1, adapter.getData().size());
        // The match must be a catalogue product, not a sourcing product.
        assertTrue(!((NormalCJProductInfoPojo) adapter.getData().get(0)).isbSourcingProduct());
    }

    @Test
    public void photoWithoutMatchShowsEmptyViewAndMissingPhotoCloses() throws IOException {
        SearchImageActivity screen = open(photo("JFIF a blue sky"));
        View empty = screen.findViewById(R.id.emptyLayout);
        StandIn.waitFor("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        // With no match, the list is hidden (GONE) and the empty layout shows.
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerView).getVisibility());

        // This path names no file, so the screen finishes during setup.
        assertTrue(open("/no/such/photo.jpg").isFinishing());
    }
}
