/*
 * Opaque icon colors; iconPrimary has the same value as controlPrimary and textPrimary, and
 * iconSecondary the same as textSecondary.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Color

object IconsDarkColorTokens {

    val iconPrimary: Color = Color(0xFFFDDD2D)
    val iconSecondary: Color = Color(0xFF9B9B9B)
    val iconTertiary: Color = Color(0xFF141414)
    val iconQuaternary: Color = Color(0xFF303030)
    val iconContrast: Color = Color(0xFFF9F9F9)
    val iconComponents: Color = Color(0xFFFFFFFF)
}
