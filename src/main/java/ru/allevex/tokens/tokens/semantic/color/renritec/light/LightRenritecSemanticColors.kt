/*
 * Defines the light-theme Renritec semantic palette by overriding each color group of
 * SemanticColors with a getter that maps roles onto CoreColors tokens. The roles include
 * background, surface, container, border, content, the five signal groups, outline, divider,
 * overlay and elevated. Each getter builds a fresh scheme tree on every access, so results are not
 * cached and the object holds no mutable state. Several roles reuse the same token:
 * metalAlphaDark1014 serves the surface separator, the skeleton placeholder, the disabled border
 * and the divider, so a change to that token in CoreColors moves all of them together.
 */
package ru.allevex.tokens.tokens.semantic.color.renritec.light

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.allevex.tokens.tokens.core.color.CoreColors
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColorScheme
import ru.allevex.tokens.tokens.semantic.color.base.SemanticColors

@Immutable
data object LightRenritecSemanticColors : SemanticColors() {

    /**
     * The default and alternative backgrounds are white and metal25, while contrast takes
     * ultraBlack from the opposite end of the base colors.
     */
    override val backgroundColors: SemanticColorScheme.Background get() = SemanticColorScheme.Background(
        default = CoreColors.Solid.Base.white,
        alternative = CoreColors.Solid.Metal.metal25,
        contrast = CoreColors.Solid.Base.ultraBlack
    )

    /**
     * The separator and the skeleton placeholder share metalAlphaDark1014, and the top-level dim
     * and alternative.dim share metalAlphaDark57; only static.dim uses metalAlphaDark79 instead.
     * The skeleton pairs a dark alpha placeholder with a light alpha highlight of the same step,
     * 1014.
     */
    override val surfaceColors: SemanticColorScheme.Surface get() = SemanticColorScheme.Surface(
        separator = CoreColors.Alpha.Metal.metalAlphaDark1014,
        dim = CoreColors.Alpha.Metal.metalAlphaDark57,
        skeleton = SemanticColorScheme.Surface.Skeleton(
            placeholder = CoreColors.Alpha.Metal.metalAlphaDark1014,
            highlight = CoreColors.Alpha.Metal.metalAlphaLight1014
        ),
        alternative = SemanticColorScheme.Surface.Alternative(
            default = CoreColors.Solid.Base.white,
            dim = CoreColors.Alpha.Metal.metalAlphaDark57
        ),
        static = SemanticColorScheme.Surface.Static(
            dim = CoreColors.Alpha.Metal.metalAlphaDark79
        )
    )

