package one.premier.ui_core.tooltip

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

/**
 * Milliseconds, the same unit the collector's delay calls use for the fade durations.
 */
const val TOOLTIP_LOCKER_DELAY = 500L //локер на включение тултипа

/**
 * Tooltip sizes, shadow and animation values; fade durations are read as milliseconds.
 */
@Immutable
interface TooltipTokens {
    @Stable
    fun maxLines(): Int
    @Stable
    fun maxWidth(): Dp
    @Stable
    fun minWidth(): Dp
    @Stable
    fun minHeight(): Dp
    @Stable
    fun minButtonWidth(): Dp
    @Stable
    fun anchorPadding(): Dp
    @Stable
    fun tailWidth(): Dp
    @Stable
    fun tailHeight(): Dp
    @Stable
    fun shadowAlpha(): Float
    @Stable
    fun shadowBlurRadius(): Dp
    @Stable
    fun shadowDropY(): Dp
    @Stable
    fun overlayAlpha(): Float
    @Stable
    fun tooltipFadeInDuration(): Int
    @Stable
    fun tooltipFadeOutDuration(): Int
    @Stable
    fun tooltipAlphaIn(): Float // - начальное значение альфы при появлении тултипа
    @Stable
    fun tooltipAlphaOut(): Float // - конечное значение альфы при исчезновении тултипа
    @Stable
    fun tooltipScaleIn(): Float // - начальное значение скейла через анимацию
    @Stable
    fun tooltipScaleOut(): Float // - конечное значение скейла через анимацию
    @Stable
    fun imageSize(): Dp
}
