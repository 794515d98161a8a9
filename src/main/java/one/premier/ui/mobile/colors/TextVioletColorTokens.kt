/*
 * Defines the violet palette's text colors as opaque Compose constants.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object TextVioletColorTokens {
    val text = Color(0xFF4B0DC9)
    val textSecondary = Color(0xFF8155D9)
    val textTertiary = Color(0xFF9C78E5)
    /**
     * Same value as textTertiary, so these two levels render alike.
     */
    val textQuaternary = Color(0xFF9C78E5)
    val textContrast = Color(0xFF5618D4)
}
