/*
 * Medium secondary button style that pairs secondary colors from the theme with the shared
 * mediumSize sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class SecondaryMediumButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
  override val colors = SecondaryButtonStyleAttr(colors)
  override val sizes = mediumSize
}
