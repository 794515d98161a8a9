/*
 * Renders a player's episode panel with Jetpack Compose and Paging. MssEpisodesOrganism reads the
 * seasons load state and an optional paging flow from MssUiState, then shows one of three views:
 * shimmer placeholders, a retry button, or the paged episode list. SuccessEpisodesList places
 * loaded episodes between optional prepend and append edge items built by pagingEdgeItem. On the
 * first composition for each selected season, it opens the list at the current video. Every view
 * goes through withEpisodePadding, and both lists use episodeSpacing, so swapping between them
 * keeps the same outer layout.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success

import one.premier.features.player.data.states.MssEpisode
import one.premier.features.player.data.states.MssUiState
import one.premier.ui_core.shimmer.LocalShimmer
import one.premier.ui_core.shimmer.ShimmerBox
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun MssEpisodesOrganism(
    modifier: Modifier,
    mssUiState: MssUiState,
    isEnabled: Boolean,
    isPosterAnimationsEnabled: () -> Boolean,
    onEpisodeClicked: (videoId: String, isCurrent: Boolean) -> Unit
) {
    val mssState = mssUiState.mssState
    val seasonsLoadState = mssState.seasonsLoadState
    // The flow is collected only when it exists. A null flow after seasons succeed counts as still
    // loading, not as an error.
    val lazyPagingItems = mssUiState.seriesPagingFlow?.collectAsLazyPagingItems()

    // Placeholders show while seasons are Pending, or seasons are Success but the first page is
    // not ready. For example, Success with refresh Loading still gives the shimmer list.
    val isSeasonsLoading = seasonsLoadState is Pending ||
        (seasonsLoadState is Success && (lazyPagingItems == null || lazyPagingItems.loadState.refresh is LoadState.Loading))

    // A seasons state other than Pending or Success sets neither flag. The when then shows the
    // list if a flow exists, and nothing otherwise.
    val hasFirstLaunch = seasonsLoadState is Success && lazyPagingItems?.loadState?.refresh is LoadState.Error

    // Supplies the shimmer effect, tinted with bgSecondary, to every ShimmerBox below, including
    // the placeholders in PendingEpisodesList.
    CompositionLocalProvider(
        LocalShimmer provides rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary)
    ) {
        // Branch order matters: loading wins over a refresh error, and both win over the list.
        when {
            isSeasonsLoading -> {
                PendingEpisodesList(
                    modifier = modifier,
                    itemsCount = 3
                )
            }
            hasFirstLaunch -> {
                Box(
                    modifier = withEpisodePadding(modifier),
                    contentAlignment = Alignment.Center
                ) {
                    // retry() re-runs the failed refresh of the paging source.
                    IconButton(onClick = { lazyPagingItems?.retry() }) {
                        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                    }
                }
            }
            lazyPagingItems != null -> {
                SuccessEpisodesList(
                    modifier = modifier,
                    items = lazyPagingItems,
                    tabVideoId = mssUiState.currentVideoId,
                    episodePositionInTab = mssState.selectedSeason,
                    isPosterAnimationsEnabled = isPosterAnimationsEnabled,
                    onEpisodeClicked = onEpisodeClicked
                )
            }
        }
    }
}

/**
 * One 12dp gap is shared by the placeholder and loaded lists, so swapping between them keeps the
 * same rhythm.
 */
val episodeSpacing = Arrangement.spacedBy(12.dp)

@Composable
fun PendingEpisodesList(
    modifier: Modifier = Modifier,
    itemsCount: Int
) {
    val episodeModifier = withEpisodePadding(modifier)

    // Scrolling is off because the list only holds itemsCount fixed 100dp placeholders.
    LazyColumn(
        modifier = episodeModifier,
        verticalArrangement = episodeSpacing,
        userScrollEnabled = false,
        content = {
            items(itemsCount) {
                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            height = 100.dp
                        ),
                    shape = RoundedCornerShape(
                        size = 12.dp
                    )
                )
            }
        }
    )
}

@Composable
fun SuccessEpisodesList(
    modifier: Modifier,
    items: LazyPagingItems<MssEpisode>,
    tabVideoId: String?,
    episodePositionInTab: Int?,
    isPosterAnimationsEnabled: () -> Boolean,
    onEpisodeClicked: (videoId: String, isCurrent: Boolean) -> Unit
) {
    // Item content reads this state's value, so a new current video id reaches each item that is
    // recomposed.
    val tabVideoIdState = rememberUpdatedState(
        newValue = tabVideoId
    )

    val prependState = items.loadState.prepend
    val appendState = items.loadState.append

    val scrollState = remember(episodePositionInTab) {
        LazyListState(
            firstVisibleItemIndex = 0,
            firstVisibleItemScrollOffset = 0
        )
    }

    // The list is recreated for every tab so that it starts at the current episode
    key("s=$episodePositionInTab") {
        // The index is searched only among already loaded items, giving -1 when the current video
        // is not loaded yet. For loaded ids [a, b, c] and tabVideoId c, it is 2, and the list
        // opens at the third episode. A result of -1 is clamped to 0 on the next line.
        val selectedEpisodeIndex = items.itemSnapshotList.items.indexOfFirst { it.videoId == tabVideoId }
        // The initial index applies only on the first composition inside this key. Later changes
        // to selectedEpisodeIndex do not scroll an existing list.
        val listState = rememberLazyListState(maxOf(0, selectedEpisodeIndex), 0)

        LazyColumn(
            modifier = withEpisodePadding(modifier),
            state = listState,
            verticalArrangement = episodeSpacing,
            content = {
                if (prependState !is LoadState.NotLoading) {
                    pagingEdgeItem(
                        scope = this,
                        key = "prepend",
                        loadState = prependState,
                        contentType = "paging_edge",
                        onRetry = { items.retry() }
                    )
                }

                items(count = items.itemCount) { index ->
                    items[index]?.let { episode ->
                        val isTitleEpisode = tabVideoIdState.value == episode.videoId

                        MssEpisodeMolecule(
                            modifier = Modifier.fillParentMaxWidth(),
                            episode = episode,
                            isTitleEpisode = isTitleEpisode,
                            isPosterAnimationsEnabled = isPosterAnimationsEnabled,
                            onEpisodeClicked = {
                                onEpisodeClicked(episode.videoId, isTitleEpisode)
                            }
                        )
                    }
                }

                if (appendState !is LoadState.NotLoading) {
                    // Fixed keys "prepend" and "append" keep the two edge items apart from each
                    // other. Episode items get no explicit key.
                    pagingEdgeItem(
                        scope = this,
                        key = "append",
                        loadState = appendState,
                        contentType = "paging_edge",
                        onRetry = { items.retry() }
                    )
                }
            }
        )
    }
}

/**
 * Adds at most one item to scope: a centered spinner for Loading, or a retry button for Error. Any
 * other state adds nothing.
 */
fun pagingEdgeItem(
    scope: LazyListScope,
    key: String,
    loadState: LoadState,
    contentType: String,
    onRetry: () -> Unit
) {
    if (loadState is LoadState.Loading) {
        scope.item(key = key, contentType = contentType) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
        return
    }
    if (loadState is LoadState.Error) {
        scope.item(key = key, contentType = contentType) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                IconButton(onClick = onRetry) {
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
    }
}

/**
 * The caller's modifier comes first, followed by full size and 12dp bottom padding.
 */
fun withEpisodePadding(modifier: Modifier): Modifier {
    return modifier
        .fillMaxSize()
        .padding(
            bottom = 12.dp
        )
}
