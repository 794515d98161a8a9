package one.premier.ui.sport.group.handheld.impl.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import one.premier.features.showcases.core.presentationlayer.ShowcasesController

/**
 * Single-column grid whose scroll position survives a stop through viewState and
 * updateListPosition.
 */
@Composable
internal fun SportGroupSuccessView(
    showEmpty: Boolean,
    showcasesController: ShowcasesController,
    viewState: SportGroupSuccessViewState,
    callbacks: SportGroupSuccessViewCallbacks,
) {
    // The empty state uses larger margins and no extra vertical padding.
    val topPadding = if (showEmpty) 54.dp else 16.dp
    val bottomPadding = if (showEmpty) 80.dp else 64.dp
    val extraVerticalPadding = if (showEmpty) 0.dp else 25.dp
    // Initial values apply only when the state is first remembered; a null index or offset means
    // 0.
    val gridState = rememberLazyGridState(
        initialFirstVisibleItemIndex = viewState.firstVisibleItemIndex ?: 0,
        initialFirstVisibleItemScrollOffset = viewState.firstVisibleItemScrollOffset ?: 0,
    )

    // Keyed on the flag, so a true that stays true never reruns; it must go false before another
    // scroll-up.
    LaunchedEffect(viewState.needScrollUp) {
        if (viewState.needScrollUp){
            gridState.scrollToItem(0)
            callbacks.scrolledUp()
        }
    }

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
            showEmpty = showEmpty,
        )
    )

    // Fires on every ON_RESUME while composed, not only the first.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = { showcasesController.onResume() },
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
