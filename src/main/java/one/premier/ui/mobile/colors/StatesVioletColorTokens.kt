/*
 * Holds the violet palette's interaction-state fills as Compose constants.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object StatesVioletColorTokens {
    val stateActive = Color(0xFFD0B8FF)
    val stateHover = Color(0xFFD9C7FF)
    val stateFocus = Color(0xFFE6D9FF)
    /**
     * Shares its value with stateFocus, so these two states look identical.
     */
    val stateDisabled = Color(0xFFE6D9FF)
    /**
     * Both Transparent variants use alpha 0xA6, about 65% opaque.
     */
    val stateActiveTransparent = Color(0xA6DAC8FF)
    val stateDisabledTransparent = Color(0xA6E6D9FF)
}
