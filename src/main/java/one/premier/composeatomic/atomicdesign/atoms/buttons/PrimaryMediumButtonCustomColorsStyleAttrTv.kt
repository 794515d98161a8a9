/*
 * Builds the TV medium primary button style from a palette, pairing the primary custom colours
 * with an unfocused colour set made from the same palette; the sizes come from mediumSize.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimaryMediumButtonCustomColorsStyleAttrTv(colors: PremierColors) : ButtonStyleAttr(), ButtonColorStyleAttrTv {
    override val colors: ButtonColorStyleAttr = PrimaryButtonCustomColorsStyleAttr(
        colors = colors
    )
    override val sizes: ButtonSizeStyleAttr = mediumSize
    override val unfocusedColors: ButtonColorStyleAttr =
        PrimaryButtonUnfocusedStyleAttr(colors)
}
