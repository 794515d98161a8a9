/*
 * Interface for drawing a tooltip's tail for a given side, fill color, and float width and height.
 */
package one.premier.ui_core.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public interface TooltipTailIcon {
    @Composable
    public fun Render(
        side: TooltipCoreProperties.Side,
        color: Color,
        width: Float,
        height: Float
    )
}
