/*
 * Renders a sport group's loaded content as a one-column lazy grid with a header, the controller's
 * showcase sections and, when the state asks for it, an empty-event message. The grid's scroll
 * position starts from the index and offset stored in the view state and is written back through
 * callbacks.updateListPosition on ON_STOP, so the two must stay in step across screen visits. The
 * state's needScrollUp flag drives a scroll to the top, after which callbacks.scrolledUp is
 * invoked. On every ON_RESUME the controller refreshes its section data.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import one.premier.feature.showcases.ui.mobile.showcasesOrganism
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.ui.sport.group.handheld.impl.R
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
internal fun SportGroupSuccessView(
    isTablet: Boolean,
    showcasesController: ShowcasesController,
    viewState: SportGroupSuccessViewState,
    callbacks: SportGroupSuccessViewCallbacks,
) {
    // The tablet layout uses larger margins and no extra vertical padding.
    val topPadding = if (isTablet) 54.dp else 16.dp
    // Worked values: a phone gets 64dp top, 16dp start and end, and 25dp bottom content padding; a
    // tablet gets 80dp top, 54dp start and end, and 0dp bottom.
    val bottomPadding = if (isTablet) 80.dp else 64.dp
    val extraVerticalPadding = if (isTablet) 0.dp else 25.dp
    // The saved index and offset only matter when the state is first created; a null in either
    // falls back to 0, which opens at the top of the list.
    val gridState = rememberLazyGridState(
        initialFirstVisibleItemIndex = viewState.firstVisibleItemIndex ?: 0,
        initialFirstVisibleItemScrollOffset = viewState.firstVisibleItemScrollOffset ?: 0,
    )

    // Keyed on the flag, so the effect reruns only when needScrollUp changes value. The scroll
    // finishes before scrolledUp fires, which lets the caller clear the flag once the grid is
    // really at item 0.
    LaunchedEffect(viewState.needScrollUp) {
        if (viewState.needScrollUp){
            gridState.scrollToItem(0)
            callbacks.scrolledUp()
        }
    }

    // The content padding is built from the same values that size the header and the showcase
    // rows.
    LazyVerticalGrid(
        modifier = Modifier.fillMaxWidth(),
        state = gridState,
        columns = GridCells.Fixed(1),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(top = bottomPadding, start = topPadding, end = topPadding, bottom = extraVerticalPadding),
        content = showcasesGridContent(
            controller = showcasesController,
            state = viewState,
            defaultPadding = topPadding,
            callbacks = callbacks,
            baseVerticalPadding = bottomPadding,
            isTablet = isTablet,
        )
    )

    // Refreshes on each resume, including the first one after the screen opens.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { showcasesController.refreshSectionsDataOnResume() },
    )

    // Saves the list position so it can be restored when the screen comes back
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_STOP,
        onEvent = {
            callbacks.updateListPosition(
                gridState.firstVisibleItemIndex,
                gridState.firstVisibleItemScrollOffset,
            )
        }
    )
}

/**
 * Grid items in order: the header, the showcases, then the empty-event text when the group has no
 * sport shelves.
 */
private fun showcasesGridContent(
    controller: ShowcasesController,
    state: SportGroupSuccessViewState,
    defaultPadding: Dp,
    callbacks: SportGroupSuccessViewCallbacks,
    baseVerticalPadding: Dp,
    isTablet: Boolean,
): LazyGridScope.() -> Unit = {
    item {
        // The header receives the vertical padding value as its dimension and the horizontal one
        // as its background size, and it is expanded only on a tablet.
        SportGroupHeaderView(
            dimension = baseVerticalPadding,
            backgroundSize = defaultPadding,
            expanded = isTablet,
            viewState = state.headerViewState,
        )
    }
    showcasesOrganism(
        showcasesController = controller,
        showcasesState = state.showcasesState,
        horizontalPadding = defaultPadding,
        onClick = callbacks.onShowcaseClick,
    )
    if (state.needShowEmptyEvent) {
        item {
            // The message uses body2 on a tablet and the smaller body3 on a phone.
            Text(
                text = stringResource(R.string.empty_sport_event),
                style = if (isTablet) PremierTheme.typography.body2 else PremierTheme.typography.body3,
                color = PremierTheme.colorScheme.textSecondary,
            )
        }
    }
}
