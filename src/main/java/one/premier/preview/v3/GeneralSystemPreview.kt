/*
 * Renders the entry screen of a design-system preview: a heading and two navigation cells whose
 * taps pass Route.Tokens or Route.Widgets to the caller's onNavigate, so routing stays with the
 * caller.
 */
package one.premier.preview.v3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui.mobile.widgets.text.Text

@Composable
fun GeneralSystemPreview(
    onNavigate: (Route) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title style is read from PremierTheme during composition, so the heading follows
        // whatever theme wraps this screen.
        val title = PremierTheme.typography.title
        Text(
            text = "Design System v3.0",
            style = title,
            modifier = Modifier.padding(16.dp),
        )

        Cell(
            title = "Tokens",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Tokens) },
        )
        // Uses the same Nav variant and Default state as the Tokens cell, so both rows look alike.
        Cell(
            title = "Widgets",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Widgets) },
        )
    }
}
