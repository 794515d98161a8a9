/*
 * Sends auth analytics events to a backend through IGoyaApi on a background IO coroutine.
 * trackEvent first checks that a client config exists and has at least one identifier. It then
 * launches executeTrackEvent, which maps the event type to a label, action and element location,
 * builds the full parameter map in getParams, drops empty values and sends it. The caller learns
 * the outcome only through the callback: false with no error when skipped, false with the
 * exception on failure, otherwise the boolean from executeTrackEvent. Storage, API and preferences
 * are resolved lazily from the service locator on first use, while config is reread on each
 * access.
 */
package ru.ralveto.sdk.datalayer.trackers

import android.content.SharedPreferences
import android.os.Build

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.AnalyticsUtils
import ru.ralveto.sdk.datalayer.CryptoUtils
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IGoyaApi
import ru.ralveto.sdk.datalayer.SentryManager
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConfig

internal class GoyaTracker : ITracker {

    /**
     * Exceptions that escape the try in trackEvent's coroutine, such as one thrown by the callback
     * itself, are reported here instead of crashing the app.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
        SentryManager.captureException(exception)
    })

    /**
     * A getter rather than a stored value, so getParams always sees the current config instead of
     * one captured at construction.
     */
    private val config: GidConfig get() = GidConfigProvider.config
    private val storage: GidStorage by lazy { GidServiceLocator.inject(GidStorage::class.java) }
    private val api: IGoyaApi by lazy { GidServiceLocator.inject(IGoyaApi::class.java) }
    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidState") }

    /**
     * Per-event fields; element location defaults to empty, which the send filter then drops.
     */
    data class EventParams(
        val eventLabel: String,
        val eventAction: String,
        val eventElementLocation: String = ""
    )

    override fun trackEvent(
        eventType: GidClientConfig.EventType,
        screenName: String,
        value: String,
        reqId: String,
        flowName: String?,
        error: String,
        quuid: String,
        callback: (Boolean, Throwable?) -> Unit
    ) {
        /**
         * Both early returns run the callback synchronously on the caller's thread with (false,
         * null), while the launched path calls it on an IO thread.
         */
        val clientConfig = GidConfigProvider.configSafe ?: return callback(false, null)
        /**
         * Tracking goes ahead if any one of the four identifiers is set; the event is skipped only
         * when all four are empty.
         */
        val initRequired = clientConfig.cid.isNotEmpty() ||
                clientConfig.sessionId.isNotEmpty() ||
                clientConfig.appmetricaDeviceId.isNotEmpty() ||
                clientConfig.productName.isNotEmpty()
        if (!initRequired) return callback(false, null)

        scope.launch {
            // A failure while building or sending is reported and handed to the callback, and the
            // labeled return skips the later success callback.
            val sent = try {
                executeTrackEvent(eventType, screenName, value, reqId, error, quuid)
            } catch (e: Exception) {
                SentryManager.captureException(e)
                return@launch callback(false, e)
            }
            callback(sent, null)
        }
    }

