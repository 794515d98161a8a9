/*
 * Models what a badge shows: a vector icon with an optional tint, or a pulse animation.
 */
package one.premier.ui_core.badge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed class BadgeIcon {
    data class Icon(
        val icon: ImageVector,
        val tint: TintColor = TintColor.NoTint,
    ) : BadgeIcon()

    data object Pulse : BadgeIcon()

    /**
     * Tint choice: none, the text colour, or a fixed Specified colour.
     */
    sealed interface TintColor {
        data object NoTint : TintColor
        data object UseTextColor : TintColor
        data class Specified(val color: Color) : TintColor
    }
}
