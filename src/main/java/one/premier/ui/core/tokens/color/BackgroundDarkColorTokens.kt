/*
 * Dark-theme background colors as fixed ARGB values; those with an alpha byte below FF blend with
 * what lies beneath.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object BackgroundDarkColorTokens {
    val bg: Color = Color(0xFF0F0F10)
    val bgSecondary: Color = Color(0xFF1D1D1D)
    val bgTertiary = Color(0xFF222222)
    val bgQuaternary: Color = Color(0xFF303030)
    val bgModal: Color = Color(0xFF1A1A1A)
    val bgModalTransparent: Color = Color(0xBD1A1A1A)
    val overlay: Color = Color(0xCC060606)
    val bgBadge: Color = Color(0x80303030)
    /**
     * bgBadgeSecondary repeats bgBadge's value as a separate field, so changing one leaves the
     * other as is; the bgLight pair and the last four tokens share values in the same way.
     */
    val bgBadgeSecondary: Color = Color(0x80303030)
    val bgLight: Color = Color(0x1FF9F9F9)
    val bgLightSecondary: Color = Color(0x1FF9F9F9)
    val bgOverlaySlide: Color = Color(0x660F0F10)
    val bgSport: Color = Color(0x80000000)
    val bgTvPleerDark: Color = Color(0x80000000)
    val bgTvPleerMedium: Color = Color(0x80000000)
    val bgTvPleerLight: Color = Color(0x80000000)
}
