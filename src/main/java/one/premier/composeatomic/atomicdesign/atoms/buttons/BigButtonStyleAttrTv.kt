/*
 * Combines the primary colours, bigButtonSize and a separate unfocused colour set, all built from
 * one theme palette, into a TV button style.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

// TV
class BigButtonStyleAttrTv(colors: PremierColors) : ButtonStyleAttr(), ButtonColorStyleAttrTv {

    override val colors: ButtonColorStyleAttr = PrimaryButtonStyleAttr(colors)
    override val sizes = bigButtonSize
    override val unfocusedColors = BigButtonUnfocusedStyleAttr(colors)
}
