/*
 * Small button style with secondary colours and no separate unfocused colour set, built from the
 * given palette.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class SecondarySmallButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
    override val colors: ButtonColorStyleAttr = SecondaryButtonStyleAttr(colors)
    override val sizes = smallSize
}
