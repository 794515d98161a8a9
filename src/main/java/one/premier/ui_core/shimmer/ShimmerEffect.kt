/*
 * Draws a moving, tilted linear-gradient band over a node and drives the band's position from the
 * frame clock. startAnimation runs a loop, one step per frame, that samples animationSpec between
 * 0 and 1, stores the result in progress and pushes it to progressStream subscribers. draw takes a
 * progress value and a ShimmerArea, rotates the gradient about the area's pivot and slides it
 * along translationDistance. The matrix and paint are shared and mutated on every draw call.
 */
package one.premier.ui_core.shimmer

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class ShimmerEffect(
    val width: Float,
    private val colors: List<Color>,
    private val rotation: Float,
    private val animationSpec: AnimationSpec<Float>,
) {

    @Volatile
    var progress: Float = 0f
        private set

    @Volatile
    private var running: Boolean = false

    internal val progressStream = ShimmerStream()

    private val matrix = Matrix()

    /**
     * Before transformation the gradient spans width pixels, centered on the origin along x.
     */
    private val startOffset = Offset(-width / 2f, 0f)
    private val endOffset = Offset(+width / 2f, -0f)

    internal fun ContentDrawScope.draw(
        shimmerArea: ShimmerArea,
        progress: Float,
    ) {
        if (shimmerArea.shimmerBounds.isEmpty || shimmerArea.viewBounds.isEmpty) return

        // Centers the sweep on the pivot: with translationDistance 1000, progress 0 gives -500 and
        // progress 1 gives +500.
        val startTranslation = - shimmerArea.translationDistance / 2
        val translate = startTranslation + progress * shimmerArea.translationDistance
        val start = shimmerArea.pivotPoint.x + translate

        // apply transformation
        matrix.reset()
        // The rotation is applied about pivotPoint, and the final translate shifts the unrotated
        // gradient horizontally by start.
        matrix.translate(shimmerArea.pivotPoint.x, shimmerArea.pivotPoint.y)
        matrix.rotateZ(rotation)
        matrix.translate(-shimmerArea.pivotPoint.x + start, -shimmerArea.pivotPoint.y)

        val linearGradient = LinearGradientShader(
            from = matrix.map(startOffset),
            to = matrix.map(endOffset),
            colors = colors,
        )

        paint.shader = linearGradient

        // Fills the whole node; outside the band the clamped end colors are used.
        drawContext.canvas.drawRect(0f, 0f, size.width, size.height, paint)
    }

    internal suspend fun startAnimation() {
        // A second call while a loop is active returns at once, so only one loop drives progress.
        if (running) return
        running = true
        val animation = TargetBasedAnimation(
            animationSpec = animationSpec,
            typeConverter = Float.VectorConverter,
            initialValue = 0f,
            targetValue = 1f,
        )

        // Long.MIN_VALUE marks that no frame has been received yet
        var startFrameTimeNanos = Long.MIN_VALUE

        try {
            while (running) {
                withFrameNanos {
                    // The first frame becomes time zero, so progress starts at 0 whatever the
                    // clock reads.
                    if (startFrameTimeNanos == Long.MIN_VALUE) startFrameTimeNanos = it
                    progress = animation.getValueFromNanos(it - startFrameTimeNanos)
                    progressStream.emit(progress)
                }
            }
        } finally {
            // Cleared on cancellation so that a later call can start the loop again from time
            // zero.
            running = false
        }
    }

    private val paint = Paint().apply {
        isAntiAlias = false
        style = PaintingStyle.Fill
        blendMode = DrawScope.DefaultBlendMode
    }
}
