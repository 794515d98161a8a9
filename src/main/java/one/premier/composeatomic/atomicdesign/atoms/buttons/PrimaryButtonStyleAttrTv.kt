/*
 * Fixed colour set with white content and image over the background colour of the global
 * colorsPremier palette, not a palette passed in.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color

import one.premier.composeatomic.theme.resources.colorsPremier

// TV
class PrimaryButtonStyleAttrTv: ButtonColorStyleAttr() {
    override val contentColor: Color = Color.White
    override val imageColor: Color = Color.White
    override val background: Color = colorsPremier.colorBg
}
