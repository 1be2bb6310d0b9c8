package moudle.cj.common.dataCore;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import moudle.cj.common.Constants;
import moudle.cj.common.app.CommonModule;

/**
 * The languages the app offers and the one in use (Constants.SYSTEM_LANGUAGE).
 */
public class LanguageDataManager {

    /**
     * Where the app's settings screen keeps the chosen language target (the app's preferences file
     * and key).
     */
    private static final String SETTING_SP_NAME = "DROP_SHIPPING_SP_NAME";
    private static final String SETTING_LANGUAGE_KEY = "SETTING_LANGUAGE";

    private static final String DEFAULT_LANGUAGE = "en";

    private static LanguageDataManager instance;

    /**
     * Language target to its name, in the order the picker shows them.
     */
    private final Map<String, String> languageNames = new LinkedHashMap<>();

    private LanguageDataManager() {
        languageNames.put("en", "English");
        languageNames.put("zh", "中文");
    }

    public static synchronized LanguageDataManager instance() {
        if (instance == null) {
            instance = new LanguageDataManager();
        }
        return instance;
    }

    /**
     * Sets Constants.SYSTEM_LANGUAGE to the language chosen in the settings, English when none
     * (or an unknown one) was chosen.
     */
    public void initLanguageCode() {
        String language = DEFAULT_LANGUAGE;
        Application application = CommonModule.getCommonApplication();
        if (application != null) {
            SharedPreferences sp = application.getSharedPreferences(SETTING_SP_NAME, Context.MODE_PRIVATE);
            String saved = sp.getString(SETTING_LANGUAGE_KEY, DEFAULT_LANGUAGE);
            if (!TextUtils.isEmpty(saved) && languageNames.containsKey(saved)) {
                language = saved;
            }
        }
        Constants.SYSTEM_LANGUAGE = language;
    }

    /**
     * The server's label for code in the language in use. No label set is loaded in this build
     * (the app holds no call that fetches one), so this is "" and callers keep their own texts.
     */
    public String getMultiLabelByCode(String code) {
        return "";
    }

    /**
     * "en" gives "English"; an unknown target gives itself.
     */
    public String getLanguageNameByTarget(String target) {
        String name = languageNames.get(target);
        return name == null ? target : name;
    }

    /**
     * "English" gives "en"; an unknown name gives the default, "en".
     */
    public String getLanguageTargetByName(String name) {
        for (Map.Entry<String, String> entry : languageNames.entrySet()) {
            if (TextUtils.equals(entry.getValue(), name)) {
                return entry.getKey();
            }
        }
        return DEFAULT_LANGUAGE;
    }

    public List<String> getAllLanguageNameList() {
        return new ArrayList<>(languageNames.values());
    }
}
