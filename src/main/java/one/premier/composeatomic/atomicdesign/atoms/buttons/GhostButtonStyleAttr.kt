/*
 * Ghost colors: text uses the theme's colorText, images are always white, and the background is
 * Color.Unspecified instead of any theme color.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color

import one.premier.composeatomic.theme.PremierColors

internal class GhostButtonStyleAttr(colors: PremierColors) : ButtonColorStyleAttr() {
    override val contentColor = colors.colorText
    override val imageColor = Color.White
    override val background = Color.Unspecified
}
