/*
 * Pairs the primary colours with mediumSize and uses PrimaryButtonUnfocusedStyleAttr for the
 * unfocused state, building both colour sets from the same constructor palette.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

// TV
class PrimaryMediumButtonStyleAttrTv(colors: PremierColors) : ButtonStyleAttr(), ButtonColorStyleAttrTv {

    override val colors: ButtonColorStyleAttr = PrimaryButtonStyleAttr(colors)
    override val sizes: ButtonSizeStyleAttr = mediumSize
    override val unfocusedColors: ButtonColorStyleAttr = PrimaryButtonUnfocusedStyleAttr(colors)
}
