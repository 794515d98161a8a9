/*
 * Holds what one tooltip shows and where it sits: its side and placement, an optional image, title
 * and subtitle, and its anchor's integer bounds.
 */
package one.premier.ui_tv.organisms.tooltip.custom

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntRect
import one.premier.ui_tv.organisms.tooltip.TooltipProperties

@Stable
data class TooltipData(
    val side: TooltipProperties.Side,
    val placement: TooltipProperties.Placement,
    val image: Painter? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val anchorRect: IntRect
)
