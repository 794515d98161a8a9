/*
 * Gives fixed cell dimensions, text styles read from PremierTheme during composition, and a
 * mapping from cell state to a SwitcherProperties state.
 */
package one.premier.ui_tv.molecules.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import one.premier.ui_tv.atoms.switcher.SwitcherProperties
import one.premier.ui_tv.theme.PremierTheme

object CellTokens {
    val MIN_HEIGHT_CELL: Dp = 48.dp
    val WIDTH_CELL: Dp = 240.dp
    const val MAX_LINES_TEXT = 1
    /**
     * Scaling the 240 dp width by 1.1 gives 264 dp.
     */
    const val FOCUS_SCALE = 1.1f

    @Composable
    @ReadOnlyComposable
    fun bodyTextStyle(): TextStyle = PremierTheme.typography.body2

    @Composable
    @ReadOnlyComposable
    fun captionTextStyle(): TextStyle = PremierTheme.typography.caption3

    @Stable
    fun switcherState(
        state: CellProperties.State
    ): SwitcherProperties.State = when (state) {
        CellProperties.State.Disabled -> SwitcherProperties.State.Disabled
        else -> SwitcherProperties.State.Default
    }
}
