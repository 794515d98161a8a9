/*
 * Dark-theme divider and border colors; borders are translucent white, more opaque for hover and
 * most for active and focus.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object DividersDarkColorTokens {
    val divider: Color = Color(0xFF1B1A1A)
    val border: Color = Color(0x1FFFFFFF)
    val borderHover: Color = Color(0x29FFFFFF)
    val borderActive: Color = Color(0x3DFFFFFF)
    val borderFocus: Color = Color(0x3DFFFFFF)
}
