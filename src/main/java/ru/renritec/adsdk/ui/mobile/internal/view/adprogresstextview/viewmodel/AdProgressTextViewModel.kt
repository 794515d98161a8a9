/*
 * Produces the remaining time of the ad that is playing as an m:ss string for a text view. The
 * init block collects the SDK's playing-ad flow. Each non-null item computes the string once and
 * starts a Ticker that recomputes it on every tick. A null item stops the ticker and clears the
 * string to null. Values are read from the shared Player on every computation, and the result is
 * exposed read-only through playedProgress.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adprogresstextview.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo
import ru.renritec.adsdk.sdk.AdSdk
import ru.renritec.adsdk.ui.common.Ticker

class AdProgressTextViewModel(
    private val player: Player,
) : ViewModel() {

    class Factory(
        private val player: Player,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AdProgressTextViewModel(player) as T
        }
    }

    private val playingAdInfoFlow = AdSdk.ui.playingAdInfoFlow

    private val progressState = MutableStateFlow<String?>(null)
    val playedProgress: StateFlow<String?> = progressState.asStateFlow()

    /**
     * The ticker lives in viewModelScope, each tick recomputes the string, and onCleared stops it.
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
     * Leaves the last string in place when there is no ad info or the player is not in an ad.
     */
    fun updateProgress() {
        // проверим состояние рекламы
        if (playingAdInfoFlow.value == null) return
        // внутренний флаг того, что реклама проигрывается сейчас
        if (!player.isPlayingAd) return
        val contentProgress = player.currentPosition
        val contentDuration = player.duration

        // A zero or unknown duration yields null, which the view treats as nothing to show.
        val progress = if (contentDuration <= 0) {
            null
        } else {
            // Clamped at 0, so a position past the duration never gives a negative time.
            val durationLeft = max(0L, contentDuration - contentProgress)
            val minutes =
                TimeUnit.MILLISECONDS.toMinutes(durationLeft)
            // Seconds are the remainder after whole minutes; e.g. 75500 ms left gives 1 minute and
            // 75 - 60 = 15 seconds.
            val seconds =
                TimeUnit.MILLISECONDS.toSeconds(durationLeft) -
                    TimeUnit.MINUTES.toSeconds(minutes)

            // %02d pads seconds to two digits, so 65000 ms shows as 1:05, while minutes are
            // neither padded nor capped.
            String.format("%d:%02d", minutes, seconds)
        }
        progressState.value = progress
    }

    override fun onCleared() {
        ticker.stop()
    }
}

private const val REFRESH_INTERVAL = 250L
