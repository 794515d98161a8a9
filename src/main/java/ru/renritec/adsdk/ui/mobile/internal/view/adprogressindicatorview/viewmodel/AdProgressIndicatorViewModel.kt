/*
 * Turns the playback position of the ad that is playing into a fraction from 0 to 1 for a progress
 * indicator. The init block collects the SDK's playing-ad flow. Each non-null item computes the
 * fraction at once and starts a Ticker whose ticks compute it again. A null item stops the ticker
 * and clears the state to null. Each computation reads position and duration from the shared
 * Player, and the result is published read-only through playedProgress.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adprogressindicatorview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.Ticker

class AdProgressIndicatorViewModel(
    private val player: Player,
) : ViewModel() {

    class Factory(
        private val player: Player,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AdProgressIndicatorViewModel(player) as T
        }
    }

    private val playingAdInfoFlow = AdSdk.ui.playingAdInfoFlow

    private val progressState = MutableStateFlow<Float?>(null)
    val playedProgress: StateFlow<Float?> = progressState.asStateFlow()

    /**
     * The ticker runs in viewModelScope and each tick only calls updateProgress; onCleared stops
     * it as well.
     */
    private val ticker: Ticker = object : Ticker(REFRESH_INTERVAL) {
        override val scope: CoroutineScope = viewModelScope

        override fun onTick() {
            updateProgress()
        }
    }

    init {
        viewModelScope.launch {
            playingAdInfoFlow.collectLatest { playingAdInfo ->
                processReceivedInfo(playingAdInfo)
            }
        }
    }

    private fun processReceivedInfo(playingAdInfo: PlayingAdInfo?) {
        if (playingAdInfo == null) {
            ticker.stop()
            progressState.value = null
            return
        }
        updateProgress()
        ticker.start()
    }

    /**
     * Returns without writing when there is no ad info or the player is not in an ad, so the last
     * published fraction stays in place.
     */
    fun updateProgress() {
        // проверим состояние рекламы
        if (playingAdInfoFlow.value == null) return
        // внутренний флаг того, что реклама проигрывается сейчас
        if (!player.isPlayingAd) return
        val contentProgress = player.currentPosition
        val contentDuration = player.duration

        // A duration of zero or below, such as an unknown one, shows as 0 instead of being divided
        // by.
        val progress = if (contentDuration <= 0) {
            0f
        } else {
            // Capped at 1 for a position past the duration; e.g. position 7500 over duration 30000
            // gives 0.25.
            min(contentProgress.toFloat() / contentDuration, 1f)
        }
        progressState.value = progress
    }

    override fun onCleared() {
        ticker.stop()
    }
}

private const val REFRESH_INTERVAL = 250L
