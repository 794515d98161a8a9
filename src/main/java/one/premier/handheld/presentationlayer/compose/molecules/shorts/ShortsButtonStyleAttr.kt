/*
 * Combines the primary button colors with the super-large size set into one button style for
 * shorts. Both parts are built once, when the style is constructed, and the getters hand back
 * those stored objects.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonColorStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonSizeStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonStyleAttr
import one.premier.composeatomic.atomicdesign.atoms.buttons.PrimaryButtonStyleAttr
import one.premier.composeatomic.theme.PremierColors

class ShortsButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {

    private val colorStyle = PrimaryButtonStyleAttr(colors)

    private val sizeStyle = SuperLargeButtonStyleAttr()

    /**
     * Returns the stored instance, so every read yields the same object rather than a new one.
     */
    override val colors: ButtonColorStyleAttr get() = colorStyle

    override val sizes: ButtonSizeStyleAttr get() = sizeStyle
}
