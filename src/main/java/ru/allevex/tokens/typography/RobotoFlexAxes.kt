package ru.allevex.tokens.typography

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

/**
 * Roboto Flex variable font axes.
 */
@Stable
data class RobotoFlexAxes(val width: Float, val weight: Float) {
    /**
     * The parametric axes are fixed for every token; only weight and width vary. Both outputs
     * below keep this order.
     */
    val settings = listOf(
        FontVariation.Setting(name = "XOPQ", value = 96f),
        // x-axis transparent (xtra) - 468
        // Controls counter space and beak widths.
        FontVariation.Setting(name = "XTRA", value = 468f),
        FontVariation.Setting(name = "YOPQ", value = 79f),
        // ascender height (asc) - 750
        // Controls the height of ascending characters relative to scale (size units).
        FontVariation.Setting(name = "YTAS", value = 750f),
        // descender depth (dsc) - -203
        // Controls the depth of descending characters relative to baseline (size units).
        FontVariation.Setting(name = "YTDE", value = -203f),
        // figure height (fig) - 738
        // Controls the height of numerals.
        FontVariation.Setting(name = "YTFI", value = 738f),
        // lowercase height (ltc) - 514
        // Controls the height of lowercase letters.
        FontVariation.Setting(name = "YTLC", value = 514f),
        // uppercase height (utc) - 712
        // Controls the height of uppercase letters.
        FontVariation.Setting(name = "YTUC", value = 712f),
        // weight (wght)
        // Controls downstroke weight, and also adjusts counter sizes and spur/beak display.
        FontVariation.weight(weight.toInt()),
        // width (wdth)
        FontVariation.width(width)
    )
    /**
     * Compose form. The spread is needed because FontVariation.Settings takes varargs.
     */
    fun toFontVariationSettings() = FontVariation.Settings(*settings.toTypedArray())
    /**
     * String form for TextView.fontVariationSettings, e.g. "'XOPQ' 96.0, 'XTRA' 468.0, ...".
     * Density(1f) is passed only because toVariationValue needs one.
     */
    fun toVariationString() =
        settings.joinToString(separator = ", ") { "'${it.axisName}' ${it.toVariationValue(Density(1f))}" }
}
