/*
 * Collects device and network readings for a playback-quality client and formats them for
 * reporting. It reads CPU times from /proc/stat, total memory from /proc/meminfo with free memory
 * from ActivityManager, disk space through StatFs, and Wi-Fi, DHCP, interface and screen data from
 * Android services. It also merges and sums comma-separated histogram strings, computes upload
 * waits aligned to minute boundaries, and maps numeric service and error codes to labels. Several
 * static members hold shared state: a synchronized cache from host string to resolved IP, which
 * getHostAddress fills directly or through asyncConvertHostAddress and which clearAll empties; a
 * map of PlayResult per session ID; an alarm serial number kept in SharedPreferences; and a plain
 * sequence counter.
 */
package com.huawei.ott.sqm.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.sqm.bean.PlayResult;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MalformedURLException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class includes common methods.
 */
@SuppressLint("NewApi")
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * Unit suffixes that getTatalMem compares, ignoring case, against the third token of the first
     * /proc/meminfo line.
     */
    private static final String MB = "MB";

    private static final String KB = "KB";

    private static final int UNIT_KB = 1024;

    /**
     * Multiplier for a megabyte unit, and the divisor that turns byte counts into whole megabytes
     * in the memory and disk results.
     */
    private static final int UNIT_MB = 1024 * 1024;

    /**
     * Holds the same text as the literal key under which the alarm serial number is written and
     * read in SharedPreferences.
     */
    private static final String ALARM_SN = "ALARM_SN";

    /**
     * Sequence number.
     */
    private static int sequenceNumber = 0;

    /**
     * In-memory alarm serial number. Zero means none has been assigned in this process, and
     * getAlarmSN then seeds it from the current epoch seconds on the next increment.
     */
    private static int alarmSN = 0;

    /**
     * Opened lazily by addAlarmSN or getAlarmSN, so the first of those calls needs a non-null
     * Application.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Keyed by the host string exactly as the caller passed it, which may be a full URL. It is
     * synchronized because asyncConvertHostAddress fills it from executor threads.
     */
    private static Map<String, String> hostAddressMap = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Set once when the class loads from getCpuTime: total CPU time at index 0 and the value
     * parsed as system time at index 1, or null when /proc/stat could not be read or summed to a
     * positive value.
     */
    private static long[] cpuTotalAndIdleTime = getCpuTime();

    /**
     * Session ID to PlayResult. This is a plain HashMap, and clearPlayResult resets counters in
     * its entries without removing them.
     */
    private static Map<String, PlayResult> playResultMap = new HashMap<String, PlayResult>();

    /**
     * Writes the current alarmSN with commit(), which is synchronous, so the value is stored
     * before getAlarmSN returns the new number.
     */
    private static void addAlarmSN(Application application) {
        if (sharedPreferences == null) {
            sharedPreferences = application.getSharedPreferences("OTT_VSP_SharedPreference", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ALARM_SN", alarmSN);
        editor.commit();
    }

    /**
     * Replaces any earlier PlayResult stored under the same session ID.
     */
    public static void addPlayResult(String acSessionID, PlayResult playResult) {
        playResultMap.put(acSessionID, playResult);
    }

    /**
     * To judge application is running on background or not.
     * 
     * @return true:on background.
     */
    public static boolean applicationIsBackground(Application application) {
        // A null Application is reported as foreground (false), not background.
        if (application == null) {
            return false;
        }

        // Starts as true, so a null or empty process list reports background.
        boolean isBackground = true;
        ActivityManager activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        if (isEmpty(processInfos)) {
            return isBackground;
        }

        // Only processes with foreground importance are checked. The app counts as foreground when
        // its package name appears in the pkgList of any such process, and later matches do not
        // change the result.
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }

            for (String activeProcess : appProcess.pkgList) {
                if (activeProcess.equals(application.getPackageName())) {
                    // If the app is in foreground, return false.
                    isBackground = false;
                }
            }

        }
        return isBackground;
    }

    /**
     * Resolves the host only to warm hostAddressMap, and the result is discarded. Each call
     * creates its own single-thread executor, and shutdown() after submit still lets the queued
     * lookup run before the thread ends.
     */
    public static void asyncConvertHostAddress(String host) {
        final String address = host;
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                getHostAddress(address);
            }
        };
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(myRunnable);
        executor.shutdown();
    }

    /**
     * Empties only the host address cache. Play results and counters are left as they are.
     */
    public static void clearAll() {
        hostAddressMap.clear();
    }

    /**
     * With true, resets the DRM-blocked, start-success, start-error and interruption counters of
     * every cached PlayResult. With false, resets only the current play success and error counts.
     * The entries themselves stay in the map.
     */
    public static void clearPlayResult(boolean isDetectionStart) {
        Map<String, PlayResult> tempPlayResultMap = playResultMap;
        Iterator iterator = tempPlayResultMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, PlayResult> entry = (Map.Entry<String, PlayResult>) iterator.next();
            if (isDetectionStart) {
                entry.getValue().setAvStreamBlockedByDRMNumber(0);
                entry.getValue().setMediaStartSuccess(0);
                entry.getValue().setMediaStartErrorNumber(0);
                entry.getValue().setMediaInterruptErrorNumber(0);
            } else {
                entry.getValue().setCurrentPlaySuccNum(0);
                entry.getValue().setCurrentPlayErrNum(0);
            }
        }

    }

    /**
     * Convert the input number to decimal.
     * 
     * @return String
     */
    public static String formatDecimal(double number, String format) {
        // The separator is forced to '.', so locales that use a comma still give, for example,
        // formatDecimal(5.5, "#0.00") = "5.50".
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern(format);

        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);

        return decimalFormat.format(number);
    }

    /**
     * Joins two nullable parts with a comma: ("a","b") gives "a,b", (null,"b") gives "b", and null
     * when both are null.
     */
    public static String formatTrack(String s, String d) {
        String t = null;
        if (s != null) {
            if (d != null) {
                t = new StringBuilder(s).append(",").append(d).toString();
            } else {
                t = s;
            }
        } else if (d != null) {
            t = d;
        }

        OTTSQMLog.debug(TAG, "[formatTrack] track=" + t);
        return t;
    }

    /**
     * Get Alert Serial Number.
     */

    public static int getAlarmSN(boolean isPeek, Application application) {
        // With isPeek set, returns the current number without changing it, and falls back to the
        // stored value only while the in-memory number is 0. The peek path does not copy that
        // stored value into alarmSN, so the next non-peek call in a fresh process seeds from the
        // clock instead.
        int sn = 0;
        if (isPeek) {
            sn = alarmSN;
            if (sn == 0) {
                if (sharedPreferences == null) {
                    sharedPreferences = application.getSharedPreferences("OTT_VSP_SharedPreference",
                            Context.MODE_PRIVATE);
                }
                sn = sharedPreferences.getInt("ALARM_SN", 0);
            }
        } else {
            // Seeding from epoch seconds S makes the first number issued in a process S+1, then
            // S+2, and so on.
            if (alarmSN == 0) {// first to assign
                long seconds = (System.currentTimeMillis() / 1000);
                alarmSN = (int) seconds;
            }

            alarmSN++;
            sn = alarmSN;
            // Persists the number after every increment.
            addAlarmSN(application);
        }
        return sn;
    }

    /**
     * Returns the versionName of the running package. It gives "1" when the package lookup throws,
     * and "null" as text when versionName itself is null, through String.valueOf.
     */
    public static String getClientVersion(Application application) {
        StringBuilder clientVersion = null;
        PackageInfo activityManager;
        try {
            activityManager = getCurrentAppPackageInfo(application);
            clientVersion = new StringBuilder(String.valueOf(activityManager.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            OTTSQMLog.error(TAG, e.toString());
        }
        return clientVersion == null ? "1" : clientVersion.toString();
    }

    /**
     * Reads the first line of /proc/stat through readLine, splits it on runs of spaces and sums
     * the tokens at indices 2 through 8. Only IOException is caught here.
     */
    private static long[] getCpuTime() {
        // Record user mode,nice mode,system kernel mode,idle mode three
        // time and IO wait time
        long user = 0;
        long nice = 0;
        long system = 0;
        long idle = 0;
        long ioWait = 0;
        // get total cpu time
        long totalCpuTime = 0;
        long[] time = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream("/proc/stat");

            String line = readLine(fis);
            if (!TextUtils.isEmpty(line)) {
                String[] s1 = line.split(" +");

                user = Long.parseLong(s1[2]);// user mode
                nice = Long.parseLong(s1[3]);// nice mode
                system = Long.parseLong(s1[4]);// kernel mode
                idle = Long.parseLong(s1[5]);// idle mode
                ioWait = Long.parseLong(s1[6]);
                long irq = Long.parseLong(s1[7]);
                long softIrq = Long.parseLong(s1[8]);

                // get total cpu time
                totalCpuTime = user + nice + system + idle + ioWait + irq + softIrq;
                // A result is built only for a positive sum. Otherwise the method returns null,
                // and the caller must handle that.
                if (totalCpuTime > 0) {
                    time = new long[2];
                    time[0] = totalCpuTime;
                    time[1] = system;
                }
            }
        } catch (IOException e) {
            OTTSQMLog.error(TAG, e.toString());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    OTTSQMLog.error(TAG, e.toString());
                }
            }
        }
        return time;
    }

    /**
     * Delegates to DmpBase.getCpuUsage and only logs the value it returns.
     */
    public static int getCpuUsage() {
        // get cpu rate
        int cpuUsage = DmpBase.getCpuUsage();

        OTTSQMLog.debug(TAG, "getTotalCpuRate:" + cpuUsage);
        return cpuUsage;
    }

    private static PackageInfo getCurrentAppPackageInfo(Application application)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = application.getPackageManager();
        // Any NameNotFoundException reaches getClientVersion, which handles it.
        PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        return packageInfo;
    }

    /**
     * Obtain the DNS server address.
     * 
     * @param wifiManager
     * @return
     */
    public static String getDNSServer(WifiManager wifiManager) {
        String dnsServer = "";
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            int dns = dhcpInfo.dns1;

            if (dns != 0) {
                dnsServer = Formatter.formatIpAddress(dns);
            } else {
                dnsServer = Formatter.formatIpAddress(dhcpInfo.dns2);
            }
        }
        return dnsServer;
    }

    /**
     * get the default gateway.
     * 
     * @return String
     */
    public static String getDefaultGateway(WifiManager wifiManager) {
        String gateway = "";
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            gateway = Formatter.formatIpAddress(dhcpInfo.gateway);
        }
        return gateway;
    }

    /**
     * Returns a uniform value in [0, delaySecond). delaySecond must be positive, because
     * SecureRandom.nextInt throws IllegalArgumentException otherwise.
     */
    public static int getDelayRandom(int delaySecond) {
        SecureRandom random = new SecureRandom();
        return random.nextInt(delaySecond);
    }

    /**
     * Milliseconds from startTime to the next 5-minute boundary of local time, counted in the
     * default time zone. At 10:07:20.500 the remainder is 2, so minutes becomes 3 and the wait is
     * (180-20)*1000-500 = 159500 ms, ending at 10:10:00. Exactly on a boundary, such as
     * 10:05:00.000, it waits a full 300000 ms.
     */
    public static long getDelayTime(long startTime) {
        int uploadInterval = 5;// delay minutes is five by default.

        Date date = new Date(startTime);
        // Minutes
        int minutes = date.getMinutes();
        // Seconds
        int seconds = date.getSeconds();

        // MilliSeconds
        int mSeconds = (int) (startTime % 1000);
        // Setting timer, used for waiting for next time upload.
        long timeForWaiting = 0;

        int remainder = minutes % uploadInterval;
        if (remainder != 0) {
            minutes = uploadInterval - remainder;
        } else {
            minutes = uploadInterval;
        }

        // MilliSeconds
        timeForWaiting = (minutes * 60 - seconds) * 1000L - mSeconds;
        return timeForWaiting;
    }

    /**
     * get device manufactrue
     * 
     * @return String
     */
    public static String getDeviceSupplier() {
        // Upper-cases Build.BRAND using the default locale.
        return Build.BRAND.toUpperCase();
    }

    /**
     * Returns [percent used, megabytes available] for external storage and stays {0, 0} when
     * anything throws. For example, 8 GiB in total with 2 GiB available gives {75, 2048}.
     */
    public static int[] getDiskUsageAndDiskRemain() {
        /** Disk usage value,unit "%". */
        int[] values = new int[2];
        File sdcardDir = Environment.getExternalStorageDirectory();
        try {
            StatFs sf = new StatFs(sdcardDir.getCanonicalPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            long total = blockCount * blockSize;
            long remain = blockSize * availCount;
            int remainMem = (int) (remain / UNIT_MB);
            // A total of zero gives NaN from float division, and Math.round(NaN) is 0.
            int usageRate = Math.round(((total - remain) / (float) total) * 100);
            values[0] = usageRate;
            values[1] = remainMem;
        } catch (Exception exception) {
            OTTSQMLog.error(TAG, "[getTatalMem] Invalid file.");
        }
        return values;
    }

    public static int getHeightPixels(Application application) {
        Resources resources = application.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

    /**
     * Returns the cached address for the exact host string. Otherwise it resolves the host with
     * InetAddress.getByName, which can block on a DNS lookup. Returns null for an empty host or a
     * failed lookup. Failures are not cached, so a later call tries again.
     */
    public static String getHostAddress(String host) {
        String hostAddress = null;
        InetAddress inetAddress = null;
        if (TextUtils.isEmpty(host)) {
            OTTSQMLog.error(TAG, "[getHostAddress] host is empty.");
            return null;
        }

        // If hostAddress(host address) cached in hostAddressMap, then
        // return some cached hostAddress.
        if (hostAddressMap.containsKey(host)) {
            String address = hostAddressMap.get(host);
            OTTSQMLog.debug(TAG, "[getHostAddress] address=" + address);
            return address;
        }
        try {
            String trueHost = host;
            // The "http" prefix also matches "https". Any other string goes to getByName
            // unchanged, as a host name or an address literal.
            if (host.startsWith("http")) {
                URL url = new URL(host);
                trueHost = url.getHost();
            }

            try {
                inetAddress = InetAddress.getByName(trueHost);
            } catch (Exception e1) {
                OTTSQMLog.error(TAG, "[getHostAddress] failed to getByName=" + trueHost);
            }
            if (inetAddress != null) {
                hostAddress = inetAddress.getHostAddress();
            }
            // Only successful results are cached, under the original host string rather than the
            // extracted host.
            if (hostAddress != null) {
                hostAddressMap.put(host, hostAddress);
            }

        } catch (MalformedURLException e1) {
            OTTSQMLog.error(TAG, "[getHostAddress] Raised malformedURLException.");
        } catch (Exception e1) {
            OTTSQMLog.error(TAG, "[getHostAddress] Raised unknown Exception." + e1);
        }
        OTTSQMLog.debug(TAG, "[getHostAddress] hostAddress=" + hostAddress);
        return hostAddress;
    }

    /**
     * Returns the host part of the URL, or null for an empty or malformed URL.
     */
    public static String getHostname(String serverUrl) {
        try {
            if (!TextUtils.isEmpty(serverUrl)) {
                URL url;
                url = new URL(serverUrl);
                return url.getHost();
            }
        } catch (MalformedURLException e) {
            OTTSQMLog.error(TAG, e.toString());
        }
        return null;
    }

    /**
     * get wifi link speed
     * 
     * @return int
     */
    public static int getLinkSpeed(WifiManager wifiManager) {
        // Link speed as reported by WifiInfo, or 0 when no connection info is available.
        int linkSpeed = 0;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            linkSpeed = wifiInfo.getLinkSpeed();
        }
        return linkSpeed;
    }

    /**
     * Get local ip address.
     * 
     * @return
     */
    public static String getLocalIpAddress() {
        // Returns the first non-loopback IPv4 address found while walking the interfaces in
        // enumeration order. Returns null if none is found or an exception occurs.
        try {
            Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces();
            if (niEnum == null) {
                return null;
            }
            while (niEnum.hasMoreElements()) {
                NetworkInterface intf = niEnum.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            OTTSQMLog.error(TAG, e.toString());
        }

        return null;
    }

    /**
     * get mac address
     * 
     * @return String
     */

    public static String getMacAddress() {
        // Uses the first interface that has any non-loopback address, IPv4 or IPv6, and formats
        // its hardware address as upper-case colon-separated hex, for example "0A:1B:2C". Returns
        // "" when that interface has no hardware address, when no interface qualifies, or on an
        // exception. Returns null only when there are no interfaces at all.
        try {
            Enumeration<NetworkInterface> nicList = NetworkInterface.getNetworkInterfaces();
            if (nicList == null) {
                return null;
            }
            StringBuffer sb = new StringBuffer("");
            while (nicList.hasMoreElements()) {
                NetworkInterface eth = nicList.nextElement();
                Enumeration<InetAddress> ips = eth.getInetAddresses();
                boolean flag = false;
                while (ips.hasMoreElements()) {
                    if (!ips.nextElement().isLoopbackAddress()) {
                        // Has a non-loopback address, use this interface.
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    continue;
                }
                byte[] macbuf = eth.getHardwareAddress();
                if (macbuf == null) {
                    return "";
                }
                for (int i = 0; i < macbuf.length; ++i) {
                    if (i != 0) {
                        sb.append(":");
                    }
                    // Masking with 0xff stops sign extension, so byte -6 becomes "fa" and not
                    // "fffffffa". A single hex digit is then padded with a leading zero.
                    String tempStr = Integer.toHexString(macbuf[i] & 0xff);
                    if (tempStr.length() == 1) {
                        sb.append("0" + tempStr);
                    } else {
                        sb.append(tempStr);
                    }
                }
                // Stops after the first interface that qualifies.
                break;
            }
            return sb.toString().toUpperCase(Locale.getDefault());
        } catch (Exception e) {
            OTTSQMLog.error(TAG, e.toString());
        }
        return "";
    }

    /*
     * Read the cpu time fields of /proc/stat.
     */
    public static Map<String, String> getMap() {
        // Splits the first line on single spaces, so a line such as "cpu  10 2 ..." with two
        // spaces after "cpu" leaves an empty token at index 1, and index 2 holds the first number.
        // Returns null on IOException or when the line has fewer than eight tokens.
        Map<String, String> map = null;

        String[] ffs = null;
        try {

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")));

            String s1 = bufferedReader.readLine();

            bufferedReader.close();

            ffs = s1.split(" ");

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (ffs != null && ffs.length >= 8) {
            map = new HashMap<String, String>(8);

            map.put("user", ffs[2]);
            map.put("nice", ffs[3]);
            map.put("system", ffs[4]);
            map.put("idle", ffs[5]);
            map.put("iowait", ffs[6]);
            map.put("irq", ffs[7]);
            map.put("softirq", ffs[8]);
        }
        return map;
    }

    /**
     * Get mem usage and remain.
     * 
     * @return
     */
    public static int[] getMemUsageAndMemRemain(Application application) {
        // Returns [percent used, megabytes available], or null when ActivityManager is
        // unavailable. The total comes from getTatalMem and the free figure from availMem. For
        // example, a total of 2 GiB with 512 MiB available gives {75, 512}.
        ActivityManager activityManager = null;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        int[] values = null;
        if (activityManager != null) {
            values = new int[2];
            activityManager.getMemoryInfo(memoryInfo);
            long totalMem = getTatalMem();
            // in byte.

            long freeMem = memoryInfo.availMem;
            int freeMemInt = (int) (freeMem / UNIT_MB);
            int totalUsedMemInt = Math.round(((totalMem - freeMem) / (float) totalMem) * 100);// in
                                                                                              // percentage
            values[0] = totalUsedMemInt;
            values[1] = freeMemInt;
        }
        return values;
    }

    /**
     * Get cached play result by AcSessionID.
     * 
     * @param acSessionID
     * @return
     */
    public static PlayResult getPlayResult(String acSessionID) {
        // Returns null for an unknown session ID.
        if (playResultMap.containsKey(acSessionID)) {
            return playResultMap.get(acSessionID);
        }
        return null;
    }

    /**
     * Samples the /proc/stat counters twice, 360 ms apart, and returns 100*(Δtotal-Δidle)/Δtotal.
     * For example, Δtotal 200 with Δidle 150 gives 25. Returns 0 if either sample cannot be read,
     * and it blocks the calling thread for the length of the sleep.
     */
    public static float getRate() {
        Map<String, String> cpuInfo1 = getMap();
        if (cpuInfo1 == null) {
            return 0;
        }
        long user1 = Long.parseLong(cpuInfo1.get("user"));
        long nice1 = Long.parseLong(cpuInfo1.get("nice"));
        long system1 = Long.parseLong(cpuInfo1.get("system"));
        long idle1 = Long.parseLong(cpuInfo1.get("idle"));
        long iowait1 = Long.parseLong(cpuInfo1.get("iowait"));
        long irq1 = Long.parseLong(cpuInfo1.get("irq"));
        long softirq1 = Long.parseLong(cpuInfo1.get("softirq"));

        long total1 = user1 + nice1 + system1 + idle1 + iowait1 + irq1 + softirq1;

        try {
            Thread.sleep(360);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> cpuInfo2 = getMap();
        if (cpuInfo2 == null) {
            return 0;
        }

        long user2 = Long.parseLong(cpuInfo2.get("user"));
        long nice2 = Long.parseLong(cpuInfo2.get("nice"));
        long system2 = Long.parseLong(cpuInfo2.get("system"));
        long idle2 = Long.parseLong(cpuInfo2.get("idle"));
        long iowait2 = Long.parseLong(cpuInfo2.get("iowait"));
        long irq2 = Long.parseLong(cpuInfo2.get("irq"));
        long softirq2 = Long.parseLong(cpuInfo2.get("softirq"));

        long total2 = user2 + nice2 + system2 + idle2 + iowait2 + irq2 + softirq2;

        long total = total2 - total1;
        long idle = idle2 - idle1;

        // Long arithmetic truncates before the value becomes a float, so the result is always a
        // whole number.
        long cpuRate = 100 * (total - idle) / total;

        return cpuRate;
    }

    /**
     * Get screen size in inch.
     * 
     * @return
     */
    public static String getScreenSizeInInch(Application application) {
        // getRealSize includes the system bars, and each side is turned into inches with its own
        // dpi. For 1920x1080 at 160 dpi the sides are 12 and 6.75, and sqrt(144+45.5625) gives
        // "13.77".
        Point point = new Point();
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        return formatDecimal(screenInches, "#0.00");
    }

    /**
     * Get sequence number
     */
    public static int getSequenceNumber() {
        // Pre-increment, so the first call returns 1.
        return ++sequenceNumber;
    }

    /**
     * Returns the object only when it is a non-empty String containing at least one digit. "SN01"
     * is returned, while "abc", "" and an Integer all give null.
     */
    public static String getStringValue(Object obj) {
        if (null == obj) {
            return null;
        }
        if (!(obj instanceof String)) {
            return null;
        }
        String strSN = (String) obj;

        if ((strSN.length() != 0) && isValid(strSN)) {
            return strSN;
        }
        return null;
    }

    /**
     * get the default subnet mask.
     * 
     * @return String
     */
    public static String getSubnetMask(WifiManager wifiManager) {

        // Uses the netmask from DHCP. The String overload below instead derives the mask from an
        // interface's prefix length.
        String subnetMask = "";
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            subnetMask = Formatter.formatIpAddress(dhcpInfo.netmask);
        }
        return subnetMask;
    }

    /**
     * Get total memory, unit of return data is Byte.
     */
    private static long getTatalMem() {
        // Expects a first line such as "MemTotal:  2048000 kB", where token 1 is the number and
        // token 2 the unit, which here gives 2048000*1024 bytes. Returns 0 when the file cannot be
        // read or the line has fewer than three tokens.
        long totalMem = 0;
        FileInputStream fileInputStream = null;
        try {
            try {
                fileInputStream = new FileInputStream("/proc/meminfo");
                String line = readLine(fileInputStream);

                if (!TextUtils.isEmpty(line)) {
                    String[] ss = line.split(" +");
                    if (ss.length > 2) {
                        if (ss[2].equalsIgnoreCase(MB)) {
                            totalMem = Long.parseLong(ss[1]) * UNIT_MB;
                        } else if (ss[2].equalsIgnoreCase(KB)) {
                            totalMem = Long.parseLong(ss[1]) * UNIT_KB;
                        } else {
                            // By default in Byte.
                            totalMem = Long.parseLong(ss[1]);
                        }
                    }
                }

            } catch (FileNotFoundException e) {
                OTTSQMLog.error(TAG, "[getTatalMem] Invalid file.");
            } catch (IOException e) {
                OTTSQMLog.error(TAG, "[getTatalMem] Invalid file.");
            }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    OTTSQMLog.error(TAG, e.toString());
                }
            }
        }
        return totalMem;
    }

    /**
     * Get video codec after removing "." of codec type.
     * 
     * @param videoCodes video codes
     * @return
     */
    public static String getVideoCodec(String videoCodes) {
        // Removes every dot, so "H.265" becomes "H265". A null or empty input gives "H264".
        String videoCodec = null;
        if (!TextUtils.isEmpty(videoCodes)) {
            videoCodec = videoCodes.replace(".", "");
        } else {
            // Set default value as H.264 if video codec field is empty.
            videoCodec = "H264";
        }
        return videoCodec;
    }

    public static int getWidthPixels(Application application) {
        Resources resources = application.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        return screenWidth;
    }

    /**
     * Maps RSSI to a level from 0 to 4 with calculateSignalLevel and five levels. Returns 0 when
     * no connection info is available.
     */
    public static int getWifiSignalLevel(WifiManager wifiManager) {
        int wifiSignalLevel = 0;
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            int numLevels = 5;
            int rssi = wifiInfo.getRssi();
            wifiSignalLevel = WifiManager.calculateSignalLevel(rssi, numLevels);
        }
        return wifiSignalLevel;
    }

    /**
     * get wifi signal strength.
     * 
     * @param wifiManager
     */
    public static String getWifiSignalStrength(WifiManager wifiManager) {
        // Offsets RSSI by 120, so -65 dBm gives "55". Anything below -120 dBm would be negative
        // and is reported as "0".
        String wifiSignalStrength = "0";
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            int signalStrength = wifiInfo.getRssi() + 120;
            if (signalStrength < 0) {
                return wifiSignalStrength;
            }
            wifiSignalStrength = String.valueOf(signalStrength);
        }
        return wifiSignalStrength;
    }

    /**
     * whether the input histogram is empty or all of its values are zero.
     * 
     * @return true/false
     */
    public static boolean isDefaultHistogram(String histoGram) {
        // Items must be exactly "0", so " 0" or "00" counts as non-zero. String.split drops
        // trailing empty items, so "0,0," still gives true.
        if (TextUtils.isEmpty(histoGram)) {
            return true;
        }
        String[] histoGramArray = histoGram.split(",");
        for (String histoGramItem : histoGramArray) {
            if (!histoGramItem.equals("0")) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Judge if the input string is valid. Valid means that it is not empty and
     * with at least one digit in it.
     * 
     * @param input
     * @return
     */
    public static boolean isValid(String input) {
        // input must be non-null. An empty string returns false, because the loop never runs.
        for (int index = 0; index < input.length(); index++) {
            char chr = input.charAt(index);
            if (Character.isDigit(chr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read a line from file.
     * 
     * @param is input stream.
     * @return
     */
    private static String readLine(InputStream is) throws IOException {
        // Reads byte by byte until end of stream or a zero byte, turning CR and LF into spaces. It
        // therefore returns the whole content up to the cap, not just one line. Callers split the
        // result and use only its leading tokens.
        if (is == null) {
            return null;
        }
        byte[] buff = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int count = 0;
        while (true) {
            int data = is.read();
            if (data <= 0) {
                break;
            }
            if (data == '\r' || data == '\n') {
                baos.write(' ');
            } else {
                baos.write(data);
            }
            ++count;

            // Caps the read at 10240 bytes, which is enough for the leading fields that callers
            // parse.
            if (count >= 1024 * 10) {
                OTTSQMLog.debug(TAG, "File is too large. count=" + count);
                break;
            }
        }

        buff = baos.toByteArray();

        String readLine = new String(buff, "UTF-8");
        try {
            baos.close();
        } catch (IOException e) {
            OTTSQMLog.error(TAG, e.toString());
        }
        return readLine;
    }

    /**
     * Strip the query part from the url.
     * 
     * @param url
     * @return
     */
    public static String splitURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String tempUrl = "";
        int index = url.indexOf("?");
        if (index > 0) {
            tempUrl = url.substring(0, index);
        } else {
            tempUrl = url;
        }
        return tempUrl;
    }

    /**
     * Adds two comma-separated integer lists item by item and copies the tail of the longer list,
     * so "1,2,3" and "4,5" give "5,7,3". When only one list is empty, the other is returned as is
     * without parsing. A non-numeric item throws NumberFormatException.
     */
    public static String statisticHistogram(String fstHistogram, String secHistogram) {
        if (TextUtils.isEmpty(fstHistogram) && TextUtils.isEmpty(secHistogram)) {
            return null;
        }

        OTTSQMLog.debug(TAG, "[statisticHistogram] fstHistogram=" + fstHistogram + ",secHistogram=" + secHistogram);
        if (TextUtils.isEmpty(fstHistogram)) {
            return secHistogram;
        }

        if (TextUtils.isEmpty(secHistogram)) {
            return fstHistogram;
        }

        StringBuilder stringBuilder = new StringBuilder("");

        String[] fstHisArray = fstHistogram.split(",");
        String[] secHisArray = secHistogram.split(",");

        int maxLength = fstHisArray.length;

        if (fstHisArray.length < secHisArray.length) {
            maxLength = secHisArray.length;
        }
        for (int ii = 0; ii < maxLength; ii++) {
            if (ii < fstHisArray.length && ii < secHisArray.length) {
                int fstNumber = Integer.parseInt(fstHisArray[ii]);
                int secNumber = Integer.parseInt(secHisArray[ii]);
                int statisNumber = fstNumber + secNumber;
                stringBuilder.append(String.valueOf(statisNumber));
                stringBuilder.append(",");
            } else {
                if (fstHisArray.length <= ii) {
                    int secNumber = Integer.parseInt(secHisArray[ii]);
                    stringBuilder.append(String.valueOf(secNumber));
                    stringBuilder.append(",");
                }
                if (secHisArray.length <= ii) {
                    int fstNumber = Integer.parseInt(fstHisArray[ii]);
                    stringBuilder.append(String.valueOf(fstNumber));
                    stringBuilder.append(",");
                }
            }

        }

        String result = stringBuilder.toString();

        // Removes the comma appended after the last item.
        return result.substring(0, result.length() - 1);
    }

    /**
     * Sum the comma-separated values of the histogram.
     * 
     * @param histoGram
     * @return
     */
    public static int statisticTimes(String histoGram) {
        // Sums the items and skips empty ones, so "1,,2" gives 3 and null gives 0. A non-numeric
        // item throws NumberFormatException.
        int histcumtimes = 0;
        if (histoGram != null) {

            String[] histoGramArray = histoGram.split(",");
            for (String histoGramItem : histoGramArray) {
                if (!TextUtils.isEmpty(histoGramItem)) {
                    histcumtimes += Integer.parseInt(histoGramItem);
                }
            }
        }
        return histcumtimes;
    }

    /**
     * get subnet mask
     * 
     * @return String
     */
    public static String getSubnetMask(String ipAddress) {
        // Finds the interface that owns the given address and builds a dotted mask from its prefix
        // length. Returns "" when no interface or IPv4 address is found, or on any exception.
        String subnetMask = "";
        try {
            InetAddress address = InetAddress.getByName(ipAddress);
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(address);
            // get subnet mask
            if (networkInterface == null) {
                return "";
            }
            List<InterfaceAddress> interfaceAddresses = networkInterface.getInterfaceAddresses();
            InterfaceAddress interfaceAddress = null;
            for (InterfaceAddress item : interfaceAddresses) {
                if (item.getAddress() instanceof Inet4Address) {
                    interfaceAddress = item;
                    break;
                }
            }
            if (interfaceAddress != null) {
                // Only the first IPv4 address of the interface is used for the prefix length.
                short networkPrefixLength = interfaceAddress.getNetworkPrefixLength();

                // This equals 32 minus the prefix length. For /24 it is 8, and -1 >> 8 << 8 gives
                // 0xFFFFFF00.
                int zeroBitCount = 31 - (networkPrefixLength - 1);

                // The right shift is arithmetic, so the high bits stay 1. Shifting back left
                // clears exactly zeroBitCount low bits.
                int subnet = (0xFFFFFFFF) >> zeroBitCount << zeroBitCount;
                byte[] subNetByte = new byte[4];
                StringBuilder stringBuilder = new StringBuilder();
                for (int ii = 0; ii < 4; ii++) {
                    subNetByte[ii] = (byte) ((subnet >> 8 * (3 - ii)) & 0xff);
                    // to get unsigned value
                    int unsignedValue = subNetByte[ii] & 0xff;
                    stringBuilder.append(unsignedValue);
                    if (ii < 3) {
                        stringBuilder.append(".");
                    }
                }
                subnetMask = stringBuilder.toString();
            }
        } catch (SocketException e) {
            OTTSQMLog.error(TAG, e.toString());
        } catch (Exception e) {
            OTTSQMLog.error(TAG, e.toString());
        }
        return subnetMask;
    }

    /**
     * Get delay time.
     * 
     * @param startTime internal start time
     * @param delaySecond delay time, second
     * @return
     */
    public static long getDelayTime(long startTime, int delaySecond) {
        // The interval in minutes is delaySecond/60, rounded down, and anything under 60 seconds
        // falls back to 5 minutes. With delaySecond 900 the interval is 15, and at xx:22:10.000
        // the remainder is 7, so the wait is (8*60-10)*1000 = 470000 ms.
        int uploadInterval = delaySecond / 60;
        if (uploadInterval <= 0) {
            // delay minutes is five by default.
            uploadInterval = 5;
        }
        Date date = new Date(startTime);
        // Minutes
        int minutes = date.getMinutes();
        // Seconds
        int seconds = date.getSeconds();

        // MilliSeconds
        int mSeconds = (int) (startTime % 1000);
        // Setting timer, used for waiting for next time upload.
        long timeForWaiting = 0;
        int remainder = minutes % uploadInterval;
        if (remainder != 0) {
            minutes = uploadInterval - remainder;
        } else {
            minutes = uploadInterval;
        }

        // MilliSeconds
        timeForWaiting = (minutes * 60 - seconds) * 1000L - mSeconds;
        return timeForWaiting;
    }

    /**
     * Codes 1, 2 and 7 map to LiveTV; 3 and 4 to Recording; 0, 5 and 8 to VOD. Any other code
     * gives null.
     */
    public static String convertServiceType(int serviceType) {
        String serviceTypeTemp = null;
        switch (serviceType) {
        case 1:
        case 2:
        case 7:
            serviceTypeTemp = ServiceType.LIVETV;
            break;

        case 3:
        case 4:
            serviceTypeTemp = ServiceType.RECORDING;
            break;

        case 0:
        case 5:
        case 8:
            serviceTypeTemp = ServiceType.VOD;
            break;

        default:
            break;
        }
        return serviceTypeTemp;
    }

    /**
     * Codes 101, 102, 106 and 124 give "Media Start Error", and 107, 110 and 111 give "DRM Error".
     * Every other code, including unknown ones, gives "Media Interruption".
     */
    public static String convertErrorEventType(int eventType) {
        String errorEventType = "Media Interruption";
        switch (eventType) {
        case 101:
        case 102:
        case 106:
        case 124:
            errorEventType = "Media Start Error";
            break;
        case 107:
        case 110:
        case 111:
            errorEventType = "DRM Error";
            break;
        default:
            break;
        }
        return errorEventType;
    }

    /**
     * The labels returned by convertServiceType.
     */
    public interface ServiceType {
        public static final String LIVETV = "LiveTV";

        public static final String RECORDING = "Recording";

        public static final String VOD = "VOD";
    }

}
