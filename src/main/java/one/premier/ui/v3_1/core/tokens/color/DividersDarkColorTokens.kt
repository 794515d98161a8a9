/*
 * Dark-theme divider and border colours. The borders are white at rising alpha, and borderActive
 * equals borderFocus.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object DividersDarkColorTokens {
    val divider = Color(0xFF1B1A1A)
    val border = Color(0x1FFFFFFF)
    val borderHover = Color(0x29FFFFFF)
    val borderActive = Color(0x3DFFFFFF)
    val borderFocus = Color(0x3DFFFFFF)
}
