package ru.ralveto.sdk.datalayer

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig

internal object AnalyticsUtils {
    /**
     * Resolved on first access, so the service locator must hold a Context before getScreenSize() is
     * read.
     */
    private val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }
    private val config: GidConfig
        get() = GidConfigProvider.config

    /**
     * deviceType is compared case-insensitively; any value other than "ANDROID-TV" counts as
     * "mobile".
     */
    fun getElementLocation(): String = when (config.deviceType.uppercase()) {
            "ANDROID-TV" -> "android-tv"
            else -> "mobile"
        }

    fun getScreenSize(): String {
            // Current display metrics in pixels, width first, e.g. "1080x2340".
            val metrics = context.resources.displayMetrics
            return "${metrics.widthPixels}x${metrics.heightPixels}"
        }

    // Turns an offset like "+0300" into "3", or "+0545" into "5,45"
    fun getTimeZone(): String = try {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            val simpleDateFormat = SimpleDateFormat("Z")
            val zoneOffset = simpleDateFormat.format(calendar.time)
            // Sign and hour digits go first, then minutes unless they are zero, so "-0300" gives "-3" and
            // "+1000" gives "10".
            zoneOffset.slice(0..2)
                .let { if (it[1] == '0') it.replaceFirst("0", "") else it }
                .filterNot { it == '+' }
                .let { hours ->
                    val minutes = zoneOffset.slice(3..4)
                        .let { if (it == "00") "" else it }
                    if (minutes.isNotEmpty()) "$hours,$minutes" else hours
                }
        } catch (ex: Exception) {
            // Any failure gives an empty string, so callers never see an exception here.
            GidLogger.e("Failed to parse time zone", ex)
            ""
        }

    fun getTouchPoint(): String = when (config.deviceType.uppercase()) {
            "ANDROID-TV" -> "tv"
            else -> "app"
        }
}
