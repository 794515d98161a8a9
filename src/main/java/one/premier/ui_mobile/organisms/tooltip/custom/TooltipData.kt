/*
 * Holds one tooltip's side, placement, optional content and its anchor's window bounds in pixels.
 */
package one.premier.ui_mobile.organisms.tooltip.custom

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntRect
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_mobile.organisms.tooltip.TooltipProperties

/**
 * Only side, placement and anchorRect are required; TooltipNode fills just these, leaving content
 * null.
 */
@Stable
data class TooltipData(
    val side: TooltipProperties.Side,
    val placement: TooltipProperties.Placement,
    val image: Painter? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val button: ButtonParams? = null,
    val buttonGhost: ButtonParams? = null,
    val anchorRect: IntRect,
)
