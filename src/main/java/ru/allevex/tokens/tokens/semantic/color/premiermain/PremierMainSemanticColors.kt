/*
 * Maps each semantic color role of the premiermain theme, such as accent, border, container,
 * content and surface, onto CoreColors tokens, so components can ask for a role instead of a raw
 * palette entry. PremierMainSemanticColors is a singleton that overrides role properties of
 * SemanticColors with getters. Each getter builds a fresh SemanticColorScheme value on every
 * access, so no state is cached or shared between calls. Interactive roles repeat one shape: a
 * default, hover and pressed token, usually stepping along one palette ladder. Apart from two null
 * slots, every value comes from CoreColors except the overlay default, which is a literal Color.
 */
package ru.allevex.tokens.tokens.semantic.color.premiermain

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColors

@Immutable
data object PremierMainSemanticColors : SemanticColors() {
    /**
     * The accent primary climbs yellow100, yellow200 and yellow300 for default, hover and pressed,
     * with black as the on-color. The container pair uses the Light alpha yellow tokens: 3040 at
     * rest and 2030 on hover. The same yellow ladder reappears in containerColors.solid.neutral,
     * in solid.ghost.light, in outline focus light and in the loader accent of
     * PremierMainComponentsColors. Changing one without the others splits the theme.
     */
    override val accentColors: SemanticColorScheme.Signal
        get() =
            SemanticColorScheme.Signal(
                primary =
                    SemanticColorScheme.Signal.Primary(
                        default = CoreColors.Solid.Yellow.yellow100,
                        hover = CoreColors.Solid.Yellow.yellow200,
                        pressed = CoreColors.Solid.Yellow.yellow300,
                        on = CoreColors.Solid.Base.black,
                    ),
                container =
                    SemanticColorScheme.Signal.Container(
                        default = CoreColors.Alpha.Yellow.yellowAlphaLight3040,
                        hover = CoreColors.Alpha.Yellow.yellowAlphaLight2030,
                    ),
            )

    /**
     * These arguments are passed by position, so their meaning depends entirely on the parameter
     * order declared in SemanticColorScheme.Background. Reordering that constructor would silently
     * swap black and ultraBlack here. The second slot is explicitly null.
     */
    override val backgroundColors: SemanticColorScheme.Background
        get() =
            SemanticColorScheme.Background(
                CoreColors.Solid.Base.black,
                null,
                CoreColors.Solid.Base.ultraBlack,
            )

    /**
     * Both border variants share the same hover token (grayAlphaLight6562) and pressed token
     * (yellow100). They differ only at rest: variant1 starts from grayAlphaLight5755 and variant2
     * from grayAlphaLight4949. Pressed borders therefore take the accent yellow. static carries
     * one stateless color, grayAlphaLight1014, a token that also appears in several container
     * states below.
     */
    override val borderColors: SemanticColorScheme.Border
        get() =
            SemanticColorScheme.Border(
                variant1 =
                    SemanticColorScheme.Border.State(
                        default = CoreColors.Alpha.Gray.grayAlphaLight5755,
                        hover = CoreColors.Alpha.Gray.grayAlphaLight6562,
                        pressed = CoreColors.Solid.Yellow.yellow100,
                    ),
                variant2 =
                    SemanticColorScheme.Border.State(
                        default = CoreColors.Alpha.Gray.grayAlphaLight4949,
                        hover = CoreColors.Alpha.Gray.grayAlphaLight6562,
                        pressed = CoreColors.Solid.Yellow.yellow100,
                    ),
                static = CoreColors.Alpha.Gray.grayAlphaLight1014,
            )

