/*
 * Builds two Compose preview screens for the Link component. LinkPreview shows a heading and three
 * navigation cells, each passing a fixed Route to the caller's onNavigate, so the caller performs
 * the navigation. LinkPreviewTemplate draws one Link per state for a given type and optional
 * icons, so all states of one size can be compared in a column.
 */
package one.premier.preview.v3_1.molecules.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import one.premier.preview.v3_1.Route
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.cell.Cell
import one.premier.ui.mobile.widgets.cell.CellProperties
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.link.Link
import one.premier.ui.v3_1.mobile.molecules.link.LinkProperties

@Composable
fun LinkPreview(onNavigate: (Route) -> Unit) {
    Column {
        val title = "Link"
        Text(
            text = title,
            style = PremierTheme.typography.title,
            modifier = Modifier
                .padding(16.dp)
        )

        // Each cell remembers its click lambda keyed on onNavigate, so the lambda is rebuilt only
        // when a different callback is passed in.
        Cell(
            title = "Medium Link",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = remember(onNavigate) { { onNavigate(Route.MediumLinkDetail) } },
        )

        Cell(
            title = "Small Link",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = remember(onNavigate) { { onNavigate(Route.SmallLinkDetail) } },
        )

        Cell(
            title = "One Size Link",
            variant = CellProperties.Variant.Nav,
            state = CellProperties.State.Default,
            onClick = remember(onNavigate) { { onNavigate(Route.OneSizeLinkDetail) } },
        )
    }
}

@Composable
fun LinkPreviewTemplate(
    title: String,
    type: LinkProperties.Type,
    startIcon: ImageVector? = null,
    endIcon: ImageVector? = null,
) {
    // The 16dp spacing applies between the heading and every Link row.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = title,
            style = PremierTheme.typography.h2,
        )
        // Every State entry is drawn in declaration order, labelled with its enum name and given a
        // remembered no-op click.
        LinkProperties.State.entries.forEach { state ->
            Link(
                text = state.name,
                type = type,
                state = state,
                startIcon = startIcon,
                endIcon = endIcon,
                onClick = remember { {} },
            )
        }
    }
}
