package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * System (status) colors group for Violet color scheme.
 */
public object SystemVioletColorTokens {

    /**
     * Fully opaque defaults for violetColorScheme; each can be overridden by its argument.
     */
    public val success: Color = Color(0xFF01C243)
    public val error: Color = Color(0xFFE64646)
    public val warning: Color = Color(0xFFE07F60)
    public val tooltip: Color = Color(0xFF4890FE)
}
