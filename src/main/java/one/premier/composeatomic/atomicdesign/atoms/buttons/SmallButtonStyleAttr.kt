/*
 * Sizes for the small button. Height, radius, image size, padding and content spacing come from
 * theme dimension values, while the progress indicator sizes are fixed literals here.
 */
package one.premier.composeatomic.atomicdesign.atoms.buttons

import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.theme.resources.dimenButtonPaddingHorizontal
import one.premier.composeatomic.theme.resources.dimenButtonPaddingVertical
import one.premier.composeatomic.theme.resources.dimenSmallButtonContentSpace
import one.premier.composeatomic.theme.resources.dimenSmallButtonHeight
import one.premier.composeatomic.theme.resources.dimenSmallButtonImageSize
import one.premier.composeatomic.theme.resources.dimenSmallButtonRadius

class SmallButtonStyleAttr : ButtonSizeStyleAttr() {
  override val height: Dp = dimenSmallButtonHeight
  override val radius: Dp = dimenSmallButtonRadius
  /**
   * Horizontal and vertical padding are both set here, unlike the sport banner style, which sets
   * only horizontal padding.
   */
  override val padding: PaddingValues = PaddingValues(
    horizontal = dimenButtonPaddingHorizontal,
    vertical = dimenButtonPaddingVertical,
  )
  override val imageSize: Dp = dimenSmallButtonImageSize
  /**
   * Progress indicator size and stroke are literal dp values, not theme dimensions, so changing
   * the theme does not affect them.
   */
  override val progressBarSize = 13.dp
  override val progressBarThick = 2.dp
  override val contentSpace: Dp = dimenSmallButtonContentSpace
  /**
   * Holds a style resource id; text uses the H5 appearance.
   */
  @StyleRes
  override val textStyle: Int = R.style.TextAppearance_Kit_H5
}
