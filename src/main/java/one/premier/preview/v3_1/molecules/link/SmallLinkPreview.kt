/*
 * Renders a preview screen for small links: a title followed by four LinkPreviewTemplate rows
 * covering Basic and Secondary, each with and without start and end icons. Every row passes
 * Size.Resizeable.S, so the screen shows only the small size. Rows are spaced 16 dp apart in a
 * vertically scrolling column.
 */
package one.premier.preview.v3_1.molecules.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.Icons
import one.premier.icons.arrows.Arrows
import one.premier.icons.arrows.ChevronRight
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.info.InfoCircle
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.link.LinkProperties

@Preview
@Composable
fun SmallLinkPreview() {
    // verticalScroll comes before padding, so the 16 dp inset scrolls with the content instead of
    // framing the viewport.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = "Small Link", style = PremierTheme.typography.title)

        // Basic and Secondary both take a size. Each row here repeats Resizeable.S, so a different
        // size has to be changed in all four calls.
        LinkPreviewTemplate("Basic", LinkProperties.Type.Basic(LinkProperties.Size.Resizeable.S))
        LinkPreviewTemplate("Secondary", LinkProperties.Type.Secondary(LinkProperties.Size.Resizeable.S))
        // This row is the Basic row above with InfoCircle as the start icon and ChevronRight as
        // the end icon.
        LinkPreviewTemplate(
            title = "Basic with icons",
            type = LinkProperties.Type.Basic(LinkProperties.Size.Resizeable.S),
            startIcon = IconsGeneral.InfoCircle,
            endIcon = Icons.Arrows.ChevronRight
        )
        // This row is the icon counterpart of the Secondary row, with the same two icons as the
        // Basic row above.
        LinkPreviewTemplate(
            title = "Secondary with icons",
            type = LinkProperties.Type.Secondary(LinkProperties.Size.Resizeable.S),
            startIcon = IconsGeneral.InfoCircle,
            endIcon = Icons.Arrows.ChevronRight
        )
    }
}