    /**
     * The whole container tree is rebuilt on every read. The three solid State triples are built
     * first as locals so that the solid branch at the end can refer to them by name.
     */
    override val containerColors: SemanticColorScheme.Container get() {
        // metal1, metal2 and metal3 become solid.dim, solid.opaque and solid.system respectively,
        // so the numbering does not follow the field order in Solid. Check that mapping before
        // editing one of them.
        val metal1 = SemanticColorScheme.Container.State(
            primary = CoreColors.Solid.Metal.metal950,
            secondary = CoreColors.Solid.Metal.metal900,
            tertiary = CoreColors.Solid.Metal.metal800
        )
        val metal2 = SemanticColorScheme.Container.State(
            primary = CoreColors.Solid.Metal.metal50,
            secondary = CoreColors.Solid.Metal.metal75,
            tertiary = CoreColors.Solid.Metal.metal100
        )
        val metal3 = SemanticColorScheme.Container.State(
            primary = CoreColors.Solid.Metal.metal25,
            secondary = CoreColors.Solid.Metal.metal50,
            tertiary = CoreColors.Solid.Metal.metal75
        )
        // Some triples here repeat each other but are separate objects. The alpha.static
        // lightTheme primary triple (metalAlphaLight1014, 1925, 4142) matches alpha.contrast
        // darkTheme. The solid.contrast lightTheme triple (white, metal100, metal200) matches the
        // solid.static lightTheme one. The solid.static darkTheme triple has the same tokens as
        // metal1. To keep any of these pairs in step, both copies must be edited.
        return SemanticColorScheme.Container(
            alpha = SemanticColorScheme.Container.Alpha(
                dim = SemanticColorScheme.Container.State(
                    primary = CoreColors.Alpha.Metal.metalAlphaDark90,
                    secondary = CoreColors.Alpha.Metal.metalAlphaDark82,
                    tertiary = CoreColors.Alpha.Metal.metalAlphaDark79
                ),
                system = SemanticColorScheme.Container.State(
                    primary = CoreColors.Alpha.Metal.metalAlphaDark1014,
                    secondary = CoreColors.Alpha.Metal.metalAlphaDark1520,
                    tertiary = CoreColors.Alpha.Metal.metalAlphaDark1925
                ),
                opaque = SemanticColorScheme.Container.State(
                    primary = CoreColors.Alpha.Metal.metalAlphaDark57,
                    secondary = CoreColors.Alpha.Metal.metalAlphaDark1014,
                    tertiary = CoreColors.Alpha.Metal.metalAlphaDark1520
                ),
                static = SemanticColorScheme.Container.Alpha.Static(
                    lightTheme = SemanticColorScheme.Container.Alpha.Static.ThemeColors(
                        primary = SemanticColorScheme.Container.State(
                            primary = CoreColors.Alpha.Metal.metalAlphaLight1014,
                            secondary = CoreColors.Alpha.Metal.metalAlphaLight1925,
                            tertiary = CoreColors.Alpha.Metal.metalAlphaLight4142
                        ),
                        secondary = CoreColors.Alpha.Metal.metalAlphaLight57
                    ),
                    darkTheme = SemanticColorScheme.Container.Alpha.Static.ThemeColors(
                        primary = SemanticColorScheme.Container.State(
                            primary = CoreColors.Alpha.Metal.metalAlphaDark7373,
                            secondary = CoreColors.Alpha.Metal.metalAlphaDark6562,
                            tertiary = CoreColors.Alpha.Metal.metalAlphaDark5755
                        ),
                        secondary = CoreColors.Alpha.Metal.metalAlphaDark1520
                    )
                ),
                contrast = SemanticColorScheme.Container.Contrast(
                    lightTheme = SemanticColorScheme.Container.State(
                        primary = CoreColors.Alpha.Metal.metalAlphaLight1520,
                        secondary = CoreColors.Alpha.Metal.metalAlphaLight90,
                        tertiary = CoreColors.Alpha.Metal.metalAlphaLight7373
                    ),
                    darkTheme = SemanticColorScheme.Container.State(
                        primary = CoreColors.Alpha.Metal.metalAlphaLight1014,
                        secondary = CoreColors.Alpha.Metal.metalAlphaLight1925,
                        tertiary = CoreColors.Alpha.Metal.metalAlphaLight4142
                    ),
                    disabled = CoreColors.Alpha.Metal.metalAlphaLight1014
                ),
                disabled = CoreColors.Alpha.Metal.metalAlphaDark1520
            ),
            solid = SemanticColorScheme.Container.Solid(
                dim = metal1,
                opaque = metal2,
                system = metal3,
                contrast = SemanticColorScheme.Container.Contrast(
                    lightTheme = SemanticColorScheme.Container.State(
                        primary = CoreColors.Solid.Base.white,
                        secondary = CoreColors.Solid.Metal.metal100,
                        tertiary = CoreColors.Solid.Metal.metal200
                    ),
                    darkTheme = SemanticColorScheme.Container.State(
                        primary = CoreColors.Solid.Metal.metal900,
                        secondary = CoreColors.Solid.Metal.metal800,
                        tertiary = CoreColors.Solid.Metal.metal600
                    ),
                    disabled = CoreColors.Solid.Metal.metal900
                ),
                static = SemanticColorScheme.Container.Solid.Static(
                    lightTheme = SemanticColorScheme.Container.Solid.Static.ThemeColors(
                        primary = SemanticColorScheme.Container.State(
                            primary = CoreColors.Solid.Base.white,
                            secondary = CoreColors.Solid.Metal.metal100,
                            tertiary = CoreColors.Solid.Metal.metal200
                        )
                    ),
                    darkTheme = SemanticColorScheme.Container.Solid.Static.ThemeColors(
                        primary = SemanticColorScheme.Container.State(
                            primary = CoreColors.Solid.Metal.metal950,
                            secondary = CoreColors.Solid.Metal.metal900,
                            tertiary = CoreColors.Solid.Metal.metal800
                        )
                    ),
                    disabled = CoreColors.Solid.Metal.metal900
                ),
                disabled = CoreColors.Solid.Metal.metal75
            )
        )
    }

