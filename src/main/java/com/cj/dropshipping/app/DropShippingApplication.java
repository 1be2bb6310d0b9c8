package com.cj.dropshipping.app;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.dropshipping.R;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;
import moudle.cj.common.app.CommonModule;
import moudle.cj.common.base.CommonApplication;

/**
 * The app's Application: starts the common module and the libraries the screens use.
 */
public class DropShippingApplication extends CommonApplication {

    private static DropShippingApplication instance;
    private YouTube youtubeService;

    public static DropShippingApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CommonModule.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Realm.init(this);
        initRouter();
    }

    /**
     * ARouter finds its routes by scanning the APK's dex files; the route groups that
     * arouter-compiler generated for this module are added by name as well, so routes work where
     * there is no dex to scan.
     */
    private void initRouter() {
        try {
            ARouter.init(this);
        } catch (Exception e) {
            Log.w("DropShippingApplication", "ARouter init: " + e.getMessage());
        }
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            // this module's routes, and ARouter's own (its interceptor service)
            for (String module : new String[]{"app", "arouterapi"}) {
                IRouteRoot root = (IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance();
                root.loadInto(groups);
            }
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
            // ARouter looked its interceptor service up at init, before its route was known;
            // navigation needs it, so the lookup runs again now.
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            Log.w("DropShippingApplication", "route groups: " + e.getMessage());
        }
    }

    /** The YouTube Data API client that the forum's video links are looked up with. */
    public synchronized YouTube getYoutubeService() {
        if (youtubeService == null) {
            youtubeService = new YouTube.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), null)
                    .setApplicationName(getString(R.string.app_name))
                    .build();
        }
        return youtubeService;
    }

    public String getStripePublishableKey() {
        return getString(R.string.stripe_publishable_key);
    }
}
