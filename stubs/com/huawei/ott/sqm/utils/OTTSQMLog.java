// Stand-in for the outside Huawei SQM (service quality monitoring) SDK (not served by Maven
// Central): its log; debug, info and error lines go to Logcat under the caller's tag.
package com.huawei.ott.sqm.utils;

import android.util.Log;

public final class OTTSQMLog {
    private OTTSQMLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
