/*
 * Draws a paged grid of catalog results. The refresh state of the shared LazyPagingItems chooses
 * the grid body: skeleton cards, the real cards, or an empty-result message. The append state
 * chooses an optional full-width footer with a spinner or a retry button. A LaunchedEffect sets
 * showEmptyResult 500 ms after the empty, settled state is reached. The body reads that flag to
 * switch from skeletons to the message. Card clicks go back through onCardItemClick, and
 * hasSubscription reaches each card through LocalHasSubscription.
 */
package one.premier.handheld.presentationlayer.compose.organisms

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.R as kitR
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.delay
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonContentState
import one.premier.composeatomic.atomicdesign.atoms.buttons.ButtonState
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.buttons.AtomSecondaryLargeButton
import one.premier.composeatomic.mobile.texts.AtomTextAccentL
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription
import one.premier.handheld.presentationlayer.compose.molecules.catalog.CatalogResultItemMolecule

/**
 * When items is null, both when blocks take their else branch and scrolling is off, so the grid
 * stays empty.
 */
@Composable
fun CatalogResultsOrganism(
    items: LazyPagingItems<ResultsItemCardgroup>?,
    isTablet: Boolean,
    hasSubscription: Boolean,
    onCardItemClick: (item: ResultsItemCardgroup) -> Unit
) {
    val emptyResultText = stringResource(R.string.catalog_empty_result_message_mobile)
    // The flag is remembered without keys, so it survives recomposition, and it starts false. The
    // first frames of an empty list therefore show skeletons, not the message.
    var showEmptyResult by remember { mutableStateOf(false) }

    // This count sets the columns and is also the span that makes the message and footer rows full
    // width.
    val itemPerRow = if(isTablet) 4 else 2
    // Show the empty message only after a short delay, once the refresh has settled
    LaunchedEffect(items, items?.loadState?.refresh is LoadState.NotLoading, items?.itemCount == 0) {
        // The effect is keyed on the items and two Booleans, so it restarts when the items change,
        // when refresh enters or leaves NotLoading, or when the list turns empty or non-empty, not
        // on every item count change. Resetting first hides an earlier empty
        // message as soon as that happens.
        showEmptyResult = false
        // If a key changes within these 500 ms, the coroutine is cancelled and the flag stays
        // false. A brief empty state never shows the message.
        delay(500)
        // Live state is read again after the delay instead of trusting the key values. For
        // example, a refresh that ends with 0 items sets the flag to true half a second later.
        showEmptyResult = items?.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(itemPerRow),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = items?.loadState?.refresh is LoadState.NotLoading
    ) {

        // A refresh Error takes the else branch, so the body is empty and only an append footer
        // may appear.
        when(items?.loadState?.refresh) {
            is LoadState.NotLoading -> {

                if(showEmptyResult) {
                    item(
                        span = {
                            GridItemSpan(itemPerRow)
                        }
                    ) {
                        AtomTextAccentL(
                            text = emptyResultText,
                            modifier = Modifier.padding(top = 16.dp),
                            color = Color(0xFFBDBDBD),
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // When refresh is done but the list is empty and the delay has not yet
                    // elapsed, 20 skeleton cards fill the grid so it does not flash blank.
                    if(!showEmptyResult && (items?.itemCount ?: 0) == 0){
                        items(20) {
                            CatalogResultItemMolecule(imageUrl = null, title = null, rating = null, subtitle = null, ageRating = null, isLoading = true)
                        }
                    } else {
                        // Reading items[index] tells Paging which positions are being shown, and
                        // that is what triggers append loads near the end of the list.
                        items(items?.itemCount ?: 0) {
                            val item = items?.get(it)

                            // A slot whose item is not yet loaded returns null and is left as an
                            // empty cell.
                            item?.run {
                                val poster = objectApi?.picture
                                val title = objectApi?.name
                                val rating = findRating()?.rating
                                val mainGenre = findMainGenre()?.name
                                val ageRange = objectApi?.ageRestriction

                                // Each card reads the subscription flag from this local rather
                                // than from a parameter.
                                CompositionLocalProvider(LocalHasSubscription provides hasSubscription) {
                                    CatalogResultItemMolecule(
                                        modifier = Modifier
                                            .clickable { onCardItemClick(item) },
                                        imageUrl = poster,
                                        title = title,
                                        rating = rating,
                                        subtitle = mainGenre,
                                        ageRating = ageRange,
                                        labels = labels,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            is LoadState.Loading -> {
                // A refresh in progress always shows 20 skeletons, even if earlier items are
                // present.
                items(20) {
                    CatalogResultItemMolecule(imageUrl = null, title = null, rating = null, subtitle = null, ageRating = null, isLoading = true)
                }
            }
            else -> {}
        }

        // The footer follows the append state alone, so it can appear under either the skeletons
        // or the real cards.
        when(items?.loadState?.append) {
            is LoadState.Loading -> {
                item(
                    span = {
                        GridItemSpan(itemPerRow)
                    }
                ) {

                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(36.dp),
                            strokeWidth = 3.dp
                        )
                    }
                }
            }
            is LoadState.Error -> {
                // A failed append shows a full-width retry row instead of more cards.
                item(
                    span = {
                        GridItemSpan(itemPerRow)
                    }
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AtomSecondaryLargeButton(
                            content = ButtonContentState.MessageRes(kitR.string.kit_caption_stub_retry),
                            state = ButtonState.Active,
                            onClick = { items?.retry() }
                        )

                        // Adds space below the button so it does not sit at the bottom edge of the
                        // grid.
                        AtomSpace(
                            height = 32.dp
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
