/*
 * Describes one shadow layer by its radius, vertical drop and a color stored as an Int.
 */
package one.premier.ui.core.widgets

import androidx.compose.ui.unit.Dp

data class RoundCornerShadow(
    val radius: Dp,
    val dropY: Dp,
    val color: Int,
)
