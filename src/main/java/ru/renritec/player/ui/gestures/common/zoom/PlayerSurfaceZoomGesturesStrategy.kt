package ru.renritec.player.ui.gestures.common.zoom

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * The arithmetic of the surface zoom gestures: new scale and offset, their bounds, the snap to
 * the "boundless" (fill the container) scale and the zoom state shown to the user.
 * PlayerSurfaceZoomGesturesState calls it; [default] gives DefaultPlayerSurfaceZoomGesturesStrategy.
 */
interface PlayerSurfaceZoomGesturesStrategy {

    /**
     * @return On when [newZoom] is near the fill scale, Off or null otherwise (null: no change).
     */
    fun calculateBoundlessMode(
        threshold: Float,
        oldZoom: Float,
        newZoom: Float,
        parentAspectRatio: Float,
        contentAspectRatio: Float,
        lastBoundlessMode: BoundlessMode?,
        isBoundlessModeEnabled: Boolean,
    ): BoundlessMode?

    /**
     * @return the scale after applying [zoom] and the offset that keeps [centroid] in place.
     */
    fun calculateNewScaleAndOffset(
        centroid: Offset,
        pan: Offset,
        zoom: Float,
        currentScale: Float,
        currentOffset: Offset,
        minScale: Float,
        maxScale: Float,
        containerSize: IntSize,
    ): Pair<Float, Offset>

    /**
     * @return the scale and offset the picture settles at when the fingers are lifted.
     */
    fun calculateReleasedOffsetAndZoom(
        containerAspectRatio: Float,
        contentAspectRatio: Float,
        threshold: Float,
        currentScale: Float,
        currentOffset: Offset,
        isBoundlessModeEnabled: Boolean,
    ): Pair<Float, Offset>

    fun getZoomState(
        newScale: Float,
        threshold: Float,
        currentScale: Float,
        contentAspectRatio: Float,
        containerAspectRatio: Float,
        isBoundlessModeEnabled: Boolean,
        currentZoomState: ZoomState,
    ): ZoomState

    /**
     * @return [newOffset] (or [offset]) limited so the picture does not leave the container.
     */
    fun calculateBoundedOffset(
        offset: Offset,
        newOffset: Offset,
        scale: Float,
        parentSize: IntSize,
        parentAspectRatio: Float,
        contentAspectRatio: Float,
        isBoundlessModeEnabled: Boolean,
    ): Offset

    /**
     * The "fill the container" (boundless) mode: On when the zoom snaps to it, Off when it leaves.
     */
    enum class BoundlessMode {
        On,
        Off,
    }

    /**
     * What the zoom indicator shows; [direction] is whether the user last zoomed in or out.
     */
    sealed class ZoomState {
        abstract val direction: ZoomDirection?

        data class Default(override val direction: ZoomDirection?) : ZoomState()

        data class Boundless(override val direction: ZoomDirection?) : ZoomState()

        data class Zoom(val value: Float, override val direction: ZoomDirection?) : ZoomState()

        enum class ZoomDirection {
            In,
            Out,
        }
    }

    companion object {
        /**
         * Each call creates a new DefaultPlayerSurfaceZoomGesturesStrategy.
         */
        fun default(): PlayerSurfaceZoomGesturesStrategy {
            return DefaultPlayerSurfaceZoomGesturesStrategy()
        }
    }
}
