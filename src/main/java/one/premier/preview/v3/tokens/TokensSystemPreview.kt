/*
 * Shows a menu screen with a heading followed by two navigation cells. Tapping a cell sends a
 * fixed Route to the caller's onNavigate callback, so the caller decides what happens next.
 */
package one.premier.preview.v3.tokens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.preview.v3.Route
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties

/**
 * Keeps no state of its own, so the screen looks the same on every recomposition.
 */
@Composable
fun TokensSystemPreview(
    onNavigate: (Route) -> Unit,
) {
    // Children stack top to bottom in the order they are written here, all aligned to the start
    // edge.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Text(
            text = "Widgets",
            style = PremierTheme.typography.title,
            modifier = Modifier.padding(all = 16.dp)
        )

        // Each cell's onClick always passes the same route, Typography here and Colors below.
        Cell(
            title = "Typography",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Typography) }
        )

        Cell(
            title = "Colors",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Colors) }
        )
    }
}
