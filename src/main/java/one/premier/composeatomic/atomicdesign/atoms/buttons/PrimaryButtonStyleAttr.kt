/*
 * Fixed primary button colors: contrast text and icon colors on the primary control color, read
 * once from the given theme when the object is built.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.theme.PremierColors

class PrimaryButtonStyleAttr(colors: PremierColors)
  : ButtonColorStyleAttr() {
  override val contentColor: Color = colors.colorTextContrast
  override val imageColor: Color = colors.colorIconContrast
  override val background: Color = colors.colorControlPrimary
}
