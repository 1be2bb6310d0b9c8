/*
 * Stateless static helpers for blank checks, number and version text, password rules, the soft
 * keyboard, money fields and device or app facts. The helpers that need the application read it
 * from CommonModule, so getAndoirdId gives "" and the no-argument isApkInDebug gives false while
 * that is null. The password checks return a message instead of a boolean, with "" meaning valid.
 */
package moudle.cj.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import moudle.cj.common.app.APPController;
import moudle.cj.common.app.CommonModule;
import moudle.cj.common.helper.MoneyInputFilter;

/**
 * Small checks and device facts used all over the app.
 */
public class CommonUtils {

    public static boolean strIsEmpty(CharSequence charSequence) {
        // Trims first, so whitespace-only text such as "  " counts as empty.
        return charSequence == null || charSequence.toString().trim().length() == 0;
    }

    /**
     * True for null, blank, or the text "null".
     */
    public static boolean strIsEmptyOrNullCharacter(CharSequence charSequence) {
        // The short-circuit guarantees charSequence is non-null here. The comparison is
        // case-sensitive after trimming, so " null " counts as empty but "NULL" does not.
        return strIsEmpty(charSequence) || "null".equals(charSequence.toString().trim());
    }

    public static boolean listIsEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean canParseDouble(String value) {
        if (strIsEmpty(value)) {
            return false;
        }
        try {
            // Double.parseDouble also accepts forms like "NaN", "1e3" or "1.5f", so all of those
            // return true.
            Double.parseDouble(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean canParseInt(String value) {
        if (strIsEmpty(value)) {
            return false;
        }
        try {
            // Values outside the int range, such as "2147483648", throw and give false.
            Integer.parseInt(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Counts of 1000 and more as thousands with one decimal, cut: 999 gives "999", 1250 gives
     * "1.2k".
     */
    public static String formatNumToThousand(long num) {
        if (num < 1000) {
            return String.valueOf(num);
        }
        // FLOOR division at one decimal: 1250 gives 1.2, then "1.2k". 1000 gives 1.0, which
        // stripTrailingZeros turns into "1k". Negative numbers always take the branch above and
        // come back unformatted.
        BigDecimal thousands = BigDecimal.valueOf(num).divide(BigDecimal.valueOf(1000), 1, RoundingMode.FLOOR);
        return thousands.stripTrailingZeros().toPlainString() + "k";
    }

    /**
     * A number text without needless zeros: "10.50" gives "10.5", "3.00" gives "3". Text that is
     * not a number comes back as it is.
     */
    public static String getSimpleNumberStr(String number) {
        // Null and blank text also come back unchanged.
        if (!canParseDouble(number)) {
            return number;
        }
        try {
            // "1e3" becomes "1000" through toPlainString. Text that passes canParseDouble but that
            // BigDecimal rejects, such as "NaN" or "1.5f", reaches the catch and is returned as
            // given.
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static boolean isValidEmail(CharSequence email) {
        // The address is trimmed before matching, so surrounding spaces do not fail it.
        return !strIsEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.toString().trim()).matches();
    }

    /**
     * Password rule: 6 to 20 characters with at least one letter and one digit. Returns the
     * reason it fails, "" for a valid password.
     */
    public static String newValiaPassword(CharSequence password) {
        // Null is treated as "", so it fails the length rule.
        String pwd = password == null ? "" : password.toString();
        if (pwd.length() < 6 || pwd.length() > 20) {
            return "Password must be 6-20 characters.";
        }
        // Only ASCII letters count, so "abc123" passes, while "abcdef" fails for lacking a digit.
        if (!pwd.matches(".*[A-Za-z].*") || !pwd.matches(".*[0-9].*")) {
            return "Password must contain both letters and numbers.";
        }
        return "";
    }

    /**
     * Stricter password rule: 8 to 20 characters without spaces, with at least one upper-case
     * letter, one lower-case letter and one digit. Returns the reason it fails, "" for a valid
     * password.
     */
    public static String newValiaPassword2(CharSequence password) {
        String pwd = password == null ? "" : password.toString();
        // The length is checked before spaces, so a 7-character password with a space reports the
        // length message.
        if (pwd.length() < 8 || pwd.length() > 20) {
            return "Password must be 8-20 characters.";
        }
        if (pwd.contains(" ")) {
            return "Password cannot contain spaces.";
        }
        if (!pwd.matches(".*[A-Z].*") || !pwd.matches(".*[a-z].*") || !pwd.matches(".*[0-9].*")) {
            return "Password must contain upper-case and lower-case letters and numbers.";
        }
        return "";
    }

    /**
     * True when serverVersion (dotted numbers such as "1.42.0") is newer than localVersion.
     */
    public static boolean needUpdateVersion(String serverVersion, String localVersion) {
        if (strIsEmpty(serverVersion) || strIsEmpty(localVersion)) {
            return false;
        }
        // Both sides are padded with 0, so "1.42.0" against "1.42" compares equal and returns
        // false. "1.10" against "1.9" compares 10 with 9 and returns true.
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        int length = Math.max(server.length, local.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? parseVersionPart(server[i]) : 0;
            int l = i < local.length ? parseVersionPart(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        // All non-digits are dropped, so "2-beta" reads as 2 and "3b1" as 31. A part with no
        // digits, or one too large for an int, counts as 0.
        String digits = part.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Closes the soft keyboard the view has open.
     */
    public static void hideInput(View view) {
        if (view == null) {
            return;
        }
        // Hides only a keyboard opened for the window the view belongs to.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A money field: decimal numbers with at most two decimals.
     */
    public static void setNormalMoneyEditTextInput(EditText editText) {
        if (editText == null) {
            return;
        }
        // setFilters replaces every filter already on the field, including any length limit.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        // No maximum is set, so any size of amount is accepted.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * The device's Android id, "" before CommonModule.init.
     */
    public static String getAndoirdId() {
        Application application = CommonModule.getCommonApplication();
        if (application == null) {
            return "";
        }
        // Settings may return null, which is turned into "".
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getAppVersionName(Context context) {
        // Delegates to APPController's singleton.
        return APPController.getInstance().getAppVersionName(context);
    }

    /**
     * True when the app was built debuggable.
     */
    public static boolean isApkInDebug(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Reads the debuggable flag from the manifest info of the installed app, not from a
            // build constant.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isApkInDebug() {
        // Uses the application from CommonModule, which gives false while that is null.
        return isApkInDebug(CommonModule.getCommonApplication());
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected only when an active network exists and reports itself connected. No active
        // network gives false.
        return info != null && info.isConnected();
    }
}
