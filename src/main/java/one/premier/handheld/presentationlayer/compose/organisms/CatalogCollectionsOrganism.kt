/*
 * Adds the catalog's collections section to a lazy grid. The items it adds depend first on the
 * section state and then, on Success, on the paging load states. Pending adds a shimmering title
 * and placeholder cards. Fail adds one error item. Success adds the real title, then placeholder
 * or real cards depending on the refresh state, then a footer for the append state that shows
 * either a spinner or a retry button. After all of this, a refresh error from the paging items
 * adds one more error item, whatever the section state is. On tablet, header items take two cells,
 * and cards take turns on start and end padding by index.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.components.common.ProcessingViewCompose
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomSecondaryLargeButton
import one.premier.composeatomic.mobile.texts.AtomTextTitle
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.features.catalog.presentationlayer.CatalogHomeViewModel
import one.premier.handheld.presentationlayer.compose.molecules.CatalogCollectionCardMolecule
import one.premier.handheld.presentationlayer.compose.molecules.ErrorMolecule

/**
 * Sets how many placeholder cards are added while the section or its first page loads. Both
 * placeholder branches use it, so the skeleton looks the same in each case.
 */
const val STUB_ITEMS_COUNT = 20

/**
 * This is a LazyGridScope extension and not a composable, so it only registers items, and their
 * content lambdas compose later. It must be called from a lazy grid's content block.
 * collectionsPagingItems may be null: on Success that leaves only the title, because both the
 * refresh and append checks then fall to their empty branches.
 */
