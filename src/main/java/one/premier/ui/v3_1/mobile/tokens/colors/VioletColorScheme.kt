package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color
import one.premier.ui.v3_1.core.tokens.color.BackgroundDarkColorTokens
import one.premier.ui.v3_1.core.tokens.color.ColorScheme
import one.premier.ui.v3_1.core.tokens.color.ControlsDarkColorTokens

/**
 * [ColorScheme] for Violet Color Theme.
 *
 * Any color can be overridden; by default the Violet tokens are used,
 * with some colors taken from the dark tokens.
 */
public fun violetColorScheme(
    text: Color = TextVioletColorTokens.text,
    textSecondary: Color = TextVioletColorTokens.textSecondary,
    textTertiary: Color = TextVioletColorTokens.textTertiary,
    textContrast: Color = TextVioletColorTokens.textContrast,
    textComponents: Color = TextVioletColorTokens.textComponents,
    textPrimary: Color = TextVioletColorTokens.textPrimary,
    iconPrimary: Color = IconsVioletColorTokens.iconPrimary,
    iconSecondary: Color = IconsVioletColorTokens.iconSecondary,
    iconTertiary: Color = IconsVioletColorTokens.iconTertiary,
    iconQuaternary: Color = IconsVioletColorTokens.iconQuaternary,
    iconContrast: Color = IconsVioletColorTokens.iconContrast,
    controlPrimary: Color = ControlsVioletColorTokens.controlPrimary,
    controlHover: Color = ControlsVioletColorTokens.controlHover,
    controlFocus: Color = ControlsVioletColorTokens.controlFocus,
    controlDisabled: Color = ControlsVioletColorTokens.controlDisabled,
    control: Color = ControlsVioletColorTokens.control,
    controlSecondary: Color = ControlsVioletColorTokens.controlSecondary,
    controlContrast: Color = ControlsVioletColorTokens.controlContrast,
    controlContrastHover: Color = ControlsDarkColorTokens.controlContrastHover,
    controlContrastFocus: Color = ControlsDarkColorTokens.controlContrastFocus,
    controlContrastDisabled: Color = ControlsDarkColorTokens.controlContrastDisabled,
    link: Color = ControlsDarkColorTokens.link,
    linkVisited: Color = ControlsDarkColorTokens.linkVisited,
    controlSberpay: Color = ControlsDarkColorTokens.controlSberpay,
    controlSberpayHover: Color = ControlsDarkColorTokens.controlSberpayHover,
    controlSberpayFocus: Color = ControlsDarkColorTokens.controlSberpayFocus,
    controlSberpayDisabled: Color = ControlsDarkColorTokens.controlSberpayDisabled,
    bg: Color = BackgroundVioletColorTokens.bg,
    bgSecondary: Color = BackgroundVioletColorTokens.bgSecondary,
    bgTertiary: Color = BackgroundVioletColorTokens.bgTertiary,
    bgQuaternary: Color = BackgroundVioletColorTokens.bgQuaternary,
    bgModal: Color = BackgroundVioletColorTokens.bgModal,
    bgModalTransparent: Color = BackgroundVioletColorTokens.bgModalTransparent,
    overlay: Color = BackgroundVioletColorTokens.overlay,
    bgBadge: Color = BackgroundVioletColorTokens.bgBadge,
    bgBadgeSecondary: Color = BackgroundVioletColorTokens.bgBadgeSecondary,
    bgLight: Color = BackgroundDarkColorTokens.bgLight,
    bgLightSecondary: Color = BackgroundDarkColorTokens.bgLightSecondary,
    bgOverlaySlide: Color = BackgroundVioletColorTokens.bgOverlaySlide,
    bgSport: Color = BackgroundDarkColorTokens.bgSport,
    bgTVPleerDark: Color = BackgroundDarkColorTokens.bgTvPleerDark,
    bgTVPleerMedium: Color = BackgroundDarkColorTokens.bgTvPleerMedium,
    bgTVPleerLight: Color = BackgroundDarkColorTokens.bgTvPleerLight,
    success: Color = SystemVioletColorTokens.success,
    error: Color = SystemVioletColorTokens.error,
    warning: Color = SystemVioletColorTokens.warning,
    tooltip: Color = SystemVioletColorTokens.tooltip,
    divider: Color = DividersVioletColorTokens.divider,
    border: Color = DividersVioletColorTokens.border,
    borderHover: Color = DividersVioletColorTokens.borderHover,
    borderActive: Color = DividersVioletColorTokens.borderActive,
    borderFocus: Color = DividersVioletColorTokens.borderFocus,
    stateActive: Color = StatesVioletColorTokens.stateActive,
    stateHover: Color = StatesVioletColorTokens.stateHover,
    stateFocus: Color = StatesVioletColorTokens.stateFocus,
    stateDisabled: Color = StatesVioletColorTokens.stateDisabled,
    stateActiveTransparent: Color = StatesVioletColorTokens.stateActiveTransparent,
    stateDisabledTransparent: Color = StatesVioletColorTokens.stateDisabledTransparent,
    depth2Shadow: Color = ShadowsVioletColorTokens.depth2,
): ColorScheme =
    ColorScheme(
        //@formatter:off
        text, textSecondary, textTertiary, textContrast, textComponents, textPrimary,
        iconPrimary, iconSecondary, iconTertiary, iconQuaternary, iconContrast,
        controlPrimary, controlHover, controlFocus, controlDisabled, control, controlSecondary, controlContrast,
        controlContrastHover, controlContrastFocus, controlContrastDisabled, link, linkVisited,
        controlSberpay, controlSberpayHover, controlSberpayFocus, controlSberpayDisabled,
        bg, bgSecondary, bgTertiary, bgQuaternary,
        bgModal, bgModalTransparent, overlay,
        bgBadge, bgBadgeSecondary, bgLight, bgLightSecondary,
        bgOverlaySlide, bgSport, bgTVPleerDark, bgTVPleerMedium, bgTVPleerLight,
        success, error, warning,
        tooltip,
        divider, border, borderHover, borderActive, borderFocus,
        stateActive, stateHover, stateFocus, stateDisabled, stateActiveTransparent, stateDisabledTransparent,
        depth2Shadow
        //@formatter:on
    )
