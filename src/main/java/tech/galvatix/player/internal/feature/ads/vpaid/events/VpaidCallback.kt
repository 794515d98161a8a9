/*
 * Maps bridge events to player reactions: playback statistics go to statInteractor, player and UI
 * effects go to the injected lambdas, and failures go to vpaidErrorCallback. Events that are not
 * overridden fall back to empty defaults. onSkipPressed receives true only on user close, and
 * false for creative skip, missing methods and completion.
 */
package tech.galvatix.player.internal.feature.ads.vpaid.events

import tech.galvatix.player.internal.feature.ads.core.domain.interactor.AdvertStatisticInteractor
import tech.galvatix.player.internal.feature.ads.vpaid.VpaidErrorCallback

internal class VpaidCallback(
    private val statInteractor: AdvertStatisticInteractor,
    private val onRenderFirstFrame: () -> Unit,
    private val onSkipPressed: (isSkipAvailable: Boolean) -> Unit,
    private val onAdVideoStart: () -> Unit,
    private val onVpaidMutePressed: (volume: Int) -> Unit,
    private val openUrl: (url: String) -> Unit,
    private val clearStatToggles: () -> Unit,
    private val vpaidErrorCallback: VpaidErrorCallback,
) : JsInterface.Callback {

    override fun onAdClickThru(url: String, id: String?) {
        openUrl(url)
    }

    override fun onAdCreativeSkip(url: String?) {
        // The error is reported only when a URL is present, but onSkipPressed(false) runs either
        // way.
        url?.let { vpaidErrorCallback.onStartTimeout(url) }
        onSkipPressed(false)
    }

    override fun onAdImpression() {
        onRenderFirstFrame()
    }

    override fun onAdNotIncludeMethods(url: String?, listMethods: String) {
        url?.let { vpaidErrorCallback.onMissingEvent(it, listMethods) }
        onSkipPressed(false)
    }

    override fun onAdPaused() {
        statInteractor.sendPauseEvent()
    }

    override fun onAdPlaying() {
        statInteractor.sendResumeEvent()
    }

    override fun onAdUserClose() {
        onSkipPressed(true)
    }

    override fun onAdVideoComplete() {
        statInteractor.sendComplete()
        // The completion statistic is sent before skipping and before the toggles are cleared.
        onSkipPressed(false)
        clearStatToggles()
    }

    override fun onAdVideoFirstQuartile() {
        statInteractor.sendFirstQuartile()
    }

    override fun onAdVideoMidpoint() {
        statInteractor.sendMidpoint()
    }

    override fun onAdVideoStart() {
        // The property shares the member's name, so invoke it explicitly
        onAdVideoStart.invoke()
    }

    override fun onAdVideoThirdQuartile() {
        statInteractor.sendThirdQuartile()
    }

    /**
     * The volume is passed straight through; no mute decision is made here.
     */
    override fun onAdVolumeChange(adVolume: Int) = onVpaidMutePressed(adVolume)
}
