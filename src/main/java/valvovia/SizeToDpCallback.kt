/*
 * Converts a layout's measured pixel height to dp through the held Density and passes the result
 * to the callback. It is typed as a function of LayoutCoordinates so it can be passed directly
 * where such a callback is taken.
 */
package valvovia

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Reports the measured height in dp, increased by [offset].
class SizeToDpCallback(
    val density: Density,
    val callback: (Dp) -> Unit,
    val offset: Float,
    val mode: Int,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        when (mode) {
            0 -> {
                val height = coordinates.size.height
                // At density 2.0, a 300 px height with offset 8 gives 150 dp plus 8 dp, so 158 dp.
                callback(with(density) { height.toDp() } + offset.dp)
            }
            else -> {
                val height = coordinates.size.height
                callback(with(density) { height.toDp() } + offset.dp)
            }
        }
    }
}
