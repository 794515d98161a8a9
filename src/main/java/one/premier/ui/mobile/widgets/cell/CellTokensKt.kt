/*
 * Picks the token set for a cell state, grouping states like getCellBackgroundColors: Default,
 * Notification and Disabled get DefaultCellTokens, while Filled and Selected get FilledCellTokens.
 */
@file:JvmName("CellTokensKt")

package one.premier.ui.mobile.widgets.cell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

@Composable
@ReadOnlyComposable
fun getCellTokens(type: CellProperties .State): CellTokens {
    return when (type) {
        CellProperties.State.Default,
        CellProperties.State.Notification,
        CellProperties.State.Disabled -> DefaultCellTokens
        CellProperties.State.Filled,
        CellProperties.State.Selected -> FilledCellTokens
    }
}
