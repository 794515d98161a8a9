// Stand-in for the fraud-prevention SDK's SystemServiceProvider (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// looks the Android system services up from the kit's application context. Each getter gives null
// when the service is absent or the lookup fails; the kit's code is written against two versions,
// one calling the getters on the object, the other through `instance`.
package com.misavel.prevention

import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.hardware.SensorManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import android.os.UserManager
import android.os.Vibrator
import android.telephony.TelephonyManager

object SystemServiceProvider {

    val instance: SystemServiceProvider
        get() = this

    private inline fun <reified T> service(appContext: AppContextHolder, name: String): T? =
        try {
            appContext.getContext().getSystemService(name) as? T
        } catch (_: Throwable) {
            null
        }

    fun getTelephonyManager(appContext: AppContextHolder): TelephonyManager? =
        service(appContext, Context.TELEPHONY_SERVICE)

    fun getDisplayManager(appContext: AppContextHolder): DisplayManager? =
        service(appContext, Context.DISPLAY_SERVICE)

    fun getSensorManager(appContext: AppContextHolder): SensorManager? =
        service(appContext, Context.SENSOR_SERVICE)

    /** The sensor manager for collectors that cannot run without one; throws when it is absent. */
    fun sensorManager(appContext: AppContextHolder): SensorManager =
        getSensorManager(appContext)!!

    fun getVibrator(appContext: AppContextHolder): Vibrator? =
        service(appContext, Context.VIBRATOR_SERVICE)

    fun getDevicePolicyManager(appContext: AppContextHolder): DevicePolicyManager? =
        service(appContext, Context.DEVICE_POLICY_SERVICE)

    fun getConnectivityManager(appContext: AppContextHolder): ConnectivityManager? =
        service(appContext, Context.CONNECTIVITY_SERVICE)

    fun getInputManager(appContext: AppContextHolder): InputManager? =
        service(appContext, Context.INPUT_SERVICE)

    fun getWifiManager(appContext: AppContextHolder): WifiManager? =
        service(appContext, Context.WIFI_SERVICE)

    fun getUserManager(appContext: AppContextHolder): UserManager? =
        service(appContext, Context.USER_SERVICE)

    fun getAudioManager(appContext: AppContextHolder): AudioManager? =
        service(appContext, Context.AUDIO_SERVICE)

    fun getActivityManager(appContext: AppContextHolder): ActivityManager? =
        service(appContext, Context.ACTIVITY_SERVICE)

    /**
     * The device serial number; null when the platform refuses it (from API 26 it needs the
     * READ_PHONE_STATE permission) or reports none.
     */
    @Suppress("DEPRECATION")
    fun getDeviceSerial(appContext: AppContextHolder): String? =
        try {
            val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
            serial?.takeIf { it != Build.UNKNOWN }
        } catch (_: Throwable) {
            null
        }

    /** A partial wake lock held until [releaseWakeLock]; null when the power service is absent. */
    fun acquireWakeLock(appContext: AppContextHolder, tag: String): PowerManager.WakeLock? =
        service<PowerManager>(appContext, Context.POWER_SERVICE)
            ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
            ?.also { it.acquire() }

    fun releaseWakeLock(wakeLock: PowerManager.WakeLock?) {
        if (wakeLock?.isHeld == true) {
            wakeLock.release()
        }
    }
}
