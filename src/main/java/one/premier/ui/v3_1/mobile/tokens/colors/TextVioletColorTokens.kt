/*
 * Holds the Violet text colours used as violetColorScheme defaults.
 */
package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Text colors group for Violet color scheme.
 */
public object TextVioletColorTokens {

    public val text: Color = Color(0xFF4B0DC9)
    public val textSecondary: Color = Color(0xFF8155D9)
    /**
     * Same value as IconsVioletColorTokens.iconQuaternary.
     */
    public val textTertiary: Color = Color(0xFFCAB1FC)
    public val textContrast: Color = Color(0xFF5618D4)
    /**
     * Fully opaque white.
     */
    public val textComponents: Color = Color(0xFFFFFFFF)
    public val textPrimary: Color = Color(0xFF7F3FFF)
}
