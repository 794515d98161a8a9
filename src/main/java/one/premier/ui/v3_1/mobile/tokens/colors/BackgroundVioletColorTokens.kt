/*
 * Holds the Violet background colours as 0xAARRGGBB constants, which violetColorScheme uses as
 * defaults for its matching parameters.
 */
package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Background colors group for Violet color scheme.
 */
public object BackgroundVioletColorTokens {

    public val bg: Color = Color(0xFFF9F5FF)
    public val bgSecondary: Color = Color(0xFFD5C2FC)
    public val bgTertiary: Color = Color(0xFFDFD1FB)
    public val bgQuaternary: Color = Color(0xFFD7C5F9)
    public val bgModal: Color = Color(0xFFD3B0FC)
    /**
     * Same RGB as bgModal with alpha 0xBD (189/255), about 74% opaque.
     */
    public val bgModalTransparent: Color = Color(0xBDD3B0FC)
    public val overlay: Color = Color(0xE6D9D9FF)
    public val bgBadge: Color = Color(0x661C1B5A)
    public val bgBadgeSecondary: Color = Color(0xB8FFFFFF)
    public val bgOverlaySlide: Color = Color(0x80F4F0FF)
}
