/*
 * Carries what a tooltip needs: side, placement and anchor bounds are required, while image, title
 * and subtitle may each be null.
 */
package one.premier.ui_core.tooltip.custom

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntRect
import one.premier.ui_core.tooltip.TooltipCoreProperties

@Stable
data class TooltipData(
    val side: TooltipCoreProperties.Side,
    val placement: TooltipCoreProperties.Placement,
    val image: Painter? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val anchorRect: IntRect,
)
