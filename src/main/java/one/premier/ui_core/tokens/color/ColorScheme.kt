package one.premier.ui_core.tokens.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The design-system color tokens of one theme (see darkColorScheme), read through
 * localColorScheme. Parameter order is the order darkColorScheme and localColorScheme pass them.
 */
@Immutable
class ColorScheme(
    val text: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textContrast: Color,
    val textComponents: Color,
    val textPrimary: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,
    val iconQuaternary: Color,
    val iconContrast: Color,
    val iconComponents: Color,
    val controlPrimary: Color,
    val controlHover: Color,
    val controlFocus: Color,
    val controlDisabled: Color,
    val control: Color,
    val controlSecondary: Color,
    val controlContrast: Color,
    val controlContrastHover: Color,
    val controlContrastFocus: Color,
    val controlContrastDisabled: Color,
    val link: Color,
    val linkVisited: Color,
    val controlSberpay: Color,
    val controlSberpayHover: Color,
    val controlSberpayFocus: Color,
    val controlSberpayDisabled: Color,
    val bg: Color,
    val bgSecondary: Color,
    val bgTertiary: Color,
    val bgQuaternary: Color,
    val bgModal: Color,
    val bgModalTransparent: Color,
    val overlay: Color,
    val bgBadge: Color,
    val bgBadgeSecondary: Color,
    val bgLight: Color,
    val bgLightSecondary: Color,
    val bgOverlaySlide: Color,
    val bgSport: Color,
    val bgTVPleerDark: Color,
    val bgTVPleerMedium: Color,
    val bgTVPleerLight: Color,
    val bgPosters: Brush,
    val bgHeaderGradient2: Brush,
    val bgCard: Color,
    val success: Color,
    val error: Color,
    val warning: Color,
    val tooltip: Color,
    val divider: Color,
    val border: Color,
    val borderHover: Color,
    val borderActive: Color,
    val borderFocus: Color,
    val stateActive: Color,
    val stateHover: Color,
    val stateFocus: Color,
    val stateDisabled: Color,
    val stateActiveTransparent: Color,
    val stateDisabledTransparent: Color,
    val depth2Shadow: Color,
) {
    // Names the ui_mobile components use, each read from the token of this scheme that plays
    // that part: the brand colour, text on the brand colour, the light icon shown by default, and
    // the disabled icon (the same value as textTertiary, the disabled text).
    val accent: Color get() = controlPrimary
    val textBrandInverse: Color get() = textContrast
    val defaultIconColor: Color get() = iconContrast
    val iconDefault: Color get() = iconContrast
    val disabledIconColor: Color get() = iconQuaternary
    val iconDisabled: Color get() = iconQuaternary
}
