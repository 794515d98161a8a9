/*
 * Models action sheet rows as three variants that share a label and a click callback. Each variant
 * adds its own data: an optional icon with a color mode, a selection flag, or a key.
 */
package one.premier.ui_mobile.organisms.actionsheet

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties

@Stable
interface ActionSheetItem {

  val text: String

  val onClick: () -> Unit

  /**
   * Since onClick is a constructor property, two items with equal text and icon are unequal when
   * they hold different lambda instances.
   */
  data class Icon(
    override val text: String,
    val icon: ImageVector? = null,
    val colorMode: CellButtonProperties.IconColorMode = CellButtonProperties.IconColorMode.Default,
    override val onClick: () -> Unit = {}
  ) : ActionSheetItem

  data class Checkbox(
    override val text: String,
    val isSelected: Boolean = false,
    override val onClick: () -> Unit = {}
  ) : ActionSheetItem

  /**
   * This variant has no selection flag, so any selection state is kept outside the item.
   */
  data class RadioButton(
    val key: String,
    override val text: String,
    override val onClick: () -> Unit = {}
  ) : ActionSheetItem
}
