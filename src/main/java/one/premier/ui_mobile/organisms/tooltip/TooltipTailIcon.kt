/*
 * Draws the tooltip tail as the Tail vector icon, tinted to the given color and sized width by
 * height in dp. It is rotated and moved 1 dp depending on side. Up draws it unrotated and 1 dp
 * lower. Down flips it 180 degrees and moves it 1 dp higher. Any other side gets the flip but the
 * downward shift.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import one.premier.icons.tooltip.IconsTooltip
import one.premier.icons.tooltip.Tail
import one.premier.ui_core.tooltip.TooltipCoreProperties

@Immutable
object TooltipTailIcon : one.premier.ui_core.tooltip.TooltipTailIcon {

    @Composable
    override fun Render(
        side: TooltipCoreProperties.Side,
        tint: Color,
        width: Float,
        height: Float
    ) {
        val tailRotation = if (side == TooltipCoreProperties.Side.Up) 0f else 180f
        val iconTail = IconsTooltip.Tail
        val iconTailTint = ColorFilter.tint(tint)
        val offset = if (side == TooltipCoreProperties.Side.Down) (-1).dp else 1.dp
        // A null contentDescription marks the tail as decorative for accessibility.
        Image(
            imageVector = iconTail,
            contentDescription = null,
            modifier = Modifier
                .size(width.dp, height.dp)
                .offset(y = offset)
                .graphicsLayer(
                    rotationZ = tailRotation
                ),
            contentScale = ContentScale.Fit,
            colorFilter = iconTailTint,
        )
    }
}
