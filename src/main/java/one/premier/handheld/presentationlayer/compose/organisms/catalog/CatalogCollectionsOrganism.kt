/*
 * Adds the catalog's collections section to a lazy grid, choosing its content from the overall
 * screen state and from the paging load states. While the overall state is pending, it emits a
 * shimmering title and a fixed number of placeholder cards. Once that state succeeds, it emits the
 * real section title, then either placeholder cards (while the first page refreshes) or the paged
 * card groups. After those come an append loader or a retry button. A refresh error adds an error
 * block whatever the overall state is.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems

import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler

import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomSecondaryLargeButton
import one.premier.composeatomic.mobile.texts.AtomTextTitle
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.catalog.presentationlayer.CatalogHomeController
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogCollectionCardMolecule
import one.premier.handheld.presentationlayer.compose.molecules.catalog.ErrorMolecule

/**
 * Number of placeholder cards shown before real card groups are available; both placeholder
 * branches below use it.
 */
const val STUB_ITEMS_COUNT = 20

/**
 * Emits grid items instead of drawing directly, so the caller's grid should have as many columns
 * as chosen below (2 on tablet, 1 on phone) for the full-row items to fill a row.
 */
internal fun LazyGridScope.catalogCollectionsOrganism(
    errorHandler: ErrorHandler,
    collectionsDataState: States<CatalogHomeController.CollectionData>,
    collectionsPagingItems: LazyPagingItems<ResultsItemCardgroup>?,
    isTablet: Boolean,
    onDownloadsClicked: () -> Unit,
    onRefreshFinished: () -> Unit,
    onCollectionClicked: (ResultsItemCardgroup, index: Int) -> Unit,
) {
    // Full-width items span every column of the grid
    val columns = if (isTablet) 2 else 1
    // Shared by the title, loader, retry and error items so each takes a whole row instead of one
    // column.
    val itemSpan: LazyGridItemSpanScope.() -> GridItemSpan = {
        GridItemSpan(columns)
    }
    val sectionHeight = if (isTablet) 32.dp else 24.dp
    val sectionStartPadding = if (isTablet) 54.dp else 16.dp
    // Any state other than Pending or Success emits nothing from this block; only the
    // refresh-error check after it can still add an item.
    when (collectionsDataState) {
        is Pending -> {
            item(span = itemSpan) {
                Column(modifier = Modifier.padding(start = sectionStartPadding)) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .shimmerEffect(),
                    ) {
                        // The title is drawn fully transparent so the shimmer box takes the real
                        // title's size, keeping the layout height close to the loaded state.
                        AtomTextTitle(
                            modifier = Modifier.alpha(0f),
                            text = stringResource(R.string.collections),
                            color = PremierTheme.colors.colorText,
                        )
                    }
                    AtomSpace(height = sectionHeight)
                }
            }
            items(count = STUB_ITEMS_COUNT) {
                // On tablet, items fill the two columns row by row, so index parity gives the
                // column: even indices sit on the left and get start padding, odd ones get end
                // padding (index 3 gets end = 54.dp).
                val itemModifier = if (isTablet) {
                    if (it % 2 == 0) {
                        Modifier.padding(start = 54.dp)
                    } else {
                        Modifier.padding(end = 54.dp)
                    }
                } else {
                    Modifier.padding(horizontal = 16.dp)
                }
                Column(modifier = itemModifier) {
                    CatalogCollectionCardMolecule(
                        isTablet = isTablet,
                        isPending = true,
                    )
                    AtomSpace(height = 32.dp)
                }
            }
        }
        is Success -> {
            item(
                span = itemSpan,
            ) {
                Column(
                    modifier = Modifier.padding(start = sectionStartPadding),
                ) {
                    AtomTextTitle(
                        text = collectionsDataState.result.sectionInfo.title,
                        modifier = Modifier,
                    )
                    AtomSpace(height = sectionHeight)
                }
            }
            // If the paging items are null, neither branch runs and only the section title is
            // shown.
            if (collectionsPagingItems?.loadState?.refresh is LoadState.Loading) {
                items(count = STUB_ITEMS_COUNT) {
                    val itemModifier = if (isTablet) {
                        if (it % 2 == 0) {
                            Modifier.padding(start = 54.dp)
                        } else {
                            Modifier.padding(end = 54.dp)
                        }
                    } else {
                        Modifier.padding(horizontal = 16.dp)
                    }
                    Column(modifier = itemModifier) {
                        CatalogCollectionCardMolecule(
                            isTablet = isTablet,
                            isPending = true,
                        )
                        AtomSpace(height = 32.dp)
                    }
                }
            } else if (collectionsPagingItems?.loadState?.refresh is LoadState.NotLoading) {
                // Called directly while items are declared, so it runs every time this scope is
                // rebuilt with refresh not loading, not just once.
                onRefreshFinished()
                items(
                    count = collectionsPagingItems.itemCount,
                    key = { index -> "${collectionsPagingItems.peek(index)?.hashCode()}_$index" },
                ) { index ->
                    val cardGroup = collectionsPagingItems[index]
                    // A slot whose data has not arrived yet emits nothing, leaving an empty cell
                    // rather than a placeholder.
                    if (cardGroup != null) {
                        val itemModifier = if (isTablet) {
                            if (index % 2 == 0) {
                                Modifier.padding(start = 54.dp)
                            } else {
                                Modifier.padding(end = 54.dp)
                            }
                        } else {
                            Modifier.padding(horizontal = 16.dp)
                        }
                        Column(
                            modifier = itemModifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            CatalogCollectionCardMolecule(
                                cardGroup = cardGroup,
                                isTablet = isTablet,
                                onCollectionClicked = { onCollectionClicked(it, index) },
                            )
                            AtomSpace(height = 32.dp)
                        }
                    }
                }
            }
            // The append state is checked independently of refresh, so a loader or retry button
            // for the next page can follow the items already shown.
            if (collectionsPagingItems?.loadState?.append is LoadState.Loading) {
                item(span = itemSpan) {
                    LoadingCollectionItem()
                }
            } else if (collectionsPagingItems?.loadState?.append is LoadState.Error) {
                item(span = itemSpan) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AtomSecondaryLargeButton(
                            content = ButtonContentState.MessageRes(resId = R.string.kit_caption_stub_retry),
                            state = ButtonState.Active,
                            onClick = { collectionsPagingItems.retry() },
                        )
                        AtomSpace(height = 32.dp)
                    }
                }
            }
        }
        else -> Unit
    }
    // Read outside the when so a failed first load is reported even while the overall state is
    // Pending or another state.
    val refreshState = collectionsPagingItems?.loadState?.refresh
    if (refreshState is LoadState.Error) {
        item(span = itemSpan) {
            ErrorMolecule(
                throwable = refreshState.error,
                errorHandler = errorHandler,
                action = { collectionsPagingItems?.refresh() },
                subaction = { onDownloadsClicked() },
            )
        }
    }
}