    /**
     * Container colors split into an alpha branch built from grayAlpha tokens and a solid branch
     * built from gray and yellow ladders, each grouped by state. Several groups are copies:
     * alpha.contrast.light equals alpha.default, alpha.contrast.dark equals alpha.transparent, and
     * solid.contrast.dark equals solid.transparent (gray900/800/700). Editing one group does not
     * update its twin. grayAlphaLight57 serves as alpha focus, muted pressed and light ghost
     * content. Solid focus moves each transparent state one gray step, to gray800/700/600. Solid
     * ghost keeps one shared content color, gray900, while alpha ghost gives light and dark their
     * own content.
     */
    override val containerColors: SemanticColorScheme.Container
        get() =
            SemanticColorScheme.Container(
                alpha =
                    SemanticColorScheme.Container.Alpha(
                        default =
                            SemanticColorScheme.Container.State(
                                default = CoreColors.Alpha.Gray.grayAlphaLight1925,
                                hover = CoreColors.Alpha.Gray.grayAlphaLight4142,
                                pressed = CoreColors.Alpha.Gray.grayAlphaLight3033,
                            ),
                        transparent =
                            SemanticColorScheme.Container.State(
                                default = CoreColors.Alpha.Gray.grayAlphaLight1014,
                                hover = CoreColors.Alpha.Gray.grayAlphaLight3033,
                                pressed = CoreColors.Alpha.Gray.grayAlphaLight1520,
                            ),
                        muted =
                            SemanticColorScheme.Container.State(
                                default = CoreColors.Alpha.Gray.grayAlphaLight34,
                                hover = CoreColors.Alpha.Gray.grayAlphaLight1014,
                                pressed = CoreColors.Alpha.Gray.grayAlphaLight57,
                            ),
                        focus = CoreColors.Alpha.Gray.grayAlphaLight57,
                        ghost =
                            SemanticColorScheme.Container.Alpha.Static(
                                light =
                                    SemanticColorScheme.Container.Alpha.Static.ThemeColors(
                                        container =
                                            SemanticColorScheme.Container.State(
                                                default = CoreColors.Alpha.Gray.grayAlphaLight1014,
                                                hover = CoreColors.Alpha.Gray.grayAlphaLight1520,
                                                pressed = CoreColors.Alpha.Gray.grayAlphaLight3033,
                                            ),
                                        content = CoreColors.Alpha.Gray.grayAlphaLight57,
                                    ),
                                dark =
                                    SemanticColorScheme.Container.Alpha.Static.ThemeColors(
                                        container =
                                            SemanticColorScheme.Container.State(
                                                default = CoreColors.Alpha.Gray.grayAlphaDark5755,
                                                hover = CoreColors.Alpha.Gray.grayAlphaDark4949,
                                                pressed = CoreColors.Alpha.Gray.grayAlphaDark4142,
                                            ),
                                        content = CoreColors.Alpha.Gray.grayAlphaDark1520,
                                    ),
                            ),
                        contrast =
                            SemanticColorScheme.Container.Contrast(
                                light =
                                    SemanticColorScheme.Container.State(
                                        default = CoreColors.Alpha.Gray.grayAlphaLight1925,
                                        hover = CoreColors.Alpha.Gray.grayAlphaLight4142,
                                        pressed = CoreColors.Alpha.Gray.grayAlphaLight3033,
                                    ),
                                dark =
                                    SemanticColorScheme.Container.State(
                                        default = CoreColors.Alpha.Gray.grayAlphaLight1014,
                                        hover = CoreColors.Alpha.Gray.grayAlphaLight3033,
                                        pressed = CoreColors.Alpha.Gray.grayAlphaLight1520,
                                    ),
                                focus = CoreColors.Alpha.Gray.grayAlphaLight57,
                            ),
                    ),
                solid =
                    SemanticColorScheme.Container.Solid(
                        neutral =
                            SemanticColorScheme.Container.State(
                                default = CoreColors.Solid.Yellow.yellow100,
                                hover = CoreColors.Solid.Yellow.yellow200,
                                pressed = CoreColors.Solid.Yellow.yellow300,
                            ),
                        transparent =
                            SemanticColorScheme.Container.State(
                                default = CoreColors.Solid.Gray.gray900,
                                hover = CoreColors.Solid.Gray.gray800,
                                pressed = CoreColors.Solid.Gray.gray700,
                            ),
                        focus =
                            SemanticColorScheme.Container.State(
                                default = CoreColors.Solid.Gray.gray800,
                                hover = CoreColors.Solid.Gray.gray700,
                                pressed = CoreColors.Solid.Gray.gray600,
                            ),
                        contrast =
                            SemanticColorScheme.Container.Contrast(
                                light =
                                    SemanticColorScheme.Container.State(
                                        default = CoreColors.Solid.Gray.gray950,
                                        hover = CoreColors.Solid.Gray.gray925,
                                        pressed = CoreColors.Solid.Gray.gray900,
                                    ),
                                dark =
                                    SemanticColorScheme.Container.State(
                                        default = CoreColors.Solid.Gray.gray900,
                                        hover = CoreColors.Solid.Gray.gray800,
                                        pressed = CoreColors.Solid.Gray.gray700,
                                    ),
                                focus = CoreColors.Solid.Gray.gray950,
                            ),
                        ghost =
                            SemanticColorScheme.Container.Solid.Static(
                                light =
                                    SemanticColorScheme.Container.Solid.Static.ThemeColors(
                                        container =
                                            SemanticColorScheme.Container.State(
                                                default = CoreColors.Solid.Yellow.yellow100,
                                                hover = CoreColors.Solid.Yellow.yellow200,
                                                pressed =
                                                    CoreColors.Solid.Yellow.yellow300,
                                            ),
                                    ),
                                dark =
                                    SemanticColorScheme.Container.Solid.Static.ThemeColors(
                                        container =
                                            SemanticColorScheme.Container.State(
                                                default =
                                                    CoreColors.Solid.Gray.gray950,
                                                hover = CoreColors.Solid.Gray.gray900,
                                                pressed = CoreColors.Solid.Gray.gray800,
                                            ),
                                    ),
                                content = CoreColors.Solid.Gray.gray900,
                            ),
                        overlay = CoreColors.Solid.Gray.gray950,
                    ),
            )

