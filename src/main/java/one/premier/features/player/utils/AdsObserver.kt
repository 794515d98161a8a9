package one.premier.features.player.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.playoptions.AdvertItem
import ru.renritec.adsdk.sdk.AdSdk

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
     * Pairs the ad SDK's showing flag so that PLAYING is sent once when an ad starts and ENDED
     * only after an ad that was started.
     */
    private var isActive: Boolean = false

    init {
        scope.launch {
            AdSdk.ui.playingAdInfoFlow.collect { setShowingAd(it != null) }
        }

        scope.launch {
            AdSdk.ui.adWillStartAfterMsFlow.collect { adWillStartAfterMs ->
                setWillShowAd(adWillStartAfterMs != null)
            }
        }
    }

    internal suspend fun setShowingAd(isShowing: Boolean) {
        if (isShowing && !isActive) {
            isActive = true
            mutableAdsIsPlaying.emit(AdsState.PLAYING)
        } else if (!isShowing && isActive) {
            isActive = false
            mutableAdsIsPlaying.emit(AdsState.ENDED)
        }
    }

    internal suspend fun setWillShowAd(willShowAd: Boolean) {
        // Only the start of a countdown is reported; its end comes as the ad itself.
        if (willShowAd) {
            mutableAdsIsPlaying.emit(AdsState.COUNTER_SHOWN)
        }
    }

    public fun setAdvertPlaylist(advert: List<AdvertItem>) {
        // Emits from a launched coroutine so the caller never suspends.
        scope.launch {
            mutableAdvertPlaylist.emit(advert)
        }
    }

    public fun reset() {
        // Sends STOPPED even when no ad is active, unlike the end of a shown ad.
        scope.launch {
            isActive = false
            mutableAdsIsPlaying.emit(AdsState.STOPPED)
        }
    }
}
