/*
 * Groups the violet palette's control colors as fixed Compose constants.
 */
package one.premier.ui.mobile.colors

import androidx.compose.ui.graphics.Color

object ControlsVioletColorTokens {
    /**
     * Primary, hover, focus and disabled form one series whose channels fall in that order, so
     * each state is darker than the one before.
     */
    val controlPrimary = Color(0xFFFDDD2D)
    val controlHover = Color(0xFFF5CF16)
    val controlFocus = Color(0xFFE3C01A)
    val controlDisabled = Color(0xFF9F8400)
    val control = Color(0xFFECE2FF)
    val controlSecondary = Color(0xFFC9B1F9)
    val controlContrast = Color(0xFF7337EB)
}
