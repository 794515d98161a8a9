/*
 * Builds a scrollable preview screen for medium-size links: a heading, then four
 * LinkPreviewTemplate samples. All four use size Resizeable.M and cover the Basic and Secondary
 * types, each with and without start and end icons. The template gets only a title, a type and
 * optional icons, so every other aspect of how a sample looks comes from LinkPreviewTemplate.
 */
package one.premier.preview.v3_1.molecules.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.arrows.chevronRight
import one.premier.icons.arrows.arrows
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.info.infoCircle
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.v3_1.mobile.atoms.text.Text
import one.premier.ui.v3_1.mobile.molecules.link.LinkProperties

@Preview
@Composable
fun MediumLinkPreview() {
    // verticalScroll comes before padding, so the 16dp inset is inside the scrolled content and
    // scrolls with it; spacedBy puts a 16dp gap between each pair of children.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = "Medium Link",
            style = PremierTheme.typography.title,
        )

        LinkPreviewTemplate(
            title = "Basic",
            type = LinkProperties.Type.Basic(LinkProperties.Size.Resizeable.M),
        )

        LinkPreviewTemplate(
            title = "Secondary",
            type = LinkProperties.Type.Secondary(LinkProperties.Size.Resizeable.M),
        )

        // This uses the same type as the "Basic" sample and only adds a leading info icon and a
        // trailing chevron, so the two can be compared.
        LinkPreviewTemplate(
            title = "Basic with icons",
            type = LinkProperties.Type.Basic(LinkProperties.Size.Resizeable.M),
            startIcon = IconsGeneral.infoCircle,
            endIcon = Icons.arrows.chevronRight,
        )

        LinkPreviewTemplate(
            title = "Secondary with icons",
            type = LinkProperties.Type.Secondary(LinkProperties.Size.Resizeable.M),
            startIcon = IconsGeneral.infoCircle,
            endIcon = Icons.arrows.chevronRight,
        )
    }
}
