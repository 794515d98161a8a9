/*
 * Pairs ghost colors built from the given palette with the shared mediumSize instance, so every
 * ghost medium button reuses one size object.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class GhostMediumButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
    override val colors: ButtonColorStyleAttr = GhostButtonStyleAttr(colors = colors)
    override val sizes: ButtonSizeStyleAttr = mediumSize
}
