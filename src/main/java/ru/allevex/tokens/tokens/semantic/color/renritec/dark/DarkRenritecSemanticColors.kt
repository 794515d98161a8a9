/*
 * Defines the dark Renritec semantic palette by overriding each scheme of SemanticColors with
 * values assembled from CoreColors tokens. Every property is a custom getter, so each read builds
 * a new Signal, Background, Container or other scheme object rather than returning a stored one.
 * The five signal schemes (accent, warning, positive, negative and info) share one layout. The
 * remaining schemes nest solid, alpha, static and interaction-state variants. Overlay is the only
 * scheme whose colours are written as raw Color literals instead of tokens.
 */
package ru.allevex.tokens.tokens.semantic.color.renritec.dark

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Background
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Border
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Container
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Content
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Divider
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Elevated
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Outline
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Overlay
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Signal
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme.Surface
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColors

@Immutable
internal data object DarkRenritecSemanticColors : SemanticColors() {

    /**
     * All five signals follow one shape. Primary takes three shades of a single hue in ascending
     * shade number, dark20 is white in every one, and the container pair uses the hue's
     * AlphaDark2030 and AlphaDark1020 tokens. Accent is the only signal whose shades skip a step,
     * going from blue400 straight to blue600.
     */
    override val accentColors: Signal get() = Signal(
        primary = Signal.Primary(
            critical15 = CoreColors.Solid.Blue.blue400,
            primaryDefault = CoreColors.Solid.Blue.blue600,
            light20 = CoreColors.Solid.Blue.blue700,
            dark20 = CoreColors.Solid.Base.white
        ),
        container = Signal.Container(
            light20 = CoreColors.Alpha.Blue.blueAlphaDark2030,
            light10 = CoreColors.Alpha.Blue.blueAlphaDark1020
        )
    )

    /**
     * Warning sits one step lighter in its scale than the others, using amber300 through amber500.
     */
    override val warningColors: Signal get() = Signal(
        primary = Signal.Primary(
            critical15 = CoreColors.Solid.Amber.amber300,
            primaryDefault = CoreColors.Solid.Amber.amber400,
            light20 = CoreColors.Solid.Amber.amber500,
            dark20 = CoreColors.Solid.Base.white
        ),
        container = Signal.Container(
            light20 = CoreColors.Alpha.Amber.amberAlphaDark2030,
            light10 = CoreColors.Alpha.Amber.amberAlphaDark1020
        )
    )

    /**
     * Positive uses three consecutive green steps: 400, 500 and 600.
     */
    override val positiveColors: Signal get() = Signal(
        primary = Signal.Primary(
            critical15 = CoreColors.Solid.Green.green400,
            primaryDefault = CoreColors.Solid.Green.green500,
            light20 = CoreColors.Solid.Green.green600,
            dark20 = CoreColors.Solid.Base.white
        ),
        container = Signal.Container(
            light20 = CoreColors.Alpha.Green.greenAlphaDark2030,
            light10 = CoreColors.Alpha.Green.greenAlphaDark1020
        )
    )

    /**
     * Negative and info use the same 500, 600 and 700 steps and differ only in hue.
     */
    override val negativeColors: Signal get() = Signal(
        primary = Signal.Primary(
            critical15 = CoreColors.Solid.Red.red500,
            primaryDefault = CoreColors.Solid.Red.red600,
            light20 = CoreColors.Solid.Red.red700,
            dark20 = CoreColors.Solid.Base.white
        ),
        container = Signal.Container(
            light20 = CoreColors.Alpha.Red.redAlphaDark2030,
            light10 = CoreColors.Alpha.Red.redAlphaDark1020
        )
    )

    override val infoColors: Signal get() = Signal(
        primary = Signal.Primary(
            critical15 = CoreColors.Solid.Azure.azure500,
            primaryDefault = CoreColors.Solid.Azure.azure600,
            light20 = CoreColors.Solid.Azure.azure700,
            dark20 = CoreColors.Solid.Base.white
        ),
        container = Signal.Container(
            light20 = CoreColors.Alpha.Azure.azureAlphaDark2030,
            light10 = CoreColors.Alpha.Azure.azureAlphaDark1020
        )
    )

    /**
     * The tertiary background is ultraBlack, not a metal shade. Metal925 recurs as the tertiary
     * container primary, the elevated default and the elevated static contrast, but each is
     * written separately, so changing it here does not move those.
     */
    override val backgroundColors: Background get() = Background(
        primary = CoreColors.Solid.Base.black,
        secondary = CoreColors.Solid.Metal.metal925,
        tertiary = CoreColors.Solid.Base.ultraBlack
    )

