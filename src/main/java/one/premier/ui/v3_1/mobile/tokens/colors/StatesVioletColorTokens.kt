/*
 * Holds the Violet interaction-state colours used as violetColorScheme defaults.
 */
package one.premier.ui.v3_1.mobile.tokens.colors

import androidx.compose.ui.graphics.Color

/**
 * State colors group for Violet color scheme.
 */
public object StatesVioletColorTokens {

    public val stateActive: Color = Color(0xFFD0B8FF)
    public val stateHover: Color = Color(0xFFD9C7FF)
    public val stateFocus: Color = Color(0xFFE6D9FF)
    /**
     * Same value as stateFocus.
     */
    public val stateDisabled: Color = Color(0xFFE6D9FF)
    /**
     * Alpha 0xA6 (166/255) is about 65% opaque; stateDisabledTransparent reuses stateDisabled's
     * RGB with the same alpha.
     */
    public val stateActiveTransparent: Color = Color(0xA6DAC8FF)
    public val stateDisabledTransparent: Color = Color(0xA6E6D9FF)
}
