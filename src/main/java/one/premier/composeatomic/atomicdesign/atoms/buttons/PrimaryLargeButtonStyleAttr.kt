/*
 * Large primary button style that pairs primary colors built from the theme with the shared
 * bigButtonSize sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimaryLargeButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
  override val colors = PrimaryButtonStyleAttr(colors)
  override val sizes = bigButtonSize
}
