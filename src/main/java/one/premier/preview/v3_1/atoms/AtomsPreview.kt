/*
 * Renders a static menu screen: a heading followed by seven navigation cells stacked in a column.
 * Clicking a cell passes a fixed Route to the caller's onNavigate callback, so the caller decides
 * how navigation happens. The screen holds no state of its own.
 */
package one.premier.preview.v3_1.atoms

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
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.v3_1.mobile.theme.PremierTheme

/**
 * onNavigate is called once per click, with the Route paired to the clicked cell's title.
 */
@Composable
fun AtomsPreview(onNavigate: (Route) -> Unit) {
    // Children are laid out top to bottom and start-aligned, so the order of the Cell calls below
    // is the order of the menu.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // Only the heading gets explicit padding; the cells are given no modifier.
        Text(
            text = "Atoms v3.1",
            style = PremierTheme.typography.heading1,
            modifier = Modifier.padding(16.dp)
        )
        // Every cell shares the Nav variant and the Default state. Only the title and Route
        // differ, so a new entry is a copy of this block with its own title and Route.
        Cell(
            title = "Typography",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.TypographyPreview) },
        )
        Cell(
            title = "Colors",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.ColorsPreview) },
        )
        Cell(
            title = "Spacing",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.SpacingPreview) },
        )
        Cell(
            title = "Spinner",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.SpinnerPreview) },
        )
        // Titles and Route names do not always match word for word (Dividers opens DividerPreview,
        // Scrollbars opens ScrollbarPreview), so trace an entry by its Route.
        Cell(
            title = "Dividers",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.DividerPreview) },
        )
        Cell(
            title = "IconPlaceholders",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.IconPlaceholdersPreview) },
        )
        Cell(
            title = "Scrollbars",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.ScrollbarPreview) },
        )
    }
}
