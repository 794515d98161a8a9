/*
 * Contains helpers that fetch Android system services from the context inside AppContext. Each
 * service is looked up by its service name string and cast with as?, so a missing service or one
 * of another type gives null instead of an exception. The object also acquires a timed wake lock
 * and releases it, turning any failure into null or false. It reads the device serial either
 * directly or by reflection, depending on the app's target SDK. Fingerprint is the only lookup
 * that checks a system feature first and fetches by class. Wi-Fi is the only lookup made through
 * the application context.
 */
package com.misavel.prevention

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.hardware.fingerprint.FingerprintManager
import android.hardware.input.InputManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.os.UserManager
import android.os.Vibrator
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit

internal object ServerTimeSource {
    /**
     * The timeout is 600000 ms, passed to acquire so the lock expires even if releaseWakeLock is
     * never called.
     */
    private val wakeLockTimeoutMillis = TimeUnit.MINUTES.toMillis(10)

    fun getActivityManager(appContext: AppContext): ActivityManager? {
        return appContext.getContext().getSystemService("activity") as? ActivityManager
    }

    fun acquireWakeLock(appContext: AppContext, tag: String?): PowerManager.WakeLock? {
        // Any exception while creating or acquiring the lock results in null.
        return runCatching {
            (appContext.getContext().getSystemService("power") as? PowerManager)?.newWakeLock(1, tag)?.also {
                it.acquire(wakeLockTimeoutMillis)
            }
        }.getOrNull()
    }

    fun releaseWakeLock(wakeLock: PowerManager.WakeLock?): Boolean {
        return runCatching {
            // Returns true when the lock is null or not held, because there is nothing to release.
            // It returns false only if release throws.
            if (wakeLock != null && wakeLock.isHeld) {
                wakeLock.release()
            }
            true
        }.getOrDefault(false)
    }

    fun getAudioManager(appContext: AppContext): AudioManager? {
        return appContext.getContext().getSystemService("audio") as? AudioManager
    }

    fun getConnectivityManager(appContext: AppContext): ConnectivityManager? {
        return appContext.getContext().getSystemService("connectivity") as? ConnectivityManager
    }

    fun getDevicePolicyManager(appContext: AppContext): DevicePolicyManager? {
        return appContext.getContext().getSystemService("device_policy") as? DevicePolicyManager
    }

    fun getDisplayManager(appContext: AppContext): DisplayManager? {
        return appContext.getContext().getSystemService("display") as? DisplayManager
    }

    fun getFingerprintManager(appContext: AppContext): FingerprintManager? {
        // Devices without this feature get null, and no service lookup is made.
        if (appContext.getContext().getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            return appContext.getContext().getSystemService(FingerprintManager::class.java)
        }
        return null
    }

    fun getInputManager(appContext: AppContext): InputManager? {
        return appContext.getContext().getSystemService("input") as? InputManager
    }

    fun getLocationManager(appContext: AppContext): LocationManager? {
        return appContext.getContext().getSystemService("location") as? LocationManager
    }

    fun getSensorManager(appContext: AppContext): SensorManager? {
        return appContext.getContext().getSystemService("sensor") as? SensorManager
    }

    fun getDeviceSerial(appContext: AppContext): String? {
        // Apps targeting SDK below 26 read Build.SERIAL directly.
        if (appContext.getContext().getApplicationInfo().targetSdkVersion < 26) return Build.SERIAL

        try {
            // Calls Build.getSerial by reflection. A non-String result becomes null through as?.
            return Build::class.java.getDeclaredMethod("getSerial").invoke(null) as? String
        } catch (e: Exception) {
            // Fallback к Build.SERIAL если нет разрешения
            if (e is InvocationTargetException && e.cause is SecurityException) {
                return Build.SERIAL
            }
            // Every exception ends here or in the branch above, and both return Build.SERIAL, so
            // the catch block always yields it.
            return Build.SERIAL
        }
    }

    fun getSubscriptionManager(appContext: AppContext): SubscriptionManager? {
        return appContext.getContext().getSystemService("telephony_subscription_service") as? SubscriptionManager
    }

    fun getTelephonyManager(appContext: AppContext): TelephonyManager? {
        return appContext.getContext().getSystemService("phone") as? TelephonyManager
    }

    fun getUserManager(appContext: AppContext): UserManager? {
        return appContext.getContext().getSystemService("user") as? UserManager
    }

    fun getVibrator(appContext: AppContext): Vibrator? {
        return appContext.getContext().getSystemService("vibrator") as? Vibrator
    }

    fun getWifiManager(appContext: AppContext): WifiManager? {
        // Unlike the other getters, this one goes through getApplicationContext() before the
        // lookup.
        return appContext.getContext().getApplicationContext().getSystemService("wifi") as? WifiManager
    }
}
