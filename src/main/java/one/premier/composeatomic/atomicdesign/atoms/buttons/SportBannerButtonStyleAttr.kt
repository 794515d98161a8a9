/*
 * Sizes for the sport banner button. It reuses the small button's height, radius and content
 * spacing, but takes the medium image size and H4 text.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.theme.resources.dimenButtonPaddingHorizontal
import one.premier.composeatomic.theme.resources.dimenMediumButtonImageSize
import one.premier.composeatomic.theme.resources.dimenSmallButtonContentSpace
import one.premier.composeatomic.theme.resources.dimenSmallButtonHeight
import one.premier.composeatomic.theme.resources.dimenSmallButtonRadius

class SportBannerButtonStyleAttr: ButtonSizeStyleAttr() {
  override val height: Dp = dimenSmallButtonHeight
  override val radius: Dp = dimenSmallButtonRadius
  /**
   * Only horizontal padding is given, so vertical padding defaults to zero and the height alone
   * sets the vertical size.
   */
  override val padding: PaddingValues = PaddingValues(horizontal = dimenButtonPaddingHorizontal)
  override val imageSize: Dp = dimenMediumButtonImageSize
  /**
   * These are the same fixed progress values as SmallButtonStyleAttr: a 13 dp indicator with a 2
   * dp stroke.
   */
  override val progressBarSize = 13.dp
  override val progressBarThick = 2.dp
  override val contentSpace: Dp = dimenSmallButtonContentSpace
  /**
   * Style resource id for the H4 text appearance, one step up from the small button's H5.
   */
  @StyleRes
  override val textStyle: Int = R.style.TextAppearance_Kit_H4
}
