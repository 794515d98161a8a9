/*
 * Sends ad tracking pings for the stat given to setStat. Each send method launches its own
 * coroutine on an IO scope with a supervisor job, reads the current AdvertStat and calls the
 * repository once per matching URL. Tracking and extension events are filtered by event name,
 * while through and impression events are sent whole. Until setStat is called, every send does
 * nothing. Because each send runs as a separate launch, one failing launch does not cancel the
 * others, and the order between sends is not fixed.
 */
package tech.galvatix.player.components.advert.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.components.advert.data.repository.AdvertRepository
import tech.galvatix.player.components.advert.presentation.model.AdvertStat

/**
 * Implementation of interactor for advert statistic
 * @param repository repository for statistic
 */
internal class AdvertStatisticInteractorImpl(
    private val repository: AdvertRepository
) : AdvertStatisticInteractor {

    /**
     * Coroutines read this field when they run, not when the send was called, so a later setStat
     * can change which URLs an already-launched send uses.
     */
    private var advertStart: AdvertStat? = null
    private val uiScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun setStat(advertStart: AdvertStat) {
        this.advertStart = advertStart
    }

    override fun sentThroughEvents() {
        uiScope.launch {
            advertStart?.throughEvents?.forEach { repository.callEvent(it) }
            // The addClick pings run in the same coroutine after all through events, so they
            // follow them. If a repository call throws, the remaining URLs of this launch are not
            // called.
            sendExtensionEventStat("addClick")
        }
    }

    override fun sendStartEvent() = sendTrackingEventStat("start")
    override fun sendImpressions() {
        uiScope.launch { advertStart?.impressionEvents?.forEach { repository.callEvent(it) } }
    }

    override fun sendFirstQuartile() = sendTrackingEventStat("firstQuartile")
    override fun sendPauseEvent() = sendTrackingEventStat("pause")
    override fun sendMuteEvent() = sendTrackingEventStat("mute")
    override fun sendFullscreenExitEvent() = sendTrackingEventStat("exitfullscreen")
    override fun sendMidpoint() = sendTrackingEventStat("midpoint")
    override fun sendFullscreenOpenEvent() = sendTrackingEventStat("fullscreen")
    override fun sendCreativeView() = sendTrackingEventStat("creativeView")
    override fun sendUnMuteEvent() = sendTrackingEventStat("unmute")
    override fun sendResumeEvent() = sendTrackingEventStat("resume")
    /**
     * These are two separate launches, so the "skip" tracking and "skipAd" extension pings have no
     * fixed order between them.
     */
    override fun sendSkipEvent() {
        sendTrackingEventStat("skip")
        sendExtensionEventStat("skipAd")
    }

    override fun sendThirdQuartile() = sendTrackingEventStat("thirdQuartile")
    override fun sendComplete() = sendTrackingEventStat("complete")
    /**
     * Only entries whose event equals the name exactly are called, and the match is
     * case-sensitive. For example, "exitfullscreen" does not match "exitFullscreen". If nothing
     * matches, no request is made.
     */
    fun sendTrackingEventStat(event: String) {
        uiScope.launch { advertStart?.trackingEvents?.filter { it.event == event }?.forEach { repository.callEvent(it.url) } }
    }

    private fun sendExtensionEventStat(event: String) {
        uiScope.launch { advertStart?.extensionEvents?.filter { it.event == event }?.forEach { repository.callEvent(it.url) } }
    }
}
