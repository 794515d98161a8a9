/*
 * Draws the top screen of the v3.1 design system preview: a heading, then two navigation cells,
 * each passing a fixed Route to the caller's onNavigate, so the caller decides how routes are
 * handled.
 */
package one.premier.preview.v3_1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

@Composable
fun GeneralSystemPreview(onNavigate: (route: Route) -> Unit) {
    // Children stack top to bottom in the order written, aligned to the start edge.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Design System v3.1", modifier = Modifier.padding(16.dp), style = PremierTheme.typography.heading1)
        // Each click only reports its own Route and does not navigate by itself.
        Cell("Atoms", CellProperties.Variant.Nav, CellProperties.State.Default, onClick = { onNavigate(Route.AtomsPreview) })
        Cell("Molecules", CellProperties.Variant.Nav, CellProperties.State.Default, onClick = { onNavigate(Route.MoleculesPreview) })
    }
}
