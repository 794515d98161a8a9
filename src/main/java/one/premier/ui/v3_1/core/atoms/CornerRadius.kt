/*
 * Maps named corner-radius tokens to fixed Dp values. Public getters return private constants, so
 * callers pick a size name, from small5X at 0 dp to full.
 */
package one.premier.ui.v3_1.core.atoms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CornerRadius {
    private val radius0: Dp = 0.dp
    private val radius4: Dp = 4.dp
    private val radius8: Dp = 8.dp
    private val radius12: Dp = 12.dp
    private val radius16: Dp = 16.dp
    private val radius20: Dp = 20.dp
    private val radius24: Dp = 24.dp
    private val radius32: Dp = 32.dp
    private val radius40: Dp = 40.dp
    /**
     * Int.MAX_VALUE as Dp is far larger than any component, so full gives the largest rounding a
     * shape allows.
     */
    private val radiusMax: Dp = Int.MAX_VALUE.dp
    val small5X: Dp get() = radius0
    val small4X: Dp get() = radius4
    val small3X: Dp get() = radius8
    val small2X: Dp get() = radius12
    val xSmall: Dp get() = radius16
    val small: Dp get() = radius20
    val medium: Dp get() = radius24
    val large: Dp get() = radius32
    val xLarge: Dp get() = radius40
    val full: Dp get() = radiusMax
}
