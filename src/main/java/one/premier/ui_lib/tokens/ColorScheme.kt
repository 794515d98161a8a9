/*
 * Builds the color palettes that a Compose UI reads through a composition local. Each builder
 * takes one defaulted Color parameter per role, takes those defaults from token objects grouped by
 * purpose, and passes every argument by name, unchanged, into the ColorScheme constructor. A
 * caller can therefore override any single role and keep the rest. LocalColorScheme falls back to
 * the dark builder when nothing supplies a scheme. Each call builds a new ColorScheme, with no
 * shared state and no required call order. Adding a role means adding it to ColorScheme and to
 * both builders' parameter and argument lists.
 */
package one.premier.ui_lib.tokens

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import one.premier.ui_lib.tokens.color.BackgroundDarkColorTokens
import one.premier.ui_lib.tokens.color.BackgroundVioletColorTokens
import one.premier.ui_lib.tokens.color.ControlsDarkColorTokens
import one.premier.ui_lib.tokens.color.ControlsVioletColorTokens
import one.premier.ui_lib.tokens.color.DividersDarkColorTokens
import one.premier.ui_lib.tokens.color.DividersVioletColorTokens
import one.premier.ui_lib.tokens.color.IconsDarkColorTokens
import one.premier.ui_lib.tokens.color.IconsVioletColorTokens
import one.premier.ui_lib.tokens.color.StatesDarkColorTokens
import one.premier.ui_lib.tokens.color.StatesVioletColorTokens
import one.premier.ui_lib.tokens.color.SystemDarkColorTokens
import one.premier.ui_lib.tokens.color.SystemVioletColorTokens
import one.premier.ui_lib.tokens.color.TextDarkColorTokens
import one.premier.ui_lib.tokens.color.TextVioletColorTokens

/**
 * The default lambda runs only when a composable reads this local with no CompositionLocalProvider
 * above it, and such a read gets a fresh dark scheme with every default. Because the local is
 * static, providing a different scheme recomposes the whole subtree under the provider, not just
 * the composables that read it. That suits a value that rarely changes, such as a switch between
 * the dark and violet schemes.
 */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { darkColorScheme() }

/**
 * Each parameter defaults to the same-named field of a Dark token object, one object per group:
 * text, icons, controls, backgrounds, system, dividers and states. The bgTVPleer parameters read
 * the bgTvPleer token fields. Arguments go through by name with no checks or blending, so
 * darkColorScheme(error = Color.Red) returns the dark palette with only error replaced.
 */
