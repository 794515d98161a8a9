/*
 * Dark-theme status colours for success, error, warning and tooltip, all fully opaque.
 */
package one.premier.ui.v3_1.core.tokens.color

import androidx.compose.ui.graphics.Color

object SystemDarkColorTokens {
    val success = Color(0xFF01C243)
    val error = Color(0xFFE64646)
    val warning = Color(0xFFE07F60)
    val tooltip = Color(0xFF4890FE)
}
