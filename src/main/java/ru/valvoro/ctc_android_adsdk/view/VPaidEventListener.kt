/*
 * Receives VPAID ad events forwarded from the WebView bridge, one method per event; only
 * click-through carries data, and VPaidEventController has already turned its playerHandles text
 * into a Boolean.
 */
package ru.valvoro.ctc_android_adsdk.view

interface VPaidEventListener {
    fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean)

    fun onAdDurationChange()

    fun onAdError()

    fun onAdExpandedChange()

    fun onAdImpression()

    fun onAdInteraction()

    fun onAdLoaded()

    fun onAdPaused()

    fun onAdPlaying()

    fun onAdRemainingTimeChanged()

    fun onAdSkipped()

    fun onAdStarted()

    fun onAdStopped()

    fun onAdUserAcceptInvitation()

    fun onAdUserClose()

    fun onAdUserMinimize()

    fun onAdVideoComplete()

    fun onAdVideoFirstQuartile()

    fun onAdVideoMidpoint()

    fun onAdVideoThirdQuartile()

    fun onAdVolumeChange()
}
