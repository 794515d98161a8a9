/*
 * Fixed, fully opaque dark-theme icon colors ranked primary to quaternary, plus a separate
 * contrast color.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object IconsDarkColorTokens {
    val iconPrimary: Color = Color(0xFFFDDD2D)
    val iconSecondary: Color = Color(0xFF9B9B9B)
    val iconTertiary: Color = Color(0xFF141414)
    val iconQuaternary: Color = Color(0xFF303030)
    val iconContrast: Color = Color(0xFFF9F9F9)
}
