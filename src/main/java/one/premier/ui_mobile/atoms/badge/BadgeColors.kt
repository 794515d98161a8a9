/*
 * Maps each badge color to PremierTheme.colorScheme colors for the fill, the text and the icon
 * tint, plus one skeleton color. The functions are read-only composables, callable only during
 * composition, and Badge's render functions read them.
 */
package one.premier.ui_mobile.atoms.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import one.premier.ui_core.badge.BadgeIcon.TintColor
import one.premier.ui_mobile.theme.PremierTheme

object BadgeColors {
    @Composable
    @ReadOnlyComposable
    fun backgroundColor(type: BadgeProperties.Color): Color =
        when (type) {
            BadgeProperties.Color.Yellow -> PremierTheme.colorScheme.controlPrimary
            BadgeProperties.Color.Green -> PremierTheme.colorScheme.success
            BadgeProperties.Color.Red -> PremierTheme.colorScheme.error
            BadgeProperties.Color.White -> PremierTheme.colorScheme.iconComponents
            // Gray and GrayIMDB share fill and text color; only the logo drawn by renderIcon
            // differs.
            BadgeProperties.Color.Gray -> PremierTheme.colorScheme.bgBadge
            BadgeProperties.Color.GrayIMDB -> PremierTheme.colorScheme.bgBadge
        }

    @Composable
    @ReadOnlyComposable
    fun textColor(type: BadgeProperties.Color): Color =
        when (type) {
            BadgeProperties.Color.Yellow -> PremierTheme.colorScheme.textContrast
            BadgeProperties.Color.Green -> PremierTheme.colorScheme.textComponents
            BadgeProperties.Color.Red -> PremierTheme.colorScheme.textComponents
            BadgeProperties.Color.White -> PremierTheme.colorScheme.textContrast
            BadgeProperties.Color.Gray -> PremierTheme.colorScheme.textComponents
            BadgeProperties.Color.GrayIMDB -> PremierTheme.colorScheme.textComponents
        }

    @Composable
    @ReadOnlyComposable
    fun iconTintColor(type: BadgeProperties.Color, tintColor: TintColor): Color? =
        when (tintColor) {
            is TintColor.NoTint -> null
            is TintColor.Specified -> tintColor.color
            is TintColor.UseTextColor -> textColor(type)
        }

    /**
     * Independent of badge color, since a skeleton badge has none.
     */
    @Composable
    @ReadOnlyComposable
    fun skeletonColor(): Color = PremierTheme.colorScheme.bgSecondary
}
