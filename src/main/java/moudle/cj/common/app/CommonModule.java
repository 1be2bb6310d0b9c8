/*
 * Holds the Application passed to init in a static field so shared code can reach it, and starts
 * setting up the language code during the same call. getCommonApplication returns null until init
 * has run.
 */
package moudle.cj.common.app;

import android.app.Application;

import moudle.cj.common.dataCore.LanguageDataManager;

public class CommonModule {

    private static Application commonApplication;


    public static void init(Application application) {
        commonApplication = application;

        LanguageDataManager dataManager = LanguageDataManager.instance();
        dataManager.initLanguageCode();
    }


    public static Application getCommonApplication() {
        return commonApplication;
    }
}
