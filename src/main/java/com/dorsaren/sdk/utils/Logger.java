/*
 * Static logging front end over android.util.Log. Info messages go straight to Log.i and errors go
 * through LogWriter to Log.e, each under the caller's tag wrapped with a fixed SDK prefix.
 */
package com.dorsaren.sdk.utils;

import android.util.Log;

public class Logger {

    private final static LogWriter writer = new LogWriter();

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
        Log.i(String.format("[%s]:[%s]", "TLPRT SDK", tag), msg);
    }

    public static void e(String tag, String msg) {
        writer.write(tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable e) {
        writer.write(tag, msg, e);
    }

    private static final class LogWriter {
        void write(String tag, String msg, Throwable e) {
            StringBuilder text = new StringBuilder(msg);
            if (e != null) {
                // Only the throwable's message is appended, not its stack trace.
                text.append(":").append(e.getMessage());
            }
            Log.e(String.format("[%s]:[%s]", "TLPRT SDK", tag), text.toString());
        }
    }
}
