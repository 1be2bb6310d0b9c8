/*
 * Converts between dp and pixel values and reads display sizes and navigation-bar state for the
 * current device. The dp helpers use the density from a context's resources, or from the
 * application object held by CommonModule when no context is passed. The screen-size methods read
 * the default display through WindowManager. They return either the size visible to the app or,
 * from API 17, the full physical size. getBottomNavigationBarHeight subtracts the visible height
 * from that full height, but only after checkNavigationBarShow reports a bar from the framework
 * flag and the system overrides.
 */
package moudle.cj.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import moudle.cj.common.app.CommonModule;

/**
 * dp,px转换工具类
 */
public class DpPxUtils {
    /**
     * applyDimension multiplies by the display density and the cast truncates: with density 2.75,
     * 10 dp gives 27.5 and returns 27.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Same conversion using the application's resources, so it can be called where no context is
     * at hand; it depends on CommonModule already holding the application.
     */
    public static int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                CommonModule.getCommonApplication().getResources().getDisplayMetrics());
    }

    /**
     * Rounds to nearest by adding 0.5 before truncation: 100 px at density 2.75 is 36.36, plus 0.5
     * is 36.86, giving 36.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕宽
     *
     * @param context
     * @return
     */
    public static int getWidth(Context context) {
        // Width from the Display getters, which report the area available to the app and can leave
        // out system decorations; getScreenW gives the full panel size instead.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final int width = wm.getDefaultDisplay().getWidth();
        final int heith = wm.getDefaultDisplay().getHeight();
        return width;
    }

    /**
     * 获取屏幕高
     *
     * @param context
     * @return
     */
    public static int getHeith(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final int width = wm.getDefaultDisplay().getWidth();
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取屏幕真实宽度
     *
     * @param context
     * @return
     */
    public static int getScreenW(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics exists only from API 17 and includes the system bars; older versions fall
        // back to getMetrics, which gives the app-visible size instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.widthPixels;
    }

    /**
     * 获取屏幕真实高度
     *
     * @param context
     * @return
     */
    public static int getScreenH(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Same API split as getScreenW, returning the height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealMetrics(dm);
        } else {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }

    public static int getScreenHeightWithoutNavigationBar(Context context) {
        // Height from the resources' display metrics, which leaves out the area taken by the
        // navigation bar, unlike getScreenH.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //获取底部导航栏高度
    public static int getBottomNavigationBarHeight(@NonNull Context context) {
        boolean isShowNavigationBar = checkNavigationBarShow(context);
        if (isShowNavigationBar) {
            // Example: a full height of 2340 and a visible height of 2214 give a bar height of 126
            // px. When no bar is reported the result is 0 whatever the difference.
            return getScreenH(context) - getScreenHeightWithoutNavigationBar(context);
        } else
            return 0;
    }

    public static boolean checkNavigationBarShow(@NonNull Context context) {
        boolean show = false;
        Resources rs = context.getResources();
        // Starts from the framework's config_showNavigationBar flag; if that resource id is not
        // found, show stays false unless an override below sets it.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            show = rs.getBoolean(id);
        }
        try {
            // android.os.SystemProperties is hidden API, so it is reached by reflection; the
            // static get is invoked with the class as receiver, which is ignored for a static
            // method.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            int navigationBarIsMin = 0;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                navigationBarIsMin = Settings.System.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            } else {
                navigationBarIsMin = Settings.Global.getInt(context.getContentResolver(),
                        "navigationbar_is_min", 0);
            }
            // Overrides the framework flag: a mainkeys value of "1" or a navigationbar_is_min
            // setting of 1 means no bar, "0" forces a bar, and any other value keeps the resource
            // flag.
            if ("1".equals(navBarOverride) || (1 == navigationBarIsMin)) {
                show = false;
            } else if ("0".equals(navBarOverride))
                show = true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
            // If reflection fails, the resource-based value is returned unchanged.
            e.printStackTrace();
        }
        return show;
    }
}
