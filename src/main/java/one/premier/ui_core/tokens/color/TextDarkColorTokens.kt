/*
 * Opaque text colors; textContrast has the same value as control and iconTertiary, and
 * textTertiary the same as iconQuaternary.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Color

object TextDarkColorTokens {

//----//
//Text//
//----//

    val text: Color = Color(0xFFECECEC)
    val textSecondary: Color = Color(0xFF9B9B9B)
    val textTertiary: Color = Color(0xFF303030)
    val textContrast: Color = Color(0xFF141414)
    val textComponents: Color = Color(0xFFFFFFFF)
    val textPrimary: Color = Color(0xFFFDDD2D)

}
