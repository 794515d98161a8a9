/*
 * Dark-theme colors for interactive controls and links, all fully opaque, most grouped as a base
 * color with hover, focus and disabled variants sharing its name prefix.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object ControlsDarkColorTokens {
    /**
     * controlPrimary has the same value as IconsDarkColorTokens.iconPrimary but is held
     * separately, so a change to one is not reflected in the other.
     */
    val controlPrimary: Color = Color(0xFFFDDD2D)
    val controlHover: Color = Color(0xFFF5CF16)
    val controlFocus: Color = Color(0xFFE3C01A)
    val controlDisabled: Color = Color(0xFF9F8400)
    val control: Color = Color(0xFF141414)
    val controlSecondary: Color = Color(0xFF1D1D1E)
    val controlContrast: Color = Color(0xFFF9F9F9)
    val controlContrastHover: Color = Color(0xFFFFFFFF)
    val controlContrastFocus: Color = Color(0xFFF0F0F0)
    val controlContrastDisabled: Color = Color(0xFF8A8A8A)
    val link: Color = Color(0xFFFCD88F)
    val linkVisited: Color = Color(0xFF755733)
    val controlSberpay: Color = Color(0xFF219F38)
    val controlSberpayHover: Color = Color(0xFF4DB260)
    val controlSberpayFocus: Color = Color(0xFF1A7F2D)
    val controlSberpayDisabled: Color = Color(0xFF10501C)
}
