/*
 * Sends error-level messages to Logger, optionally under a one-off tag, printing a null message as
 * "null".
 */
package moudle.cj.common.utils;

import com.orhanobut.logger.Logger;

/**
 * Error-level log output through Logger.
 */
public class LogHelper {

    public static void e(String msg) {
        Logger.e(msg == null ? "null" : msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg == null ? "null" : msg);
    }
}
