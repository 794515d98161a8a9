/*
 * Waits for ads on a media3 Player and requests that pending ads be skipped, using the ui flows
 * from AdSdk. executeAfterAds picks one of three paths: run the action now, wait for the current
 * ad to stop, or wait for a pending ad to start and then call itself again. listenersByEvent keeps
 * at most one listener per AdListenerType, and every registration first removes all existing ones.
 * Skipping only emits an event on the control bus.
 */
package ru.renritec.adsdk.sdk.internal.adsdk

import androidx.annotation.MainThread
import androidx.media3.common.Player
import valvovia.AdListenerType
import valvovia.AdPlaybackListener
import ru.renritec.adsdk.api.control.AdSdkControlApi
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.sdk.internal.common.di.Di
import ru.renritec.adsdk.sdk.internal.common.event.control.ControlEvent
import ru.renritec.adsdk.sdk.internal.common.event.control.SkipPendingAdsEvent
import ru.renritec.adsdk.sdk.internal.common.eventbus.EventBusTx

/**
 * Управление воспроизведением
 */
internal class AdSdkControlViewModel(
    private val controlTxEventBus: EventBusTx<ControlEvent> = Di.EventBuses.controlEventBus,
) : AdSdkControlApi {

    /**
     * An ad counts as pending when it will start within this many milliseconds.
     */
    override val pendingAdsDelayMs: Long = 1_000

    /**
     * Read at construction, so AdSdk must create uiViewModel before this view model, as its field
     * order does.
     */
    private val adWillStartAfterMsFlow = AdSdk.ui.adWillStartAfterMsFlow
    private val playingAdInfoFlow = AdSdk.ui.playingAdInfoFlow

    private val listenersByEvent = mutableMapOf<AdListenerType, Player.Listener>()

    /**
     * Removes each listed listener from the player and the map. Types with no entry are skipped.
     */
    internal fun clearListener(player: Player, events: List<AdListenerType>) {
        events.forEach { event ->
            listenersByEvent[event]?.let { player.removeListener(it) }
            listenersByEvent.remove(event)
        }
    }

    /**
     * Дождаться окончания текущей или ожидаемой рекламы и выполнить action()
     * Если реклама не идет и не ожидается, то выполнится сразу
     *
     * @param player - плеер
     * @param action - действие после окончания рекламы
     */
    @MainThread
    override fun executeAfterAds(player: Player, action: () -> Unit) {
        when {
            // An ad is playing: replace all listeners with one that fires when the ad stops, then
            // ask for pending ads to be skipped.
            player.isPlayingAd -> {
                val liveEvent = AdListenerType.ON_IS_AD_NOT_PLAYING
                clearListener(player, AdListenerType.values().asList())
                AdPlaybackListener(this, player, liveEvent, action).also {
                    listenersByEvent[liveEvent] = it
                    player.addListener(it)
                }
                skipPendingAds()
            }
            havePendingAds() -> {
                // An ad is expected soon: once it starts, re-entering executeAfterAds takes the
                // branch above and waits for it to end.
                val event = AdListenerType.ON_IS_AD_PLAYING
                // когда реклама начнется, дождемся ее окончания
                val onAdStarted = {
                    executeAfterAds(player, action)
                }
                clearListener(player, AdListenerType.values().asList())
                AdPlaybackListener(this, player, event, onAdStarted).also {
                    listenersByEvent[event] = it
                    player.addListener(it)
                }
            }
            else -> {
                action()
            }
        }
    }

    /**
     * Проверка наличия рекламы
     */
    @MainThread
    override fun havePendingAds(): Boolean {
        // A null delay becomes Long.MAX_VALUE, so it is not pending. A delay of 800 gives true,
        // and 1500 gives false.
        val isAdsPending = (adWillStartAfterMsFlow.value ?: Long.MAX_VALUE) <= pendingAdsDelayMs
        val isAdsPlaying = playingAdInfoFlow.value != null
        return isAdsPending || isAdsPlaying
    }

    /**
     * Пропустить ожидаемую рекламу
     */
    @MainThread
    override fun skipPendingAds() {
        controlTxEventBus.emit(SkipPendingAdsEvent)
    }
}
