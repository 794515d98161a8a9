// Stand-in for the outside Huawei player SDK (com.huawei.dmpbase, not served by Maven Central):
// the SDK's log; the plain and the ...Logcat calls both go to Logcat under the caller's tag.
package com.huawei.dmpbase;

import android.util.Log;

public class DmpLog {
    protected DmpLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void dLogcat(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void iLogcat(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void eLogcat(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void eLogcat(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