    /**
     * Several nested states repeat each other by value, not by reference. Solid.default equals
     * static.light.default (white, metal100, metal200), solid.contrast.light equals
     * static.dark.default (metal950, metal900, metal800), and solid.disabled equals static.default
     * (metal900). Alpha.secondary equals alpha.static.light.default (1014, 1925, 4142). Editing
     * one side leaves its twin unchanged.
     */
    override val containerColors: Container get() = Container(
        solid = Container.Solid(
            default = Container.State(
                primary = CoreColors.Solid.Base.white,
                hovered = CoreColors.Solid.Metal.metal100,
                pressed = CoreColors.Solid.Metal.metal200
            ),
            secondary = Container.State(
                primary = CoreColors.Solid.Metal.metal900,
                hovered = CoreColors.Solid.Metal.metal800,
                pressed = CoreColors.Solid.Metal.metal600
            ),
            tertiary = Container.State(
                primary = CoreColors.Solid.Metal.metal925,
                hovered = CoreColors.Solid.Metal.metal900,
                pressed = CoreColors.Solid.Metal.metal700
            ),
            contrast = Container.Contrast(
                light = Container.State(
                    primary = CoreColors.Solid.Metal.metal950,
                    hovered = CoreColors.Solid.Metal.metal900,
                    pressed = CoreColors.Solid.Metal.metal800
                ),
                dark = Container.State(
                    primary = CoreColors.Solid.Metal.metal50,
                    hovered = CoreColors.Solid.Metal.metal75,
                    pressed = CoreColors.Solid.Metal.metal100
                ),
                default = CoreColors.Solid.Metal.metal75
            ),
            static = Container.Solid.Static(
                light = Container.Solid.Static.ThemeColors(
                    default = Container.State(
                        primary = CoreColors.Solid.Base.white,
                        hovered = CoreColors.Solid.Metal.metal100,
                        pressed = CoreColors.Solid.Metal.metal200
                    )
                ),
                dark = Container.Solid.Static.ThemeColors(
                    default = Container.State(
                        primary = CoreColors.Solid.Metal.metal950,
                        hovered = CoreColors.Solid.Metal.metal900,
                        pressed = CoreColors.Solid.Metal.metal800
                    )
                ),
                default = CoreColors.Solid.Metal.metal900
            ),
            disabled = CoreColors.Solid.Metal.metal900
        ),
        alpha = Container.Alpha(
            light = Container.State(
                primary = CoreColors.Alpha.Metal.metalAlphaLight1520,
                hovered = CoreColors.Alpha.Metal.metalAlphaLight90,
                pressed = CoreColors.Alpha.Metal.metalAlphaLight7373
            ),
            secondary = Container.State(
                primary = CoreColors.Alpha.Metal.metalAlphaLight1014,
                hovered = CoreColors.Alpha.Metal.metalAlphaLight1925,
                pressed = CoreColors.Alpha.Metal.metalAlphaLight4142
            ),
            tertiary = Container.State(
                primary = CoreColors.Alpha.Metal.metalAlphaLight34,
                hovered = CoreColors.Alpha.Metal.metalAlphaLight1014,
                pressed = CoreColors.Alpha.Metal.metalAlphaLight3033
            ),
            contrast = Container.Contrast(
                light = Container.State(
                    primary = CoreColors.Alpha.Metal.metalAlphaDark90,
                    hovered = CoreColors.Alpha.Metal.metalAlphaDark82,
                    pressed = CoreColors.Alpha.Metal.metalAlphaDark79
                ),
                dark = Container.State(
                    primary = CoreColors.Alpha.Metal.metalAlphaDark1014,
                    hovered = CoreColors.Alpha.Metal.metalAlphaDark1520,
                    pressed = CoreColors.Alpha.Metal.metalAlphaDark1925
                ),
                default = CoreColors.Alpha.Metal.metalAlphaDark1520
            ),
            static = Container.Alpha.Static(
                light = Container.Alpha.Static.ThemeColors(
                    default = Container.State(
                        primary = CoreColors.Alpha.Metal.metalAlphaLight1014,
                        hovered = CoreColors.Alpha.Metal.metalAlphaLight1925,
                        pressed = CoreColors.Alpha.Metal.metalAlphaLight4142
                    ),
                    disabled = CoreColors.Alpha.Metal.metalAlphaLight57
                ),
                dark = Container.Alpha.Static.ThemeColors(
                    default = Container.State(
                        primary = CoreColors.Alpha.Metal.metalAlphaDark7373,
                        hovered = CoreColors.Alpha.Metal.metalAlphaDark6562,
                        pressed = CoreColors.Alpha.Metal.metalAlphaDark5755
                    ),
                    disabled = CoreColors.Alpha.Metal.metalAlphaDark1520
                )
            ),
            disabled = CoreColors.Alpha.Metal.metalAlphaLight1014
        )
    )

