/*
 * Receives VPAID ad events forwarded by VPaidEventController, one method per event. Only
 * onAdClickThru carries data, with playerHandles already parsed to a boolean.
 */
package ru.valvoro.tvis.views

interface VPaidEventListener {
    fun onAdLoaded()
    fun onAdStopped()
    fun onAdSkipped()
    fun onAdPaused()
    fun onAdPlaying()
    fun onAdStarted()
    fun onAdUserClose()
    fun onAdVideoFirstQuartile()
    fun onAdVideoMidPoint()
    fun onAdVideoThirdQuartile()
    fun onAdVideoComplete()
    fun onAdUserAcceptInvitation()
    fun onAdUserMinimize()
    /**
     * Receives no error details, because the controller drops the message.
     */
    fun onAdError()
    fun onAdClickThru(url: String?, id: String?, playerHandles: Boolean)
    fun onAdExpandedChange()
    fun onAdDurationChange()
    fun onAdImpression()
    fun onAdVolumeChange()
    fun onAdInteractiveShow()
    fun onAdInteractiveHide()
}
