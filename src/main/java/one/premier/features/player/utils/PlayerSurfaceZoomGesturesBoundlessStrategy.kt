/*
 * Handles pinch zoom and pan on the player surface, including a "boundless" scale at which content
 * whose aspect ratio differs from the container fills it: max(container/content,
 * content/container). calculateBoundlessMode stores that scale in boundlessMaxScale, and
 * calculateNewScaleAndOffset uses it as its upper clamp, so the clamp stays 8 until
 * calculateBoundlessMode has run with the mode enabled and the two ratios unequal. The other
 * methods recompute the same scale and treat a band of ±(scale − 1) × threshold around it as "at
 * boundless": getZoomState reports it, calculateReleasedOffsetAndZoom snaps to it, and
 * calculateBoundedOffset limits panning below it.
 */
package one.premier.features.player.utils

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.max
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesStrategy

class PlayerSurfaceZoomGesturesBoundlessStrategy : PlayerSurfaceZoomGesturesStrategy {

    /**
     * Upper scale limit for gestures, used in place of the maxScale argument; it keeps its last
     * value between calls.
     */
    private var boundlessMaxScale: Float = 8f

    /**
     * @return
     * * null - ничего не делать
     * * On - включить безграничный режим
     * * Off - выключить безграничный режим
     */
    override fun calculateBoundlessMode(
        threshold: Float,
        oldZoom: Float,
        newZoom: Float,
        parentAspectRatio: Float,
        contentAspectRatio: Float,
        lastBoundlessMode: PlayerSurfaceZoomGesturesStrategy.BoundlessMode?,
        isBoundlessModeEnabled: Boolean,
    ): PlayerSurfaceZoomGesturesStrategy.BoundlessMode? {
        if (!isBoundlessModeEnabled) return null

        // Equal ratios would give a boundless scale of 1 and a zero-width band, so nothing
        // changes.
        if (contentAspectRatio == parentAspectRatio) return null

        // Example: container 16:9 (1.778) and content 4:3 (1.333) give 1.778 / 1.333 = 1.333, the
        // same whichever ratio is wider.
        val maxScaleDiff = max(
            parentAspectRatio / contentAspectRatio,
            contentAspectRatio / parentAspectRatio,
        )

        // With scale 1.333 and threshold 0.1, delta is 0.0333, so zooms from 1.3 to 1.367 count as
        // boundless.
        val delta = (maxScaleDiff - 1) * threshold

        boundlessMaxScale = maxScaleDiff

        // Off is returned only when the last mode was On, and null otherwise, so leaving the band
        // reports Off just once.
        return if (newZoom - maxScaleDiff in -delta..delta) {
            PlayerSurfaceZoomGesturesStrategy.BoundlessMode.On
        } else if (lastBoundlessMode == PlayerSurfaceZoomGesturesStrategy.BoundlessMode.On) {
            PlayerSurfaceZoomGesturesStrategy.BoundlessMode.Off
        } else {
            null
        }
    }

    override fun calculateNewScaleAndOffset(
        centroid: Offset, // левый-верхний угол контейнера (0,0) это вью а не видео
        pan: Offset,
        zoom: Float,
        currentScale: Float, // текущий скейл. (пример 1 = 100%)
        currentOffset: Offset, // текущее смещение
        minScale: Float,
        maxScale: Float,
        containerSize: IntSize, // размер контейнера(вьюхи)
    ): Pair<Float, Offset> {
        // A zoom factor of 1.5 at scale 4 with a bound of 1.333 gives 6, clamped to 1.333.
        val newScale = (currentScale * zoom).coerceIn(minScale, boundlessMaxScale)

        val screenCenter = Offset(containerSize.width.toFloat(), containerSize.height.toFloat()) / 2f

        // Moves the touch point into unscaled content coordinates measured from the container
        // centre, removing the current pan.
        val adjustedCentroid = (centroid - screenCenter - currentOffset) / currentScale

        // Shifts the offset so the content point under the fingers stays under them. Example:
        // scale 1 to 2, centroid 100 px right of centre, offset 0, no pan: adjusted centroid is
        // 100, so the new offset is −100.
        val newOffset = currentOffset + pan - adjustedCentroid * currentScale * (newScale / currentScale - 1)


        return newScale to newOffset
    }

