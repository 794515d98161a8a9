/*
 * Holds the TV values for the core tooltip tokens: sizes in dp, counts, alphas, scales and
 * durations.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object TooltipTokens : one.premier.ui_core.tooltip.TooltipTokens {
    override fun minWidth(): Dp = 0.dp
    override fun minButtonWidth(): Dp = 80.dp
    override fun maxLines(): Int = 3
    override fun overlayAlpha(): Float = 0.8f

    override fun tailHeight(): Dp = 16.dp
    override fun tailWidth(): Dp = 46. dp

    override fun anchorPadding(): Dp = 4.dp
    override fun tooltipFadeInDuration(): Int = 150
    /**
     * TooltipHideAnimation waits for this value in milliseconds, which is 75 ms, or 150 ms when
     * observing.
     */
    override fun tooltipFadeOutDuration(): Int = 75
    override fun tooltipAlphaIn(): Float = 1f
    override fun tooltipAlphaOut(): Float = 0f
    override fun tooltipScaleIn(): Float = 1f
    override fun tooltipScaleOut(): Float = 0.8f
    /**
     * Shadow alpha, blur radius and drop are all zero here.
     */
    override fun shadowAlpha(): Float = 0f
    override fun shadowBlurRadius(): Dp = 0.dp
    override fun shadowDropY(): Dp = 0.dp
    override fun minHeight(): Dp = 58.dp
    override fun maxWidth(): Dp  = 556.dp
    override fun imageSize(): Dp = 64.dp
}
