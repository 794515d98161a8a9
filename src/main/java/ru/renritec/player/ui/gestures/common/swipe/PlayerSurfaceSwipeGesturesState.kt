/*
 * Holds the state of one vertical swipe over a player surface and turns each drag step into an
 * axis value, a drag direction and an animation. A gesture detector calls onVerticalDragStart,
 * then onVerticalDrag for each move, then onVerticalDragEnd or onVerticalDragCancel. The strategy
 * computes the axis and the direction, and the animator receives the result of each step. Peaks
 * and cancel thresholds are pixel values, the container height times a multiplier, so
 * onContainerSizeChanged must run before drags give meaningful results. The current direction is
 * exposed as a StateFlow, and the final direction is emitted once as an event when the drag ends.
 */
package ru.renritec.player.ui.gestures.common.swipe

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Stable
class PlayerSurfaceSwipeGesturesState(
    private val scope: CoroutineScope,
    val animator: PlayerSurfaceSwipeGesturesAnimator = PlayerSurfaceSwipeGesturesAnimator.default(),
    val strategy: PlayerSurfaceSwipeGesturesStrategy = PlayerSurfaceSwipeGesturesStrategy.DEFAULT,
    initialDirectionUpAxisYPeakMultiplier: Float = DEFAULT_PEAK_MULTIPLIER,
    initialDirectionDownAxisYPeakMultiplier: Float = DEFAULT_PEAK_MULTIPLIER,
    initialCancelUpDirectionThresholdMultiplier: Float = DEFAULT_CANCEL_THRESHOLD_MULTIPLIER,
    initialCancelDownDirectionThresholdMultiplier: Float = DEFAULT_CANCEL_THRESHOLD_MULTIPLIER
) {
    /**
     * Set on drag start and cleared on reset; it is a plain field, not Compose state, so reading
     * it causes no recomposition.
     */
    var isHapticFeedbackActivated = false
        private set
    /**
     * Accumulated vertical value of the current gesture as returned by the strategy; it restarts
     * at 0 after each end or cancel.
     */
    private var axisY: Float = 0f
    /**
     * Fraction of the container height used as the upward peak; the setter recomputes the pixel
     * peak at once, e.g. height 1000 and 0.4 give 400, and does nothing when the value is
     * unchanged.
     */
    var directionUpAxisYPeakMultiplier: Float = initialDirectionUpAxisYPeakMultiplier
        set(value) {
            if (field == value) return
            field = value
            directionUpAxisYPeak = containerSize.height * value
        }
    /**
     * Same as the upward multiplier but for the downward peak.
     */
    var directionDownAxisYPeakMultiplier: Float = initialDirectionDownAxisYPeakMultiplier
        set(value) {
            if (field == value) return
            field = value
            directionDownAxisYPeak = containerSize.height * value
        }
    /**
     * Fraction of the height for the upward cancel threshold; the pixel value is recomputed on
     * change, e.g. height 1000 and 0.05 give 50.
     */
    var cancelUpDirectionThresholdMultiplier: Float = initialCancelUpDirectionThresholdMultiplier
        set(value) {
            if (field == value) return
            field = value
            cancelUpDirectionThreshold = containerSize.height * value
        }
    /**
     * Same as the upward cancel multiplier but for the downward threshold.
     */
    var cancelDownDirectionThresholdMultiplier: Float = initialCancelDownDirectionThresholdMultiplier
        set(value) {
            if (field == value) return
            field = value
            cancelDownDirectionThreshold = containerSize.height * value
        }
    /**
     * Zero until onContainerSizeChanged is called, so every derived peak and threshold is 0 before
     * a size arrives.
     */
    private var containerSize: IntSize = IntSize.Zero

    private var directionUpAxisYPeak: Float = 0f
    private var directionDownAxisYPeak: Float = 0f
    /**
     * Pointer position at drag start; it is Unspecified outside a gesture and is passed to the
     * strategy and animator as is.
     */
    private var firstDownInputPosition: Offset = Offset.Unspecified

    private var cancelUpDirectionThreshold: Float = 0f
    private var cancelDownDirectionThreshold: Float = 0f

    /**
     * Compose state, so composables reading isInterceptedVerticalGestures recompose when a drag
     * starts or is reset.
     */
    private val interceptedVerticalGestures = mutableStateOf(false)

    // Common state
    private val currentVerticalDragDirectionFlow =
        MutableStateFlow<PlayerSurfaceSwipeGesturesDragDirection?>(null)
    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * lost.
     */
    private val verticalDragDirectionChangeFlow =
        MutableSharedFlow<PlayerSurfaceSwipeGesturesDragDirection>()

    /**
     * Read-only views of the private flows, so callers can observe but not emit.
     */
    val currentVerticalDragDirection: StateFlow<PlayerSurfaceSwipeGesturesDragDirection?>
        get() = currentVerticalDragDirectionFlow.asStateFlow()
    val verticalDragDirectionChangeEvent: SharedFlow<PlayerSurfaceSwipeGesturesDragDirection>
        get() = verticalDragDirectionChangeFlow.asSharedFlow()

    val isInterceptedVerticalGestures: Boolean
        get() = interceptedVerticalGestures.value

    /**
     * Clears every per-gesture field and the animator; peaks, thresholds, multipliers and
     * container size are kept across gestures.
     */
    private fun resetGestureState() {
        axisY = 0f
        isHapticFeedbackActivated = false
        currentVerticalDragDirectionFlow.value = null
        animator.reset()
        firstDownInputPosition = Offset.Unspecified
        interceptedVerticalGestures.value = false
    }

    /**
     * Recomputes all four pixel values from the current multipliers; each multiplier setter does
     * the same for its single value.
     */
    fun onContainerSizeChanged(size: IntSize) {
        containerSize = size
        directionUpAxisYPeak = size.height * directionUpAxisYPeakMultiplier
        directionDownAxisYPeak = size.height * directionDownAxisYPeakMultiplier
        cancelUpDirectionThreshold = size.height * cancelUpDirectionThresholdMultiplier
        cancelDownDirectionThreshold = size.height * cancelDownDirectionThresholdMultiplier
    }

    /**
     * Keeps no state of its own; the answer comes only from the strategy.
     */
    fun onInterceptVerticalGestures(overSlop: Float): Boolean {
        return strategy.onInterceptGestures(overSlop)
    }

    /**
     * Order matters: the axis is updated first so the direction and the animation both see this
     * step's value, and the direction call gets the previous direction so the strategy can keep or
     * drop it using the cancel thresholds.
     */
    fun onVerticalDrag(dragAmount: Float, currentPointerPosition: Offset) {
        axisY = strategy.calculateAxisY(
            dragAmount = dragAmount,
            currentAxisY = axisY,
            directionUpAxisYPeak = directionUpAxisYPeak,
            directionDownAxisYPeak = directionDownAxisYPeak,
            firstDownInputPosition = firstDownInputPosition,
            currentPointerPosition = currentPointerPosition,
        )

        currentVerticalDragDirectionFlow.value = strategy.calculateDragDirection(
            lastDirection = currentVerticalDragDirectionFlow.value,
            currentAxisY = axisY,
            directionUpAxisYPeak = directionUpAxisYPeak,
            directionDownAxisYPeak = directionDownAxisYPeak,
            cancelUpDirectionThreshold = cancelUpDirectionThreshold,
            cancelDownDirectionThreshold = cancelDownDirectionThreshold,
            firstDownInputPosition = firstDownInputPosition,
            currentPointerPosition = currentPointerPosition,
        )

        animator.animate(
            currentAxisY = axisY,
            containerSize = containerSize,
            firstDownInputPosition = firstDownInputPosition,
            currentPointerPosition = currentPointerPosition,
            directionUpAxisYPeakMultiplier = directionUpAxisYPeakMultiplier,
            directionDownAxisYPeakMultiplier = directionDownAxisYPeakMultiplier,
        )
    }

    /**
     * Drops the gesture without emitting any direction event.
     */
    fun onVerticalDragCancel() {
        resetGestureState()
    }

    fun onVerticalDragEnd() {
        // Captured before the reset, which sets the flow back to null.
        val lastDirection = currentVerticalDragDirectionFlow.value
        resetGestureState()

        // Launched because emit suspends; a null last direction emits nothing.
        scope.launch {
            if (lastDirection != null) {
                verticalDragDirectionChangeFlow.emit(lastDirection)
            }
        }
    }

    /**
     * Does not clear axisY or the direction; the previous end or cancel has already reset them.
     */
    fun onVerticalDragStart(inputPosition: Offset) {
        firstDownInputPosition = inputPosition
        isHapticFeedbackActivated = true
        interceptedVerticalGestures.value = true
    }

    companion object {
        /**
         * By default the peaks sit at 40% of the container height and the cancel thresholds at 5%.
         */
        const val DEFAULT_PEAK_MULTIPLIER = 0.4f
        const val DEFAULT_CANCEL_THRESHOLD_MULTIPLIER = 0.05f
    }
}

