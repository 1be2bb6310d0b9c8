/*
 * Builds MultiLanguagePojo bindings for views found under a parent view and resolves translated
 * strings with fixed fallbacks. Each string resolver returns a translation only while
 * APPController reports the translate function enabled, and otherwise returns the caller's
 * default. Lookups go to LanguageDataManager by code; the LanguageCodePojo variant falls back to
 * cnName on a "zh" system before the default.
 */
package moudle.cj.common.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import moudle.cj.common.Constants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.dataCore.LanguageDataManager;
import moudle.cj.common.dataCore.pojo.language.LanguageCodePojo;
import moudle.cj.common.dataCore.pojo.language.MultiLanguagePojo;
import moudle.cj.common.utils.MineLogUtils;

public class MultiLanguageHelper {
    private View parentView;

    public static MultiLanguageHelper getInstance(View parentView) {
        return new MultiLanguageHelper(parentView);
    }

    private MultiLanguageHelper(View parentView) {
        this.parentView = parentView;
    }

    public MultiLanguagePojo getMLP(@IdRes int textId, @StringRes int stringId, LanguageCodePojo textCode) {
        return getMLP(textId, stringId, textCode, null);
    }

    /**
     * The view with textId must be a TextView or absent; a missing view or null parentView is only
     * logged, and the returned pojo then has no view, so setting its labels does nothing.
     */
    public MultiLanguagePojo getMLP(@IdRes int textId, @StringRes int stringId, LanguageCodePojo textCode, LanguageCodePojo hintCode) {

        if (parentView != null) {
            if (parentView.findViewById(textId) == null) {
                MineLogUtils.e("MultiLanguagePojo", "视图id找不到");
            }
            return MultiLanguagePojo.getInstance((TextView) parentView.findViewById(textId), stringId, textCode, hintCode);
        }
        MineLogUtils.e("parentView 为空 ,通过findViewById的textView初始化失败！");
        return MultiLanguagePojo.getInstance(null, stringId, textCode, hintCode);
    }

    public MultiLanguagePojo getMLP(TextView textView, @StringRes int stringId, LanguageCodePojo textCode) {
        return MultiLanguagePojo.getInstance(textView, stringId, textCode, null);
    }

    public MultiLanguagePojo getMLP(TextView textView, @StringRes int stringId, LanguageCodePojo textCode, LanguageCodePojo hintCode) {
        return MultiLanguagePojo.getInstance(textView, stringId, textCode, hintCode);
    }

    public void setStaticMultiLanguageText(MultiLanguagePojo... pojos) {
        for (MultiLanguagePojo pojo : pojos) {
            // Null entries are skipped.
            if (pojo != null) {
                pojo.autoSetMultiLanguageLabel();
            }
        }
    }

    public String getStringLabelByCode(String code) {
        return LanguageDataManager.instance().getMultiLabelByCode(code);
    }

    public String getMultiStringLabelSafeLy(String string, String code) {
        if (APPController.getInstance().showMultiTranslateFunction()) {
            String label = getStringLabelByCode(code);
            if (!TextUtils.isEmpty(label)) {
                return label;
            }
        }
        return string;
    }

    /**
     * Rewrites text in place and returns the same array; code must have at least text.length
     * entries, matched by index, and a null entry leaves that text unchanged. A null code array
     * returns text untouched.
     */
    public String[] getMultiStringLabelArraySalely(String[] text, LanguageCodePojo[] code) {
        if (code != null) {
            if (APPController.getInstance().showMultiTranslateFunction()) {
                for (int i = 0; i < text.length; i++) {
                    text[i] = getMultiStringLabelSafeLy(text[i], code[i]);
                }
            }
        }
        return text;
    }

    /**
     * Order: manager label, then cnName when bSystemChinaTest holds, then text. For example, with
     * translation on, an empty label and system "zh", cnName is returned if non-empty.
     */
    public String getMultiStringLabelSafeLy(String text, LanguageCodePojo code) {
        if (code == null) {
            return text;
        }
        if (APPController.getInstance().showMultiTranslateFunction()) {
            String label = getStringLabelByCode(code.code);
            if (TextUtils.isEmpty(label)) {
                if (bSystemChinaTest()){
                    label = code.cnName;
                }
            }
            if (!TextUtils.isEmpty(label)) {
                return label;
            }
        }
        return text;
    }

    /**
     * Here the translation comes ready from the server; an empty serviceText falls back to
     * defaultString.
     */
    public String getMultiStringLabelFromServiceSafyly(String defaultString, String serviceText) {
        if (APPController.getInstance().showMultiTranslateFunction()) {
            if (!TextUtils.isEmpty(serviceText)) {
                return serviceText;
            }
        }
        return defaultString;
    }

    public boolean canTranslate() {
        return APPController.getInstance().showMultiTranslateFunction();
    }

    /**
     * Affects only later id-based getMLP calls; pojos already built keep their view.
     */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public boolean bSystemChinaTest() {
        return TextUtils.equals("zh", Constants.SYSTEM_LANGUAGE) &&
                APPController.getInstance().showMultiTranslateFunction();
    }

}
