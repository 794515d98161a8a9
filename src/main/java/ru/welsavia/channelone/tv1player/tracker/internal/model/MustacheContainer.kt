/*
 * Collects the placeholder values for one tracking event. Most setters write into
 * mustachesForRequest, keyed by Mustache. Ad counters and timer values go into two separate maps
 * that stay null until their setters run. Setters given null or empty input mostly leave the
 * existing entry untouched, so values from earlier calls carry over on the same instance.
 */
package ru.welsavia.channelone.tv1player.tracker.internal.model

import java.util.EnumMap
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.TimeCountsResolver
import ru.welsavia.channelone.tv1player.tracker.internal.TvisTrackingData
import ru.welsavia.channelone.tv1player.url.Mustache
import ru.welsavia.channelone.tv1player.util.toString

internal class MustacheContainer {
    val mustachesForRequest: MutableMap<Mustache, String> = EnumMap<Mustache, String>(Mustache::class.java)
    var timeCounterMustaches: Map<Mustache, String>? = null
    var adCounterMustaches: Map<Mustache, String>? = null

    /**
     * Falls back to a fixed label when setEventName has not been called.
     */
    val eventName: String
        get() = mustachesForRequest[Mustache.EVENT_NAME] ?: "unknown event"

    fun setAdData(adTrackingData: AdTrackingData?) {
        if (adTrackingData == null) {
            return
        }
        // Null fields are skipped rather than cleared, so an earlier value for that key survives.
        adTrackingData.vastUrl?.let { mustachesForRequest[Mustache.VAST_URL] = it }

        adTrackingData.contentUrl?.let { mustachesForRequest[Mustache.CREATIVE_SRC_URL] = it }

        adTrackingData.contentType?.let { mustachesForRequest[Mustache.CREATIVE_SRC_TYPE] = it }

        adTrackingData.bannerId?.let { mustachesForRequest[Mustache.AD_CREATIVE_BANNER_ID] = it }

        // Each ad type maps to a lowercase position label; for example, CATCHUP_MIDROLL becomes
        // catchup_midroll.
        when (adTrackingData.adType) {
            AdType.PREROLL -> mustachesForRequest[Mustache.AD_POSITION] = "preroll"
            AdType.MIDROLL -> mustachesForRequest[Mustache.AD_POSITION] = "midroll"
            AdType.PAUSEROLL -> mustachesForRequest[Mustache.AD_POSITION] = "pauseroll"
            AdType.CATCHUP_PREROLL -> mustachesForRequest[Mustache.AD_POSITION] = "catchup_preroll"
            AdType.CATCHUP_MIDROLL -> mustachesForRequest[Mustache.AD_POSITION] = "catchup_midroll"
            AdType.CATCHUP_PAUSEROLL -> mustachesForRequest[Mustache.AD_POSITION] = "catchup_pauseroll"
        }

        adTrackingData.adTrackingUrl?.let { mustachesForRequest[Mustache.AD_TRACKING_URL] = it }

        if (adTrackingData.adTrackingFailedHttpStatus != null) {
            mustachesForRequest[Mustache.AD_TRACKING_FAILED_HTTP_STATUS] =
                adTrackingData.adTrackingFailedHttpStatus.toString()
        }

        if (adTrackingData.adTrackingFailedErrorCount != null) {
            mustachesForRequest[Mustache.AD_TRACKING_FAILED_ERROR_COUNT] =
                adTrackingData.adTrackingFailedErrorCount.toString()
        }

        if (adTrackingData.bitrate != null) {
            mustachesForRequest[Mustache.BITRATE] = adTrackingData.bitrate.toString()
        }
    }

    /**
     * Writes the same VAST_URL and CREATIVE_SRC_URL keys as setAdData. Whichever setter runs later
     * with a non-null value wins.
     */
    fun setTvisData(tvisData: TvisTrackingData?) {
        if (tvisData == null) {
            return
        }
        tvisData.vastUrl?.let { mustachesForRequest[Mustache.VAST_URL] = it }

        tvisData.contentUrl?.let { mustachesForRequest[Mustache.CREATIVE_SRC_URL] = it }
    }

    /**
     * Both null and false give 0; only true gives 1.
     */
    fun setIsAdPod(isAdPod: Boolean?) {
        mustachesForRequest[Mustache.IS_AD_POD] = if (isAdPod == true) "1" else "0"
    }

