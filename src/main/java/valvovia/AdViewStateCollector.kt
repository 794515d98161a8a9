/*
 * Mirrors ad view states for one in-line ad into holderView and reports some of them on event
 * buses. A Stopped state runs three steps in order: it posts EndPlayingAd with mapped ad data when
 * a processing bus exists, cancels job e, then stores Stopped in holderView.d. KeyClicked is
 * stored and also posted as KeyPressed, while Playing and Interaction are only stored.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import ru.valvoro.ctc_android_adsdk.view.VASTHolderView
import ru.valvoro.models.Ad
import ru.valvoro.models.AdViewState
import tv.valvoro.ads.listeners.AdProcessingEvent
import tv.valvoro.ads.listeners.AdViewEvent

class AdViewStateCollector(
    private val holderView: VASTHolderView,
    private val inLineAd: Ad.InLine,
) : FlowCollector<AdViewState> {
    override suspend fun emit(value: AdViewState) {
        // Each bus post is skipped without error when holderView.f or its bus is null, and the
        // state is still written.
        if (value is AdViewState.Stopped) {
            val vastSettings = this.holderView.f
            if (vastSettings != null) {
                val adProcessingEventBus = vastSettings.adProcessingEventBus
                if (adProcessingEventBus != null) {
                    val vASTHolderView = this.holderView
                    val adPrepareUseCase = vASTHolderView.h
                    // The ad is mapped together with the session id read from holderView.f, so the
                    // end event carries the current session.
                    adProcessingEventBus.post(
                        AdProcessingEvent.EndPlayingAd(
                            adPrepareUseCase.mapAdToAdData(this.inLineAd, vASTHolderView.f?.sessionId),
                        ),
                    )
                }
            }
            val job = this.holderView.e
            if (job != null) {
                job.cancel()
            }
            this.holderView.d.value = AdViewState.Stopped
        } else {
            // A new KeyClicked is built from keyCode and event rather than storing the received
            // object.
            if (value is AdViewState.KeyClicked) {
                val mutableStateFlow = this.holderView.d
                val keyClicked = value
                mutableStateFlow.value = AdViewState.KeyClicked(
                    keyClicked.keyCode,
                    keyClicked.event
                )
                val vastSettings2 = this.holderView.f
                if (vastSettings2 != null) {
                    val adEventBus = vastSettings2.adViewEventBus
                    if (adEventBus != null) {
                        adEventBus.post(AdViewEvent.KeyPressed(keyClicked.keyCode, keyClicked.event))
                    }
                }
            } else if (value is AdViewState.Playing) {
                this.holderView.d.value = AdViewState.Playing
            } else if (value is AdViewState.Interaction) {
                // Only isInteracting is carried over, and a state of any other subtype has no
                // effect.
                this.holderView.d.value = AdViewState.Interaction(value.isInteracting)
            }
        }
    }
}
