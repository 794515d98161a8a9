/*
 * Pairs the secondary shorts colors with the same super-large sizes as the primary shorts style.
 * Content follows the theme's contrast color on a fixed background, built once per instance.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonColorStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonSizeStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonStyleAttr
import one.premier.composeatomic.theme.PremierColors

class ShortsSecondButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {

    private val secondColorStyle = SecondShortsButtonStyleAttr(colors)

    /**
     * Holds only constant values, so having a separate instance per style changes nothing visible.
     */
    private val sizeStyle = SuperLargeButtonStyleAttr()

    override val colors: ButtonColorStyleAttr get() = secondColorStyle

    override val sizes: ButtonSizeStyleAttr get() = sizeStyle
}
