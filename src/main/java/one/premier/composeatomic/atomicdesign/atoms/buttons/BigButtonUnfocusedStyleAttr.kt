/*
 * Gives the unfocused colours for the big TV button: the theme's text and contrast-icon colours
 * over a transparent background, so no fill is drawn.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color

import one.premier.composeatomic.theme.PremierColors

// TV
class BigButtonUnfocusedStyleAttr(colors: PremierColors) : ButtonColorStyleAttr() {
    override val contentColor: Color = colors.colorText
    override val imageColor: Color = colors.colorIconContrast
    override val background: Color = Color.Transparent
}
