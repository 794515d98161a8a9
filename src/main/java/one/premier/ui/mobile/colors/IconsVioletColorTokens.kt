/*
 * Provides the violet palette's icon colors as fully opaque Compose constants.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object IconsVioletColorTokens {
    val iconPrimary = Color(0xFF7F3FFF)
    val iconSecondary = Color(0xFFB48EFF)
    val iconTertiary = Color(0xFF6031BF)
    val iconQuaternary = Color(0xFFCAB1FC)
    /**
     * Uses the same value as TextVioletColorTokens.text.
     */
    val iconContrast = Color(0xFF4B0DC9)
}