    /**
     * The strong and light border states are built as locals and then placed into the Border
     * scheme.
     */
    override val borderColors: SemanticColorScheme.Border get() {
        // The two states differ only in default, metalAlphaDark4142 for strong and
        // metalAlphaDark3033 for light. They share a hover of metal950 and a pressed of blue400,
        // and that blue400 is also the outline focus color further down.
        val border1 = SemanticColorScheme.Border.State(
            default = CoreColors.Alpha.Metal.metalAlphaDark4142,
            hover = CoreColors.Solid.Metal.metal950,
            pressed = CoreColors.Solid.Blue.blue400
        )
        val border2 = SemanticColorScheme.Border.State(
            default = CoreColors.Alpha.Metal.metalAlphaDark3033,
            hover = CoreColors.Solid.Metal.metal950,
            pressed = CoreColors.Solid.Blue.blue400
        )
        return SemanticColorScheme.Border(
            strong = border1,
            light = border2,
            disabled = CoreColors.Alpha.Metal.metalAlphaDark1014
        )
    }

    /**
     * In the solid branch, tertiary and disabled are both metal400, so disabled content gets the
     * same color as tertiary content. In the alpha branch, the two steps are kept apart (4949 and
     * 3033). The two contrast pairs both use white for lightTheme but differ for darkTheme: the
     * solid one uses metal200 and the alpha one uses metalAlphaLight7373.
     */
    override val contentColors: SemanticColorScheme.Content get() = SemanticColorScheme.Content(
        solid = SemanticColorScheme.Content.Solid(
            primary = CoreColors.Solid.Metal.metal950,
            secondary = CoreColors.Solid.Metal.metal600,
            tertiary = CoreColors.Solid.Metal.metal400,
            disabled = CoreColors.Solid.Metal.metal400,
            contrast = SemanticColorScheme.Content.Contrast(
                lightTheme = CoreColors.Solid.Base.white,
                darkTheme = CoreColors.Solid.Metal.metal200
            ),
            static = SemanticColorScheme.Content.Solid.Static(
                lightTheme = CoreColors.Solid.Base.white,
                darkTheme = CoreColors.Solid.Metal.metal950
            )
        ),
        alpha = SemanticColorScheme.Content.Alpha(
            primary = CoreColors.Alpha.Metal.metalAlphaDark90,
            secondary = CoreColors.Alpha.Metal.metalAlphaDark6562,
            tertiary = CoreColors.Alpha.Metal.metalAlphaDark4949,
            disabled = CoreColors.Alpha.Metal.metalAlphaDark3033,
            contrast = SemanticColorScheme.Content.Contrast(
                lightTheme = CoreColors.Solid.Base.white,
                darkTheme = CoreColors.Alpha.Metal.metalAlphaLight7373
            )
        )
    )

