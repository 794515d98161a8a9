/*
 * Holds the Violet control colours that violetColorScheme uses as defaults; its contrast hover,
 * focus and disabled, link and Sberpay parameters default to dark tokens instead.
 */
package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * Control colors group for Violet color scheme.
 */
public object ControlsVioletColorTokens {

    public val controlPrimary: Color = Color(0xFFFDDD2D)
    public val controlHover: Color = Color(0xFFF5CF16)
    public val controlFocus: Color = Color(0xFFE3C01A)
    public val controlDisabled: Color = Color(0xFF9F8400)
    public val control: Color = Color(0xFFECE2FF)
    public val controlSecondary: Color = Color(0xFFC9B1F9)
    public val controlContrast: Color = Color(0xFF7337EB)
}
