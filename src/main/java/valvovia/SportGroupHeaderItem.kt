/*
 * Holds the padding, spacing, first-item flag and view state for a sport group's header, and
 * renders them as a lazy grid item.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupHeaderView
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewState

internal class SportGroupHeaderItem(
    private val sidePadding: Dp,
    private val spacing: Dp,
    private val isFirst: Boolean,
    private val viewState: SportGroupSuccessViewState
) {
    /**
     * A member extension on LazyGridItemScope, so it can only be called from a grid item's content
     * with this holder in scope. It passes only the header part of viewState to
     * SportGroupHeaderView.
     */
    @Composable
    fun LazyGridItemScope.Content() {
        SportGroupHeaderView(
            sidePadding,
            spacing,
            isFirst,
            viewState.headerViewState
        )
    }
}
