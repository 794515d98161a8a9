/*
 * TV sport-banner button style with two color sets built from the same theme: customizable primary
 * colors and unfocused colors, plus sportBannerSize sizes.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import one.premier.composeatomic.theme.PremierColors

class PrimarySportBannerButtonColorsStyleAttrTv(colors: PremierColors) : ButtonStyleAttr(), ButtonColorStyleAttrTv {
  override val colors = PrimaryButtonCustomColorsStyleAttr(colors)
  override val unfocusedColors = PrimaryButtonUnfocusedStyleAttr(colors)
  override val sizes = sportBannerSize
}
