/*
 * Holds the fixed sizing, arrow, shadow, padding, text and dismissal values for the large tooltip
 * as TooltipTokens; only typography reads the theme, so it alone must be called during
 * composition.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui.mobile.theme.PremierTheme

object BigTooltipTokens : TooltipTokens {
    /**
     * Because the min and max widths are equal, the width is pinned at 343dp whatever the content.
     */
    override val minWidth: Dp = 343.dp
    override val maxWidth: Dp = 343.dp
    override val minHeight: Dp = 60.dp
    override val arrowWidth: Dp = 56.dp
    override val arrowHeight: Dp = 12.dp
    override val isArrowCropable: Boolean = true
    override val cornerRadius: Dp = 16.dp
    override val shadowDropY: Dp = 24.dp
    override val shadowAlpha: Float = 0.85f
    override val shadowBlurRadius: Dp = 40.dp
    override val padding: PaddingValues = PaddingValues(start = 20.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
    override val anchorYPadding: Dp = 4.dp
    /**
     * A limit of 999 lets the text wrap freely without a practical cap on lines.
     */
    override val maxLines: Int = 999

    @Composable
    @ReadOnlyComposable
    override fun typography(): TextStyle = PremierTheme.typography.h4

    override val dismissOnClickOutside: Boolean = true
}
