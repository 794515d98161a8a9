/*
 * Renders an IDE preview of the link molecule as a column of three type variants.
 * LinkPreviewTemplate expands each variant into one Link per State entry, all with the same
 * info-circle start icon and chevron end icon.
 */
package one.premier.ui.v3_1.mobile.molecules.link

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.arrows.chevronRight
import one.premier.icons.arrows.arrows
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.info.infoCircle

/**
 * Both sized samples use M, so the S and OneSize sizes do not appear in this preview.
 */
@Composable
@Preview
fun LinkPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        LinkPreviewTemplate(
            type = LinkProperties.Type.Basic(
                size = LinkProperties.Size.Resizeable.M
            )
        )
        LinkPreviewTemplate(
            type = LinkProperties.Type.Secondary(
                size = LinkProperties.Size.Resizeable.M
            )
        )
        // Add is passed without any size argument, unlike the two types above.
        LinkPreviewTemplate(
            type = LinkProperties.Type.Add
        )
    }
}

@Composable
private fun LinkPreviewTemplate(type: LinkProperties.Type) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Looping over State.entries shows every state, Skeleton included, labelled by its enum
        // name. The click handler is an empty lambda because the preview needs no action.
        LinkProperties.State.entries.forEach { state ->
            Link(
                text = state.name,
                startIcon = IconsGeneral.infoCircle,
                endIcon = Icons.arrows.chevronRight,
                type = type,
                state = state
            ) {}
        }
    }
}
