/*
 * Builds plain-text crash and ANR reports and passes them to DmpBase's native log writers.
 * uncaughtException assembles device, memory, application and exception sections. It then passes
 * the throwable on to the handler that was the default when this object was constructed, if there
 * was one. For ANRs, startAnrMonitor launches a watchdog thread that posts a message to
 * heartbeatHandler each second. That handler runs on the looper of the constructing thread and
 * writes the current uptime into the shared heartbeatTime, so a stamp that stops advancing means
 * that looper is blocked.
 */
package com.huawei.dmpbase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public class DmpExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "DmpBase";

    private static final String MEM_INFO_OS_TOTAL   = "OS Total: ";
    private static final String MEM_INFO_OS_FREE    = "OS Free: ";
    private static final String MEM_INFO_APP_RES    = "App Resident: ";
    private static final String MEM_INFO_APP_VIR    = "App Virtual: ";

    /**
     * Six seconds in milliseconds. It is the heartbeat lag that counts as an ANR, and also the
     * longest a watchdog pass may take before its check is skipped.
     */
    private static final long watchdog_timeout = 6 * 1000L;

    private Thread.UncaughtExceptionHandler defaultHandler = null;
    private Thread mainThread  = null;
    /**
     * Uptime of the latest heartbeat, written on the handler's thread and read by the watchdog,
     * hence atomic. While it is still 0 no heartbeat has been handled and nothing is reported.
     */
    private AtomicLong heartbeatTime = new AtomicLong(0L);

    private String brand;
    private String model;
    private String board;
    private String incrementalVersion;
    private String releaseVersion;

    private String appVersion;

    @SuppressLint("HandlerLeak")
    private final Handler heartbeatHandler = new Handler() {
        public void handleMessage(Message msg) {
            heartbeatTime.set(DmpBase.getUpTime());
        }
    };

    private final Thread anrMonitorThread = new Thread() {
        @Override
        public void run() {
            long lastUpTime = 0L;
            long lastAnrTime = 0L;

            // Runs for the life of the process; nothing in this class breaks out of the loop or
            // interrupts the thread.
            while (true) {
                long upTime;
                long anrTime;

                // sleep for a second
                try { Thread.sleep(1000); } catch (InterruptedException e) { }

                upTime = DmpBase.getUpTime();
                anrTime = heartbeatTime.get();

                // Reports only when a heartbeat exists, the previous pass ended under six seconds
                // ago, the heartbeat is over six seconds old, and this stall is not yet reported.
                // The second test keeps a long sleep of this thread or the device from looking
                // like a hang. Example: lastUpTime 10000, upTime 15000 and anrTime 8000 give 15000
                // < 16000 and 15000 > 14000, so a 7000 ms ANR is logged once. Later passes with
                // the stamp still 8000 stay silent.
                if (anrTime > 0L && upTime < lastUpTime + watchdog_timeout &&
                        upTime > anrTime + watchdog_timeout &&
                        lastAnrTime != anrTime) {
                    Log.e(TAG, "ANR detected!");
                    anrException(upTime - anrTime);
                    lastAnrTime = anrTime;
                }

                // The ping goes out after the check. lastUpTime is taken afterwards so time spent
                // writing a report does not count toward the next pass's six-second window.
                heartbeatHandler.sendEmptyMessage(0);
                lastUpTime = DmpBase.getUpTime();
            }
        }
    };

    public DmpExceptionHandler(Context context) {
        String pkgName = context.getPackageName();
        PackageManager pkgManager = context.getPackageManager();

        brand = Build.BRAND;
        model = Build.MODEL;
        board = Build.BOARD;
        incrementalVersion = Build.VERSION.INCREMENTAL;
        releaseVersion = Build.VERSION.RELEASE;

        // If the package lookup fails, appVersion stays null, reports print "null", and
        // nativeSetAppVer is not called.
        try {
            PackageInfo pkgInfo = pkgManager.getPackageInfo(pkgName, 0);
            appVersion = pkgInfo.packageName + " " + pkgInfo.versionName;
            DmpBase.nativeSetAppVer(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }

        // Read at construction time, so construct this object before making it the default
        // handler. Otherwise defaultHandler would be this object and uncaughtException would call
        // itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        mainThread = context.getMainLooper().getThread();
    }

    private String buildDeviceInfo(long heartbeatTime) {
        String deviceInfo = "[DEVICE]\r\n" +
                "Brand: " + brand + "\r\n" +
                "Model: " + model + "\r\n" +
                "Board: " + board + "\r\n" +
                "Revision: " + incrementalVersion + "\r\n" +
                "Android Version: " + releaseVersion + "\r\n";

        String cpuUsage = DmpBase.nativeGetCpuUsageHistory();
        deviceInfo += "CPU Usage: " + cpuUsage + "\r\n";

        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Calendar.getInstance().getTime());
        deviceInfo += "System Time :" + currentTime + "\r\n";

        // Splits milliseconds into whole seconds and a zero-padded fraction, e.g. 123045 becomes
        // "123.045".
        deviceInfo += "Boot Up Seconds: " + (heartbeatTime / 1000) + "." + String.format(Locale.US, "%03d", heartbeatTime % 1000) + "\r\n";

        deviceInfo += "\r\n";
        return deviceInfo;
    }

    private String buildAppInfo(long heartbeatTime) {
        String appInfo = "[APPLICATION]\r\n" +
                "App Version: " + appVersion + "\r\n";

        // Subtracting DmpBase's initial time turns the uptime into time elapsed since that
        // starting point.
        heartbeatTime -= DmpBase.getInitialTime();
        appInfo += "Running Seconds: " + (heartbeatTime / 1000) + "." + String.format(Locale.US, "%03d", heartbeatTime % 1000) + "\r\n";

        appInfo += "DMP Base Version: " + DmpBase.nativeGetDmpBaseVer() + "\r\n";

        appInfo += "\r\n";
        return appInfo;
    }

    /**
     * anrTime is the heartbeat lag in milliseconds, printed as seconds (7000 becomes "7.0"). This
     * runs on the watchdog thread, so the stack recorded is mainThread's, sampled while it is
     * still stuck.
     */
    public void anrException(long anrTime) {
        long heartbeatTime = DmpBase.getUpTime();
        StringBuffer sb = new StringBuffer();
        sb.append(buildDeviceInfo(heartbeatTime));
        sb.append(buildMemoryInfo());
        sb.append(buildAppInfo(heartbeatTime));
        sb.append("[EXCEPTION]\r\n");
        sb.append("Name: EXC_ANR\r\n");
        sb.append("Reason: The application hasn't respond to system events for " + (anrTime / 1000.0) + " seconds.\r\n");
        sb.append("Cmd Line: ").append(DmpBase.getCurProcessName()).append("\r\n");
        sb.append("Process ID: ").append(android.os.Process.myPid()).append("\r\n");
        sb.append("Thread: ").append(android.os.Process.myPid()).append(" (main)\r\n");

        if (mainThread != null) {
            StackTraceElement[] stack = mainThread.getStackTrace();
            int i;
            for (i = 1; i <= stack.length; i++) {
                sb.append("Call Stack " + i + ": ");
                sb.append(stack[i - 1].toString());
                sb.append("\r\n");
            }

            sb.append("\r\n");
        }

        DmpBase.nativeWriteAnrLog(sb.toString());
    }

    public void startAnrMonitor() {
        anrMonitorThread.start();
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            long crashTime = DmpBase.getUpTime();
            StringBuffer sb = new StringBuffer();

            sb.append(buildDeviceInfo(crashTime));
            sb.append(buildMemoryInfo());
            sb.append(buildAppInfo(crashTime));
            sb.append("[EXCEPTION]\r\n");

            // The message serves as the Name line and is left out when null; the Reason line
            // always carries toString().
            String exceptionName = throwable.getMessage();
            if (exceptionName != null) {
                sb.append("Name: ").append(exceptionName).append("\r\n");
            }

            sb.append("Reason: ").append(throwable.toString()).append("\r\n");
            sb.append("Cmd Line: ").append(DmpBase.getCurProcessName()).append("\r\n");
            sb.append("Process ID: ").append(android.os.Process.myPid()).append("\r\n");
            sb.append("Thread: ").append(android.os.Process.myTid()).append(" (")
                    .append(thread.getName()).append(")\r\n");

            StackTraceElement[] stack = throwable.getStackTrace();
            if (stack.length > 0) {
                int i;
                for (i = 1; i <= stack.length; i++) {
                    sb.append("Call Stack " + i + ": ");
                    sb.append(stack[i - 1].toString());
                    sb.append("\r\n");
                }
            }

            // Walks to the innermost cause, and only that one is printed; intermediate causes are
            // skipped. It appears only when it differs from the top throwable and has a non-empty
            // stack.
            Throwable cause = throwable;
            Throwable stopAt = throwable;

            while (cause.getCause() != null) {
                cause = cause.getCause();
            }

            if (cause != stopAt) {
                stack = cause.getStackTrace();
                if (stack.length > 0) {
                    int i;

                    sb.append("Caused by: ").append(cause.toString()).append("\r\n");
                    for (i = 1; i <= stack.length; i++) {
                        sb.append("Call Stack " + i + ": ");
                        sb.append(stack[i - 1].toString());
                        sb.append("\r\n");
                    }
                }
            }

            sb.append("\r\n");

            DmpBase.nativeWriteCrashLog(sb.toString());
        } finally {
            if (defaultHandler != null) {
                Log.i("DmpCrashReporter", "End of crash reporting. System default handler will do the rest work.");
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

    /**
     * Shifting right by 10 divides by 1024 and drops the remainder, e.g. 3146000 becomes 3072
     * before the MB suffix.
     */
    private String buildMemoryInfo() {
        String ret = "[MEMORY]\r\n" +
                MEM_INFO_OS_TOTAL + (DmpBase.getTotalMemory() >> 10) + "MB" + "\r\n" +
                MEM_INFO_OS_FREE + (DmpBase.getFreeMemory() >> 10) + "MB" + "\r\n" +
                MEM_INFO_APP_RES + (DmpBase.getAppResidentMemory() >> 10) + "MB" + "\r\n" +
                MEM_INFO_APP_VIR + (DmpBase.getAppVirtualMemory() >> 10) + "MB" + "\r\n" +
                "\r\n";

        return ret;
    }
}
