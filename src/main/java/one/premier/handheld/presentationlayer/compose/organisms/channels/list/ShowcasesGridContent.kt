package one.premier.handheld.presentationlayer.compose.organisms.channels.list

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.Dp
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState

/**
 * The page's showcase rows, each across the whole grid, then [content] (the channel cards) below
 * them; [contentSpacing] separates the rows from the cards.
 */
internal fun LazyGridScope.ShowcasesGridContent(
    controller: ShowcasesController,
    state: ShowcasesState,
    horizontalPadding: Dp,
    contentSpacing: Dp,
    onShowcaseClick: (ShowcaseItem<*>) -> Unit,
    content: LazyGridScope.() -> Unit,
) {
    showcasesOrganism(
        showcasesController = controller,
        showcasesState = state,
        horizontalPadding = horizontalPadding,
        bottomContentPadding = contentSpacing,
        onClick = onShowcaseClick,
    )
    content()
}