/**
 * Keeps one state across recompositions; remember has no keys, so after the first composition any
 * new scope, strategy, animator or multiplier passed here is ignored.
 */
@Composable
@Stable
fun rememberPlayerSurfaceSwipeGesturesState(
    scope: CoroutineScope = rememberCoroutineScope(),
    strategy: PlayerSurfaceSwipeGesturesStrategy = PlayerSurfaceSwipeGesturesStrategy.DEFAULT,
    animator: PlayerSurfaceSwipeGesturesAnimator = remember { PlayerSurfaceSwipeGesturesAnimator.default() },
    directionUpAxisYPeakMultiplier: Float = PlayerSurfaceSwipeGesturesState.DEFAULT_PEAK_MULTIPLIER,
    directionDownAxisYPeakMultiplier: Float = PlayerSurfaceSwipeGesturesState.DEFAULT_PEAK_MULTIPLIER,
    cancelUpDirectionThresholdMultiplier: Float = PlayerSurfaceSwipeGesturesState.DEFAULT_CANCEL_THRESHOLD_MULTIPLIER,
    cancelDownDirectionThresholdMultiplier: Float = PlayerSurfaceSwipeGesturesState.DEFAULT_CANCEL_THRESHOLD_MULTIPLIER,
): PlayerSurfaceSwipeGesturesState {
    return remember {
        PlayerSurfaceSwipeGesturesState(
            scope,
            animator,
            strategy,
            directionUpAxisYPeakMultiplier,
            directionDownAxisYPeakMultiplier,
            cancelUpDirectionThresholdMultiplier,
            cancelDownDirectionThresholdMultiplier,
        )
    }
}
