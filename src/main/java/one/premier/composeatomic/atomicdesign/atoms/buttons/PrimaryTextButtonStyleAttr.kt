/*
 * Primary text-button colors: content and image both use the theme text color, drawn over a
 * transparent background so no fill shows.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.theme.PremierColors

class PrimaryTextButtonStyleAttr(colors: PremierColors): ButtonColorStyleAttr() {
  override val contentColor: Color = colors.colorText
  override val imageColor: Color = colors.colorText
  override val background: Color = Color.Transparent
}
