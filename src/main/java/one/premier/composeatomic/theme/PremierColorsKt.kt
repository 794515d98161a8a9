@file:JvmName("PremierColorsKt")

package one.premier.composeatomic.theme

import one.premier.ui.v3_1.mobile.tokens.colors.BackgroundVioletColorTokens
import one.premier.ui.v3_1.mobile.tokens.colors.ControlsVioletColorTokens
import one.premier.ui.v3_1.mobile.tokens.colors.DividersVioletColorTokens
import one.premier.ui.v3_1.mobile.tokens.colors.IconsVioletColorTokens
import one.premier.ui.v3_1.mobile.tokens.colors.StatesVioletColorTokens
import one.premier.ui.v3_1.mobile.tokens.colors.SystemVioletColorTokens
import one.premier.ui.v3_1.mobile.tokens.colors.TextVioletColorTokens

/**
 * The dark palette every page starts from.
 */
fun getDefaultPremierColors(): PremierColors = PremierColors()

fun defaultPremierColors(): PremierColors = getDefaultPremierColors()

/**
 * The violet (kids profile) palette: the design-system tokens come from the violet token set.
 */
fun customMobilePremierColors(): PremierColors = PremierColors(
    colorBg = BackgroundVioletColorTokens.bg,
    colorBgSecondary = BackgroundVioletColorTokens.bgSecondary,
    colorBgTertiary = BackgroundVioletColorTokens.bgTertiary,
    colorBgModal = BackgroundVioletColorTokens.bgModal,
    colorBgBadge = BackgroundVioletColorTokens.bgBadge,
    colorBgProgress = BackgroundVioletColorTokens.bgQuaternary,
    colorBorder = DividersVioletColorTokens.border,
    colorBorderHover = DividersVioletColorTokens.borderHover,
    colorBorderFocus = DividersVioletColorTokens.borderFocus,
    colorControl = ControlsVioletColorTokens.control,
    colorControlPrimary = ControlsVioletColorTokens.controlPrimary,
    colorControlSecondary = ControlsVioletColorTokens.controlSecondary,
    colorControlContrast = ControlsVioletColorTokens.controlContrast,
    colorControlHover = ControlsVioletColorTokens.controlHover,
    colorControlDisabled = ControlsVioletColorTokens.controlDisabled,
    colorIconPrimary = IconsVioletColorTokens.iconPrimary,
    colorIconSecondary = IconsVioletColorTokens.iconSecondary,
    colorIconTertiary = IconsVioletColorTokens.iconTertiary,
    colorIconContrast = IconsVioletColorTokens.iconContrast,
    colorIconWatched = IconsVioletColorTokens.iconPrimary,
    colorStateActive = StatesVioletColorTokens.stateActive,
    colorStateFocus = StatesVioletColorTokens.stateFocus,
    colorStateDisabled = StatesVioletColorTokens.stateDisabled,
    colorSuccess = SystemVioletColorTokens.success,
    colorError = SystemVioletColorTokens.error,
    colorText = TextVioletColorTokens.text,
    colorTextSecondary = TextVioletColorTokens.textSecondary,
    colorTextTertiary = TextVioletColorTokens.textTertiary,
    colorTextContrast = TextVioletColorTokens.textContrast,
)
