/*
 * Turns SDK authentication events into analytics track calls that are sent through a Segment
 * Analytics client. trackEvent is the entry point. It derives a session id from the "state" value
 * stored in the "GidState" preferences, then runs executeTrackEvent on an IO coroutine.
 * executeTrackEvent maps the event type to fixed EventParams, has getParams build the property
 * map, and tracks the result under an "sdk-" prefixed name. The Analytics client, the preferences
 * and the URL provider are all lazily created on first use, so the first tracked event also builds
 * the client. Outcomes and exceptions are reported through the caller's callback, and exceptions
 * also go to Sentry.
 */
package ru.ralveto.sdk.datalayer.trackers

import android.content.Context
import android.content.SharedPreferences
import com.segment.analytics.kotlin.android.Analytics
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.AnalyticsUtils
import ru.ralveto.sdk.datalayer.CryptoUtils
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IUrlProvider
import ru.ralveto.sdk.datalayer.SentryManager
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConfig

/**
 * The constructor context and config are used only by the lazy analytics builder. The event
 * properties read the global config providers on every call instead.
 */
class TrackingReceiver(context: Context, config: GidConfig): ITracker {

    companion object {
        private fun configureAnalytics(trackingReceiverUrl: String, configuration: Configuration) {
            // Points the library's cdnHost at the tracking receiver URL.
            configuration.cdnHost = trackingReceiverUrl
            // A flushAt of 1 makes the client flush after every single event instead of batching.
            configuration.flushAt = 1
        }

        // Returns null when neither the config nor the URL provider supplies a write key
        private fun buildAnalytics(config: GidConfig, trackingReceiver: TrackingReceiver, context: Context): Analytics? {
            // A write key in the config takes precedence. The URL provider's key is consulted only
            // when the config key is empty.
            var writeKey = config.writeKey
            if (writeKey.isEmpty()) {
                writeKey = trackingReceiver.urlProvider.getWriteKey()
            }
            return if (writeKey.isNotEmpty()) {
                // The receiver URL is requested only once a usable write key exists.
                val trackingReceiverUrl = trackingReceiver.urlProvider.getTrackingReceiverUrl()
                Analytics(writeKey, context) {
                    configureAnalytics(trackingReceiverUrl, this)
                }
            } else {
                GidLogger.e("Config's writeKey is empty, Analytics doesn't initialized")
                null
            }
        }

        private fun createPreferences(): SharedPreferences {
            return PrefsFactory.getOrCreate("GidState")
        }
    }

    /**
     * Fixed per-event-type values. backPressed is set only for the canceled flow.
     */
    data class EventParams (

        val name: String,
        val eventAction: String,
        val eventLabel: String,
        val eventElementLocation: String,
        val backPressed: Boolean = false
    )

    /**
     * Created on first access, which happens inside trackEvent on the caller's thread.
     */
    private val preferences: SharedPreferences by lazy { createPreferences() }

    private val urlProvider: IUrlProvider by lazy { GidServiceLocator.inject(IUrlProvider::class.java) as IUrlProvider }

