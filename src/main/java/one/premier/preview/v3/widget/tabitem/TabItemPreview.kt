/*
 * Shows a "TabItem" title above seven navigation cells, stacked top-down and aligned to the start
 * edge. Each cell calls the caller's onNavigate with the same Route.WidgetTabItem, whatever its
 * label, so the labels alone do not change where a tap leads.
 */
package one.premier.preview.v3.widget.tabitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.vk.compose.test.tag.applier.applyTestTag
import com.vk.recompose.highlighter.HighlighterModifier

import one.premier.preview.v3.Route
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties

/**
 * Holds no state of its own and leaves all navigation to onNavigate, which the caller supplies.
 */
@Composable
fun TabItemPreview(onNavigate: (Route) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The modifiers chain in order: 16dp padding, then HighlighterModifier, then a fixed test
        // tag. UI tests that look up this Text by that tag string break if the literal changes.
        Text(text = "TabItem", style = one.premier.ui.mobile.theme.PremierTheme.typography.title, modifier = Modifier.padding(16.dp).then(HighlighterModifier).then(Modifier.applyTestTag("TabItemPreview-TabItemPreview(565)-Text(657)")))

        // The trailing lambda is the cell's click handler. Every cell uses the Nav variant and
        // Default state and differs only in title.
        Cell(title = "Primary", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }

        Cell(title = "Secondary", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }

        Cell(title = "GhostSmall", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }

        Cell(title = "GhostLarge", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }

        Cell(title = "SwipeSmall", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }

        Cell(title = "SwipeLarge", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }

        // Like the six cells above, this one routes to Route.WidgetTabItem, so a new entry is
        // added as another Cell at the end.
        Cell(title = "Round", variant = one.premier.ui.mobile.widgets.cell.CellProperties.Variant.Nav, state = one.premier.ui.mobile.widgets.cell.CellProperties.State.Default) { onNavigate(Route.WidgetTabItem) }
    }
}
