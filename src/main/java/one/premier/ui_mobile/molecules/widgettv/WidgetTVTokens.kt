/*
 * Holds the TV widget's fixed sizes, line limit and badge text as a BaseTokens object.
 */
package one.premier.ui_mobile.molecules.widgettv

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens

@Immutable
internal object WidgetTVTokens : BaseTokens {
  val WIDGET_HEIGHT = 60.dp
  val WIDGET_WIDTH = 168.dp
  val IMAGE_SIZE = 48.dp
  const val MAX_LINES = 1
  const val BADGE_TEXT = "₽"
}
