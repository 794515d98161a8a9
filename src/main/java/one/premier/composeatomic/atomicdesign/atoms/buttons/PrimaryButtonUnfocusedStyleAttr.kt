/*
 * Primary button colors for the unfocused state: the plain text color on the active-state
 * background, keeping the contrast icon color.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.compose.ui.graphics.Color
import one.premier.composeatomic.theme.PremierColors

class PrimaryButtonUnfocusedStyleAttr(colors: PremierColors): ButtonColorStyleAttr() {
  override val contentColor: Color = colors.colorText
  override val imageColor: Color = colors.colorIconContrast
  override val background: Color = colors.colorStateActive
}
