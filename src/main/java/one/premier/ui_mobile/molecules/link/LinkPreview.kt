/*
 * Builds an IDE preview that shows every State for three link types, one column per type, stacked
 * vertically. Each link shows a leading info icon and a trailing chevron, so spacing, tint and
 * underline can all be compared in one place.
 */
package one.premier.ui_mobile.molecules.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import one.premier.Icons
import one.premier.icons.arrows.arrows
import one.premier.icons.arrows.chevronRight
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.info.infoCircle
import one.premier.ui_mobile.molecules.link.LinkProperties.State
import one.premier.ui_mobile.molecules.link.LinkProperties.Type

@Composable
@Preview
public fun LinkPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Basic and Secondary take a size argument, while Add takes none.
        LinkPreviewTemplate(Type.Basic(LinkProperties.Size.Resizeable.M))
        LinkPreviewTemplate(Type.Secondary(LinkProperties.Size.Resizeable.M))
        LinkPreviewTemplate(Type.Add)
    }
}

@Composable
private fun LinkPreviewTemplate(type: Type) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each state's name becomes the link text. The Skeleton row shows only a shimmer box, and
        // only the Default row is clickable.
        State.entries.forEach {
            Link(
                type = type,
                text = it.name,
                icon = IconsGeneral.infoCircle,
                trailingIcon = Icons.arrows.chevronRight,
                state = it,
                onClick = {  }
            )
        }
    }
}