    /**
     * All tracking runs on Dispatchers.IO. Exceptions that escape a launched coroutine, such as
     * one thrown by the callback, are sent to Sentry instead of crashing.
     */
    private val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
        SentryManager.captureException(exception)
    })

    /**
     * Built on the first track call, on an IO thread. It stays null for the receiver's lifetime if
     * no write key was available at that moment, because lazy caches the null.
     */
    private val analytics: Analytics? by lazy { buildAnalytics(config, this, context) }

    private fun getClientConfig(): GidClientConfig {
        return GidClientConfigProvider.clientConfig
    }

    private fun executeTrackEvent(
        eventType: GidClientConfig.EventType,
        screenName: String,
        sid: String,
        reqId: String,
        flowName: String?,
        error: String,
        quuid: String
    ): Boolean {
        // The when covers every EventType without an else branch. A new enum constant therefore
        // breaks compilation until it is mapped here. Example: INIT yields name
        // "eventAuthFlowStarted", action "button_click" and label "init".
        var params = when (eventType) {
            GidClientConfig.EventType.AUTH -> EventParams("eventAuthTokenReceived", "success", "avtorizaciya", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.INIT -> EventParams("eventAuthFlowStarted", "button_click", "init", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.CODE -> EventParams("eventAuthCodeReceived", "success", "authcode", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.COMPLETE -> EventParams("eventAuthSuccess", "complete", "avtorizaciya", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.CANCELED -> EventParams("eventAuthFlowCanceled", "canceled", "avtorizaciya", AnalyticsUtils.getElementLocation(), backPressed = true)
            GidClientConfig.EventType.ERROR_INTERNAL_ACTIVITY -> EventParams("eventInternalError", "error", "avtorizaciya", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_HANDLE_DEEPLINK -> EventParams("eventHandleDeeplinkNoParams", "error", "avtorizaciya", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_GET_TOKEN -> EventParams("eventGetTokenError", "error", "avtorizaciya", AnalyticsUtils.getElementLocation())
            // These two types use the literal element location "sdk" instead of asking
            // AnalyticsUtils.
            GidClientConfig.EventType.SIGN_IN -> EventParams("eventSignInLite", "element_click", "voiti_drugim_sposobom", "sdk")
            GidClientConfig.EventType.ACCOUNT -> EventParams("eventSelectAccountLite", "element_click", "akkaunt", "sdk")
            GidClientConfig.EventType.INIT_LITE -> EventParams("eventAuthFlowStartedLite", "button_click", "init_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.OTP_LITE -> EventParams("eventAuthOtpSendLite", "send", "otp_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_OTP_LITE -> EventParams("eventOtpSendErrorLite", "error", "otp_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.TOKEN_LITE -> EventParams("eventAuthTokenReceivedLite", "success", "avtorizaciya_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_GET_TOKEN_LITE -> EventParams("eventGetTokenErrorLite", "error", "avtorizaciya_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_SCORE_LITE -> EventParams("eventScoreErrorLite", "error", "avtorizaciya_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_CAPTCHA_LITE -> EventParams("eventCaptchaErrorLite", "error", "avtorizaciya_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_SIGN_IN_LITE -> EventParams("eventSignInErrorLite", "error", "otp_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.INIT_QR_LITE -> EventParams("eventAuthQrFlowStartedLite", "qr_show", "init_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_GET_TOKEN_QR_LITE -> EventParams("eventGetTokenQrErrorLite", "error", "avtorizaciya_lite", AnalyticsUtils.getElementLocation())
            GidClientConfig.EventType.ERROR_EXPIRED_QR_LITE -> EventParams("eventExpiredQrErrorLite", "error", "qr_expired_lite", AnalyticsUtils.getElementLocation())
        }
        // The ten positional arguments must stay in getParams' declared order. Several of them are
        // Strings, so a swap still compiles but produces wrong properties.
        val eventParams = getParams(
            params.name,
            params.eventAction,
            params.eventLabel,
            params.eventElementLocation,
            screenName,
            sid,
            reqId,
            params.backPressed,
            flowName,
            error,
            quuid
        )
        // For INIT the tracked name is "sdk-eventAuthFlowStarted". When analytics is null the call
        // is skipped, yet the method still returns true.
        analytics?.track("sdk-" + params.name, eventParams)
        return true
    }

    private fun getParams(
        name : String,
        eventAction: String,
        eventLabel: String,
        eventElementLocation: String,
        screenName: String,
        sid: String,
        reqId: String,
        backPressed: Boolean,
        flowName: String?,
        error: String,
        quuid: String
    ): Map<String, String> {
        // event_name is composed from action and label, so INIT gives "auth-button_click-init".
        // The client field uses the provider config's writeKey, not a key that may have come from
        // the URL provider.
        val map = mutableMapOf(
            "event_category" to "auth",
            "event_action" to eventAction,
            "event_label" to eventLabel,
            "event_name" to "auth-$eventAction-$eventLabel",
            "screen_size" to AnalyticsUtils.getScreenSize(),
            "event_timestamp" to GidUtils.unixTimeStampInMilliSeconds().toString(),
            "event_timezone" to AnalyticsUtils.getTimeZone(),
            "page_url" to getConfig().baseUrl,
            "screen_name" to screenName,
            "event_group" to "event",
            "event_element_location" to eventElementLocation,
            "touch_point" to AnalyticsUtils.getTouchPoint(),
            "cid" to getConfig().cid,
            "session_id" to getConfig().sessionId,
            "product_name" to getConfig().productName,
            "appmetrica_device_id" to getConfig().appmetricaDeviceId,
            "sid" to sid,
            "sf" to "true",
            "name" to name,
            "client" to getConfig().writeKey,
            "ver" to "1.0",
            "req_id" to reqId,
            "sdk" to "2.0.1"
        )
        (getClientConfig().externalId ?: getConfig().externalId)?.let {
            // The client config's externalId wins over the GidConfig one. The key is omitted
            // entirely when both are null.
            map.put("external_id", it)
        }
        flowName?.let {
            // A null flowName leaves flow_name out rather than sending an empty value.
            map.put("flow_name", it)
        }
        // An empty error string means no error property is sent.
        if (error.isNotEmpty()) {
            map.put("error", error)
        }
        if (backPressed) {
            map.put("back_pressed", "true")
        }
        // A non-empty quuid adds both the quuid and a qr_flow flag. An empty quuid adds neither.
        if (quuid.isNotEmpty()) {
            map.put("quuid", quuid)
            map.put("qr_flow", "true")
        }
        return map
    }

    private fun getConfig(): GidConfig {
        return GidConfigProvider.config
    }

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
        // When generateSessionId returns null, nothing is launched. The callback is then invoked
        // synchronously on the caller's thread with (false, null). Otherwise it runs later on an
        // IO thread.
        CryptoUtils.generateSessionId(preferences.getString("state", null))?.let { sid ->
            scope.launch {
                // runCatching captures failures from event mapping, parameter building or the
                // Analytics client. The callback can therefore receive them instead of them
                // reaching the scope handler.
                val result = runCatching { executeTrackEvent(eventType, screenName, sid, reqId, flowName, error, quuid) }
                result.exceptionOrNull()?.let { SentryManager.captureException(it) }
                // A failure yields (false, exception). A completed call yields (true, null),
                // including when no Analytics client exists.
                callback(result.getOrDefault(false), result.exceptionOrNull())
            }
        } ?: callback(false, null)
    }
}
