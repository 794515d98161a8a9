/*
 * Defines the rules the swipe state delegates to: whether to intercept a gesture, how a drag step
 * moves the axis value, and which direction the current axis implies. The companion exposes four
 * ready instances, each read from NoOpSurfaceSyncGroupCompat on every access.
 */
package ru.renritec.player.ui.gestures.common.swipe

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import valvovia.NoOpSurfaceSyncGroupCompat

@Immutable
interface PlayerSurfaceSwipeGesturesStrategy {

    /**
     * Receives the value given to onInterceptVerticalGestures, which returns this result
     * unchanged.
     */
    fun onInterceptGestures(overSlop: Float): Boolean

    /**
     * Returns the new axis value; the state stores it and passes it back as currentAxisY on the
     * next step, so results build up across calls.
     */
    fun calculateAxisY(
        dragAmount: Float,
        currentAxisY: Float,
        directionUpAxisYPeak: Float,
        directionDownAxisYPeak: Float,
        firstDownInputPosition: Offset,
        currentPointerPosition: Offset,
    ): Float

    /**
     * May return null for no direction; lastDirection is this method's result from the previous
     * step, or null at gesture start.
     */
    fun calculateDragDirection(
        lastDirection: PlayerSurfaceSwipeGesturesDragDirection?,
        currentAxisY: Float,
        directionUpAxisYPeak: Float,
        directionDownAxisYPeak: Float,
        cancelUpDirectionThreshold: Float,
        cancelDownDirectionThreshold: Float,
        firstDownInputPosition: Offset,
        currentPointerPosition: Offset,
    ): PlayerSurfaceSwipeGesturesDragDirection?

    companion object {
        // Getters, not stored values, so each read goes to NoOpSurfaceSyncGroupCompat again.
        val DEFAULT: PlayerSurfaceSwipeGesturesStrategy
            get() = NoOpSurfaceSyncGroupCompat.defaultStrategy

        val NONE: PlayerSurfaceSwipeGesturesStrategy
            get() = NoOpSurfaceSyncGroupCompat.noneStrategy

        val ONLY_DOWN: PlayerSurfaceSwipeGesturesStrategy
            get() = NoOpSurfaceSyncGroupCompat.onlyDownStrategy

        val ONLY_UP: PlayerSurfaceSwipeGesturesStrategy
            get() = NoOpSurfaceSyncGroupCompat.onlyUpStrategy
    }
}
