/*
 * Binds one TextView to a text code and an optional hint code, then fills the view's text and hint
 * from LanguageDataManager labels. Nothing is written when the view is null or the system language
 * is "en". On a "zh" system with translation enabled, the code's cnName is set first and a
 * non-empty label then overrides it. getLabelStringByCode gives the raw label for the text code,
 * or an empty string when the pojo is not usable.
 */
package moudle.cj.common.dataCore.pojo.language;

import android.text.TextUtils;
import android.widget.TextView;

import moudle.cj.common.Constants;
import moudle.cj.common.app.APPController;
import moudle.cj.common.dataCore.LanguageDataManager;

public class MultiLanguagePojo {

    private TextView textView;

    private int resouceId = UNDEFINE_ID;

    private LanguageCodePojo textCode;
    private LanguageCodePojo hintCode;

    public static MultiLanguagePojo getInstance(TextView textView, int stringId, LanguageCodePojo text, LanguageCodePojo hint) {
        return new MultiLanguagePojo(textView, stringId, text, hint);
    }

    public static MultiLanguagePojo getInstance(TextView textView, LanguageCodePojo text) {
        return new MultiLanguagePojo(textView, UNDEFINE_ID, text, null);
    }

    private MultiLanguagePojo(TextView textView, int stringId, LanguageCodePojo text, LanguageCodePojo hint) {
        this.textView = textView;
        this.resouceId = stringId;
        this.textCode = text;
        this.hintCode = hint;
    }

    /**
     * Sentinel passed by the two-argument getInstance when no string resource is given.
     */
    public static final int UNDEFINE_ID = -999;


    /**
     * False when there is no view or the system language is "en", so the text from the layout is
     * kept.
     */
    public boolean bResourceOk() {
        if (textView == null) {
            return false;
        }
        return !TextUtils.equals(Constants.SYSTEM_LANGUAGE, "en");
    }

    public void autoSetMultiLanguageLabel() {
        if (bResourceOk()) {
            if (textCode != null) {
                // The label lookup below runs afterwards, so a non-empty label wins over cnName;
                // an empty label leaves cnName or the original text in place.
                if (!TextUtils.isEmpty(textCode.cnName)&&bSystemChinaTest()) {
                    textView.setText(textCode.cnName);
                }
                String label = LanguageDataManager.instance().getMultiLabelByCode(textCode.code);
                if (!TextUtils.isEmpty(label)) {
                    textView.setText(label);
                }

            }
            if (hintCode != null) {
                if (!TextUtils.isEmpty(hintCode.cnName)&&bSystemChinaTest()) {
                    textView.setHint(hintCode.cnName);
                }
                String label = LanguageDataManager.instance().getMultiLabelByCode(hintCode.code);
                if (!TextUtils.isEmpty(label)) {
                    textView.setHint(label);
                }
            }
        }
    }

    public String getLabelStringByCode() {
        if (bResourceOk()) {
            if (textCode != null) {
                return LanguageDataManager.instance().getMultiLabelByCode(textCode.code);
            }
        }
        return "";
    }

    public boolean bSystemChinaTest(){
        return TextUtils.equals("zh", Constants.SYSTEM_LANGUAGE)&&
                APPController.getInstance().showMultiTranslateFunction();
    }

}
