/*
 * Draws the tooltip tail. It picks the vertical or the horizontal vector by side and rotates the
 * vector 180 degrees for every side other than Up and Left. For horizontal sides the given width
 * and height are swapped. For example, width 46 and height 16 give a box 46 dp wide and 16 dp high
 * for vertical sides and 16 dp by 46 dp otherwise.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.modifiers.conditional
import one.premier.icons.tooltip.IconsTooltip
import one.premier.icons.tooltip.Tail
import one.premier.icons.tooltip.TailLeft
import one.premier.ui_core.tooltip.TooltipCoreProperties

/**
 * This is a stateless singleton that implements the core tail icon. The tint filter paints the
 * vector in the given color.
 */
@Immutable
object TooltipTailIcon : one.premier.ui_core.tooltip.TooltipTailIcon {
    @Composable
    override fun Render(side: TooltipCoreProperties.Side, color: Color, width: Float, height: Float) {
        // The tail points up/left by default; every other side is drawn rotated.
        val rotateAngel = if (side == TooltipCoreProperties.Side.Up || side == TooltipCoreProperties.Side.Left) 0f else 180f
        val icon = if (side.isVertical()) IconsTooltip.Tail else IconsTooltip.TailLeft
        Image(
            modifier =
                Modifier
                    .conditional(side.isVertical()) { width(width.dp).height(height.dp) }
                    .conditional(!side.isVertical()) { width(height.dp).height(width.dp) }
                    .graphicsLayer(rotationZ = rotateAngel),
            colorFilter = ColorFilter.tint(color),
            contentScale = ContentScale.Fit,
            imageVector = icon,
            contentDescription = null,
        )
    }

}
