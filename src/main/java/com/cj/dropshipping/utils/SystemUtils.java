/*
 * Tells the phone's maker from Build.MANUFACTURER, ignoring case, and finds the activity the
 * launcher starts for this app. The MIUI check uses the maker first and otherwise reads a system
 * property. It reads that property by running the getprop command in a child process and taking
 * the first line it prints.
 */
package com.cj.dropshipping.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Facts about the phone's maker and launcher, for the app icon badge.
 */
public class SystemUtils {

    public static boolean isHUAWEI() {
        // Honor phones count as Huawei here, so callers need only one test for both makers.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSAMSUNG() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMIUI() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        // Phones from other makers count as MIUI only when the property read below is non-empty.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    private static String getSystemProperty(String name) {
        BufferedReader reader = null;
        try {
            // Any failure to start the command or read its output ends in the catch below and
            // gives "", which the MIUI check reads as not MIUI.
            Process process = Runtime.getRuntime().exec("getprop " + name);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            // No output gives "" rather than null, so callers only need to test for emptiness.
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The activity the launcher starts for this app, or null when there is none.
     */
    public static String getLauncherClassName(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        // Only activities of this package that handle ACTION_MAIN with the LAUNCHER category can
        // match here.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return info.activityInfo.name;
    }
}