    /**
     * Secondary, alternative.primary and alternative.accent all resolve to metalAlphaLight57.
     * Skeleton.light is metalAlphaLight1014, the same token used for the divider and for the alpha
     * container's disabled colour.
     */
    override val surfaceColors: Surface get() = Surface(
        primary = CoreColors.Alpha.Metal.metalAlphaLight1520,
        secondary = CoreColors.Alpha.Metal.metalAlphaLight57,
        skeleton = Surface.Skeleton(
            light = CoreColors.Alpha.Metal.metalAlphaLight1014,
            dark = CoreColors.Alpha.Metal.metalAlphaDark1014,
        ),
        alternative = Surface.Alternative(
            primary = CoreColors.Alpha.Metal.metalAlphaLight57,
            accent = CoreColors.Alpha.Metal.metalAlphaLight57
        ),
        static = Surface.Static(
            dark = CoreColors.Alpha.Metal.metalAlphaDark79
        )
    )

    /**
     * In solid, tertiary and quaternary are both metal500, so those two tiers look the same in
     * this theme. In alpha, primary is the opaque white token rather than an alpha one, while the
     * lower tiers step down through metalAlphaLight7373, 4949 and 3033.
     */
    override val contentColors: Content get() = Content(
        solid = Content.Solid(
            primary = CoreColors.Solid.Base.white,
            secondary = CoreColors.Solid.Metal.metal200,
            tertiary = CoreColors.Solid.Metal.metal500,
            quaternary = CoreColors.Solid.Metal.metal500,
            contrast = Content.Contrast(
                primary = CoreColors.Solid.Metal.metal950,
                secondary = CoreColors.Solid.Metal.metal600
            ),
            static = Content.Solid.Static(
                light = CoreColors.Solid.Base.white,
                dark = CoreColors.Solid.Metal.metal950
            )
        ),
        alpha = Content.Alpha(
            primary = CoreColors.Solid.Base.white,
            secondary = CoreColors.Alpha.Metal.metalAlphaLight7373,
            tertiary = CoreColors.Alpha.Metal.metalAlphaLight4949,
            quaternary = CoreColors.Alpha.Metal.metalAlphaLight3033,
            contrast = Content.Contrast(
                primary = CoreColors.Alpha.Metal.metalAlphaDark90,
                secondary = CoreColors.Alpha.Metal.metalAlphaDark6562
            )
        )
    )

    /**
     * Solid and alpha borders differ only in primary: metalAlphaLight5755 versus
     * metalAlphaLight3033. Both use white for active and blue500 for focus, the same blue given to
     * both outline focus slots.
     */
    override val borderColors: Border get() = Border(
        solid = Border.State(
            primary = CoreColors.Alpha.Metal.metalAlphaLight5755,
            active = CoreColors.Solid.Base.white,
            focus = CoreColors.Solid.Blue.blue500
        ),
        alpha = Border.State(
            primary = CoreColors.Alpha.Metal.metalAlphaLight3033,
            active = CoreColors.Solid.Base.white,
            focus = CoreColors.Solid.Blue.blue500
        ),
        divider = CoreColors.Alpha.Metal.metalAlphaLight1014
    )

    /**
     * Holds the same metalAlphaLight1014 token as borderColors.divider. The two are separate
     * properties, so a change to one has to be repeated in the other to keep dividers matching.
     */
    override val dividerColors: Divider get() = Divider(
        light = CoreColors.Alpha.Metal.metalAlphaLight1014
    )

    /**
     * Light and dark focus both resolve to blue500, so the focus outline does not vary by variant
     * in this theme.
     */
    override val outlineColors: Outline get() = Outline(
        focus = Outline.Focus(
            light = CoreColors.Solid.Blue.blue500,
            dark = CoreColors.Solid.Blue.blue500
        )
    )

    /**
     * Hovered is metal900 over a metal925 default. Both contrast slots and static.default are
     * white.
     */
    override val elevatedColors: Elevated get() = Elevated(
        default = CoreColors.Solid.Metal.metal925,
        hovered = CoreColors.Solid.Metal.metal900,
        contrast = Elevated.Contrast(
            primary = CoreColors.Solid.Base.white,
            secondary = CoreColors.Solid.Base.white
        ),
        static = Elevated.Static(
            default = CoreColors.Solid.Base.white,
            contrast = CoreColors.Solid.Metal.metal925
        )
    )

    /**
     * These are ARGB longs passed to Compose's Color rather than CoreColors tokens. The three
     * share the same low six hex digits and differ only in the leading alpha byte, which decreases
     * from primary to tertiary.
     */
    override val overlayColors: Overlay get() = Overlay(
        primary = Color(0xCC0C0C0D),
        secondary = Color(0x990C0C0D),
        tertiary = Color(0x660C0C0D)
    )
}
