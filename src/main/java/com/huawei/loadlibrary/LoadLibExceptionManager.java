/*
 * Loads native libraries and, when a load fails, appends a timestamped line about it to a report
 * file in a fixed directory under external storage. loadLib catches UnsatisfiedLinkError, logs it,
 * hands a message to copyErrorReport and returns false. copyErrorReport creates the directory and
 * the file when they are absent, then appends one record through a RandomAccessFile placed at the
 * file's end. formatTime turns the millisecond count into a local "yyyy/MM/dd HH:mm:ss" string.
 */
package com.huawei.loadlibrary;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.huawei.dmpbase.PlayerLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoadLibExceptionManager {
    private static final String REPORT_SDCARD_PATH = Environment.getExternalStorageDirectory().getPath();
    private static final String PEPORT_DIR = REPORT_SDCARD_PATH + "/com.huawei.haplayer/";
    private static final String FILENAME = PEPORT_DIR + "report.txt";
    private static String TAG = "HAPlayer_LoadLibraryManager";

    public static void copyErrorReport(String reportStr) {
        RandomAccessFile raf = null;
        File path = new File(PEPORT_DIR);
        if (!path.exists()) {
            // mkdir creates only the last directory level, so if the storage root is missing the
            // method logs and returns without writing.
            if (!path.mkdir()) {
                PlayerLog.i(TAG, "copyErrorReport() makeDir fail:" + PEPORT_DIR);
                return;
            }
        }

        PlayerLog.i(TAG, "copyErrorReport() filename path = " + FILENAME);
        File newpath = new File(FILENAME);
        try {
            if (!new File(FILENAME).exists()) {
                if (!newpath.createNewFile()) {
                    PlayerLog.e(TAG, "copyErrorReport()  create file fail:" + FILENAME);
                    return;
                }
            }

            StringBuffer sb = new StringBuffer();
            long time_start = System.currentTimeMillis();
            // The time is passed as a decimal string of epoch milliseconds, and formatTime parses
            // it back into a long.
            String time_str = formatTime(String.valueOf(time_start));
            // Each record has the form "<time>\t\t<report>\r\n".
            sb.append(time_str).append("\t\t").append(reportStr).append("\r\n");

            raf = new RandomAccessFile(newpath, "rw");
            // Seeking to the current length turns the write into an append; in "rw" mode the file
            // pointer starts at 0, so without this step earlier records would be overwritten.
            raf.seek(raf.length());
            raf.writeBytes(sb.toString());
        } catch (IOException e1) {
            PlayerLog.e(TAG, "copyErrorReport IOException e1: " + e1.getMessage());
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e2) {
                    PlayerLog.e(TAG, "copyErrorReport IOException: " + e2.getMessage());
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String formatTime(String tStamp) {
        // A new formatter is built for each call, so concurrent callers never share one
        // SimpleDateFormat.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            return String.valueOf(formatter.format(new Date(Long.parseLong(tStamp))));
        } catch (Exception e) {
            PlayerLog.e(TAG, "FormatTime() exception : " + e.getMessage());
            // On a parse failure the input string is returned unchanged as the time text.
            return tStamp;
        }
    }

    public static boolean loadLib(String libName) {
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            PlayerLog.e(TAG, e);
            copyErrorReport("Failed to load library: " + libName + " On:" + e.getMessage());
            return false;
        }

        return true;
    }
}
