/*
 * Holds the zoom scale and pan offset of the player surface and turns gesture callbacks into new
 * values. The touch container first feeds the content and container aspect ratios and the
 * container size, then calls onGestureStart, onGesture repeatedly, and onGestureEnd. Each step
 * hands the current values to the strategy and pushes the result through apply to the animator.
 * Three flows publish what happened: gesture Start and Release, boundless mode switches, and the
 * strategy's latest ZoomState.
 */
package ru.renritec.player.ui.gestures.common.zoom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesStrategy.BoundlessMode
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesStrategy.ZoomState

@Stable
@Composable
fun rememberPlayerSurfaceZoomGesturesState(
    scope: CoroutineScope = rememberCoroutineScope(),
    strategy: PlayerSurfaceZoomGesturesStrategy = PlayerSurfaceZoomGesturesStrategy.default(),
    animator: PlayerSurfaceZoomGesturesAnimator = PlayerSurfaceZoomGesturesAnimator.default(),
    contentAspectRatio: Float = 0.2f,
    initialScaleRange: ClosedRange<Float> = PlayerSurfaceZoomGesturesState.INITIAL_SCALE_RANGE,
): PlayerSurfaceZoomGesturesState {
    // remember has no keys, so the arguments are read only on the first composition; later changes
    // to scope, strategy, animator, ratio or range are ignored.
    return remember {
        PlayerSurfaceZoomGesturesState(
            scope = scope,
            animator = animator,
            strategy = strategy,
            contentAspectRatio = contentAspectRatio,
            initialScaleRange = initialScaleRange,
        )
    }
}

/**
 * Zoom and pan of the player surface driven by the touch container's gestures: [strategy] does
 * the arithmetic, [animator] shows the result. Snapping to the scale that fills the container
 * ("boundless" mode) is reported once per switch to On through [zoomEvents].
 */
