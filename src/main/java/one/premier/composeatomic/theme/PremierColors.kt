package one.premier.composeatomic.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.theme.resources.colorBackground
import one.premier.composeatomic.theme.resources.colorBtnSecondary
import one.premier.composeatomic.theme.resources.colorLightPrimary
import one.premier.composeatomic.theme.resources.colorSecondary
import one.premier.composeatomic.theme.resources.colorSurface
import one.premier.composeatomic.theme.resources.colorTextGrayDark
import one.premier.composeatomic.theme.resources.colorTextGrayLight
import one.premier.ui_core.tokens.color.BackgroundDarkColorTokens
import one.premier.ui_core.tokens.color.ControlsDarkColorTokens
import one.premier.ui_core.tokens.color.DividersDarkColorTokens
import one.premier.ui_core.tokens.color.IconsDarkColorTokens
import one.premier.ui_core.tokens.color.StatesDarkColorTokens
import one.premier.ui_core.tokens.color.SystemDarkColorTokens
import one.premier.ui_core.tokens.color.TextDarkColorTokens

/**
 * Palette provided by PremierTheme. The color* slots are the design-system tokens (the same names
 * as the DesignSystemColors theme attributes) and default to the dark token set; the remaining
 * slots are the older palette built from the resource colors.
 */
@Immutable
class PremierColors(
    val colorBg: Color = BackgroundDarkColorTokens.bg,
    val colorBgSecondary: Color = BackgroundDarkColorTokens.bgSecondary,
    val colorBgTertiary: Color = BackgroundDarkColorTokens.bgTertiary,
    val colorBgModal: Color = BackgroundDarkColorTokens.bgModal,
    val colorBgBadge: Color = BackgroundDarkColorTokens.bgBadge,
    val colorBgLight: Color = BackgroundDarkColorTokens.bgLight,
    val colorBgCard: Color = BackgroundDarkColorTokens.bgCard,
    val colorOverlay: Color = BackgroundDarkColorTokens.overlay,
    val colorBgProgress: Color = BackgroundDarkColorTokens.bgQuaternary,
    val colorBorder: Color = DividersDarkColorTokens.border,
    val colorBorderHover: Color = DividersDarkColorTokens.borderHover,
    val colorBorderFocus: Color = DividersDarkColorTokens.borderFocus,
    val colorControl: Color = ControlsDarkColorTokens.control,
    val colorControlPrimary: Color = ControlsDarkColorTokens.controlPrimary,
    val colorControlSecondary: Color = ControlsDarkColorTokens.controlSecondary,
    val colorControlContrast: Color = ControlsDarkColorTokens.controlContrast,
    val colorControlHover: Color = ControlsDarkColorTokens.controlHover,
    val colorControlDisabled: Color = ControlsDarkColorTokens.controlDisabled,
    val colorIconPrimary: Color = IconsDarkColorTokens.iconPrimary,
    val colorIconSecondary: Color = IconsDarkColorTokens.iconSecondary,
    val colorIconTertiary: Color = IconsDarkColorTokens.iconTertiary,
    val colorIconContrast: Color = IconsDarkColorTokens.iconContrast,
    val colorIconWatched: Color = IconsDarkColorTokens.iconPrimary,
    val colorStateActive: Color = StatesDarkColorTokens.stateActive,
    val colorStateFocus: Color = StatesDarkColorTokens.stateFocus,
    val colorStateDisabled: Color = StatesDarkColorTokens.stateDisabled,
    val colorSuccess: Color = SystemDarkColorTokens.success,
    val colorError: Color = SystemDarkColorTokens.error,
    val colorText: Color = TextDarkColorTokens.text,
    val colorTextSecondary: Color = TextDarkColorTokens.textSecondary,
    val colorTextTertiary: Color = TextDarkColorTokens.textTertiary,
    val colorTextContrast: Color = TextDarkColorTokens.textContrast,
    val primary: Color = colorLightPrimary,
    val secondary: Color = colorSecondary,
    val background: Color = colorBackground,
    val backgroundPrimary: Color = colorBackground,
    val backgroundSurface: Color = colorSurface,
    val btnSecondary: Color = colorBtnSecondary,
    val textGrayLight: Color = colorTextGrayLight,
    val textGrayDark: Color = colorTextGrayDark,
)
