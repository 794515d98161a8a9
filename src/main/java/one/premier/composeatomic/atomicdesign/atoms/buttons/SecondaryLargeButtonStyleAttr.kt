/*
 * Large secondary button style that pairs secondary colors from the theme with the shared
 * bigButtonSize sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class SecondaryLargeButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
  override val colors = SecondaryButtonStyleAttr(colors)
  override val sizes = bigButtonSize
}
