// Stand-in for Realm Java 3.x/4.x (io.realm.log.RealmLog): writes Realm's debug messages to logcat.
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
