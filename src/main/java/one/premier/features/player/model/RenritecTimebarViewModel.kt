/*
 * Holds timebar state for a MediaSessionPlayer and mirrors it into a TimebarStateInfo flow that
 * layout code and timebar drawing read. The base class writes timebar and visibility state through
 * the internal mutable flows, which are the same objects exposed read-only. A collector started in
 * init merges each timebar state, together with segment positions derived from the player's
 * duration, into the info flow, while onGloballyPositioned adds the laid-out size and root
 * position. A seek to a new position sends a rewind analytics event before the base seek runs. The
 * Factory builds the model for a given player.
 */
package one.premier.features.player.model

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import org.koin.java.KoinJavaComponent
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.timebar.common.api.Segment
import ru.renritec.player.ui.timebar.common.api.TimebarStateInfo
import ru.renritec.player.ui.timebar.common.viewmodel.TimebarViewModel

internal class RenritecTimebarViewModel(
    player: MediaSessionPlayer
) : TimebarViewModel(player) {

    /**
     * Seeded from the base calculation; internalTimebarState hands this same flow to the base
     * class, so its writes reach timebarState.
     */
    private val timebarStateFlow: MutableStateFlow<TimebarViewModel.TimebarState> =
        MutableStateFlow(calculateTimebarState())
    override val timebarState: StateFlow<TimebarViewModel.TimebarState> =
        timebarStateFlow.asStateFlow()
    override val internalTimebarState: MutableStateFlow<TimebarViewModel.TimebarState>
        get() = timebarStateFlow

    private val visibilityStateFlow = MutableStateFlow(calculateVisibilityState())
    override val timebarVisibilityState: StateFlow<Boolean> =
        visibilityStateFlow.asStateFlow()
    override val internalTimebarVisibilityState: MutableStateFlow<Boolean>
        get() = visibilityStateFlow

    private val mutableStateInfoFlow = MutableStateFlow(getInitialTimebarStateInfo())
    val timebarStateInfoFlow: StateFlow<TimebarStateInfo> = mutableStateInfoFlow

    /**
     * Resolved lazily from the global Koin container, on the first seek that sends an event.
     */
    private val eventBus: AnalyticsPlayerEventBus by KoinJavaComponent.getKoin().inject()

    init {
        player.addListener(this)
        initTicker()
        viewModelScope.launch {
            // A StateFlow delivers its current value on collection, so seek positions are filled
            // once at start and then recomputed with the player's current duration on each state
            // change. A Normal state also carries its progress into the info the drawers read.
            timebarState.collect { state ->
                updateTimebarStateInfo { info ->
                    val withPositions = info.copy(segmentsWeights = segmentsToPositions(segments, player.duration))
                    if (state is TimebarViewModel.TimebarState.Normal) {
                        withPositions.copy(
                            maxProgressMs = state.maxProgressSec.toFloat(),
                            currentProgressMs = state.currentProgress,
                            bufferedProgressMs = state.bufferedProgress,
                            segments = state.segments,
                        )
                    } else {
                        withPositions
                    }
                }
            }
        }
    }

    override val segments: ImmutableList<Segment>
        get() = persistentListOf()

    fun onGloballyPositioned(layoutCoordinates: LayoutCoordinates) {
        // Called on each layout pass; stores the timebar's pixel size and its offset in the root
        // layout.
        updateTimebarStateInfo {
            it.copy(
                timebarSize = layoutCoordinates.size.toSize(),
                positionInRoot = layoutCoordinates.positionInRoot()
            )
        }
    }

    /**
     * Atomic read-modify-write on the info flow; under concurrent updates onUpdate may run more
     * than once, so it must not have side effects.
     */
    fun updateTimebarStateInfo(
        onUpdate: (TimebarStateInfo) -> TimebarStateInfo
    ) = mutableStateInfoFlow.update(onUpdate)

    override fun processSeekTo(newPositionMillis: Long) {
        when {
            // Seeking to the current position returns early, so no event is sent and the base seek
            // is skipped.
            newPositionMillis == player.currentPosition ->
                return

            else -> {
                // Built before the seek so it records the old position; the flag is true for a
                // forward jump, e.g. from 10000 to 25000 ms.
                val rewindEvent = PremierPlayerEvent.RewindTimeline(
                    player.currentPosition,
                    newPositionMillis,
                    newPositionMillis > player.currentPosition
                )
                eventBus.sendEvent(rewindEvent)
            }
        }

        super.processSeekTo(newPositionMillis)
    }

    private fun getInitialTimebarStateInfo() = TimebarStateInfo(
        Size.Zero,
        0f,
        Offset.Zero,
        100f,
        0L,
        0L,
        false,
        0L,
        0f,
        0f,
        persistentListOf(),
        persistentListOf(),
        0f
    )

    // Distances between segment starts (skipping the first segment), followed by the total duration in seconds
    private fun segmentsToPositions(
        segments: ImmutableList<Segment>,
        durationMs: Long
    ): ImmutableList<Int> {
        // No segments give an empty list, without the trailing duration entry.
        if (segments.isEmpty()) {
            return persistentListOf()
        }
        val positions = ArrayList<Int>()
        var previousStartSec = 0
        segments.forEachIndexed { index, segment ->
            if (index != 0) {
                // Each gap is one second less than the distance from the previous start, and the
                // first gap is counted from 0: starts of 0, 60 and 150 s with a 300000 ms duration
                // give [59, 89, 300].
                positions.add(segment.fromPositionSec - 1 - previousStartSec)
                previousStartSec = segment.fromPositionSec
            }
        }
        // The duration is truncated to whole seconds, so 90500 ms adds 90.
        positions.add(TimeUnit.MILLISECONDS.toSeconds(durationMs).toInt())
        return positions.toImmutableList()
    }


    class Factory(
        private val player: MediaSessionPlayer
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * The requested class is ignored and this always returns a RenritecTimebarViewModel, so
         * asking for another type fails at the caller's cast.
         */
        @Suppress("UNCHECKED_CAST", "KotlinUnchecked")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RenritecTimebarViewModel(
            player = player
        ) as T
    }
}
