/*
 * Medium primary button style that pairs primary colors from the theme with the shared mediumSize
 * sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimaryMediumButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
  override val colors = PrimaryButtonStyleAttr(colors)
  override val sizes = mediumSize
}
