/*
 * Computes the timebar's progress and visibility for a player and exposes them as state flows,
 * which subclasses back with mutable flows. Once a subclass calls initTicker, one loop rebuilds
 * the progress state every frame and another re-polls visibility every second. Playback-state
 * callbacks also refresh visibility immediately. The last positive content duration is cached so
 * progress stays drawable while the player briefly reports no duration, and that cache is cleared
 * on a transition to the current item. Seeks from both onSeekTo and onTap funnel into
 * processSeekTo, which subclasses may override.
 */
package ru.renritec.player.ui.timebar.common.viewmodel

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider
import ru.renritec.player.core.ui.PlaybackComponentWithListenerViewModel
import ru.renritec.player.ui.timebar.common.api.Segment
import kotlin.time.Duration.Companion.seconds

/**
 * ViewModel плеера таймбара.
 */
internal abstract class TimebarViewModel(
    playbackProvider: PlaybackProvider,
) : PlaybackComponentWithListenerViewModel(playbackProvider) {

    /**
     * Last positive contentDuration seen; 0 means none is known yet, which makes an unknown
     * duration yield Unknown.
     */
    private var lastContentDuration = 0L

    abstract val segments: ImmutableList<Segment>

    /**
     * Текущее состояние таймбара.
     */
    abstract val timebarState: StateFlow<TimebarState>

    /**
     * Видимость таймбара.
     */
    abstract val timebarVisibilityState: StateFlow<Boolean>

    protected abstract val internalTimebarState: MutableStateFlow<TimebarState>

    protected abstract val internalTimebarVisibilityState: MutableStateFlow<Boolean>


    /**
     * Must be called after the subclass has initialised its flows and segments, because both loops
     * read them; each loop runs until viewModelScope is cancelled.
     */
    protected fun initTicker() {
        // обновление состояния таймбара (на диспетчере с часами кадров, которых нет у viewModelScope)
        viewModelScope.launch(AndroidUiDispatcher.Main) {
            while (true) {
                withFrameMillis {
                    internalTimebarState.value = calculateTimebarState()
                }
            }
        }
        // обновление видимости таймбара
        viewModelScope.launch {
            while (true) {
                delay(1.seconds)
                internalTimebarVisibilityState.value = calculateVisibilityState()
            }
        }
    }

    fun calculateTimebarState(): TimebarState {
        // если длительность неизвестна, используем последнюю известную
        val positionUnknown = player.currentPosition < 0
        return when {
            // Example: duration TIME_UNSET with a cached 120000 and position 5000 gives Normal
            // with max 120000; a negative position gives Unknown even when a duration is known.
            player.contentDuration == C.TIME_UNSET || player.contentDuration <= 0 || positionUnknown -> {
                if (lastContentDuration == 0L || positionUnknown) {
                    TimebarState.Unknown
                } else {
                    TimebarState.Normal(
                        maxProgressSec = lastContentDuration,
                        currentProgress = player.currentPosition,
                        bufferedProgress = player.contentBufferedPosition,
                        segments = segments
                    )
                }
            }

            else -> {
                // Only a positive, set duration reaches this branch, so the cache never stores
                // TIME_UNSET or zero.
                lastContentDuration = player.contentDuration

                TimebarState.Normal(
                    maxProgressSec = player.contentDuration,
                    currentProgress = player.currentPosition,
                    bufferedProgress = player.contentBufferedPosition,
                    segments = segments
                )
            }
        }
    }

    /**
     * Any state other than buffering, ready or ended hides the timebar.
     */
    protected fun calculateVisibilityState(): Boolean = when (player.playbackState) {
        Player.STATE_IDLE -> false
        Player.STATE_BUFFERING, Player.STATE_READY, Player.STATE_ENDED -> true
        else -> false
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (mediaItem != null) {
            // Resets only when the transition target is the item now playing, so the next duration
            // read starts fresh instead of reusing the previous item's.
            if (mediaItem == player.currentMediaItem) {
                lastContentDuration = 0L
            }
        }
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        internalTimebarVisibilityState.value = calculateVisibilityState()
    }

    fun onSeekTo(newPositionMillis: Long) {
        processSeekTo(newPositionMillis)
    }

    // Перемотка при тапе пальцем
    fun onTap(newPositionMillis: Long) {
        processSeekTo(newPositionMillis)
    }

    open fun processSeekTo(newPositionMillis: Long) {
        player.seekTo(newPositionMillis)
    }

    // Состояние таймбара
    @Immutable
    sealed class TimebarState {
        // Состояние с данными о прогрессе для прогресс-бара
        data class Normal(
            val maxProgressSec: Long,
            val currentProgress: Long,
            val bufferedProgress: Long,
            val segments: ImmutableList<Segment>,
        ) : TimebarState()

        // Состояние в котором мы не знаем продолжительность видео
        object Unknown : TimebarState()
    }

}