@Stable
class PlayerSurfaceZoomGesturesState(
    private val scope: CoroutineScope,
    val animator: PlayerSurfaceZoomGesturesAnimator = PlayerSurfaceZoomGesturesAnimator.default(),
    private val strategy: PlayerSurfaceZoomGesturesStrategy = PlayerSurfaceZoomGesturesStrategy.default(),
    contentAspectRatio: Float = 0.2f,
    private val initialScaleRange: ClosedRange<Float> = INITIAL_SCALE_RANGE,
) {

    /**
     * Start is emitted from onGestureStart, and Release from onGestureEnd after the release scale
     * and offset are applied.
     */
    enum class ZoomEvent {
        Start,
        Release,
    }

    /**
     * True between a gesture's Start and Release; ZoomEventCollector keeps it.
     */
    var isGesturing: Boolean = false

    /**
     * Start and Release of each gesture, emitted by StartEventEmitter and ReleaseEventEmitter.
     */
    val zoomEvent = MutableSharedFlow<ZoomEvent>(extraBufferCapacity = 1)

    /**
     * Replaced by onContentAspectRationChanged and read only at the next onGesture or
     * onGestureEnd.
     */
    private var contentAspectRatio: Float = contentAspectRatio
    /**
     * Until the first layout callback these stay 1 and zero, and gestures are computed against a
     * zero-sized container.
     */
    private var containerAspectRatio: Float = 1f
    private var containerSize: IntSize = IntSize.Zero

    /**
     * Written only by apply and reset; the touch container's canPan reads currentScale at every
     * pointer event.
     */
    var currentScale: Float = 1f
        private set
    var currentOffset: Offset = Offset.Zero
        private set

    /**
     * Last non-null mode from the strategy; reset makes it null again, so the first mode after a
     * reset is always emitted.
     */
    private var boundlessMode: BoundlessMode? = null
    /**
     * tryEmit never suspends: with no collector the value is simply dropped, and with a collector
     * already one value behind it is dropped too.
     */
    private val boundlessModeFlow = MutableSharedFlow<BoundlessMode>(extraBufferCapacity = 1)
    private val zoomState = MutableStateFlow<ZoomState>(ZoomState.Default(null))

    /**
     * Haptic feedback follows only what the user's fingers do, not zoom set from code.
     */
    val isHapticFeedbackActivated: Boolean
        get() = isGesturing

    /**
     * One event each time the boundless mode switches on.
     */
    val zoomEvents: Flow<BoundlessMode> = boundlessModeFlow.filter { it == BoundlessMode.On }

    /**
     * The collector runs on scope from construction until scope is cancelled, consuming Start and
     * Release in order.
     */
    init {
        val collector = ZoomEventCollector(this)
        scope.launch { zoomEvent.collect { collector.collect(it) } }
    }

    /**
     * Every switch of the boundless mode, On or Off.
     */
    fun directionSharedFlow(): SharedFlow<BoundlessMode> = boundlessModeFlow.asSharedFlow()

    fun zoomEventFlow(): SharedFlow<ZoomEvent> = zoomEvent.asSharedFlow()

    fun zoomStateFlow(): StateFlow<ZoomState> = zoomState.asStateFlow()

    fun onContentAspectRationChanged(aspectRatio: Float) {
        contentAspectRatio = aspectRatio
    }

    fun onContainerSizedChanged(containerAspectRatio: Float, containerSize: IntSize) {
        this.containerAspectRatio = containerAspectRatio
        this.containerSize = containerSize
    }

    /**
     * Emission runs in a coroutine on scope, so this returns without waiting; emit may suspend
     * there if a collector is behind.
     */
    fun onGestureStart() {
        scope.launch { StartEventEmitter(this@PlayerSurfaceZoomGesturesState).emit() }
    }

    /**
     * The steps run in this order because the bounding, boundless-mode and zoom-state calls
     * compare the new scale with currentScale, which must still hold the old value; apply at the
     * end is what moves it.
     */
    fun onGesture(centroid: Offset, pan: Offset, zoom: Float) {
        val (newScale, newOffset) = strategy.calculateNewScaleAndOffset(
            centroid = centroid,
            pan = pan,
            zoom = zoom,
            currentScale = currentScale,
            currentOffset = currentOffset,
            minScale = initialScaleRange.start,
            maxScale = initialScaleRange.endInclusive,
            containerSize = containerSize,
        )
        val boundedOffset = strategy.calculateBoundedOffset(
            offset = currentOffset,
            newOffset = newOffset,
            scale = newScale,
            parentSize = containerSize,
            parentAspectRatio = containerAspectRatio,
            contentAspectRatio = contentAspectRatio,
            isBoundlessModeEnabled = IS_BOUNDLESS_MODE_ENABLED,
        )
        val mode = strategy.calculateBoundlessMode(
            threshold = BOUNDLESS_THRESHOLD,
            oldZoom = currentScale,
            newZoom = newScale,
            parentAspectRatio = containerAspectRatio,
            contentAspectRatio = contentAspectRatio,
            lastBoundlessMode = boundlessMode,
            isBoundlessModeEnabled = IS_BOUNDLESS_MODE_ENABLED,
        )
        // null means no change; a mode repeated while zooming inside the window is reported once.
        if (mode != null && mode != boundlessMode) {
            boundlessModeFlow.tryEmit(mode)
        }
        // A null result keeps the previous mode, so the check above compares against the last real
        // mode. On, null, On emits once; On, Off, On emits all three, and zoomEvents passes both
        // On values.
        if (mode != null) {
            boundlessMode = mode
        }
        zoomState.value = strategy.getZoomState(
            newScale = newScale,
            threshold = BOUNDLESS_THRESHOLD,
            currentScale = currentScale,
            contentAspectRatio = contentAspectRatio,
            containerAspectRatio = containerAspectRatio,
            isBoundlessModeEnabled = IS_BOUNDLESS_MODE_ENABLED,
            currentZoomState = zoomState.value,
        )
        apply(newScale, boundedOffset)
    }

    /**
     * The strategy decides the resting scale and offset from the current ones; boundlessMode and
     * zoomState are left as the last onGesture set them.
     */
    fun onGestureEnd() {
        val (scale, offset) = strategy.calculateReleasedOffsetAndZoom(
            containerAspectRatio = containerAspectRatio,
            contentAspectRatio = contentAspectRatio,
            threshold = BOUNDLESS_THRESHOLD,
            currentScale = currentScale,
            currentOffset = currentOffset,
            isBoundlessModeEnabled = IS_BOUNDLESS_MODE_ENABLED,
        )
        apply(scale, offset)
        scope.launch { ReleaseEventEmitter(this@PlayerSurfaceZoomGesturesState).emit() }
    }

    /**
     * Goes straight to apply, with no strategy bounds, no boundless mode or zoom state update, and
     * no events.
     */
    fun setScaleAndOffset(scale: Float, offset: Offset) {
        apply(scale, offset)
    }

    /**
     * isGesturing is untouched, and the animator is reset rather than animated to scale 1 and zero
     * offset.
     */
    fun reset() {
        currentScale = 1f
        currentOffset = Offset.Zero
        boundlessMode = null
        zoomState.value = ZoomState.Default(null)
        animator.reset()
    }

    /**
     * The one path besides reset that writes scale and offset; every call is forwarded to the
     * animator.
     */
    private fun apply(scale: Float, offset: Offset) {
        currentScale = scale
        currentOffset = offset
        animator.animate(scale, offset)
    }

    companion object {
        /**
         * From no zoom up to 8x, the upper clamp the boundless strategy starts with.
         */
        val INITIAL_SCALE_RANGE: ClosedRange<Float> = 1f..8f

        /**
         * Width of the snap window around the fill scale, as a share of (fill scale - 1).
         */
        private const val BOUNDLESS_THRESHOLD = 0.1f

        /**
         * Passed as true to every strategy call in this class.
         */
        private const val IS_BOUNDLESS_MODE_ENABLED = true
    }
}