    private fun executeTrackEvent(
        eventType: GidClientConfig.EventType,
        screenName: String,
        value: String,
        reqId: String,
        error: String,
        quuid: String
    ): Boolean {
        // The stored state string seeds the session id; if generateSessionId gives null, gsid
        // becomes empty and the filter below leaves it out of the request.
        val state = preferences.getString("state", null)
        val generatedSID = CryptoUtils.generateSessionId(state)
        val gsid = generatedSID ?: ""

        // Several error types share one label and action pair, and SIGN_IN and ACCOUNT use the
        // fixed location sdk instead of the computed one. Any event type not listed returns false,
        // so nothing is sent and the callback gets (false, null).
        val eventParam = when (eventType) {
            GidClientConfig.EventType.INIT -> {
                EventParams("init", "button_click", AnalyticsUtils.getElementLocation())
            }
            GidClientConfig.EventType.CODE -> {
                EventParams("authcode", "success", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.AUTH -> {
                EventParams("avtorizaciya", "success", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.COMPLETE -> {
                EventParams("avtorizaciya", "complete", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_HANDLE_DEEPLINK -> {
                EventParams("avtorizaciya", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_GET_TOKEN -> {
                EventParams("avtorizaciya", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.SIGN_IN -> {
                EventParams("voiti_drugim_sposobom", "element_click", "sdk")
            }

            GidClientConfig.EventType.ACCOUNT -> {
                EventParams("akkaunt", "element_click", "sdk")
            }

            GidClientConfig.EventType.INIT_LITE -> {
                EventParams("init_lite", "button_click", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.OTP_LITE -> {
                EventParams("otp_lite", "send", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.TOKEN_LITE -> {
                EventParams("avtorizaciya_lite", "success", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_CAPTCHA_LITE -> {
                EventParams("avtorizaciya_lite", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_SCORE_LITE -> {
                EventParams("avtorizaciya_lite", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_SIGN_IN_LITE -> {
                EventParams("otp_lite", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_OTP_LITE -> {
                EventParams("otp_lite", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_GET_TOKEN_LITE -> {
                EventParams("avtorizaciya_lite", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.INIT_QR_LITE -> {
                EventParams("init_lite", "qr_show", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_GET_TOKEN_QR_LITE -> {
                EventParams("avtorizaciya_lite", "error", AnalyticsUtils.getElementLocation())
            }

            GidClientConfig.EventType.ERROR_EXPIRED_QR_LITE -> {
                EventParams("qr_expired_lite", "error", AnalyticsUtils.getElementLocation())
            }

            else -> return false
        }
        val params = getParams(
            eventParam.eventLabel,
            eventParam.eventAction,
            eventParam.eventElementLocation,
            screenName,
            value,
            reqId,
            gsid,
            error,
            quuid
        )

        // Empty values are not sent
        api.sendGoyaAnalytics(params
            .filter { it.value.isNotEmpty() })

        // True only means the send call returned without throwing; no result from it is checked.
        return true
    }

    private fun getParams(
        eventLabel: String,
        eventAction: String,
        eventElementLocation: String,
        screenName: String,
        value: String,
        reqId: String,
        gsid: String,
        error: String,
        quuid: String
    ): MutableMap<String, String> {
        // event_name joins action and label, so CODE gives auth-success-authcode. Keys with empty
        // values, such as a blank screen_name or reqId, are still put in the map and dropped later
        // by the caller's filter.
        return mutableMapOf(
            "event_category" to "auth",
            "event_action" to eventAction,
            "event_label" to eventLabel,
            "event_name" to "auth-$eventAction-$eventLabel",
            "screen_size" to AnalyticsUtils.getScreenSize(),
            "event_timestamp" to GidUtils.unixTimeStampInMilliSeconds().toString(),
            "event_timezone" to AnalyticsUtils.getTimeZone(),
            "page_url" to config.baseUrl,
            "screen_name" to screenName,
            "event_group" to "event",
            "event_element_location" to eventElementLocation,
            "touch_point" to AnalyticsUtils.getTouchPoint(),
            "cid" to config.cid,
            "session_id" to config.sessionId,
            "product_name" to config.productName,
            "appmetrica_device_id" to config.appmetricaDeviceId,
            "device_id" to storage.deviceId(),
            "user_auth" to value,
            "gsid" to gsid,
            "req_id" to reqId,
            "device_model" to Build.MODEL,
            "device_manufacturer" to Build.MANUFACTURER,
            "app_version" to "2.0.1"
        ).apply {
            if (error.isNotEmpty()) this["error"] = error
            // A non-empty quuid adds both quuid and the qr_flow flag; with an empty one neither
            // key exists.
            if (quuid.isNotEmpty()) {
                this["quuid"] = quuid
                this["qr_flow"] = "true"
            }
        }
    }
}