fun LazyGridScope.CatalogCollectionsOrganism(
    errorHandler: ErrorHandler,
    collectionsDataState: States<CatalogHomeViewModel.CollectionData>,
    collectionsPagingItems: LazyPagingItems<ResultsItemCardgroup>?,
    isTablet: Boolean,
    onRetryClicked: () -> Unit,
    onDownloadsClicked: () -> Unit,
    onRefreshFinished: () -> Unit,
    onCollectionClicked: (ResultsItemCardgroup) -> Unit,
) {
    val collectionsSpace = if (isTablet) 32.dp else 24.dp
    val defaultPadding = if (isTablet) 54.dp else 16.dp
    // Header items take 2 cells on tablet and 1 on phone, so they fill a row only when the grid
    // has that many columns.
    val fullSpan = if (isTablet) 2 else 1

    when (collectionsDataState) {
        is Pending -> {
            item(
                span = { GridItemSpan(fullSpan) },
            ) {
                Column(
                    modifier = Modifier.padding(start = defaultPadding),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The box is clipped to 12dp corners before the shimmer is drawn, so the
                    // shimmer keeps the rounded shape and the size of the hidden title inside it.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .shimmerEffect()
                    ) {
                        AtomTextTitle(
                            stringResource(id = R.string.collections),
                            Modifier.alpha(0f) //The text is needed only for component size
                        )
                    }
                    // The space under the header is 32dp on tablet and 24dp on phone, the same as
                    // under the real title on Success.
                    AtomSpace(height = collectionsSpace)
                }
            }
            items(
                count = STUB_ITEMS_COUNT,
            ) { index ->
                Column(
                    modifier = if (isTablet) {
                        when {
                            // On tablet, even indices get only start padding and odd ones only end
                            // padding. For example, index 4 gets start 54dp and index 5 gets end
                            // 54dp, so in a two-column grid only the outer edges are padded.
                            index % 2 == 0 -> Modifier.padding(start = defaultPadding)
                            else -> Modifier.padding(end = defaultPadding)
                        }
                    } else {
                        // On phone, each card gets 16dp on both sides.
                        Modifier.padding(horizontal = defaultPadding)
                    },
                    verticalArrangement = Arrangement.Top
                ) {
                    // isPending is true and no collection is passed, so the card draws its
                    // placeholder form.
                    CatalogCollectionCardMolecule(
                        isTablet = isTablet,
                        isPending = true,
                    )
                    AtomSpace(height = 32.dp)
                }
            }
        }

        is Fail -> {
            item(span = { GridItemSpan(fullSpan) }) {
                // A Fail with a null error is given an empty Throwable, so ErrorMolecule always
                // gets an exception. Retry here goes to the caller's onRetryClicked, not to the
                // paging items.
                ErrorMolecule(
                    e = collectionsDataState.error ?: Throwable(),
                    errorHandler = errorHandler,
                    onRetryClicked = { onRetryClicked() },
                    onDownloadsClicked = { onDownloadsClicked() }
                )
            }
        }

        is Success -> {
            item(
                span = { GridItemSpan(fullSpan) },
            ) {
                Column(
                    modifier = Modifier.padding(start = defaultPadding),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title text comes from the sectionInfo of the Success result.
                    AtomTextTitle(collectionsDataState.result.sectionInfo.title, Modifier)
                    AtomSpace(height = collectionsSpace)
                }
            }

            // The refresh state picks which cards to add. When it is null or Error, no cards are
            // added here, and an Error is handled by the check after the outer when.
            when (collectionsPagingItems?.loadState?.refresh) {
                is LoadState.Loading -> {
                    items(
                        count = STUB_ITEMS_COUNT,
                    ) { index ->
                        Column(
                            modifier = if (isTablet) {
                                when {
                                    index % 2 == 0 -> Modifier.padding(start = defaultPadding)
                                    else -> Modifier.padding(end = defaultPadding)
                                }
                            } else {
                                Modifier.padding(horizontal = defaultPadding)
                            },
                            verticalArrangement = Arrangement.Top
                        ) {
                            CatalogCollectionCardMolecule(
                                isTablet = isTablet,
                                isPending = true,
                            )
                            AtomSpace(height = 32.dp)
                        }
                    }
                }

                is LoadState.NotLoading -> {
                    // This runs while items are being registered. It is called every time this
                    // function runs with refresh NotLoading, not just once per refresh, so the
                    // callback must cope with repeated calls.
                    onRefreshFinished()
                    items(
                        count = collectionsPagingItems.itemCount,
                    ) { index ->
                        val item = collectionsPagingItems[index]
                        // A null entry adds an empty item and is not skipped, so the paging
                        // indices, and with them the column parity, stay lined up with the grid
                        // positions.
                        if (item != null)
                            Column(
                                modifier =
                                if (isTablet) {
                                    when {
                                        // Uses the same even/odd padding rule as the placeholders,
                                        // keyed on the paging index.
                                        index % 2 == 0 -> {Modifier.padding(start = defaultPadding)}
                                        else -> Modifier.padding(end = defaultPadding)
                                    }
                                } else {
                                    Modifier.padding(horizontal = defaultPadding)
                                },
                                verticalArrangement = Arrangement.Top
                            ) {
                                // The card reports a nullable collection when clicked, and a null
                                // one is dropped here.
                                CatalogCollectionCardMolecule(
                                    collection = item,
                                    isTablet = isTablet,
                                    onCollectionClicked = {
                                        if (it != null) onCollectionClicked(it)
                                    },
                                )
                                AtomSpace(height = 32.dp)
                            }
                    }
                }

                else -> Unit
            }

            // The append state controls the footer. Loading shows a spinner, Error shows a retry
            // button, and NotLoading or a null state adds nothing.
            when (collectionsPagingItems?.loadState?.append) {
                LoadState.Loading -> {
                    item(
                        span = { GridItemSpan(fullSpan) },
                    ) {
                        CollectionLoadingStateMolecule()
                    }
                }

                is LoadState.Error -> {
                    item(span = { GridItemSpan(fullSpan) }) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            AtomSecondaryLargeButton(
                                text = ButtonContentState.MessageRes(R.string.kit_caption_stub_retry),
                                state = ButtonState.Active,
                                onClick = { collectionsPagingItems.retry() },
                            )
                            AtomSpace(height = 32.dp)
                        }
                    }
                }

                else -> {}
            }
        }

        else -> Unit
    }

    // A failed refresh of the paged collections is shown whatever the section state is
    val refreshState = collectionsPagingItems?.loadState?.refresh
    // This check sits outside the section-state when, so a Fail section with a failed refresh
    // shows two error items one after the other.
    if (refreshState is LoadState.Error) {
        item(span = { GridItemSpan(fullSpan) }) {
            // Retry here refreshes the paging items from the start instead of calling
            // onRetryClicked.
            ErrorMolecule(
                e = refreshState.error,
                errorHandler = errorHandler,
                onRetryClicked = { collectionsPagingItems?.refresh() },
                onDownloadsClicked = { onDownloadsClicked() }
            )
        }
    }
}

// Loading footer: progress indicator followed by a spacer
@Composable
private fun CollectionLoadingStateMolecule() {
    // Fills the width and centres the progress view, then adds the same 32dp gap that follows each
    // card.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProcessingViewCompose()
        AtomSpace(32.dp)
    }
}
