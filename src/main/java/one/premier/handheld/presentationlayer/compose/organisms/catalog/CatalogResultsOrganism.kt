/*
 * Lays out paged catalog results in a lazy grid with a fixed number of columns, alongside
 * showcases, a loader and a snackbar host. All of these are built by ShowcasesGridContent. Both
 * the column count and the padding follow wide. Each resume passes the showcases controller to
 * ShowcasesResumeRefresher. Whenever the refresh load state enters or leaves NotLoading, a suspend
 * lambda runs that holds the items and the freezeWhileLoading flag. A private extension connects
 * the grid state, the card group info and the analytics context to collectImpressions.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import valvovia.ActionDispatcher
import valvovia.CaseDispatchLambda
import valvovia.ComposableDispatcher
import valvovia.DispatchSuspendLambda
import valvovia.ShowcasesGridContent
import valvovia.ShowcasesResumeRefresher
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.ui_core.snackbar.SnackbarHostState
import one.premier.ui_mobile.organisms.snackbar.SnackbarHost
import one.premier.video.presentationlayer.collectImpressions

@Composable
internal fun CatalogResultsOrganism(
    items: LazyPagingItems<ResultsItemCardgroup>?,
    wide: Boolean,
    showLoader: Boolean = false,
    impressionContext: CardEventContext,
    onCardItemClick: (ResultsItemCardgroup, Int) -> Unit,
    info: CardgroupInfo? = null,
    state: LazyGridState = rememberLazyGridState(),
    showcasesController: ShowcasesController,
    showcasesState: ShowcasesState,
    canShowShowcases: State<Boolean>,
    onShowcaseItemClick: (ShowcaseItem<*>) -> Unit
) {
    // This flag is created once and shared by the suspend lambda in LaunchedMainEffect and the
    // grid content, which both receive the same state object.
    val freezeWhileLoading = remember { mutableStateOf(false) }
    val columns = if (wide) 4 else 2
    // When items is null, refresh is also null.
    val refresh = items?.loadState?.refresh
    val snackbarHostState = remember { SnackbarHostState() }

    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent = remember(showcasesController) { ShowcasesResumeRefresher(showcasesController, 0) }
    )

    // A null refresh makes this false, so a missing items list keeps user scrolling disabled, just
    // as an active load does.
    val isNotLoading = refresh is LoadState.NotLoading
    // The effect is keyed on isNotLoading, so it restarts on each transition into or out of
    // NotLoading. The lambda itself is recreated only when items changes.
    LaunchedMainEffect(
        isNotLoading,
        remember(items) { DispatchSuspendLambda(items, freezeWhileLoading, null, 15) }
    )

    // Keyed on wide, so padding follows wide just as columns does.
    val padding = remember(wide) { if (wide) 32.dp else 16.dp }

    // The receiver may be null. The offset comes from showcasesState and goes into the completion
    // lambda built inside.
    items.CollectImpression(state, info, impressionContext, showcasesState.impressionsOffset)

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(horizontal = padding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = isNotLoading,
        content = remember(
            canShowShowcases,
            columns,
            showcasesController,
            showcasesState,
            onShowcaseItemClick,
            items,
            refresh,
            onCardItemClick,
            showLoader
        ) {
            ShowcasesGridContent(
                canShowShowcases,
                showcasesController,
                showcasesState,
                padding,
                onShowcaseItemClick,
                items,
                columns,
                snackbarHostState,
                freezeWhileLoading,
                refresh,
                onCardItemClick,
                showLoader
            )
        }
    )

    // This receives the same snackbarHostState instance that is passed into the grid content.
    SnackbarHost(hostState = snackbarHostState)
}

/**
 * Remembers each of the three collectImpressions arguments under its own keys. The result is that
 * a change of context rebuilds only the impression dispatcher, and a change of info or offset
 * rebuilds only the completion lambda.
 */
@Composable
private fun LazyPagingItems<ResultsItemCardgroup>?.CollectImpression(
    presentationState: LazyGridState,
    info: CardgroupInfo?,
    context: CardEventContext,
    offsetIndex: Int
) {
    // This holder is created once and shared by the completion lambda and the impression
    // dispatcher.
    val state = remember { mutableStateOf<Any?>(null) }
    val collectFor = remember(this) {
        ComposableDispatcher(this, 1)
    }
    val onCollected = remember(this, offsetIndex, info) {
        CaseDispatchLambda(offsetIndex, 0, this, info, state)
    }
    // Only context is a key, because the shared state holder keeps the same identity across
    // recompositions.
    val dispatch = remember(context) { ActionDispatcher(4, context, state) }

    collectImpressions(
        collectFor = collectFor,
        state = presentationState,
        done = onCollected,
        onImpression = dispatch
    )
}
