/*
 * Sends ad tracking requests through the repository, each on its own coroutine in an IO scope.
 * setStat stores the current AdvertStat and click-through URL, and every send method reads that
 * stored stat, so a send made before setStat does nothing. Most send methods pick tracking events
 * by event name, impressions come from their own list, and skip and click-through also fire
 * matching extension events. Each send is a separate launch, so requests from different sends can
 * finish in any order, and the SupervisorJob keeps one failing request from cancelling the rest.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository
import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat

internal class AdvertStatisticInteractorImpl(
    private val repository: AdvertRepository
) : AdvertStatisticInteractor {

    private var advertStat: AdvertStat? = null
    private var clickThrough: String? = null
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Replaces whatever stat and click-through URL were stored before; sends launched earlier keep
     * the stat they captured.
     */
    override fun setStat(advertStart: AdvertStat, clickThrough: String) {
        advertStat = advertStart
        this.clickThrough = clickThrough
    }

    /**
     * Uses the stat's impressionEvents list directly, with no event-name filtering; a null list
     * sends nothing.
     */
    override fun sendImpressions() {
        advertStat?.let {
            scope.launch {
                it.impressionEvents?.forEach { event ->
                    repository.callEvent(event)
                }
            }
        }
    }

    override fun sendFullscreenOpenEvent() = sendStat(advertStat, "fullscreen")

    override fun sendFullscreenExitEvent() = sendStat(advertStat, "exitfullscreen")

    override fun sendResumeEvent() = sendStat(advertStat, "resume")

    override fun sendPauseEvent() = sendStat(advertStat, "pause")

    override fun sendUnMuteEvent() = sendStat(advertStat, "unmute")

    override fun sendMuteEvent() = sendStat(advertStat, "mute")

    override fun sendCreativeView() = sendStat(advertStat, "creativeView")

    override fun sendStartEvent() = sendStat(advertStat, "start")

    override fun sendFirstQuartile() = sendStat(advertStat, "firstQuartile")

    override fun sendMidpoint() = sendStat(advertStat, "midpoint")

    override fun sendThirdQuartile() = sendStat(advertStat, "thirdQuartile")

    override fun sendComplete() = sendStat(advertStat, "complete")

    /**
     * Fires two coroutines: tracking URLs named "skip" and extension URLs named "skipAd".
     */
    override fun sendSkipEvent() {
        sendStat(advertStat, "skip")
        sendExtensionEventStat("skipAd", advertStat)
    }

    /**
     * Within this coroutine, through events are called first, then the click-through URL, then the
     * "addClick" extension events; the last step launches another coroutine and reads the stored
     * stat at that moment.
     */
    override fun sentThroughEvents() {
        advertStat?.let {
            scope.launch {
                it.throughEvents?.forEach { event ->
                    repository.callEvent(event)
                }
                clickThrough?.let { event ->
                    repository.callEvent(event)
                }
                sendExtensionEventStat("addClick", advertStat)
            }
        }
    }

    /**
     * Calls every tracking URL whose event equals type, so two "pause" entries give two requests;
     * a null stat or a null tracking list sends nothing.
     */
    private fun sendStat(stat: AdvertStat?, type: String) {
        stat?.let { advertStat ->
            scope.launch {
                advertStat.trackingEvents?.filter {
                    it.event == type
                }?.map { it.url }?.forEach { event -> repository.callEvent(event) }
            }
        }
    }

    private fun sendExtensionEventStat(type: String, stat: AdvertStat?) {
        stat?.let { advertStat ->
            scope.launch {
                advertStat.extensionEvents?.filter {
                    it.event == type
                }?.map { it.url }?.forEach { event -> repository.callEvent(event) }
            }
        }
    }

}
