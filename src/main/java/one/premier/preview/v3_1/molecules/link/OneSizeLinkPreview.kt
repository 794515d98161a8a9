/*
 * Renders a preview screen for links of the Add type. It shows a title, then two
 * LinkPreviewTemplate rows: one with only a label and type, and one that also passes a start icon
 * and an end icon. The column scrolls vertically, so rows stay reachable when they exceed the
 * preview height.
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
fun OneSizeLinkPreview() {
    // verticalScroll comes before padding, so the 16 dp inset sits inside the scrolled content and
    // scrolls along with it.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = "One Size Link", style = PremierTheme.typography.title)

        // Type.Add is passed without a size argument, so this screen has no size variants to show.
        LinkPreviewTemplate("Add", LinkProperties.Type.Add)
        LinkPreviewTemplate(
            title = "Add with icons",
            type = LinkProperties.Type.Add,
            startIcon = IconsGeneral.InfoCircle,
            endIcon = Icons.Arrows.ChevronRight
        )
    }
}
