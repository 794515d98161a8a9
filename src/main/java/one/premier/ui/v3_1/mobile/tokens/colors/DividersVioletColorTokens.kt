/*
 * Holds the Violet divider and border colours used as violetColorScheme defaults.
 */
package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Divider colors group for Violet color scheme.
 */
public object DividersVioletColorTokens {

    public val divider: Color = Color(0xFFAB8AEE)
    /**
     * Alpha 0x4D (77/255) makes this about 30% opaque.
     */
    public val border: Color = Color(0x4D8952F6)

    public val borderHover: Color = Color(0xFFECE2FF)
    public val borderActive: Color = Color(0xFFCEB9F8)
    public val borderFocus: Color = Color(0x3D9780A5)
}
