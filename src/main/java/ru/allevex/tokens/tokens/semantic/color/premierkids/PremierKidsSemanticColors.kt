/*
 * Maps CoreColors palette constants onto the semantic roles this object overrides from
 * SemanticColors, such as accent, signal, container, content and surface. Each override is
 * independent: it pulls palette groups into short locals, then builds and returns a new
 * SemanticColorScheme value on every call, with nothing cached or shared between calls. Because
 * the object is a stateless singleton, callers may invoke the getters in any order and any number
 * of times. Several roles repeat the same palette constant as separate literals, so editing one
 * role never updates its twins.
 */
package ru.allevex.tokens.tokens.semantic.color.premierkids

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColors

/**
 * The Compose stability annotation promises that instances never change after construction, which
 * the object keeps because it declares no properties of its own.
 */
@Immutable
data object PremierKidsSemanticColors : SemanticColors() {
    override fun getAccentColors(): SemanticColorScheme.Signal {
        val solidAccent = CoreColors.Solid.Yellow
        val alphaAccent = CoreColors.Alpha.Yellow

        // The primary steps through yellow100, yellow200 and yellow300 for rest, hover and press,
        // with black content on top. The container uses two yellow alpha constants for rest and
        // hover.
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                background = solidAccent.yellow100,
                backgroundHover = solidAccent.yellow200,
                backgroundPress = solidAccent.yellow300,
                content = CoreColors.Solid.Base.black
            ),
            container = SemanticColorScheme.Signal.Container(
                background = alphaAccent.yellowAlphaLight3040,
                backgroundHover = alphaAccent.yellowAlphaLight2030
            )
        )
    }

    override fun getBackgroundColors(): SemanticColorScheme.Background {

        val solidColors = CoreColors.Solid.Genie

        // In Kotlin, a positional argument placed after named ones must sit at its own parameter
        // position, so this null fills the second constructor parameter of Background, whatever
        // that parameter is.
        return SemanticColorScheme.Background(
            background = solidColors.genie950,
            null,
            container = CoreColors.Solid.Base.ultraBlack,
        )
    }

    override fun getBorderColors(): SemanticColorScheme.Border {
        val alphaColors = CoreColors.Alpha.Gray
        val accentColors = CoreColors.Solid.Yellow

        // Both border states share the same hover and accent colors and differ only in their
        // resting alpha constant. This divider color is separate from the one returned by
        // getDividerColors, which uses genie600.
        return SemanticColorScheme.Border(
            default = SemanticColorScheme.Border.State(
                default = alphaColors.grayAlphaLight5755,
                hover = alphaColors.grayAlphaLight6562,
                accent = accentColors.yellow100,
            ),
            static = SemanticColorScheme.Border.State(
                default = alphaColors.grayAlphaLight4949,
                hover = alphaColors.grayAlphaLight6562,
                accent = accentColors.yellow100,
            ),
            divider = alphaColors.grayAlphaLight1014
        )
    }

    /**
     * The alpha states do not run in a plain light-to-dark order: default goes 1925, then 4142 on
     * hover, then 3033 on press, so press sits between rest and hover. The light state goes 1014,
     * 3033 and 1520 in the same pattern. The solid primary, secondary and tertiary states each
     * step one palette shade per interaction, and tertiary starts one shade past secondary.
     */
    override fun getContainerColors(): SemanticColorScheme.Container {
        // Several branches copy others as separate literals. Contrast.default equals alpha.default
        // and contrast.static equals alpha.light. Solid dark.static equals solid secondary, and
        // solid static.default equals solid primary, so these pairs must be edited together to
        // stay aligned. The static lite branch alone draws on grayAlphaDark constants, while the
        // static default branch uses grayAlphaLight.
        return SemanticColorScheme.Container(
            alpha = SemanticColorScheme.Container.Alpha(
                default = SemanticColorScheme.Container.State(
                    default = CoreColors.Alpha.Gray.grayAlphaLight1925,
                    hover = CoreColors.Alpha.Gray.grayAlphaLight4142,
                    press = CoreColors.Alpha.Gray.grayAlphaLight3033,
                ),
                light = SemanticColorScheme.Container.State(
                    default = CoreColors.Alpha.Gray.grayAlphaLight1014,
                    hover = CoreColors.Alpha.Gray.grayAlphaLight3033,
                    press = CoreColors.Alpha.Gray.grayAlphaLight1520,
                ),
                medium = SemanticColorScheme.Container.State(
                    default = CoreColors.Alpha.Gray.grayAlphaLight34,
                    hover = CoreColors.Alpha.Gray.grayAlphaLight1014,
                    press = CoreColors.Alpha.Gray.grayAlphaLight57,
                ),
                static = SemanticColorScheme.Container.Alpha.Static(
                    default = SemanticColorScheme.Container.Alpha.Static.ThemeColors(
                        light = SemanticColorScheme.Container.State(
                            default = CoreColors.Alpha.Gray.grayAlphaLight1014,
                            hover = CoreColors.Alpha.Gray.grayAlphaLight1520,
                            press = CoreColors.Alpha.Gray.grayAlphaLight3033,
                        ),
                        dark = CoreColors.Alpha.Gray.grayAlphaLight57,
                    ),
                    lite = SemanticColorScheme.Container.Alpha.Static.ThemeColors(
                        light = SemanticColorScheme.Container.State(
                            default = CoreColors.Alpha.Gray.grayAlphaDark5755,
                            hover = CoreColors.Alpha.Gray.grayAlphaDark4949,
                            press = CoreColors.Alpha.Gray.grayAlphaDark4142,
                        ),
                        dark = CoreColors.Alpha.Gray.grayAlphaDark1520,
                    ),
                ),
                contrast = SemanticColorScheme.Container.Contrast(
                    default = SemanticColorScheme.Container.State(
                        default = CoreColors.Alpha.Gray.grayAlphaLight1925,
                        hover = CoreColors.Alpha.Gray.grayAlphaLight4142,
                        press = CoreColors.Alpha.Gray.grayAlphaLight3033,
                    ),
                    static = SemanticColorScheme.Container.State(
                        default = CoreColors.Alpha.Gray.grayAlphaLight1014,
                        hover = CoreColors.Alpha.Gray.grayAlphaLight3033,
                        press = CoreColors.Alpha.Gray.grayAlphaLight1520,
                    ),
                    disable = CoreColors.Alpha.Gray.grayAlphaLight57
                ),
                disable = CoreColors.Alpha.Gray.grayAlphaLight57
            ),
            solid = SemanticColorScheme.Container.Solid(
                primary = SemanticColorScheme.Container.State(
                    default = CoreColors.Solid.Yellow.yellow100,
                    hover = CoreColors.Solid.Yellow.yellow200,
                    press = CoreColors.Solid.Yellow.yellow300
                ),
                secondary = SemanticColorScheme.Container.State(
                    default = CoreColors.Solid.Genie.genie800,
                    hover = CoreColors.Solid.Genie.genie700,
                    press = CoreColors.Solid.Genie.genie600
                ),
                tertiary = SemanticColorScheme.Container.State(
                    default = CoreColors.Solid.Genie.genie700,
                    hover = CoreColors.Solid.Genie.genie600,
                    press = CoreColors.Solid.Genie.genie500
                ),
                dark = SemanticColorScheme.Container.Contrast(
                    default = SemanticColorScheme.Container.State(
                        default = CoreColors.Solid.Genie.genie950,
                        hover = CoreColors.Solid.Genie.genie925,
                        press = CoreColors.Solid.Genie.genie900,
                    ),
                    static = SemanticColorScheme.Container.State(
                        default = CoreColors.Solid.Genie.genie800,
                        hover = CoreColors.Solid.Genie.genie700,
                        press = CoreColors.Solid.Genie.genie600,
                    ),
                    disable = CoreColors.Solid.Genie.genie925
                ),
                static = SemanticColorScheme.Container.Solid.Static(
                    default = SemanticColorScheme.Container.Solid.Static.ThemeColors(
                        light = SemanticColorScheme.Container.State(
                            default = CoreColors.Solid.Yellow.yellow100,
                            hover = CoreColors.Solid.Yellow.yellow200,
                            press = CoreColors.Solid.Yellow.yellow300
                        ),
                    ),
                    light = SemanticColorScheme.Container.Solid.Static.ThemeColors(
                        light = SemanticColorScheme.Container.State(
                            default = CoreColors.Solid.Gray.gray950,
                            hover = CoreColors.Solid.Gray.gray900,
                            press = CoreColors.Solid.Gray.gray800
                        ),
                    ),
                    disable = CoreColors.Solid.Gray.gray900
                ),
                disable = CoreColors.Solid.Genie.genie900
            ),
        )
    }

    override fun getContentColors(): SemanticColorScheme.Content {
        // The alpha branch has rest and hover for primary but no press, while the solid branch
        // adds primaryPress via gray400. Both dark contrasts use genie950 as their default and
        // differ only in their disable color. Static content puts white on the default side and
        // genie950 on the light side.
        return SemanticColorScheme.Content(
            alpha = SemanticColorScheme.Content.Alpha(
                primary = CoreColors.Solid.Base.white,
                primaryHover = CoreColors.Alpha.Gray.grayAlphaLight90,
                secondary = CoreColors.Alpha.Gray.grayAlphaLight4949,
                tertiary = CoreColors.Alpha.Gray.grayAlphaLight1925,
                dark = SemanticColorScheme.Content.Contrast(
                    default = CoreColors.Solid.Genie.genie950,
                    disable = CoreColors.Alpha.Gray.grayAlphaDark4949
                ),
            ),
            solid = SemanticColorScheme.Content.Solid(
                primary = CoreColors.Solid.Base.white,
                primaryHover = CoreColors.Solid.Gray.gray200,
                primaryPress = CoreColors.Solid.Gray.gray400,
                secondary = CoreColors.Solid.Gray.gray300,
                dark = SemanticColorScheme.Content.Contrast(
                    default = CoreColors.Solid.Genie.genie950,
                    disable = CoreColors.Solid.Gray.gray600
                ),
                static = SemanticColorScheme.Content.Solid.Static(
                    default = CoreColors.Solid.Base.white,
                    light = CoreColors.Solid.Genie.genie950,
                )
            )
        )
    }

    override fun getElevatedColors(): SemanticColorScheme.Elevated {
        val solidColors = CoreColors.Solid.Genie

        val solidBaseColors = CoreColors.Solid.Base

        // The resting and hover elevations use genie900 and genie800. The dark contrast uses white
        // for both default and hover, so hovering there shows no change.
        return SemanticColorScheme.Elevated(
            default = solidColors.genie900,
            hover = solidColors.genie800,
            dark = SemanticColorScheme.Elevated.Contrast(
                default = solidBaseColors.white,
                hover = solidBaseColors.white,
            ),
            static = SemanticColorScheme.Elevated.Static(
                default = solidBaseColors.white,
                light = solidColors.genie800,
            )
        )
    }

    /**
     * This divider uses a solid palette shade, while the border scheme's divider uses an alpha
     * gray constant.
     */
    override fun getDividerColors(): SemanticColorScheme.Divider {
        return SemanticColorScheme.Divider(
            default = CoreColors.Solid.Genie.genie600
        )
    }

    override fun getInfoColors(): SemanticColorScheme.Signal {
        val alphaInfo = CoreColors.Alpha.Blue
        val solidInfo = CoreColors.Solid.Blue

        // The primary steps through blue500, blue600 and blue700 with white content. Unlike the
        // negative, positive and warning signals, the container here uses Dark alpha constants
        // rather than Light ones.
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                background = solidInfo.blue500,
                backgroundHover = solidInfo.blue600,
                backgroundPress = solidInfo.blue700,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                background = alphaInfo.blueAlphaDark3040,
                backgroundHover = alphaInfo.blueAlphaDark2030
            )
        )
    }

    override fun getNegativeColors(): SemanticColorScheme.Signal {
        val alphaNegative = CoreColors.Alpha.Red
        val solidNegative = CoreColors.Solid.Red

        // The same shape as the info signal: red500 to red700 across rest, hover and press, with
        // white content and red Light alpha constants for the container.
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                background = solidNegative.red500,
                backgroundHover = solidNegative.red600,
                backgroundPress = solidNegative.red700,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                background = alphaNegative.redAlphaLight3040,
                backgroundHover = alphaNegative.redAlphaLight2030
            )
        )
    }

    override fun getOutlineColors(): SemanticColorScheme.Outline {
        // The default focus ring reuses the accent yellow100, and the static ring is white.
        return SemanticColorScheme.Outline(
            focus = SemanticColorScheme.Outline.Focus(
                default = CoreColors.Solid.Yellow.yellow100,
                static = CoreColors.Solid.Base.white
            )
        )
    }

    override fun getOverlayColors(): SemanticColorScheme.Overlay {
        val alphaColors = CoreColors.Alpha.Gray
        // The background is the only color in this object given as a raw Color literal rather than
        // a CoreColors constant, so changes to the palette do not reach it. The container and
        // skeleton take dark gray alpha constants.
        return SemanticColorScheme.Overlay(
            background = Color(0xCC0C0C0D),
            container = alphaColors.grayAlphaDark7373,
            skeleton = alphaColors.grayAlphaDark4949,
        )
    }

    override fun getPositiveColors(): SemanticColorScheme.Signal {
        val alphaPositive = CoreColors.Alpha.Green
        val solidPositive = CoreColors.Solid.Green
        // Green500 to green700 step through rest, hover and press with white content, and the
        // container uses green Light alpha constants in the 3040 and 2030 pair.
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                background = solidPositive.green500,
                backgroundHover = solidPositive.green600,
                backgroundPress = solidPositive.green700,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                background = alphaPositive.greenAlphaLight3040,
                backgroundHover = alphaPositive.greenAlphaLight2030
            )
        )
    }

    override fun getSurfaceColors(): SemanticColorScheme.Surface {
        val solidColors = CoreColors.Solid.Genie
        val alphaColors = CoreColors.Alpha.Gray
        // The skeleton pairs the same 1014 level in its light and dark alpha variants. The
        // positional null follows three named arguments, so it fills the fourth constructor
        // parameter of Surface.
        return SemanticColorScheme.Surface(
            background = solidColors.genie800,
            container = solidColors.genie900,
            skeleton = SemanticColorScheme.Surface.Skeleton(
                light = alphaColors.grayAlphaLight1014,
                dark = alphaColors.grayAlphaDark1014
            ),
            null,
            static = SemanticColorScheme.Surface.Static(
                light = alphaColors.grayAlphaDark6562
            )
        )
    }

    override fun getWarningColors(): SemanticColorScheme.Signal {
        val alphaWarning = CoreColors.Alpha.Amber
        val solidWarning = CoreColors.Solid.Amber
        // Unlike the other signals, hover here moves to amber400 while rest and press both use
        // amber500. The container follows the other signals with the amber Light alpha 3040 and
        // 2030 pair.
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                background = solidWarning.amber500,
                backgroundHover = solidWarning.amber400,
                backgroundPress = solidWarning.amber500,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                background = alphaWarning.amberAlphaLight3040,
                backgroundHover = alphaWarning.amberAlphaLight2030
            )
        )
    }
}
