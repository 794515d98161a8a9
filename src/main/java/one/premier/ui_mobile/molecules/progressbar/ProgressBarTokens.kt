/*
 * Fixes the progress bar's sizes, its indicator colour and its text style. Only viewingTextStyle
 * reads the theme, so only it needs composition.
 */
package one.premier.ui_mobile.molecules.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties
import one.premier.ui_mobile.theme.PremierTheme

@Immutable
object ProgressBarTokens {
    val LINE_HEIGHT = 4.dp
    val INDICATOR_COLOR = IndicatorProperties.Color.Yellow

    @Composable
    @ReadOnlyComposable
    fun viewingTextStyle(): TextStyle = PremierTheme.typography.caption4

    /**
     * A 44×16 dp placeholder that stands in for the viewing text while in skeleton state.
     */
    val TEXT_SKELETON_SIZE = DpSize(44.dp, 16.dp)
    /**
     * The memory text placeholder is 51×20 dp, larger than the viewing text placeholder.
     */
    val MEMORY_TEXT_SKELETON_SIZE = DpSize(51.dp, 20.dp)
}
