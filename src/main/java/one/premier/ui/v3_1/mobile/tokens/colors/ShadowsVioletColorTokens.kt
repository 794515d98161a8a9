package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Shadow related colors group for Violet color scheme.
 */
public object ShadowsVioletColorTokens {

    /**
     * violetColorScheme passes this as depth2Shadow, the last ColorScheme argument.
     */
    public val depth2: Color = Color(0xFF682EDE)
}
