/*
 * Holds the fixed sizes, spacing, single-line limit and red indicator colour used to lay out a
 * cell content row, plus two helpers that turn a progress fraction into a percent and pick the
 * trailing widget width from the cell state.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.molecules.cellcontent.CellContentProperties.State
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties

@Immutable
internal object CellContentTokens : BaseTokens {
    val HEIGHT = 84.dp

    const val MAX_LINES = 1

    val SPACE_AFTER_IMAGE = 12.dp
    val SPACE_AFTER_TEXT_BLOCK = 8.dp
    val SPACE_AFTER_INDICATOR = 6.dp
    val SPACE_AFTER_PROGRESS_INDICATOR = 4.dp
    val VERTICAL_SPACE_IN_TEXT_COLUMN = 2.dp

    val IMAGE_WIDTH = 140.dp
    val IMAGE_WIDTH_NOTIFICATION = 60.dp
    val WIDGET_WIDTH = 34.dp
    val WIDGET_DOWNLOADED_WIDTH = 40.dp
    val INDICATOR_COLOR = IndicatorProperties.Color.Red

    /**
     * Scales a fraction to a whole percent, truncating toward zero: 0.5 gives 50 and 0.999 gives
     * 99, with no clamping outside 0 to 1.
     */
    @Stable
    fun getPercent(progress: Float) = (progress * 100).toInt()

    /**
     * Download and Uploaded states get the wider 40 dp slot; every other state, including Default
     * and Loading, falls back to 34 dp.
     */
    @Stable
    fun widgetWidth(state: State): Dp =
        when (state) {
            is State.Download, is State.Uploaded -> WIDGET_DOWNLOADED_WIDTH
            else -> WIDGET_WIDTH
        }

    /**
     * Builds the error text from the parameter name "Type" and one label per state, using toString
     * for Default and Chapter and the class simple name for the rest; a null simple name would
     * appear as "null".
     */
    val TYPE_NULL_ERROR = generateNullParamError(
        errorParam = "Type",
        State.Default.toString(),
        State.Selection::class.simpleName.toString(),
        State.Chapter.toString(),
        State.Loading::class.simpleName.toString(),
        State.Download::class.simpleName.toString(),
        State.Uploaded::class.simpleName.toString(),
    )
}
