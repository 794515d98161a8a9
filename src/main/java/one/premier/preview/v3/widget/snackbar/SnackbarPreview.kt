/*
 * Builds a menu screen for snackbar previews: a heading followed by two navigation cells, Mobile
 * and Tablet. Choosing a cell only passes a fixed route to the onNavigate callback.
 */
package one.premier.preview.v3.widget.snackbar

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
 * The caller owns navigation, so this composable only needs to know which Route values exist.
 */
@Composable
fun SnackbarPreview(
    onNavigate: (Route) -> Unit
){
    // The 16 dp spacing sits between the title and each cell.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title gets padding; the cells keep their own insets.
        Text(
            modifier = Modifier.padding(16.dp),
            text = "Snackbar",
            style = PremierTheme.typography.title
        )
        Cell(
            title = "Mobile",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = {
                onNavigate(Route.MobileSnackbar)
            }
        )
        // Mirrors the Mobile cell; only the title and route differ.
        Cell(
            title = "Tablet",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = {
                onNavigate(Route.TabletSnackbar)
            }
        )
    }
}
