package ru.valvoro.ctc_android_adsdk.view

internal class SkipStateNotifier(
    private val view: VASTVideoView,
    private val skipRequested: Boolean,
) {
    /**
     * A false skipRequested always hides skip, whatever the settings say.
     */
    suspend fun run() {
        // Without settings the ad counts as skippable
        val skippable = view.adSettings?.isAdSkippable != false && skipRequested
        view.vastViewOverlay?.canSkip(skippable)
    }
}
