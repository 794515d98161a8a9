/*
 * Carries the details of one ad tracking event; only the ad type is required, and inc returns a
 * copy with the failure count raised by one.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import ru.welsavia.channelone.tv1player.player.model.AdType

data class AdTrackingData(
    val adType: AdType,
    val vastUrl: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val bannerId: String? = null,
    val adTrackingUrl: String? = null,
    val adTrackingFailedHttpStatus: Int? = null,
    val adTrackingFailedErrorCount: Int? = null,
    val erid: String? = null,
    val isAdPod: Boolean? = false,
    val requestAdCount: Int? = null,
    val playAdCount: Int? = null,
    val bitrate: Int? = null,
) {
    fun inc(): AdTrackingData {
        // A null count counts as 0, so the first inc gives 1.
        val currentErrorCount: Int = adTrackingFailedErrorCount ?: 0
        val newErrorCount: Int = currentErrorCount + 1

        return this.copy(adTrackingFailedErrorCount = newErrorCount)
    }
}
