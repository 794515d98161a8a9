/*
 * Fills a lazy grid in a fixed order: a header item, then the showcases section driven by the
 * controller and the view state's showcases state, then, only when the view state asks for it, an
 * empty-event item.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.unit.Dp
import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewCallbacks
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewState

class ShowcasesGridContent(
    private val showcasesController: ShowcasesController,
    private val viewState: SportGroupSuccessViewState,
    private val topPadding: Dp,
    private val callbacks: SportGroupSuccessViewCallbacks,
    private val bottomPadding: Dp,
    private val showEmpty: Boolean,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.item {
            SportGroupHeaderItem(
                bottomPadding = bottomPadding,
                topPadding = topPadding,
                showEmpty = showEmpty,
                viewState = viewState
            )
        }

        scope.showcasesOrganism(
            controller = showcasesController,
            state = viewState.showcasesState,
            paddingLeft = topPadding,
            onItemTap = callbacks.onShowcaseClick
        )

        // needShowEmptyEvent decides whether this item is added at all. showEmpty is only
        // forwarded to this item and to the header.
        if (viewState.needShowEmptyEvent) {
            scope.item { EmptyEventItem(showEmpty) }
        }
    }
}
