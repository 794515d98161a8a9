/*
 * Dark-theme text colours as opaque ARGB constants. textPrimary matches controlPrimary, and
 * textContrast matches iconTertiary.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object TextDarkColorTokens {
    val text = Color(0xFFECECEC)
    val textSecondary = Color(0xFF9B9B9B)
    val textTertiary = Color(0xFF303030)
    val textContrast = Color(0xFF141414)
    val textComponents = Color(0xFFFFFFFF)
    val textPrimary = Color(0xFFFDDD2D)
}
