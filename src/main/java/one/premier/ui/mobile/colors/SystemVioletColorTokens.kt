package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

/**
 * Supplies the violet palette's success, error, warning and tooltip colors, all fully opaque
 * Compose constants.
 */
object SystemVioletColorTokens {
    val success = Color(0xFF01C243)
    val error = Color(0xFFE64646)
    val warning = Color(0xFFE07F60)
    val tooltip = Color(0xFF4890FE)
}
