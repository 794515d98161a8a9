package one.premier.features.player.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.playoptions.AdvertItem

public class AdsObserver(private val scope: CoroutineScope) {

    /**
     * Without replay, a collector that subscribes later misses earlier states, and emit suspends
     * until every current subscriber has taken the value.
     */
    private val mutableAdsIsPlaying: MutableSharedFlow<AdsState> = MutableSharedFlow()
    public val adsIsPlaying: SharedFlow<AdsState> = mutableAdsIsPlaying

    private val mutableAdvertPlaylist: MutableSharedFlow<List<AdvertItem>> = MutableSharedFlow()
    public val advertPlaylist: SharedFlow<List<AdvertItem>> = mutableAdvertPlaylist

    /**
     * Pairs break events so repeated BreakStarted sends PLAY once and BreakFinished sends STOP
     * only after a started break.
     */
    private var isActive: Boolean = false

    init {
        scope.launch {
            AdManager.adState.collect { state -> onAdStateChanged(state) }
        }

        scope.launch {
            AdManager.adError.collect { event -> onAdError(event) }
        }
    }

    private suspend fun onAdStateChanged(adState: AdEvent) {
        when (adState) {
            is AdEvent.LoadStarted,
            AdEvent.MeasureStarted,
            AdEvent.MeasureFinished,
                -> {
                // игнорируем
            }

            is AdEvent.AdsFound -> {
                mutableAdvertPlaylist.emit(adState.advertPlaylist)
            }

            is AdEvent.BreakStarted -> {
                if (!isActive) {
                    isActive = true
                    val type = adState.advertBreakPosition.adTypeNew
                    mutableAdsIsPlaying.emit(AdsState.PLAY(type))
                }
            }

            is AdEvent.BreakFinished -> {
                if (isActive) {
                    isActive = false
                    mutableAdsIsPlaying.emit(AdsState.STOP)
                }
            }

            is AdEvent.Pause -> {
                mutableAdsIsPlaying.emit(AdsState.PAUSE)
            }

            is AdEvent.Resume -> {
                // Resume sends PLAY with its default type, not the type of the running break.
                mutableAdsIsPlaying.emit(AdsState.PLAY())
            }
        }
    }

    private fun onAdError(event: Throwable) {

    }

    public fun setAdvertPlaylist(advert: List<AdvertItem>) {
        // Emits from a launched coroutine so the caller never suspends.
        scope.launch {
            mutableAdvertPlaylist.emit(advert)
        }
    }

    public fun reset() {
        // Sends STOP even when no break is active, unlike BreakFinished.
        scope.launch {
            isActive = false
            mutableAdsIsPlaying.emit(AdsState.STOP)
        }
    }
}