fun darkColorScheme(
    text: Color = TextDarkColorTokens.text,
    textSecondary: Color = TextDarkColorTokens.textSecondary,
    textTertiary: Color = TextDarkColorTokens.textTertiary,
    textQuaternary: Color = TextDarkColorTokens.textQuaternary,
    textContrast: Color = TextDarkColorTokens.textContrast,

    iconPrimary: Color = IconsDarkColorTokens.iconPrimary,
    iconSecondary: Color = IconsDarkColorTokens.iconSecondary,
    iconTertiary: Color = IconsDarkColorTokens.iconTertiary,
    iconQuaternary: Color = IconsDarkColorTokens.iconQuaternary,
    iconContrast: Color = IconsDarkColorTokens.iconContrast,

    controlPrimary: Color = ControlsDarkColorTokens.controlPrimary,
    controlHover: Color = ControlsDarkColorTokens.controlHover,
    controlFocus: Color = ControlsDarkColorTokens.controlFocus,
    controlDisabled: Color = ControlsDarkColorTokens.controlDisabled,
    control: Color = ControlsDarkColorTokens.control,
    controlSecondary: Color = ControlsDarkColorTokens.controlSecondary,
    controlContrast: Color = ControlsDarkColorTokens.controlContrast,
    controlContrastHover: Color = ControlsDarkColorTokens.controlContrastHover,
    controlContrastFocus: Color = ControlsDarkColorTokens.controlContrastFocus,
    controlContrastDisabled: Color = ControlsDarkColorTokens.controlContrastDisabled,
    link: Color = ControlsDarkColorTokens.link,
    linkVisited: Color = ControlsDarkColorTokens.linkVisited,
    controlSberpay: Color = ControlsDarkColorTokens.controlSberpay,
    controlSberpayHover: Color = ControlsDarkColorTokens.controlSberpayHover,
    controlSberpayFocus: Color = ControlsDarkColorTokens.controlSberpayFocus,
    controlSberpayDisabled: Color = ControlsDarkColorTokens.controlSberpayDisabled,

    bg: Color = BackgroundDarkColorTokens.bg,
    bgSecondary: Color = BackgroundDarkColorTokens.bgSecondary,
    bgTertiary: Color = BackgroundDarkColorTokens.bgTertiary,
    bgQuaternary: Color = BackgroundDarkColorTokens.bgQuaternary,
    bgModal: Color = BackgroundDarkColorTokens.bgModal,
    bgModalTransparent: Color = BackgroundDarkColorTokens.bgModalTransparent,
    overlay: Color = BackgroundDarkColorTokens.overlay,
    bgBadge: Color = BackgroundDarkColorTokens.bgBadge,
    bgBadgeSecondary: Color = BackgroundDarkColorTokens.bgBadgeSecondary,
    bgLight: Color = BackgroundDarkColorTokens.bgLight,
    bgLightSecondary: Color = BackgroundDarkColorTokens.bgLightSecondary,
    bgOverlaySlide: Color = BackgroundDarkColorTokens.bgOverlaySlide,
    bgSport: Color = BackgroundDarkColorTokens.bgSport,
    bgTVPleerDark: Color = BackgroundDarkColorTokens.bgTvPleerDark,
    bgTVPleerMedium: Color = BackgroundDarkColorTokens.bgTvPleerMedium,
    bgTVPleerLight: Color = BackgroundDarkColorTokens.bgTvPleerLight,

    success: Color = SystemDarkColorTokens.success,
    error: Color = SystemDarkColorTokens.error,
    warning: Color = SystemDarkColorTokens.warning,
    tooltip: Color = SystemDarkColorTokens.tooltip,

    divider: Color = DividersDarkColorTokens.divider,
    border: Color = DividersDarkColorTokens.border,
    borderHover: Color = DividersDarkColorTokens.borderHover,
    borderActive: Color = DividersDarkColorTokens.borderActive,
    borderFocus: Color = DividersDarkColorTokens.borderFocus,

    stateActive: Color = StatesDarkColorTokens.stateActive,
    stateHover: Color = StatesDarkColorTokens.stateHover,
    stateFocus: Color = StatesDarkColorTokens.stateFocus,
    stateDisabled: Color = StatesDarkColorTokens.stateDisabled,
    stateActiveTransparent: Color = StatesDarkColorTokens.stateActiveTransparent,
    stateDisabledTransparent: Color = StatesDarkColorTokens.stateDisabledTransparent,
) = ColorScheme(
    text = text,
    textSecondary = textSecondary,
    textTertiary = textTertiary,
    textQuaternary = textQuaternary,
    textContrast = textContrast,
    iconPrimary = iconPrimary,
    iconSecondary = iconSecondary,
    iconTertiary = iconTertiary,
    iconQuaternary = iconQuaternary,
    iconContrast = iconContrast,
    controlPrimary = controlPrimary,
    controlHover = controlHover,
    controlFocus = controlFocus,
    controlDisabled = controlDisabled,
    control = control,
    controlSecondary = controlSecondary,
    controlContrast = controlContrast,
    controlContrastHover = controlContrastHover,
    controlContrastFocus = controlContrastFocus,
    controlContrastDisabled = controlContrastDisabled,
    link = link,
    linkVisited = linkVisited,
    controlSberpay = controlSberpay,
    controlSberpayHover = controlSberpayHover,
    controlSberpayFocus = controlSberpayFocus,
    controlSberpayDisabled = controlSberpayDisabled,
    bg = bg,
    bgSecondary = bgSecondary,
    bgTertiary = bgTertiary,
    bgQuaternary = bgQuaternary,
    bgModal = bgModal,
    bgModalTransparent = bgModalTransparent,
    overlay = overlay,
    bgBadge = bgBadge,
    bgBadgeSecondary = bgBadgeSecondary,
    bgLight = bgLight,
    bgLightSecondary = bgLightSecondary,
    bgOverlaySlide = bgOverlaySlide,
    bgSport = bgSport,
    bgTVPleerDark = bgTVPleerDark,
    bgTVPleerMedium = bgTVPleerMedium,
    bgTVPleerLight = bgTVPleerLight,
    success = success,
    error = error,
    warning = warning,
    tooltip = tooltip,
    divider = divider,
    border = border,
    borderHover = borderHover,
    borderActive = borderActive,
    borderFocus = borderFocus,
    stateActive = stateActive,
    stateHover = stateHover,
    stateFocus = stateFocus,
    stateDisabled = stateDisabled,
    stateActiveTransparent = stateActiveTransparent,
    stateDisabledTransparent = stateDisabledTransparent,
)

