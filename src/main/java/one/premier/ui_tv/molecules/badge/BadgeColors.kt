/*
 * Maps each badge color variant to theme colors for the background, text, skeleton placeholder and
 * icon tint. Every value is read from PremierTheme.colorScheme, so results follow the current
 * theme. Icon tint can reuse the text color, which keeps icons matched to the label.
 */
package one.premier.ui_tv.molecules.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object BadgeColors {

    /**
     * Marked read-only composable because it only reads theme values and emits no UI. Gray and
     * GrayIMDB both resolve to bgBadge, the same color skeletonColor returns.
     */
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(
        type: BadgeProperties.Color
    ): Color =
        when (type) {
            BadgeProperties.Color.Yellow -> PremierTheme.colorScheme.controlPrimary
            BadgeProperties.Color.Green -> PremierTheme.colorScheme.success
            BadgeProperties.Color.Red -> PremierTheme.colorScheme.error
            BadgeProperties.Color.White -> PremierTheme.colorScheme.iconContrast
            BadgeProperties.Color.Gray -> PremierTheme.colorScheme.bgBadge
            BadgeProperties.Color.GrayIMDB -> PremierTheme.colorScheme.bgBadge
        }

    /**
     * Yellow and White backgrounds get textContrast; all other variants get textPrimary.
     */
    @Composable
    @ReadOnlyComposable
    fun textColor(type: BadgeProperties.Color): Color = when (type) {
        BadgeProperties.Color.Yellow -> PremierTheme.colorScheme.textContrast
        BadgeProperties.Color.Green -> PremierTheme.colorScheme.textPrimary
        BadgeProperties.Color.Red -> PremierTheme.colorScheme.textPrimary
        BadgeProperties.Color.White -> PremierTheme.colorScheme.textContrast
        BadgeProperties.Color.Gray -> PremierTheme.colorScheme.textPrimary
        BadgeProperties.Color.GrayIMDB -> PremierTheme.colorScheme.textPrimary
    }

    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgBadge

    /**
     * NoTint yields null. UseTextColor delegates to textColor, so a Yellow badge's icon gets
     * textContrast.
     */
    @Composable
    @ReadOnlyComposable
    fun iconTintColor(
        type: BadgeProperties.Color,
        tintColor: BadgeIcon.TintColor
    ): androidx.compose.ui.graphics.Color? = when (tintColor) {
        is BadgeIcon.TintColor.NoTint -> null
        is BadgeIcon.TintColor.Specified -> tintColor.color
        is BadgeIcon.TintColor.UseTextColor -> textColor(type)
    }
}
