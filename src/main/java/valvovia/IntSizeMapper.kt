/*
 * Rebuilds a size whose width goes through the transform and back via toInt, keeping the height.
 */
package valvovia

import androidx.compose.ui.unit.IntSize

private class IntSizeMapper(
    private val transform: (Int) -> (Number),
) : (IntSize) -> IntSize{
    override fun invoke(size: IntSize): IntSize = IntSize(transform(size.width).toInt(), size.height)
}
