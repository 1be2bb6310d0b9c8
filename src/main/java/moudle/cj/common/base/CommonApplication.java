/*
 * Application subclass that stores itself in a static field in onCreate so getApplication can
 * return it; before onCreate runs, that field is null.
 */
package moudle.cj.common.base;

import android.app.Application;

public class CommonApplication extends Application {

    private static Application applicationInstance;

    public static Application getApplication() {
        return applicationInstance;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        applicationInstance = this;
    }
}
