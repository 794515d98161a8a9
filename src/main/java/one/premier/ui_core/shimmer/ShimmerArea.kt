package one.premier.ui_core.shimmer

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Geometry of one shimmer: the area the band sweeps over (shimmerBounds, the whole screen unless
 * set otherwise), the bounds of the drawing view, the pivot of the sweep in view coordinates and
 * the distance the band travels so that a band of [widthOfShimmer] rotated by [rotationInDegree]
 * fully enters and leaves the area.
 */
internal class ShimmerArea(
    private val widthOfShimmer: Float,
    rotationInDegree: Float,
) {

    private val reducedRotation = rotationInDegree.reduceRotation().toRadian()

    private var requestedShimmerBounds: Rect? = null
    private var shimmerSize: Size = Size.Zero

    var translationDistance = 0f
        private set

    var pivotPoint = Offset.Unspecified
        private set

    var shimmerBounds = Rect.Zero
        private set

    var viewBounds = Rect.Zero
        private set

    fun setViewBounds(bounds: Rect) {
        if (bounds == viewBounds) return
        viewBounds = bounds
        computeShimmerBounds()
    }

    fun updateBounds(shimmerBounds: Rect?) {
        if (requestedShimmerBounds == shimmerBounds) return
        requestedShimmerBounds = shimmerBounds
        computeShimmerBounds()
    }

    private fun computeShimmerBounds() {
        if (viewBounds.isEmpty) return
        shimmerBounds = requestedShimmerBounds ?: viewBounds

        // The pivot is the centre of the shimmer area, expressed in the view's own coordinates.
        pivotPoint = -viewBounds.topLeft + shimmerBounds.center

        val newShimmerSize = shimmerBounds.size
        if (shimmerSize != newShimmerSize) {
            shimmerSize = newShimmerSize
            computeTranslationDistance()
        }
    }

    /**
     * Twice the distance from a corner of the area to the rotated centre line, plus the band width,
     * so the band starts and ends just outside the area.
     */
    private fun computeTranslationDistance() {
        val width = shimmerSize.width / 2
        val height = shimmerSize.height / 2

        val distanceCornerToCenter = sqrt(width.pow(2) + height.pow(2))
        val beta = acos(width / distanceCornerToCenter)
        val alpha = beta - reducedRotation

        val distanceCornerToRotatedCenterLine = cos(alpha) * distanceCornerToCenter
        translationDistance = distanceCornerToRotatedCenterLine * 2 + widthOfShimmer
    }

    /**
     * Folds any positive angle into 0..90 degrees, the range that determines the travel distance.
     */
    private fun Float.reduceRotation(): Float {
        require(this >= 0f) { "The shimmer's rotation must be a positive number" }
        var rotation = this % 180
        rotation -= 90
        rotation = -abs(rotation)
        return rotation + 90
    }

    private fun Float.toRadian(): Float = this / 180 * PI.toFloat()
}
