/*
 * Colors for a button's text, background and image, kept separate from the size attributes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color

abstract class ButtonColorStyleAttr {
    abstract val contentColor: Color
    abstract val background: Color
    abstract val imageColor: Color
}
