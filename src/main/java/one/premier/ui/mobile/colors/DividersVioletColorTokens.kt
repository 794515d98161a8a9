/*
 * Keeps the violet palette's divider and border colors as Compose constants.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object DividersVioletColorTokens {
    val divider = Color(0xFFAB8AEE)
    /**
     * Alpha 0x4D leaves the border about 30% opaque.
     */
    val border = Color(0x4D8952F6)
    val borderHover = Color(0xFFECE2FF)
    val borderActive = Color(0xFFCEB9F8)
    val borderFocus = Color(0x3D9780A5)
}
