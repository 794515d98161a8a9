/*
 * Wraps another SizeResolver and scales each pixel dimension by a fixed multiplier, leaving
 * undefined dimensions as they are.
 */
package one.premier.feature.image.loader.impl.data

import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.math.roundToInt

class MultipliedViewSizeResolver(
    private val delegate: SizeResolver,
    private val sizeMultiplier: Float,
) : SizeResolver {

    override suspend fun size(): Size {
        val original = delegate.size()
        return Size(
            width = original.width.scaleDimension(sizeMultiplier),
            height = original.height.scaleDimension(sizeMultiplier),
        )
    }
}

private fun Dimension.scaleDimension(multiplier: Float): Dimension {
    return when (this) {
        is Dimension.Pixels -> {
            // For example, 150 px times 0.333 is 49.95, which rounds to 50. Any result below 1,
            // including one from a zero or negative multiplier, becomes 1.
            val newValue = (px * multiplier).roundToInt().coerceAtLeast(1)
            Dimension.Pixels(newValue)
        }
        Dimension.Undefined -> this
    }
}
