/*
 * Dark-theme icon colours as opaque ARGB constants. iconPrimary has the same value as
 * controlPrimary and textPrimary.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object IconsDarkColorTokens {
    val iconPrimary = Color(0xFFFDDD2D)
    val iconSecondary = Color(0xFF9B9B9B)
    val iconTertiary = Color(0xFF141414)
    val iconQuaternary = Color(0xFF303030)
    val iconContrast = Color(0xFFF9F9F9)
}
