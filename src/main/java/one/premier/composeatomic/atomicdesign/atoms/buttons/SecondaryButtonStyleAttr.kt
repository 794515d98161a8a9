/*
 * Secondary button colors: the theme text color on the active-state background, while the image
 * color is fixed to white whatever the theme.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.theme.PremierColors

class SecondaryButtonStyleAttr(colors: PremierColors): ButtonColorStyleAttr() {
  override val contentColor: Color = colors.colorText
  override val imageColor: Color = Color.White
  override val background: Color = colors.colorStateActive
}
