/*
 * Builds an analytics payload for one of three event labels from the shared config, the device,
 * the storage and the current time, then sends it through IPartnersApi. The collaborators are
 * resolved from GidServiceLocator only when execute first needs them. The time zone text is built
 * by reshaping the device offset. Empty values are dropped before sending, so unset optional
 * fields and a failed time zone lookup never reach the API.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.os.Build
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IPartnersApi
import ru.ralveto.sdk.log.GidLogger

internal class GoyaAnalyticsRequest(
    private val eventLabel: String,
    private val screenName: String = "",
    private val value: String = ""
) : AbstractRequest<Boolean>() {

    private val storageLazy = lazy { GidServiceLocator.inject(GidStorage::class.java) }

    private val partnersApiLazy = lazy { GidServiceLocator.inject(IPartnersApi::class.java) }

    private val contextLazy = lazy { GidServiceLocator.inject(Context::class.java) }

    /**
     * Computed once at construction: a device type matching ANDROID-TV in any letter case gives
     * "tv", and any other value gives "app".
     */
    private val touchPoint = if (config.deviceType.uppercase() == "ANDROID-TV") "tv" else "app"

    /**
     * Width by height in pixels, for example "1080x2340".
     */
    private fun getScreenSize(): String {
        val displayMetrics = contextLazy.value.resources.displayMetrics
        return "${displayMetrics.widthPixels}x${displayMetrics.heightPixels}"
    }

    private fun getTimeZoneOffset(): String {
        try {
            val timeZone = "GMT"

            val calendar: Calendar =
                Calendar.getInstance(TimeZone.getTimeZone(timeZone), Locale.getDefault())

            val currentTime = calendar.time

            // The GMT Calendar does not change this text, because SimpleDateFormat formats the
            // instant in its own zone, which is the device default. The result is a sign followed
            // by four digits, such as "+0530".
            val timeZoneDate = SimpleDateFormat("Z")

            val offset = timeZoneDate.format(currentTime)

            // Trace: "+0300" gives "+03", then "+3", then "3", and minutes "00" are dropped, so
            // the result is "3". "+0530" gives "5,30". "-0500" gives "-5". "+1000" keeps its zero
            // and gives "10".
            var hoursOffset = offset.slice(0..2)
            if (hoursOffset[1] == '0') {
                hoursOffset = hoursOffset.replaceFirst("0", "")
            }
            val fixedHours = StringBuilder()
            for (i in hoursOffset.indices) {
                if (hoursOffset[i] != '+') {
                    fixedHours.append(hoursOffset[i])
                }
            }

            // These are the minute digits; a whole-hour offset leaves this empty, so no comma part
            // is appended.
            var minutesOffset = offset.slice(3..4)
            if (minutesOffset == "00") {
                minutesOffset = ""
            }
            return fixedHours.toString() + "${if (minutesOffset.isNotEmpty()) ",$minutesOffset" else ""}"
        } catch (e: Exception) {
            // The empty result is later removed by the filter before sending, so the event simply
            // has no event_timezone.
            GidLogger.e("Failed to parse time zone", e)
            return ""
        }
    }

    @Throws(IOException::class)
    override fun execute(): Boolean {
        // Only three labels build a payload, and any other label sends an empty map. "akkaunt"
        // adds the device id, model, manufacturer, a fixed app version and user_auth from value.
        // The other two build the same keys, which include the screen name, screen size and
        // page_url.
        val analytics = when (eventLabel) {
            "akkaunt" -> mapOf(
                "event_group" to "event",
                "event_name" to "auth-element_click-${eventLabel}",
                "event_category" to "auth",
                "event_action" to "element_click",
                "event_label" to eventLabel,
                "event_element_location" to "sdk",
                "event_timestamp" to GidUtils.unixTimeStamp().toString(),
                "event_timezone" to getTimeZoneOffset(),
                "cid" to config.cid,
                "session_id" to config.sessionId,
                "device_id" to storageLazy.value.deviceId(),
                "appmetrica_device_id" to config.appmetricaDeviceId,
                "touch_point" to touchPoint,
                "product_name" to config.productName,
                "user_auth" to value,
                "device_model" to Build.MODEL,
                "device_manufacturer" to Build.MANUFACTURER,
                "app_version" to "1.0.5"
            )

            "avtorizaciya" -> mapOf(
                "screen_name" to screenName,
                "event_category" to "auth",
                "event_action" to "success",
                "event_label" to eventLabel,
                "screen_size" to getScreenSize(),
                "event_timestamp" to GidUtils.unixTimeStamp().toString(),
                "event_timezone" to getTimeZoneOffset(),
                "page_url" to config.baseUrl,
                "event_group" to "event",
                "event_element_location" to "sdk",
                "event_name" to "auth-success-${eventLabel}",
                "touch_point" to touchPoint,
                "cid" to config.cid,
                "session_id" to config.sessionId,
                "product_name" to config.productName,
                "appmetrica_device_id" to config.appmetricaDeviceId,
            )

            "authcode" -> mapOf(
                "screen_name" to screenName,
                "event_category" to "auth",
                "event_action" to "success",
                "event_label" to eventLabel,
                "screen_size" to getScreenSize(),
                "event_timestamp" to GidUtils.unixTimeStamp().toString(),
                "event_timezone" to getTimeZoneOffset(),
                "page_url" to config.baseUrl,
                "event_group" to "event",
                "event_element_location" to "sdk",
                "event_name" to "auth-success-${eventLabel}",
                "touch_point" to touchPoint,
                "cid" to config.cid,
                "session_id" to config.sessionId,
                "product_name" to config.productName,
                "appmetrica_device_id" to config.appmetricaDeviceId
            )

            else -> emptyMap()
        }

        // This drops the default empty screenName and value, as well as any empty config field. An
        // IOException from the call propagates, so true only means that the call returned.
        partnersApiLazy.value.sendGoyaAnalytics(analytics.filterValues { it.isNotEmpty() })

        return true
    }
}
