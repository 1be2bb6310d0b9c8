package com.cj.dropshipping;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.cj.dropshipping.general.activity.main.MainActivity;
import com.cj.dropshipping.general.activity.product.ProductDetailActivity;

import org.robolectric.Robolectric;

/** What the listing-area tests share: reaching screens the way a user does and reading lists. */
public final class ListingSupport {

    private ListingSupport() {
    }

    /** The signed-in main screen with the Mine tab open. */
    public static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).selectTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        StandIn.enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the Mine tab and returns the screen it starts. */
    public static Intent fromMine(int rowId) {
        MainActivity main = mineTab();
        View row = main.findViewById(rowId);
        assertNotNull("Mine row", row);
        click(row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("started screen", next);
        return next;
    }

    /** The product detail screen of a product, opened as the app opens it. */
    public static ProductDetailActivity productDetail(String productId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailActivity.startInstanceActivity(main, productId, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    /** Starts the screen a tap started from the activity. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("started " + type.getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first RecyclerView under the view that has items. */
    public static RecyclerView list(View root) {
        RecyclerView found = find(root);
        assertNotNull("list", found);
        return found;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView r = find(group.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Lays the list out so its rows exist as child views. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row whose texts contain the text, after laying the list out; null when none. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the screen shows the text, its lists laid out first so their rows exist. */
    public static boolean shows(Activity activity, String text) {
        layoutLists(content(activity));
        return StandIn.shows(content(activity), text);
    }

    private static void layoutLists(View view) {
        if (view instanceof RecyclerView) {
            layout((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                layoutLists(group.getChildAt(i));
            }
        }
    }

    /**
     * Signs in a new account of the test's own (a copy of the seed account under a new id and
     * login name), as StandIn.signIn does for the seed account; extra fields are set on it.
     */
    public static com.google.gson.JsonObject signInNew(String id, String... fields) {
        standin.State state = StandIn.server();
        com.google.gson.JsonObject account = state.list("accounts").get(0).getAsJsonObject().deepCopy();
        account.addProperty("id", id);
        account.addProperty("userId", id);
        account.addProperty("loginName", id);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            account.addProperty(fields[i], fields[i + 1]);
        }
        state.list("accounts").add(account);
        String token = state.signIn(account);
        com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean.ResultBean user =
                new com.google.gson.Gson().fromJson(account, com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean.ResultBean.class);
        moudle.cj.common.Constants.token = token;
        com.cj.accountmoudle.dataCore.UserDataManager.instance().setUserInfoBean(user);
        com.cj.accountmoudle.dataCore.sp.UserDataSPHelper.getUserDataSpHelper().saveToken(token);
        com.cj.accountmoudle.dataCore.sp.UserDataSPHelper.getUserDataSpHelper().saveUserInfo(user);
        return account;
    }

    /** Whether a showing dialog holds the text. */
    public static boolean dialogShowing(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null && StandIn.shows(d.getWindow().getDecorView(), text)) {
                return true;
            }
        }
        return false;
    }

    public static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
