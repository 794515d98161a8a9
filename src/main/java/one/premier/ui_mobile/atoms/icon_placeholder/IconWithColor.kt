/*
 * Pairs a vector icon with an optional ButtonIconColor, which stays null unless a color is given.
 */
package one.premier.ui_mobile.atoms.icon_placeholder

import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.ui_mobile.molecules.button.ButtonIconColor

data class IconWithColor(
    val icon: ImageVector,
    val color: ButtonIconColor? = null
)