    fun setNoBanner(isNoBanner: Boolean) {
        mustachesForRequest[Mustache.NO_BANNER] =
            if (isNoBanner) "1" else "0"
    }

    fun setAdLoadingTime(msec: Long) {
        mustachesForRequest[Mustache.CREATIVE_FROM_VAST_PARSE_TO_PLAY_MSEC] = msec.toString()
    }

    fun setErid(erid: String) {
        mustachesForRequest[Mustache.ERID] = erid
    }

    fun setErrorAdv(throwable: Throwable?) {
        val builder = StringBuilder()

        if (throwable != null) {
            builder.append(throwable.javaClass.simpleName + ":")
            builder.append(
                throwable.message
                    ?.take(59)
                    ?: "No message"
            )
            builder.append(".")
            // A frame without a file name is written as Unknown file, followed by its line number.
            for (i in throwable.stackTrace) {
                builder.append(" ")
                builder.append(i.fileName ?: "Unknown file")
                builder.append(":")
                builder.append(i.lineNumber)
            }
        }

        // A null throwable leaves the builder empty and produces unknown error.
        val errorString = (if (builder.isEmpty()) "unknown error" else builder.toString().trim())
            .take(200)

        mustachesForRequest[Mustache.ERROR_ADV] = errorString
    }

    fun setErrorTitle(message: String?) {
        if (message != null) {
            mustachesForRequest[Mustache.ERROR_TITLE] = message
        }
    }

    /**
     * Keeps only the part after the last dot of the full class name, so java.io.IOException
     * becomes IOException. A name with no dot yields an empty string.
     */
    fun setErrorTitle(throwable: Throwable) {
        mustachesForRequest[Mustache.ERROR_TITLE] =
            throwable.javaClass.name.substringAfterLast(".", "")
    }

    fun setErrorId(errorId: String?) {
        if (errorId != null) {
            mustachesForRequest[Mustache.ERROR_ID] = errorId
        }
    }

    fun setIndividualErrorCode(individualErrorCode: String?) {
        if (individualErrorCode != null) {
            mustachesForRequest[Mustache.INDIVIDUAL_ERROR_CODE] = individualErrorCode
        }
    }

    fun setFeedbackResult(feedbackCode: String, feedbackText: String?) {
        mustachesForRequest[Mustache.FEEDBACK_CODE] = feedbackCode

        // An empty or null text leaves any earlier FEEDBACK_TEXT in place, while the code is
        // always replaced.
        if (!feedbackText.isNullOrEmpty()) {
            mustachesForRequest[Mustache.FEEDBACK_TEXT] = feedbackText
        }
    }

    /**
     * An empty url is ignored, keeping any earlier value; setApiUrl follows the same rule.
     */
    fun setSocDemUrl(url: String) {
        if (url.isNotEmpty()) {
            mustachesForRequest[Mustache.SOC_DEM_URL] = url
        }
    }

    fun setApiUrl(apiUrl: String) {
        if (apiUrl.isNotEmpty()) {
            mustachesForRequest[Mustache.API_URL] = apiUrl
        }
    }

    fun setClientDataTraffic(data: String) {
        mustachesForRequest[Mustache.CLIENT_DATA_TRAFFIC] = data
    }

    fun setEventName(eventName: String) {
        mustachesForRequest[Mustache.EVENT_NAME] = eventName
    }

    /**
     * Overwrites both event timestamps with values read from MustacheUtils at the time of this
     * call.
     */
    fun refreshTime() {
        mustachesForRequest[Mustache.EVENT_TS] =
            MustacheUtils.currentUserTime
        mustachesForRequest[Mustache.EVENT_TS_MSEC] = MustacheUtils.currentUserTimeMsec
    }

    /**
     * Builds a new map on each call. A null count becomes the text null, so (2, null) gives
     * CREATIVE_NUM 2 and AD_REQUEST_NUM null.
     */
    fun setAdCounters(playAdCount: Int?, requestAdCount: Int?) {
        adCounterMustaches =
            mutableMapOf(
                Mustache.CREATIVE_NUM to playAdCount.toString(),
                Mustache.AD_REQUEST_NUM to requestAdCount.toString(),
            )
    }

    /**
     * Reads timerValues once and keeps that map as timeCounterMustaches.
     */
    fun setTimers(timersContainer: TimeCountsResolver) {
        timeCounterMustaches = timersContainer.timerValues
    }

    companion object {
    }
}