    /**
     * In solid, default is white, and muted, withMuted and subtle take gray200, gray300 and
     * gray400. withContrast pairs black at rest with gray600 on hover. withStatic fixes white for
     * light and black for dark. The alpha group keeps solid white as its default and black as its
     * contrast default. Only its secondary slots and contrast hover come from grayAlpha tokens,
     * with Light tokens for muted, subtle and withSubtle and a Dark token for hover.
     */
    override val contentColors: SemanticColorScheme.Content
        get() =
            SemanticColorScheme.Content(
                solid =
                    SemanticColorScheme.Content.Solid(
                        default = CoreColors.Solid.Base.white,
                        muted = CoreColors.Solid.Gray.gray200,
                        subtle = CoreColors.Solid.Gray.gray400,
                        withMuted = CoreColors.Solid.Gray.gray300,
                        withContrast =
                            SemanticColorScheme.Content.Contrast(
                                default = CoreColors.Solid.Base.black,
                                hover = CoreColors.Solid.Gray.gray600,
                            ),
                        withStatic =
                            SemanticColorScheme.Content.Solid.Static(
                                light = CoreColors.Solid.Base.white,
                                dark = CoreColors.Solid.Base.black,
                            ),
                    ),
                alpha =
                    SemanticColorScheme.Content.Alpha(
                        default = CoreColors.Solid.Base.white,
                        muted = CoreColors.Alpha.Gray.grayAlphaLight90,
                        subtle = CoreColors.Alpha.Gray.grayAlphaLight4949,
                        withSubtle = CoreColors.Alpha.Gray.grayAlphaLight1925,
                        withContrast =
                            SemanticColorScheme.Content.Contrast(
                                default = CoreColors.Solid.Base.black,
                                hover = CoreColors.Alpha.Gray.grayAlphaDark4949,
                            ),
                    ),
            )

    /**
     * This scheme carries a single color, gray600, with no state or theme variants.
     */
    override val dividerColors: SemanticColorScheme.Divider
        get() =
            SemanticColorScheme.Divider(
                default = CoreColors.Solid.Gray.gray600,
            )

    /**
     * default gray925 and muted gray900 match surfaceColors.lifted and surfaceColors.default, so
     * elevated and surface layers share the same two grays. contrast resolves to white for both
     * light and dark. static switches from white in light to gray900 in dark.
     */
    override val elevatedColors: SemanticColorScheme.Elevated
        get() =
            SemanticColorScheme.Elevated(
                default = CoreColors.Solid.Gray.gray925,
                muted = CoreColors.Solid.Gray.gray900,
                contrast =
                    SemanticColorScheme.Elevated.Contrast(
                        light = CoreColors.Solid.Base.white,
                        dark = CoreColors.Solid.Base.white,
                    ),
                static =
                    SemanticColorScheme.Elevated.Static(
                        light = CoreColors.Solid.Base.white,
                        dark = CoreColors.Solid.Gray.gray900,
                    ),
            )

    /**
     * Info follows the signal shape with the blue ladder blue500/600/700 and a white on-color. Its
     * container tokens come from the Dark alpha blue set, blueAlphaDark3040 at rest and
     * blueAlphaDark2030 on hover. The accent, negative, positive and warning containers instead
     * use Light alpha tokens.
     */
    override val infoColors: SemanticColorScheme.Signal
        get() =
            SemanticColorScheme.Signal(
                primary =
                    SemanticColorScheme.Signal.Primary(
                        default = CoreColors.Solid.Blue.blue500,
                        hover = CoreColors.Solid.Blue.blue600,
                        pressed = CoreColors.Solid.Blue.blue700,
                        on = CoreColors.Solid.Base.white,
                    ),
                container =
                    SemanticColorScheme.Signal.Container(
                        default = CoreColors.Alpha.Blue.blueAlphaDark3040,
                        hover = CoreColors.Alpha.Blue.blueAlphaDark2030,
                    ),
            )

