package com.cj.dropshipping.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cj.dropshipping.dataCore.bean.pojo.order.InvoicePdfViewParams;
import com.cj.dropshipping.general.activity.web.InvoicePdfWebViewActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import moudle.cj.common.app.CommonModule;
import moudle.cj.common.dataCore.pojo.CountryBean;

/**
 * Small checks and helpers shared by the app's screens: empty tests, number parsing and
 * formatting, the soft keyboard, the status bar height, assets and device facts.
 */
public class CommonUtils {

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean strIsEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Also true for the text "null" (any case), which some servers send for a missing value.
     */
    public static boolean strIsEmptyOrNullCharacter(CharSequence str) {
        return TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str.toString().trim());
    }

    public static boolean canParseDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            Double.parseDouble(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean canParseInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            Integer.parseInt(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Two decimals, rounded half up: 9.2 gives "9.20", 1.005 gives "1.01".
     */
    public static String format2DotDecimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Counts under 1000 as they are; larger ones in thousands with one decimal and a "k":
     * 999 gives "999", 1234 gives "1.2k", 15000 gives "15k".
     */
    public static String formatNumToThousand(int num) {
        if (num < 1000) {
            return String.valueOf(num);
        }
        BigDecimal thousands = new BigDecimal(num).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_DOWN);
        return thousands.stripTrailingZeros().toPlainString() + "k";
    }

    /**
     * A number typed by the user in its shortest form: "12.50" gives "12.5", "007" gives "7",
     * "3.0" gives "3". Text that is not a number is returned trimmed, as it is.
     */
    public static String getSimpleNumberStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String value = str.trim();
        if (!canParseDouble(value)) {
            return value;
        }
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(value);
        } catch (NumberFormatException e) {
            return value;
        }
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * An http or https address of a web page.
     */
    public static boolean isURLOK(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String value = url.trim().toLowerCase(Locale.ROOT);
        return (value.startsWith("http://") || value.startsWith("https://"))
                && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    public static void hideInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInput(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Makes a spacer view exactly as tall as the status bar, for screens drawn under it.
     */
    public static void fixStatusBarHeight(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = getStatusHeight(view.getContext());
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * The whole text of a file under assets/, or "" when it cannot be read.
     */
    public static String getAssetsString(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The country with this code (the id in assets/country/country.json), or null.
     */
    public static CountryBean getCountryByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        String json = getAssetsString(CommonModule.getCommonApplication(), "country/country.json");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<CountryBean> countryList = new Gson().fromJson(json, new TypeToken<List<CountryBean>>() {
        }.getType());
        if (countryList == null) {
            return null;
        }
        for (CountryBean countryBean : countryList) {
            if (countryBean != null && code.equalsIgnoreCase(countryBean.getId())) {
                return countryBean;
            }
        }
        return null;
    }

    public static void copyClipBoardText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) CommonModule.getCommonApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndoirdId() {
        String androidId = Settings.Secure.getString(CommonModule.getCommonApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Opens the PDF at url in the invoice viewer; the name carried in params is its title.
     */
    public static void openPdfView(Activity activity, String url, InvoicePdfViewParams params) {
        InvoicePdfWebViewActivity.startActivityInstance(activity, params != null ? params.getOrderId() : "", url, params);
    }
}
