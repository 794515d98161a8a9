/*
 * Opaque colors for success, error, warning and tooltip messages, one constant each.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Color

//---------------//
//System messages//
//---------------//

object SystemDarkColorTokens {

    val success: Color = Color(0xFF01C243)
    val error: Color = Color(0xFFE64646)
    val warning: Color = Color(0xFFE07F60)
    val tooltip: Color = Color(0xFF4890FE)
}