    /**
     * The accent group shares the Signal type and shape of the positive, warning, negative and
     * info groups. Accent walks blue500, blue300 and blue200 for default, hover and pressed.
     * Positive, negative and info walk 600, 500 and 400 of their hues, and warning walks amber300,
     * 200 and 100. The content color on top is white in all five.
     */
    override val accentColors: SemanticColorScheme.Signal get() {
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                default = CoreColors.Solid.Blue.blue500,
                hover = CoreColors.Solid.Blue.blue300,
                pressed = CoreColors.Solid.Blue.blue200,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                default = CoreColors.Alpha.Blue.blueAlphaLight2030,
                alternative = CoreColors.Alpha.Blue.blueAlphaLight1020
            )
        )
    }

    /**
     * Each signal container follows the same pattern: default takes the hue's AlphaLight2030 token
     * and alternative takes its AlphaLight1020 token. Here that gives greenAlphaLight2030 and
     * greenAlphaLight1020.
     */
    override val positiveColors: SemanticColorScheme.Signal get() {
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                default = CoreColors.Solid.Green.green600,
                hover = CoreColors.Solid.Green.green500,
                pressed = CoreColors.Solid.Green.green400,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                default = CoreColors.Alpha.Green.greenAlphaLight2030,
                alternative = CoreColors.Alpha.Green.greenAlphaLight1020
            )
        )
    }

    /**
     * Warning is the only signal group whose primary steps start at 300 rather than 500 or 600.
     * Its white content is the same as the other groups'.
     */
    override val warningColors: SemanticColorScheme.Signal get() {
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                default = CoreColors.Solid.Amber.amber300,
                hover = CoreColors.Solid.Amber.amber200,
                pressed = CoreColors.Solid.Amber.amber100,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                default = CoreColors.Alpha.Amber.amberAlphaLight2030,
                alternative = CoreColors.Alpha.Amber.amberAlphaLight1020
            )
        )
    }

    /**
     * The negative group mirrors positive step for step, swapping the green tokens for red600,
     * red500 and red400 and for the red alpha containers.
     */
    override val negativeColors: SemanticColorScheme.Signal get() {
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                default = CoreColors.Solid.Red.red600,
                hover = CoreColors.Solid.Red.red500,
                pressed = CoreColors.Solid.Red.red400,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                default = CoreColors.Alpha.Red.redAlphaLight2030,
                alternative = CoreColors.Alpha.Red.redAlphaLight1020
            )
        )
    }

    /**
     * The info group uses the azure hue with the same 600, 500, 400 step pattern and the same
     * container pattern as positive and negative.
     */
    override val infoColors: SemanticColorScheme.Signal get() {
        return SemanticColorScheme.Signal(
            primary = SemanticColorScheme.Signal.Primary(
                default = CoreColors.Solid.Azure.azure600,
                hover = CoreColors.Solid.Azure.azure500,
                pressed = CoreColors.Solid.Azure.azure400,
                content = CoreColors.Solid.Base.white
            ),
            container = SemanticColorScheme.Signal.Container(
                default = CoreColors.Alpha.Azure.azureAlphaLight2030,
                alternative = CoreColors.Alpha.Azure.azureAlphaLight1020
            )
        )
    }

    /**
     * The focus outline is blue400 for both lightTheme and darkTheme, so the focus ring does not
     * change between the two, and it matches the pressed color of both border states.
     */
    override val outlineColors: SemanticColorScheme.Outline get() {
        val focus = SemanticColorScheme.Outline.Focus(
            lightTheme = CoreColors.Solid.Blue.blue400,
            darkTheme = CoreColors.Solid.Blue.blue400
        )
        return SemanticColorScheme.Outline(
            focus = focus
        )
    }

    /**
     * The divider uses metalAlphaDark1014, the same token as the surface separator and the
     * disabled border.
     */
    override val dividerColors: SemanticColorScheme.Divider get() = SemanticColorScheme.Divider(
        default = CoreColors.Alpha.Metal.metalAlphaDark1014
    )

    /**
     * This is the only group built from raw Color literals rather than CoreColors tokens. Compose
     * reads a Color(Long) as ARGB, so all three levels share the 0C0C0D color part and differ only
     * in the leading alpha byte: CC for high, 99 for medium and 66 for low, with high the most
     * opaque.
     */
    override val overlayColors: SemanticColorScheme.Overlay get() = SemanticColorScheme.Overlay(
        high = Color(0xCC0C0C0D),
        medium = Color(0x990C0C0D),
        low = Color(0x660C0C0D)
    )

    /**
     * Default, alternative and static.lightTheme are all white. metal925 is used twice, as
     * static.darkTheme and as contrast.lightTheme, while contrast.darkTheme steps to metal900.
     */
    override val elevatedColors: SemanticColorScheme.Elevated get() {
        val elevatedState = SemanticColorScheme.Elevated.Static(
            lightTheme = CoreColors.Solid.Base.white,
            darkTheme = CoreColors.Solid.Metal.metal925
        )
        return SemanticColorScheme.Elevated(
            default = CoreColors.Solid.Base.white,
            alternative = CoreColors.Solid.Base.white,
            contrast = SemanticColorScheme.Elevated.Contrast(
                lightTheme = CoreColors.Solid.Metal.metal925,
                darkTheme = CoreColors.Solid.Metal.metal900
            ),
            static = elevatedState
        )
    }
}