/**
 * Mirrors darkColorScheme parameter for parameter and builds the same ColorScheme shape, and most
 * of its defaults come from the Violet token objects. Some do not. These defaults read Dark token
 * fields instead: controlContrastHover, controlContrastFocus, controlContrastDisabled, link,
 * linkVisited, the four controlSberpay roles, bgLight, bgLightSecondary, bgSport and the three
 * bgTVPleer roles. Editing those Dark tokens therefore changes both schemes. For example,
 * violetColorScheme() and darkColorScheme() both take link from ControlsDarkColorTokens.link,
 * while their bg values come from different token objects. Overrides work the same way as in the
 * dark builder: any argument passed replaces only its own role.
 */
fun violetColorScheme(
    text: Color = TextVioletColorTokens.text,
    textSecondary: Color = TextVioletColorTokens.textSecondary,
    textTertiary: Color = TextVioletColorTokens.textTertiary,
    textQuaternary: Color = TextVioletColorTokens.textQuaternary,
    textContrast: Color = TextVioletColorTokens.textContrast,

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
) = ColorScheme(
    text = text,
    textSecondary = textSecondary,
    textTertiary = textTertiary,
    textQuaternary = textQuaternary,
    textContrast = textContrast,
    iconPrimary = iconPrimary,
    iconSecondary = iconSecondary,
    iconTertiary = iconTertiary,
    iconQuaternary = iconQuaternary,
    iconContrast = iconContrast,
    controlPrimary = controlPrimary,
    controlHover = controlHover,
    controlFocus = controlFocus,
    controlDisabled = controlDisabled,
    control = control,
    controlSecondary = controlSecondary,
    controlContrast = controlContrast,
    controlContrastHover = controlContrastHover,
    controlContrastFocus = controlContrastFocus,
    controlContrastDisabled = controlContrastDisabled,
    link = link,
    linkVisited = linkVisited,
    controlSberpay = controlSberpay,
    controlSberpayHover = controlSberpayHover,
    controlSberpayFocus = controlSberpayFocus,
    controlSberpayDisabled = controlSberpayDisabled,
    bg = bg,
    bgSecondary = bgSecondary,
    bgTertiary = bgTertiary,
    bgQuaternary = bgQuaternary,
    bgModal = bgModal,
    bgModalTransparent = bgModalTransparent,
    overlay = overlay,
    bgBadge = bgBadge,
    bgBadgeSecondary = bgBadgeSecondary,
    bgLight = bgLight,
    bgLightSecondary = bgLightSecondary,
    bgOverlaySlide = bgOverlaySlide,
    bgSport = bgSport,
    bgTVPleerDark = bgTVPleerDark,
    bgTVPleerMedium = bgTVPleerMedium,
    bgTVPleerLight = bgTVPleerLight,
    success = success,
    error = error,
    warning = warning,
    tooltip = tooltip,
    divider = divider,
    border = border,
    borderHover = borderHover,
    borderActive = borderActive,
    borderFocus = borderFocus,
    stateActive = stateActive,
    stateHover = stateHover,
    stateFocus = stateFocus,
    stateDisabled = stateDisabled,
    stateActiveTransparent = stateActiveTransparent,
    stateDisabledTransparent = stateDisabledTransparent,
)
