package moudle.cj.common.utils;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Dark theme: whether it is on, switching it, and dark styling for HTML shown in web views.
 */
public class ThemeDarkUtils {

    public static final String LIGHT_MODE = "light";
    public static final String DARK_MODE = "dark";

    public static boolean isNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * "light" or "dark" sets that theme; anything else follows the system.
     */
    public static void applyTheme(String themePref) {
        if (LIGHT_MODE.equals(themePref)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (DARK_MODE.equals(themePref)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /**
     * In the dark theme the HTML gets a style of light text on a dark page; otherwise it comes
     * back as it is.
     */
    public static String getDarkModeHtml(Context context, String html) {
        if (html == null) {
            html = "";
        }
        if (!isNightMode(context)) {
            return html;
        }
        String style = "<style type=\"text/css\">"
                + "body{background-color:#1E1E1E !important;color:#E0E0E0 !important;}"
                + "*{background-color:transparent !important;color:#E0E0E0 !important;}"
                + "a{color:#FF8A3D !important;}"
                + "</style>";
        return "<html><head>" + style + "</head><body>" + html + "</body></html>";
    }
}
