/*
 * Holds the fixed sizes, padding, line limit, null-color error message and text style shared by
 * the Indicator composables.
 */
package one.premier.ui_mobile.molecules.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
internal object IndicatorTokens: BaseTokens {
  const val MAX_ONE_LINE = 1

  val SMALL_SIZE = 8.dp
  val BIG_HEIGHT = 16.dp
  /**
   * Applied on each side, so the skeleton width adds it twice.
   */
  val HORIZONTAL_PADDING = 4.dp

  /**
   * Built once when the object is first used, and passed to checkNotNull in both colored branches.
   */
  val COLOR_NULL_ERROR: String = generateNullParamError("Color", "Default")

  /**
   * Only reads the theme, so it can be called to obtain a value without adding composition nodes.
   */
  @Composable
  @ReadOnlyComposable
  fun textStyle(): TextStyle = PremierTheme.typography.body4
}
