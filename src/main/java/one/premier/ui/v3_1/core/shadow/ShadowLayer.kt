/*
 * Parameters for one shadow: color defaults to black and offsets to zero, while alpha and blur
 * must be given.
 */
package one.premier.ui.v3_1.core.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ShadowLayer(
    val color: Color = Color.Black,
    val alpha: Float,
    val offsetX: Dp = 0.dp,
    val offsetY: Dp = 0.dp,
    val blurRadius: Dp,
)
