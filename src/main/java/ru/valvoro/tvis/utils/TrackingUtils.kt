package ru.valvoro.tvis.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import kotlin.random.Random
import ru.valvoro.tvis.tracking.TrackerSettings

object TrackingUtils {

    const val UNDEFINED_BRACKET_VALUE = "-1"
    /* Название операционной системы */
    const val OS_NAME = "Android"
    /* Значение по умолчанию */
    const val NO_DATA = ""
    const val TRUE = "1"
    const val FALSE = "0"

    /* uid приложения */
    fun getApplicationID(context: Context): String {
        return try {
            // Any failure, or a missing application context, yields an empty string.
            Uri.encode(context.applicationContext?.packageName ?: NO_DATA)
        }
        catch (_: Exception) {
            NO_DATA
        }
    }

    /* Случайное число – для анти-брутфорса кеширования */
    fun getCacheBusting(): String {
        // Eight random digits with leading zeros kept, e.g. "04719328".
        return (0..7).map { Random.nextInt(10) }.joinToString("")
    }

    fun getUserId(context: Context): String {
        return TrackerSettings.getUserId(context) ?: NO_DATA
    }

    /* Системное время устройства пользователя в секундах */
    fun getCurrentUserTime(): String {
        val currentTime = Calendar.getInstance().timeInMillis
        // Integer division drops the milliseconds: 12345678 ms gives "12345".
        return "${(currentTime / 1000)}"
    }

    /* Системное время устройства пользователя в миллисекундах */
    @Suppress("unused")
    fun getCurrentUserTimeMsec(): String {
        val currentTime = Calendar.getInstance().timeInMillis
        return "${currentTime}"
    }

    /* Тип партнерской сессии */
    fun getIfaType(): String = "sessionid"

    /* General cache bursting parameters */

    /* Случайное число – для анти-брутфорса кеширования */
    fun getRandomU32Int(): Int = (0..Int.MAX_VALUE).random()

    /* Сайт, на котором размещен баннер */
    fun getPageUrl(): String = FALSE

    /* The current local time, as a timestamp */
    @SuppressLint("SimpleDateFormat")
    fun getTimestamp(): String {
        // Local time with milliseconds and a numeric zone offset.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return df.format(Calendar.getInstance().time)
    }

    /* The TimeZone offset, in seconds, as a 32-bit integer. */
    fun getTimeZoneOffset(): String {
        // rawOffset ignores daylight saving. Milliseconds become seconds: 10800000 gives "10800".
        val timezoneOffsetSec = TimeZone.getDefault().rawOffset
        return "${timezoneOffsetSec / 1000}"
    }

    /* vendor of the device */
    fun getDeviceVendor(): String {
        return Build.MANUFACTURER ?: NO_DATA
    }

    /* model of the device */
    fun getDeviceModel(): String {
        return Build.MODEL ?: NO_DATA
    }

    /* Зависимые от поставщика основные номера версий операционной системы. */
    fun getOsVersionMajor(): String {
        // "13.1.2" gives "13"; a release without a dot is returned whole.
        return Uri.encode(Build.VERSION.RELEASE?.substringBefore(".")) ?: NO_DATA
    }

    /* Зависимые от поставщика дополнительные номера версий операционной системы. */
    fun getOsVersionMinor(): String {
        // "13.1.2" gives "1.2"; a release without a dot gives "0.0".
        return Uri.encode(Build.VERSION.RELEASE?.substringAfter(".", "0.0")) ?: NO_DATA
    }

    /* version of the tracking 1.1.5 */
    fun getSDKVersion(): String {
        val tmp = "1.1.5"
        return Uri.encode(tmp)
    }

    @SuppressLint("SimpleDateFormat")
    fun getPlayHead(frameTimestamp: Long): String {
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return df.format(frameTimestamp)
    }

    /* Session id */
    fun getSId(): String {
        // A new random UUID on every call, so the value is not stable across calls.
        return UUID.randomUUID().toString()
    }
}
