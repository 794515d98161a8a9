/*
 * Builds a preview menu for the top navigation bar: a heading in the theme's title style, then two
 * navigation cells labelled Small and Medium, stacked from the top in a column. Taps are not
 * handled here. Each cell passes a route to onNavigate, so the caller owns navigation and this
 * composable keeps no state.
 */
package one.premier.preview.v3.widget.topnavigationbar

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

@Composable
fun TopNavigationBarPreview(onNavigate: (Route) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .padding(16.dp),
            text = "TopNavigationBar",
            style = PremierTheme.typography.title
        )
        // Both cells send Route.Nav, so Small and Medium lead to the same destination and differ
        // only in their titles.
        Cell(
            title = "Small",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Nav) }
        )
        Cell(
            title = "Medium",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Nav) }
        )
    }
}
