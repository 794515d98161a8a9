/*
 * Medium text-button style that pairs primary text colors on a transparent background with
 * mediumSize sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimaryMediumTextButtonStyleAttr(colors: PremierColors) : ButtonStyleAttr() {
  override val colors = PrimaryTextButtonStyleAttr(colors)
  override val sizes = mediumSize
}
