/*
 * Small primary button style that pairs primary colors from the theme with the shared smallSize
 * sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimarySmallButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
  override val colors = PrimaryButtonStyleAttr(colors)
  override val sizes = smallSize
}
