/*
 * Opaque fills for active, hover, focus and disabled states, plus two translucent variants.
 */
package one.premier.ui_core.tokens.color

import androidx.compose.ui.graphics.Color

//------//
//States//
//------//

object StatesDarkColorTokens {

    val stateActive: Color = Color(0xFF292929)
    val stateHover: Color = Color(0xFF333333)
    val stateFocus: Color = Color(0xFF4E4E4E)
    val stateDisabled: Color = Color(0xFF161616)
    /**
     * Same RGB as stateActive, with alpha 0xA6 (166 of 255, about 65% opaque).
     */
    val stateActiveTransparent: Color = Color(0xA6292929)
    val stateDisabledTransparent: Color = Color(0xA6161616)
}
