/*
 * Holds the dark-theme background colours as fixed Compose Color values in 0xAARRGGBB form, where
 * the top byte is alpha.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object BackgroundDarkColorTokens {
    val bg = Color(0xFF0F0F10)
    val bgSecondary = Color(0xFF1D1D1D)
    val bgTertiary = Color(0xFF222222)
    val bgQuaternary = Color(0xFF303030)
    val bgModal = Color(0xFF1A1A1A)
    /**
     * Same RGB as bgModal but with alpha 0xBD, so content behind shows through.
     */
    val bgModalTransparent = Color(0xBD1A1A1A)
    val overlay = Color(0xCC060606)
    val bgBadge = Color(0x80303030)
    val bgBadgeSecondary = Color(0x80303030)
    val bgLight = Color(0x1FF9F9F9)
    val bgLightSecondary = Color(0x1FF9F9F9)
    val bgOverlaySlide = Color(0x660F0F10)
    /**
     * These four share one value: black at alpha 0x80, about half opacity.
     */
    val bgSport = Color(0x80000000)
    val bgTvPleerDark = Color(0x80000000)
    val bgTvPleerMedium = Color(0x80000000)
    val bgTvPleerLight = Color(0x80000000)
}