    override fun calculateReleasedOffsetAndZoom(
        containerAspectRatio: Float, //aspectRatio контейнера
        contentAspectRatio: Float,
        threshold: Float,
        currentScale: Float,
        currentOffset: Offset,
        isBoundlessModeEnabled: Boolean,
    ): Pair<Float, Offset> {
        // With the mode disabled, the release keeps the gesture's scale and offset.
        if (!isBoundlessModeEnabled) return currentScale to currentOffset

        val fullScreenScale = max(
            containerAspectRatio / contentAspectRatio,
            contentAspectRatio / containerAspectRatio,
        )

        val delta = (fullScreenScale - 1) * threshold
        val diff = currentScale - fullScreenScale

        var finalScale: Float
        var offset: Offset
        // Within the band the scale snaps to the full-screen value and is recentred.
        if (diff in -delta..delta) {
            finalScale = fullScreenScale
            offset = Offset.Zero
        } else if (currentScale < (fullScreenScale - delta)) {
            finalScale = 1f
            offset = Offset.Zero
        } else {
            // Above the band the current scale and offset are kept.
            return currentScale to currentOffset
        }

        return finalScale to offset
    }


    /**
     * The direction comes from comparing newScale with currentScale; if they are equal, the
     * previous state's direction is kept. The state is Boundless when currentScale lies in the
     * band around the full-screen scale, Default with a direction above scale 1, and Default with
     * no direction at 1 or below. isBoundlessModeEnabled does not affect the result.
     */
    override fun getZoomState(
        newScale: Float,
        threshold: Float,
        currentScale: Float,
        contentAspectRatio: Float,
        containerAspectRatio: Float,
        isBoundlessModeEnabled: Boolean,
        currentZoomState: PlayerSurfaceZoomGesturesStrategy.ZoomState
    ): PlayerSurfaceZoomGesturesStrategy.ZoomState {
        val maxScale = max(
            containerAspectRatio / contentAspectRatio,
            contentAspectRatio / containerAspectRatio,
        )

        val delta = (maxScale - 1) * threshold

        val currentZoomDirection = when {
            newScale > currentScale -> PlayerSurfaceZoomGesturesStrategy.ZoomState.ZoomDirection.In
            newScale < currentScale -> PlayerSurfaceZoomGesturesStrategy.ZoomState.ZoomDirection.Out
            else -> currentZoomState.direction
        }
        val diff = currentScale - maxScale
        return when {
            (diff in -delta..delta) -> PlayerSurfaceZoomGesturesStrategy.ZoomState.Boundless(currentZoomDirection)
            currentScale > 1f -> PlayerSurfaceZoomGesturesStrategy.ZoomState.Default(currentZoomDirection)
            else -> PlayerSurfaceZoomGesturesStrategy.ZoomState.Default(null)
        }
    }

    override fun calculateBoundedOffset(
        offset: Offset,
        newOffset: Offset,
        scale: Float,
        parentSize: IntSize, // размер вью. осторожно: не всего экрана и не видео
        parentAspectRatio: Float,
        contentAspectRatio: Float,
        isBoundlessModeEnabled: Boolean,
    ): Offset {
        // At scale 1 or less there is nothing to pan, so the offset is reset.
        if (scale <= 1f) return Offset.Zero

        val maxScale = max(
            parentAspectRatio / contentAspectRatio,
            contentAspectRatio / parentAspectRatio,
        )

        // Beyond the boundless scale the offset is returned without limits.
        if (scale > maxScale) return offset

        var maxX: Float
        var maxY: Float

        val parentWidth = parentSize.width
        val parentHeight = parentSize.height

        // The X limit along the wider container side is stretched by the boundless scale. Example:
        // container 1600×900 (1.778), content 1.333, scale 1.2 gives maxX = 1600 × 1.333 × 0.2 / 2
        // ≈ 213 and maxY = 900 × 0.2 / 2 = 90.
        if (parentAspectRatio > contentAspectRatio) {
            maxX = parentWidth * maxScale * (scale - 1) / 2
            maxY = parentHeight * (scale - 1) / 2
        } else {
            maxY = parentHeight * maxScale * (scale - 1) / 2
            maxX = parentWidth * (scale - 1) / 2
        }

        val minX = -maxX

        val minY = -maxY

        // The limits are symmetric around zero because offsets are measured from the centre.
        val limitedOffsetX = offset.x.coerceIn(minX, maxX)

        val limitedOffsetY = offset.y.coerceIn(minY, maxY)

        return Offset(limitedOffsetX, limitedOffsetY)
    }

}
