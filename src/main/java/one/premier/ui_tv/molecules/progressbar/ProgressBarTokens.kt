/*
 * Fixed sizes and text style shared by the progress bar and its skeleton placeholder.
 */
package one.premier.ui_tv.molecules.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import one.premier.ui_tv.theme.PremierTheme

@Immutable
object ProgressBarTokens {

  val PROGRESS_LINE_HEIGHT = 4.dp

  val TEXT_SKELETON_SIZE = DpSize(44.dp, 16.dp)
  val CONTAINER_HEIGHT = 24.dp

  /**
   * Resolved from the current theme's typography, so it can only be read in composition.
   */
  @ReadOnlyComposable
  @Composable
  fun textStyle(): TextStyle = PremierTheme.typography.caption4

}
