package com.cj.dropshipping;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cj.accountmoudle.dataCore.UserDataManager;
import com.cj.accountmoudle.dataCore.bean.pojo.LoginUserInfoBean;
import com.cj.accountmoudle.dataCore.sp.UserDataSPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;
import moudle.cj.common.Constants;
import standin.State;

/** What the tests share: the stand-in server, waiting for the app's calls, and reading the screen. */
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
        long end = System.currentTimeMillis() + 20000;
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
}
