/*
 * Dark-theme interaction-state colors as opaque ARGB values; the transparent variants reuse the
 * active and disabled RGB.
 */
package one.premier.ui.core.tokens.color

import androidx.compose.ui.graphics.Color

object StatesDarkColorTokens {
    val stateActive = Color(0xFF292929)

    val stateHover = Color(0xFF333333)

    val stateFocus = Color(0xFF4E4E4E)

    val stateDisabled = Color(0xFF161616)

    /**
     * Same RGB as stateActive, but the top byte 0xA6 replaces 0xFF, so the color is partly
     * see-through.
     */
    val stateActiveTransparent = Color(0xA6292929)

    val stateDisabledTransparent = Color(0xA6161616)
}
