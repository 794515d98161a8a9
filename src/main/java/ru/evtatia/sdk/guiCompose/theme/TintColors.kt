package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * Pale ("fade") version of a tint: same hue, less saturated and lighter. The bundled palettes pair
 * tint 0xFF8B3FFD with fade 0xFFB08EE4, which this reproduces. An unspecified colour stays
 * unspecified, so the defaults of a palette built without a tint stay unset too.
 */
fun getTintFade(color: Color): Color =
    color.withHsl(saturationScale = 0.63f, lighten = 0.28f)

@JvmName("tintFade")
fun Color.getTintFade(): Color = getTintFade(this)

/**
 * Selection version of a tint: same hue and saturation, lighter (the palettes pair 0xFF8B3FFD
 * with 0xFFBA8CFF).
 */
fun Color.getTintSelection(): Color =
    withHsl(saturationScale = 1f, lighten = 0.41f)

/**
 * Scales the HSL saturation and moves the lightness the given share of the way to white, keeping
 * hue and alpha.
 */
private fun Color.withHsl(saturationScale: Float, lighten: Float): Color {
    if (this == Color.Unspecified) return this
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(toArgb(), hsl)
    hsl[1] = (hsl[1] * saturationScale).coerceIn(0f, 1f)
    hsl[2] = (hsl[2] + (1f - hsl[2]) * lighten).coerceIn(0f, 1f)
    return Color(ColorUtils.HSLToColor(hsl)).copy(alpha = alpha)
}
