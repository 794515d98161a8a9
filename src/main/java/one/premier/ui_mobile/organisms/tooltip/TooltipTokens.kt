/*
 * Fixed design tokens for the mobile tooltip: timings, alpha and scale endpoints, and sizes in dp.
 * All shadow values are zero. maxWidthForBigImageMode and imageBigSize are extra members that the
 * core interface does not declare.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object TooltipTokens : one.premier.ui_core.tooltip.TooltipTokens {

    override fun shadowBlurRadius(): Dp = 0.dp

    override fun shadowDropY(): Dp = 0.dp

    override fun shadowAlpha(): Float = 0f

    override fun tooltipFadeInDuration(): Int = 150

    /**
     * TooltipHideEffect passes this to delay as milliseconds, doubling it to 150 ms for a slow
     * dismiss.
     */
    override fun tooltipFadeOutDuration(): Int = 75

    override fun tooltipAlphaIn(): Float = 1f

    override fun tooltipAlphaOut(): Float = 0f

    override fun tooltipScaleIn(): Float = 1f

    override fun tooltipScaleOut(): Float = 0.8f

    override fun overlayAlpha(): Float = 0.8f

    override fun minWidth(): Dp = 0.dp

    override fun maxWidth(): Dp = 344.dp

    fun maxWidthForBigImageMode(): Dp = 176.dp

    override fun anchorPadding(): Dp = 4.dp

    override fun maxLines(): Int = 3

    override fun minHeight(): Dp = 44.dp

    override fun minButtonWidth(): Dp = 80.dp

    override fun imageSize(): Dp = 64.dp

    fun imageBigSize(): Dp = 152.dp

    override fun tailWidth(): Dp = 46.dp

    override fun tailHeight(): Dp = 16.dp
}