    /**
     * Negative uses the red ladder red500, red600 and red700 with a white on-color. Its container
     * has the same shape as accent's: redAlphaLight3040 at rest and redAlphaLight2030 on hover.
     */
    override val negativeColors: SemanticColorScheme.Signal
        get() =
            SemanticColorScheme.Signal(
                primary =
                    SemanticColorScheme.Signal.Primary(
                        default = CoreColors.Solid.Red.red500,
                        hover = CoreColors.Solid.Red.red600,
                        pressed = CoreColors.Solid.Red.red700,
                        on = CoreColors.Solid.Base.white,
                    ),
                container =
                    SemanticColorScheme.Signal.Container(
                        default = CoreColors.Alpha.Red.redAlphaLight3040,
                        hover = CoreColors.Alpha.Red.redAlphaLight2030,
                    ),
            )

    /**
     * Focus outlines switch by theme. Light uses yellow100, matching the accent primary default,
     * and dark uses white.
     */
    override val outlineColors: SemanticColorScheme.Outline
        get() =
            SemanticColorScheme.Outline(
                focus =
                    SemanticColorScheme.Outline.Focus(
                        light = CoreColors.Solid.Yellow.yellow100,
                        dark = CoreColors.Solid.Base.white,
                    ),
            )

    /**
     * default is the only value in this object built directly with Compose's Color from a hex ARGB
     * literal rather than taken from CoreColors. Palette edits in CoreColors therefore never reach
     * it, so it must be changed here by hand. muted and subtle use the Dark alpha gray tokens 7373
     * and 4949. grayAlphaDark4949 is also the loader track for positive and information.
     */
    override val overlayColors: SemanticColorScheme.Overlay
        get() =
            SemanticColorScheme.Overlay(
                default = Color(0xCC0C0C0D),
                muted = CoreColors.Alpha.Gray.grayAlphaDark7373,
                subtle = CoreColors.Alpha.Gray.grayAlphaDark4949,
            )

    /**
     * Positive mirrors negative with the green ladder green500/600/700 and a white on-color. It
     * uses greenAlphaLight3040 and greenAlphaLight2030 as the container rest and hover tokens.
     */
    override val positiveColors: SemanticColorScheme.Signal
        get() =
            SemanticColorScheme.Signal(
                primary =
                    SemanticColorScheme.Signal.Primary(
                        default = CoreColors.Solid.Green.green500,
                        hover = CoreColors.Solid.Green.green600,
                        pressed = CoreColors.Solid.Green.green700,
                        on = CoreColors.Solid.Base.white,
                    ),
                container =
                    SemanticColorScheme.Signal.Container(
                        default = CoreColors.Alpha.Green.greenAlphaLight3040,
                        hover = CoreColors.Alpha.Green.greenAlphaLight2030,
                    ),
            )

    /**
     * default gray900 and lifted gray925 are the same grays as elevatedColors.muted and
     * elevatedColors.default. skeleton takes the 1014 alpha token from the Light set for light and
     * from the Dark set for dark. overlay is passed as null, so code that reads it must handle the
     * absent value. absolute is a Static holding only a content color, grayAlphaDark6562.
     */
    override val surfaceColors: SemanticColorScheme.Surface
        get() =
            SemanticColorScheme.Surface(
                default = CoreColors.Solid.Gray.gray900,
                lifted = CoreColors.Solid.Gray.gray925,
                skeleton =
                    SemanticColorScheme.Surface.Skeleton(
                        light = CoreColors.Alpha.Gray.grayAlphaLight1014,
                        dark = CoreColors.Alpha.Gray.grayAlphaDark1014,
                    ),
                overlay = null,
                absolute =
                    SemanticColorScheme.Surface.Static(
                        content = CoreColors.Alpha.Gray.grayAlphaDark6562,
                    ),
            )

    /**
     * Warning takes its primary states from amber tokens with a white on-color. It uses
     * amberAlphaLight3040 at rest and amberAlphaLight2030 on hover for the container, the same
     * Light alpha pattern as accent, negative and positive.
     */
    override val warningColors: SemanticColorScheme.Signal
        get() =
            SemanticColorScheme.Signal(
                primary =
                    SemanticColorScheme.Signal.Primary(
                        default = CoreColors.Solid.Amber.amber500,
                        hover = CoreColors.Solid.Amber.amber400,
                        pressed = CoreColors.Solid.Amber.amber500,
                        on = CoreColors.Solid.Base.white,
                    ),
                container =
                    SemanticColorScheme.Signal.Container(
                        default = CoreColors.Alpha.Amber.amberAlphaLight3040,
                        hover = CoreColors.Alpha.Amber.amberAlphaLight2030,
                    ),
            )
}
