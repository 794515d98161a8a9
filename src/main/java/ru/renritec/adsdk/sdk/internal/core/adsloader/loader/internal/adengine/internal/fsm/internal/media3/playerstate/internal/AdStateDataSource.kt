/*
 * Turns Media3 listener callbacks into ad lifecycle events. On each position discontinuity or
 * non-empty timeline change, it compares the player's ad state with the group and ad index it
 * recorded last. Entering ads emits AdGroupEvent.START and then AdBreakEvent.START. Moving to a
 * higher ad index emits END for the old ad and then START for the new one. Leaving ads emits
 * AdBreakEvent.END and then AdGroupEvent.END and clears both indices. The listener is added in
 * onLaunch and removed in onKill, and callbacks that arrive after kill are logged and ignored.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.internal

import androidx.annotation.MainThread
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import ru.renritec.adsdk.sdk.internal.common.clazz.base.SingleLaunchObject
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdBreakEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdEvent
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.media3.playerstate.event.AdGroupEvent

/**
 * Трекер старта и останова воспроизведения рекламы.
 *
 * [player] - проигрыватель.
 * [eventBus] - шина для отправки события.
 */
internal class AdStateDataSource(
    parentLogTag: String,
    private val player: Player,
    private val eventBus: EventBusTx<in AdEvent>,
) : SingleLaunchObject(), Player.Listener {

    private val logTag = "$parentLogTag AdStateDataSource"
    override val tag get() = logTag

    /**
     * Doubles as the "ad in progress" flag: C.INDEX_UNSET means no group has started. It is always
     * set and cleared together with adIndex.
     */
    private var adGroupIndex = C.INDEX_UNSET
    /**
     * Index within the current group of the ad last reported as started. Within a group it only
     * grows.
     */
    private var adIndex = C.INDEX_UNSET

    override fun onLaunch() {
        player.addListener(this)
    }

    override fun onKill() {
        player.removeListener(this)
    }

    @MainThread
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Once killed, this instance emits nothing, even if the player still calls it.
        if (killed.get()) {
            tag.debug {
                "onPositionDiscontinuity - попытка использования уничтоженного экземпляра $this"
            }
            return
        }
        // Only removal of the playing period counts as an interruption. The flag matters only when
        // this sync finds that ads have ended.
        val isInterrupted = reason == Player.DISCONTINUITY_REASON_REMOVE
        syncAdState(isInterrupted = isInterrupted)
    }

    @MainThread
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // An empty timeline returns before the killed check and triggers no sync.
        if (timeline.isEmpty) {
            // Ничего существенного не происходит
            return
        }
        if (killed.get()) {
            tag.debug {
                "onTimelineChanged - попытка использования уничтоженного экземпляра $this"
            }
            return
        }

        // Timeline changes never mark an ad end as interrupted.
        syncAdState(isInterrupted = false)
    }

    fun syncAdState(isInterrupted: Boolean) {
        val isAd = player.isPlayingAd
        // Статус рекламы
        val adStarted = adGroupIndex != C.INDEX_UNSET
        if (!adStarted && !isAd) {
            // Реклама не идет и еще не начиналась
            return
        }
        if (!adStarted && isAd) {
            // Старт рекламы
            val newAdGroupIndex = player.currentAdGroupIndex
            val newAdIndex = player.currentAdIndexInAdGroup
            this.adGroupIndex = newAdGroupIndex
            this.adIndex = newAdIndex
            tag.send {
                "Group([$newAdGroupIndex]) > start > Ad([$newAdIndex])"
            }
            // Group START goes out before break START, so listeners see the group open before its
            // first ad.
            eventBus.emit(
                AdGroupEvent.START(
                    adGroupIndex = newAdGroupIndex,
                )
            )
            eventBus.emit(
                AdBreakEvent.START(
                    adGroupIndex = newAdGroupIndex,
                    adBreakIndex = newAdIndex,
                )
            )
            return
        }
        if (adStarted && isAd) {
            // Реклама идет, но точно не знаем, где мы находимся: на той же или на следующей
            val newAdIndex = player.currentAdIndexInAdGroup
            // A same or lower index is ignored. For example, with adIndex 1, a reported 1 does
            // nothing, while 2 emits END(1) and then START(2).
            if (newAdIndex <= adIndex) {
                // Реклама не поменялась
                return
            }
            // Следующая реклама в потоке
            tag.send {
                "Group([$adGroupIndex]) > start > Ad([$newAdIndex])"
            }
            eventBus.emit(
                AdBreakEvent.END(
                    adGroupIndex = adGroupIndex,
                    adBreakIndex = adIndex,
                )
            )
            eventBus.emit(
                AdBreakEvent.START(
                    adGroupIndex = adGroupIndex,
                    adBreakIndex = newAdIndex,
                )
            )
            // Updated only after both events, so the END event carries the old index.
            adIndex = newAdIndex
            return
        }
        if (adStarted && !isAd) {
            // Нужно определить причину остановки воспроизведения рекламы
            val currentAdGroupIndex = adGroupIndex
            val currentAdIndex = adIndex
            adGroupIndex = C.INDEX_UNSET
            adIndex = C.INDEX_UNSET
            tag.send {
                "Group([$currentAdGroupIndex]) > end"
            }
            // This is the only path that passes isInterrupted. The order, break END then group
            // END, mirrors the start order.
            eventBus.emit(
                AdBreakEvent.END(
                    adGroupIndex = currentAdGroupIndex,
                    adBreakIndex = currentAdIndex,
                    isInterrupted = isInterrupted,
                )
            )
            eventBus.emit(
                AdGroupEvent.END(
                    adGroupIndex = currentAdGroupIndex,
                )
            )
        }
    }


}
