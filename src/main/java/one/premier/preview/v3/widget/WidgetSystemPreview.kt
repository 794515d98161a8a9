/*
 * Builds a menu screen that lists widget previews and hands navigation to the caller.
 * WidgetSystemPreview lays out a scrolling column with a heading and one navigation cell per
 * widget. Tapping a cell passes a Route.Preview carrying the matching PreviewType to onNavigate,
 * so the screen holds no state and performs no navigation itself. The caller must resolve each
 * route to a preview screen. Adding a widget means adding its PreviewType value and a matching
 * Cell here.
 */
package one.premier.preview.v3.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
 * Each recomposition rebuilds the same sixteen cells. The screen's only output is a call to
 * onNavigate, made once per tap.
 */
@Composable
fun WidgetSystemPreview(onNavigate: (Route) -> Unit) {
    // verticalScroll is needed because sixteen cells plus the heading can exceed a phone's height.
    // rememberScrollState keeps the scroll position across recompositions. Column composes every
    // child eagerly rather than lazily.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading gets its own 16.dp padding on all sides, while the cells below receive no
        // padding from this screen.
        Text(
            text = "Widgets",
            style = PremierTheme.typography.title,
            modifier = Modifier.padding(16.dp)
        )
        // Each cell pairs a display title with a PreviewType. The title is plain text and plays no
        // part in routing, so renaming it leaves the destination unchanged. Every cell here uses
        // the Nav variant in the Default state.
        Cell(
            title = "Text",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.TEXT)) }
        )
        Cell(
            title = "Button",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.BUTTON)) }
        )
        Cell(
            title = "CheckBox",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.CHECKBOX)) }
        )
        Cell(
            title = "CheckBoxList",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.CHECKBOX_LIST)) }
        )
        Cell(
            title = "Switch",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.SWITCH)) }
        )
        Cell(
            title = "Pagination",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.PAGINATION)) }
        )
        Cell(
            title = "RadioButton",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.RADIO_BUTTON)) }
        )
        Cell(
            title = "RadioButtonList",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.RADIO_BUTTON_LIST)) }
        )
        Cell(
            title = "TabItem",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.TAB_ITEM)) }
        )
        Cell(
            title = "Input",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.INPUT)) }
        )
        // This entry previews the same Cell component that renders every row of this list.
        Cell(
            title = "Cell",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.CELL)) }
        )
        Cell(
            title = "InputPin",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.INPUT_PIN)) }
        )
        Cell(
            title = "Tooltip",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.TOOLTIP)) }
        )
        Cell(
            title = "Snackbar",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.SNACKBAR)) }
        )
        Cell(
            title = "TopNavigationBar",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.TOP_NAVIGATION_BAR)) }
        )
        // Cells appear in source order, so this last call is the bottom row. Entries written after
        // it appear below Timeline.
        Cell(
            title = "Timeline",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = { onNavigate(Route.Preview(PreviewType.TIMELINE)) }
        )
    }
}
