/*
 * Builds a stateless preview screen: a padded title above four Nav-variant cells in a top-aligned
 * column. Each cell's trailing lambda passes one fixed Route to the caller's onNavigate, so
 * routing is left to the caller.
 */
package one.premier.preview.v3.widget.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.preview.v3.Route
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui.mobile.widgets.text.Text

/**
 * onNavigate is called only from inside the cell lambdas, with the route written in that lambda.
 */
@Composable
fun InputPreview(
    onNavigate: (Route) -> Unit
) {

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("Input", modifier = Modifier.padding(16.dp), style = PremierTheme.typography.title)

        // Labels and routes are set separately: "Default" sends Route.Navigation.Home, so renaming
        // a label leaves its target unchanged.
        Cell("Default", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
            onNavigate(Route.Navigation.Home)
        }

        Cell("Label", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
            onNavigate(Route.Navigation.Menu)
        }

        Cell("Label + Icon", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
            onNavigate(Route.Widgets)
        }

        Cell("Default + Icon", variant = CellProperties.Variant.Nav, state = CellProperties.State.Default) {
            onNavigate(Route.Sheet)
        }
    }

}
