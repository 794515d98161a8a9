/*
 * Holds the Violet icon colours used as violetColorScheme defaults.
 */
package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Icon colors group for Violet color scheme.
 */
public object IconsVioletColorTokens {

    /**
     * Equals TextVioletColorTokens.textPrimary, and iconContrast equals its text, so editing one
     * leaves the other unchanged.
     */
    public val iconPrimary: Color = Color(0xFF7F3FFF)
    public val iconSecondary: Color = Color(0xFFB48EFF)
    public val iconTertiary: Color = Color(0xFF6031BF)
    public val iconQuaternary: Color = Color(0xFFCAB1FC)
    public val iconContrast: Color = Color(0xFF4B0DC9)
}
