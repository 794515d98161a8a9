/*
 * Defines an immutable tree of Compose Color tokens grouped by role: content, containers,
 * backgrounds, surfaces, elevation, overlays, borders, outlines, dividers, five signals,
 * miscellaneous hues and brand colors. Nothing here computes a color. A theme must build one full
 * instance with every non-null field, and callers reach a token by walking nested properties, for
 * example container.solid.primary.hover. Because every type is a data class, schemes compare by
 * value and copy() can swap a single branch. Background.alternative and Surface.alternative are
 * nullable, so readers need a fallback.
 */
package ru.allevex.tokens.tokens.semantic.color.base

import androidx.compose.ui.graphics.Color

/**
 * Semantic color token contract.
 * UI code must only reference tokens through this scheme — never via raw brand palette.
 */
data class SemanticColorScheme(

    val content: Content,

    val container: Container,

    val background: Background,

    val surface: Surface,

    val elevated: Elevated,

    val overlay: Overlay,

    val border: Border,

    val outline: Outline,

    val divider: Divider,

    val accent: Signal,

    val negative: Signal,

    val positive: Signal,

    val warning: Signal,

    val info: Signal,

    val misc: Misc,

    val brand: Brand,
) {

    /**
     * Content has an opaque Solid set and an Alpha set. Both reuse the Contrast pair declared
     * below, but only Solid carries Static light and dark colors.
     */
    data class Content(
        val solid: Solid,
        val alpha: Alpha,
    ) {
        data class Solid(
            val primary: Color,
            val secondary: Color,
            val tertiary: Color,
            val disabled: Color,
            val contrast: Contrast,
            val static: Static,
        ) {
            data class Static(
                val light: Color,
                val dark: Color,
            )
        }

        data class Alpha(
            val primary: Color,
            val secondary: Color,
            val tertiary: Color,
            val disabled: Color,
            val contrast: Contrast,
        )

        data class Contrast(
            val primary: Color,
            val secondary: Color,
        )
    }

    data class Container(
        val alpha: Alpha,
        val solid: Solid,
    ) {
        /**
         * State is the interaction triple of default, hover and active. Contrast reuses it for
         * primary and secondary but keeps disabled as a single color.
         */
        data class State(val default: Color, val hover: Color, val active: Color)
        data class Contrast(val primary: State, val secondary: State, val disabled: Color)

        data class Solid(
            val primary: State,
            val secondary: State,
            val tertiary: State,
            val contrast: Contrast,
            val static: Static,
            val disabled: Color,
        ) {
            /**
             * This Static holds one disabled color shared by both themes, while Alpha's Static
             * below gives each of light and dark its own disabled color.
             */
            data class Static(
                val light: ThemeColors,
                val dark: ThemeColors,
                val disabled: Color,
            ) {
                data class ThemeColors(val primary: State)
            }
        }

        data class Alpha(
            val primary: State,
            val secondary: State,
            val tertiary: State,
            val static: Static,
            val contrast: Contrast,
            val disabled: Color,
        ) {
            data class Static(
                val light: ThemeColors,
                val dark: ThemeColors,
            ) {
                data class ThemeColors(val primary: State, val disabled: Color)
            }
        }
    }

    /**
     * alternative may be null, so code that reads it must choose a substitute such as primary.
     */
    data class Background(
        val primary: Color,
        val alternative: Color?,
        val black: Color,
    )

    data class Surface(
        val primary: Color,
        val secondary: Color,
        val skeleton: Skeleton,
        val alternative: Alternative?,
        val static: Static,
    ) {
        data class Skeleton(val default: Color, val contrast: Color)
        data class Alternative(val primary: Color, val secondary: Color)
        data class Static(val alphaDark: Color)
    }

    /**
     * Contrast mirrors both elevation levels, while Static supplies only level one, once for light
     * and once for dark.
     */
    data class Elevated(
        val level1: Color,
        val level2: Color,
        val contrast: Contrast,
        val static: Static,
    ) {
        data class Contrast(val level1: Color, val level2: Color)
        data class Static(val lightLevel1: Color, val darkLevel1: Color)
    }

    data class Overlay(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
    )

    data class Border(
        val primary: State,
        val secondary: State,
        val disabled: Color,
    ) {
        /**
         * Border.State is a separate type from Container.State even though their fields match, so
         * a value of one cannot be passed where the other is expected.
         */
        data class State(val default: Color, val hover: Color, val active: Color)
    }

    data class Outline(
        val focus: Focus,
    ) {
        data class Focus(val primary: Color, val secondary: Color)
    }

    data class Divider(
        val primary: Color,
    )

    /**
     * Signal is the one shape shared by accent, negative, positive, warning and info. Its Primary
     * adds onPrimary next to the state triple.
     */
    data class Signal(
        val primary: Primary,
        val container: Container,
    ) {
        data class Primary(val default: Color, val hover: Color, val active: Color, val onPrimary: Color)
        data class Container(val primaryDefault: Color, val secondaryDefault: Color)
    }

    /**
     * Misc holds plain hue tokens with no state or role structure.
     */
    data class Misc(
        val red: Color,
        val orange: Color,
        val yellow: Color,
        val green: Color,
        val azure: Color,
        val blue: Color,
        val genie: Color,
    )

    data class Brand(
        val renritec: Color,
        val renritecRed: Color,
        val premier: Color,
        val yappy: Color,
    )
}
