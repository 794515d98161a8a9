/*
 * Divider and border colors; the borders are white at rising alpha 0x1F, 0x29 and 0x3D, so they
 * lighten whatever lies beneath them.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Color

//--------//
//Dividers//
//--------//

object DividersDarkColorTokens {

    val divider: Color = Color(0xFF1B1A1A)
    val border: Color = Color(0x1FFFFFFF)
    val borderHover: Color = Color(0x29FFFFFF)
    val borderActive: Color = Color(0x3DFFFFFF)
    val borderFocus: Color = Color(0x3DFFFFFF)
}
