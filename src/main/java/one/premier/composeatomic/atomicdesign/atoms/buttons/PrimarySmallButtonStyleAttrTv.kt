/*
 * Pairs the primary colours with smallSize and uses PrimaryButtonUnfocusedStyleAttr for the
 * unfocused state, building both colour sets from the same constructor palette.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

// TV
class PrimarySmallButtonStyleAttrTv(colors: PremierColors) : ButtonStyleAttr(), ButtonColorStyleAttrTv {

    override val colors: ButtonColorStyleAttr = PrimaryButtonStyleAttr(colors)
    override val sizes: ButtonSizeStyleAttr = smallSize
    override val unfocusedColors: ButtonColorStyleAttr = PrimaryButtonUnfocusedStyleAttr(colors)
}
