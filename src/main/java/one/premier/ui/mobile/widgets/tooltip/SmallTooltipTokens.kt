/*
 * Holds the fixed size and style values for the small tooltip, with flat shadowless styling, three
 * text lines and body typography taken from the theme.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme

object SmallTooltipTokens: TooltipTokens {

    override val minWidth = 109.dp
    /**
     * The minimum and maximum widths are both 109.dp.
     */
    override val maxWidth: Dp = 109.dp
    override val minHeight: Dp = 36.dp
    override val arrowWidth: Dp = 32.dp
    override val arrowHeight: Dp = 8.dp
    override val isArrowCropable: Boolean = false
    override val cornerRadius: Dp = 8.dp
    /**
     * All three shadow values are zero, so no shadow is drawn.
     */
    override val shadowDropY: Dp = 0.dp
    override val shadowBlurRadius: Dp = 0.dp
    override val shadowAlpha: Float = 0F
    /**
     * At 109.dp wide, 14.dp of padding on each side leaves 81.dp for text.
     */
    override val padding: PaddingValues = PaddingValues(horizontal = 14.dp, vertical = 8.dp)
    override val anchorYPadding: Dp = 4.dp
    override val maxLines: Int = 3
    override val dismissOnClickOutside: Boolean = true

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.body
}
