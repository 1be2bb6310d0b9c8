/*
 * Seeds one inventory product with one variant and one stock-in record for a new account, then
 * walks from the Mine tab to the inventory list, the product's variants and the variant's records.
 * Each screen is built from the intent the previous one started, and its content is checked
 * against the seeded data.
 */
package com.cj.dropshipping.general.activity.main.mine.inventory;

import static com.cj.dropshipping.StandIn.click;
import static com.cj.dropshipping.general.activity.main.sourcing.SourcingData.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.dropshipping.R;
import com.cj.dropshipping.StandIn;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.main.sourcing.SourcingData;
import com.cj.dropshipping.general.activity.main.ticket.TicketTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.State;

/** My inventory from the Mine row: the list, a product's variants and a variant's in/out records. */
@RunWith(RobolectricTestRunner.class)
public class MyInventoryTest {

    @Test
    public void inventoryListVariantsAndRecords() {
        State state = StandIn.server();
        JsonObject user = SourcingData.signedInAccount(state, "stocker");
        String uid = user.get("id").getAsString();
        // The product has one variant whose stock is split over two storages, s1 and s2. Empty img
        // strings avoid image loading.
        state.list("inventory").add(JsonParser.parseString("{\"userId\":\"" + uid + "\",\"pid\":\"p-pr-1\",\"sku\":\"PRLAMP\",\"nameEn\":\"Folding LED Desk Lamp\","
                + "\"img\":\"\",\"money\":\"8.90\",\"variants\":[{\"sku\":\"PRLAMP-RED\",\"nameEn\":\"Lamp Red\",\"img\":\"\",\"money\":\"8.90\",\"stock\":{\"s1\":3,\"s2\":9}}]}"));
        // A stock-in record in storage s2 for the variant's sku, with optValue 9. This is the
        // record the last screen should list.
        state.list("inventoryRecords").add(JsonParser.parseString("{\"userId\":\"" + uid + "\",\"storageId\":\"s2\",\"sku\":\"PRLAMP-RED\",\"createDate\":1714550400000,"
                + "\"type\":\"In\",\"optValue\":9,\"optAfterValue\":9}"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(TicketTest.mineTab(main).getView().findViewById(R.id.inventoryLayout));
        // StandIn.next is given MainActivity and the screen class the inventory row opens.
        MineInventoryActivity list = StandIn.next(main, MineInventoryActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandIn.waitFor("the product", () -> StandIn.shows(rows, "Folding LED Desk Lamp"));
        // viewDetailView on the product row opens the product detail with its variants.
        click(row(rows, "Folding LED Desk Lamp").findViewById(R.id.viewDetailView));

        MineInventoryDetailActivity detail = Robolectric.buildActivity(MineInventoryDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView variants = detail.findViewById(R.id.variantInventoryRecyclerView);
        StandIn.waitFor("the variant", () -> StandIn.shows(variants, "PRLAMP-RED"));
        click(row(variants, "PRLAMP-RED").findViewById(R.id.viewRecordView));

        Intent recordIntent = shadowOf(detail).getNextStartedActivity();
        // The records screen is started with storage id s2, the storage the seeded record belongs
        // to.
        assertEquals("s2", recordIntent.getStringExtra(MineInventoryProductInOutDetailActivity.START_ACTIVITY_INTENT_BUNDLE));
        MineInventoryProductInOutDetailActivity records = Robolectric.buildActivity(MineInventoryProductInOutDetailActivity.class, recordIntent).setup().get();
        // incoming stock, with a plus sign
        StandIn.waitFor("the record", () -> StandIn.shows(records.findViewById(R.id.recyclerView), "+9"));
        // The title shows a storage name rather than the raw id s2.
        StandIn.waitFor("the storage", () -> StandIn.shows(records.findViewById(R.id.titleView), "US West"));
    }
}
