/*
 * Enables the overlay's close control only when closeAllowed is true and, if ad settings exist,
 * the ad is also skippable.
 */
package ru.valvoro.ctc_android_adsdk.view

class VastOverlayCloseUpdater(
    private val videoView: VASTVideoView,
    private val closeAllowed: Boolean
){
    suspend operator fun invoke() {
        val skippable = videoView.adSettings?.let {
            it.isAdSkippable && closeAllowed
        } ?: closeAllowed
        videoView.vastViewOverlay?.canClose(skippable)
    }
}
