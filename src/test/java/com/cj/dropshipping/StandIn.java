package com.cj.dropshipping;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;
import moudle.cj.common.Constants;
import standin.State;

/** What the tests share: the stand-in server, waiting for the app's calls, and reading and driving the screen. */
public final class StandIn {

    private StandIn() {
    }

    /**
     * The stand-in server, started once for the run. The app's process-wide session outlives a
     * test, so each call also signs the app out: a test starts signed out unless it signs in.
     */
    public static State server() {
        Constants.token = "";
        UserDataManager.instance().clearUserInfo();
        enableClicks();
        newEventBus();
        routeFromThisApplication();
        return StandInServer.start().state();
    }

    /**
     * ARouter starts once per process and keeps the Application of the first test as the context
     * of a navigation() without one; each test's routes start from its own Application instead.
     */
    private static void routeFromThisApplication() {
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Screens of an earlier test stay registered with the process-wide EventBus; each test gets a
     * new default bus so that they receive nothing from it.
     */
    private static void newEventBus() {
        setStatic(EventBus.class, "defaultInstance", null);
    }

    /**
     * ButterKnife ignores a tap until the main looper has run its re-enabling message; a test that
     * ends right after a tap leaves taps off for the next one, so each test starts with them on.
     */
    public static void enableClicks() {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            java.lang.reflect.Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs the seed account in as a finished sign-in leaves the app: the server knows its token,
     * and the app holds the token and the user as the sign-in presenter stores them.
     */
    public static JsonObject signIn() {
        return signIn(server().list("accounts").get(0).getAsJsonObject());
    }

    /** Signs the given account in the same way (for tests that need an account of their own). */
    public static JsonObject signIn(JsonObject account) {
        State state = server();
        String token = state.signIn(account);
        LoginUserInfoBean.ResultBean user = new Gson().fromJson(account, LoginUserInfoBean.ResultBean.class);
        Constants.token = token;
        UserDataManager.instance().setUserInfoBean(user);
        UserDataSPHelper.getUserDataSpHelper().saveToken(token);
        UserDataSPHelper.getUserDataSpHelper().saveUserInfo(user);
        return account;
    }

    /** Runs the main looper until the condition holds; the app's calls run on other threads meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 45000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper for the time, so the app's calls in flight get their answers. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view and lets the main looper run (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        enableClicks();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in a new account of the test's own (a copy of the seed account under a new id and
     * login name), as signIn does for the seed account; extra fields are set on it.
     */
    public static JsonObject signInNew(String id, String... fields) {
        State state = server();
        JsonObject account = state.list("accounts").get(0).getAsJsonObject().deepCopy();
        account.addProperty("id", id);
        account.addProperty("userId", id);
        account.addProperty("loginName", id);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            account.addProperty(fields[i], fields[i + 1]);
        }
        state.list("accounts").add(account);
        return signIn(account);
    }

    /** The Intent of the screen a tap started from the activity, checked to be of the type. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("started " + type.getSimpleName(), intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + " instead of " + type.getName());
        }
        return intent;
    }

    /** Starts the screen a tap started from the activity. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Lays the list out so its rows exist as child views. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out every list under the view. */
    public static void layoutLists(View view) {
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

    /** The row whose texts contain the text, after laying the list out; null when none. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the screen shows the text, its lists laid out first so their rows exist. */
    public static boolean shows(Activity activity, String text) {
        View content = activity.findViewById(android.R.id.content);
        layoutLists(content);
        return shows(content, text);
    }

    /** The first view of the type under the view, in layout order; null when none. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last shown view of the type under the view (the one opened last); null when none. */
    public static <T extends View> T last(View view, Class<T> type) {
        T found = null;
        if (type.isInstance(view) && view.isShown()) {
            found = type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = last(g.getChildAt(i), type);
                if (f != null) {
                    found = f;
                }
            }
        }
        return found;
    }

    /** Picks the option at the index in the open picker (the last one shown) and confirms it. */
    public static void pick(View root, int index) {
        NumberPicker wheel = last(root, NumberPicker.class);
        if (wheel == null) {
            throw new AssertionError("no picker open");
        }
        wheel.setValue(index);
        ((View) wheel.getParent()).findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
