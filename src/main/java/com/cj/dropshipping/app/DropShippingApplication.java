package com.cj.dropshipping.app;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cj.dropshipping.R;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.HashSet;
import java.util.Set;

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
     * ARouter finds the route classes that arouter-compiler generated (this module's and
     * arouter-api's own) by scanning the APK's dex files, and keeps their names in its cache for
     * later starts of the same version. The JVM host has no dex to scan, so on a first start the
     * cache is given those names before ARouter starts, and it loads them as on a later start.
     */
    private void initRouter() {
        SharedPreferences cache = getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE);
        if (!cache.contains("ROUTER_MAP")) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                Set<String> routes = new HashSet<>();
                for (String name : new String[]{"Root$$app", "Providers$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
                    routes.add("com.alibaba.android.arouter.routes.ARouter$$" + name);
                }
                cache.edit().putStringSet("ROUTER_MAP", routes)
                        .putString("LAST_VERSION_NAME", info.versionName)
                        .putInt("LAST_VERSION_CODE", info.versionCode)
                        .commit();
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("DropShippingApplication", "router cache: " + e.getMessage());
            }
        }
        ARouter.init(this);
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
