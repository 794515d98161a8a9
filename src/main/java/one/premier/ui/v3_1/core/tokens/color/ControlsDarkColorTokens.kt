/*
 * Defines the dark-theme control and link colours in opaque ARGB form. Each control family lists a
 * base colour, then its hover, focus and disabled variants.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object ControlsDarkColorTokens {
    val controlPrimary = Color(0xFFFDDD2D)
    val controlHover = Color(0xFFF5CF16)
    val controlFocus = Color(0xFFE3C01A)
    val controlDisabled = Color(0xFF9F8400)
    val control = Color(0xFF141414)
    val controlSecondary = Color(0xFF1D1D1E)
    val controlContrast = Color(0xFFF9F9F9)
    val controlContrastHover = Color(0xFFFFFFFF)
    val controlContrastFocus = Color(0xFFF0F0F0)
    val controlContrastDisabled = Color(0xFF8A8A8A)
    val link = Color(0xFFFCD88F)
    val linkVisited = Color(0xFF755733)
    /**
     * A separate green family that keeps the same order of base, hover, focus and disabled as
     * controlPrimary.
     */
    val controlSberpay = Color(0xFF219F38)
    val controlSberpayHover = Color(0xFF4DB260)
    val controlSberpayFocus = Color(0xFF1A7F2D)
    val controlSberpayDisabled = Color(0xFF10501C)
}
