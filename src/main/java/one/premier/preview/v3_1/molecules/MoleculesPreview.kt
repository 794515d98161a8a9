/*
 * Builds a screen that lists molecule component demos under a "Molecules" heading, one
 * navigation-style Cell per demo in fixed order. Each Cell's trailing lambda passes its matching
 * Route to onNavigate, so the caller decides how navigation happens.
 */
package one.premier.preview.v3_1.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.preview.v3_1.Route
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * Holds no state of its own; onNavigate is its only output.
 */
@Composable
fun MoleculesPreview(
    onNavigate: (Route) -> Unit,
) {
    // Column stacks the heading and cells top to bottom, aligned to the start edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

            Text("Molecules", modifier = Modifier.padding(16.dp), style = PremierTheme.typography.heading1)

            // Title and Route are paired by hand, so a new demo needs both here.
            Cell(title = "Toggle", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
                onNavigate(Route.Toggle)
            }

            Cell(title = "Checkbox", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
                onNavigate(Route.Checkbox)
            }

            Cell(title = "RadioButton", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
                onNavigate(Route.RadioButton)
            }

            Cell(title = "Tab", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
                onNavigate(Route.Tab)
            }

            Cell(title = "Link", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
                onNavigate(Route.Link)
            }

    }
}
