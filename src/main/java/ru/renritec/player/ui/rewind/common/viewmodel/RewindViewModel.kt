package ru.renritec.player.ui.rewind.common.viewmodel

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.renritec.player.core.PlaybackProvider

/**
 * Double-tap rewind: a double tap seeks the player by [backwardMs] or [forwardMs] (signed offsets
 * added to the current position) and shows the rewind state for [rewindVisibleTimeMs]; single taps
 * made while that state is shown keep rewinding, other single taps go out as [Event.SingleTap].
 */
abstract class RewindViewModel(
    player: PlaybackProvider,
    internal val rewindVisibleTimeMs: Long,
) : ViewModel() {

    protected val player: Player = player.player

    /** Offset added to the position on a backward rewind. */
    abstract val backwardMs: Long

    /** Offset added to the position on a forward rewind. */
    abstract val forwardMs: Long

    internal val eventChannel = Channel<Event>(Channel.BUFFERED)

    /** Taps the view model hands back to the screen. */
    val viewEvents: Flow<Event> = eventChannel.receiveAsFlow()

    internal val mutableRewindState = MutableStateFlow(RewindState())

    val viewState: StateFlow<RewindState> = mutableRewindState.asStateFlow()

    private var rewindStateTimerJob: Job? = null

    fun onDoubleTap(direction: RewindDirection) {
        processRewind(direction, isContinuous = false)
    }

    /**
     * While a rewind is shown the tap rewinds again in [direction]; otherwise it is passed on with
     * its [offset].
     */
    fun onSingleTap(direction: RewindDirection, offset: Offset) {
        if (mutableRewindState.value.process == RewindProcess.Playing) {
            processRewind(direction, isContinuous = true)
        } else {
            viewModelScope.launch { emitSingleTap(offset) }
        }
    }

    /**
     * Seeks within 0..duration (the upper bound only when the duration is known) and restarts the
     * display timer. [isContinuous] tells a rewind that continues a shown series from a new one.
     */
    open fun processRewind(rewindDirection: RewindDirection, isContinuous: Boolean) {
        val offsetMs = when (rewindDirection) {
            RewindDirection.Backward -> backwardMs
            RewindDirection.Forward -> forwardMs
            RewindDirection.None -> return
        }
        val duration = player.duration
        var position = (player.currentPosition + offsetMs).coerceAtLeast(0L)
        if (duration != C.TIME_UNSET) {
            position = position.coerceAtMost(duration)
        }
        player.seekTo(position)
        mutableRewindState.update { it.copy(direction = rewindDirection) }
        rewindStateTimerJob?.cancel()
        rewindStateTimerJob = viewModelScope.launch { runRewindStateTimer() }
    }

    enum class RewindDirection {
        None,
        Backward,
        Forward,
    }

    enum class RewindProcess {
        Idle,
        Playing,
    }

    data class RewindState(
        val process: RewindProcess = RewindProcess.Idle,
        val direction: RewindDirection = RewindDirection.None,
    )

    sealed class Event {
        /** A tap from outside the rewind area; its position picks the direction. */
        data class ExternalTap(val offset: Offset) : Event()

        /** A single tap that did not rewind. */
        data class SingleTap(val offset: Offset) : Event()
    }
}
