/*
 * Shows the player's horizontal row of season chips, chosen by the seasons load state: a
 * selectable, scrollable row on success, shimmering placeholder chips while pending, and nothing
 * on failure. On success the row opens scrolled to the selected season. Tapping a chip reports its
 * season number to the caller, then launches a scroll on a main coroutine scope so the tapped chip
 * lies fully in view, 8 dp inside the row edges. Both rows share the same padding and spacing, so
 * the placeholders take the same layout as the real chips.
 */
package one.premier.features.player.mss

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import one.premier.base.compose.runtime.effect.rememberMainCoroutineScope
import one.premier.features.player.R
import one.premier.features.player.data.states.MssSeason
import one.premier.features.player.data.states.MssUiState
import one.premier.ui_core.shimmer.shimmer

@Composable
internal fun MssSeasonsOrganism(
    modifier: Modifier = Modifier,
    mssUiState: MssUiState,
    onSeasonClicked: (number: Int) -> Unit,
) {
    val mssState = mssUiState.mssState
    // The success row reads seasons and selection from mssState, while the pending row takes its
    // size from seasonsCount on the outer ui state.
    when (mssState.seasonsLoadState) {
        is Success -> SeasonsRowSuccess(
            modifier = modifier,
            seasons = mssState.seasons,
            selectedSeason = mssState.selectedSeason,
            onSeasonClicked = onSeasonClicked,
        )

        is Pending -> SeasonsRowPending(
            modifier = modifier,
            count = mssUiState.seasonsCount,
        )

        is Fail -> {
            // Nothing is shown when loading the seasons failed.
        }
    }
}

@Composable
private fun SeasonsRowSuccess(
    modifier: Modifier,
    seasons: ImmutableList<MssSeason>,
    selectedSeason: Int?,
    onSeasonClicked: (number: Int) -> Unit,
) {
    // indexOfFirst gives -1 when no season matches, which includes a null selection, and
    // coerceAtLeast(0) turns that into the first chip. For seasons 1, 2, 3 with season 3 selected,
    // the index is 2.
    val initialIndex = remember(seasons, selectedSeason) {
        seasons.indexOfFirst { season ->
            selectedSeason != null && season.number == selectedSeason
        }.coerceAtLeast(0)
    }

    // The initial index is used only when the list state is first created, so a later change of
    // selection does not scroll the row by itself.
    val listState = rememberLazyListState(initialIndex)
    val density = LocalDensity.current
    // This is computed once, with the density from the first composition, and matches the 8 dp
    // spacing between chips.
    val spacerPx = remember {
        with(density) { 8.dp.roundToPx() }
    }
    val coroutineScope = rememberMainCoroutineScope()

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = seasonsRowPadding,
        horizontalArrangement = seasonsRowSpacing,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            itemsIndexed(seasons) { index, season ->
                MssSeasonChipMolecule(
                    modifier = Modifier
                        .clickable {
                            // The callback runs first. The scroll then runs in a coroutine and
                            // reads the row's layout info at that moment.
                            onSeasonClicked(season.number)
                            coroutineScope.launch {
                                ensureItemVisible(listState, index, spacerPx)
                            }
                        }
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    textPadding = MssDefaults.MssSeasonTextPadding,
                    isSelected = season.number == selectedSeason,
                    text = stringResource(R.string.player_mss_season_tab_title, season.number.toString()),
                )
            }
        }
    )
}

/**
 * Scrolls the list so that the visible item at [index] lies fully inside the viewport,
 * keeping [padding] pixels from its edges. Items that are not visible are left alone.
 */
internal suspend fun ensureItemVisible(state: LazyListState, index: Int, padding: Int) {
    // Only a chip that is currently laid out can be measured, so an index outside the visible
    // items returns without scrolling.
    val info = state.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    val itemStart = info.offset
    val itemEnd = info.offset + info.size
    val viewportStart = state.layoutInfo.viewportStartOffset + padding
    val viewportEnd = state.layoutInfo.viewportEndOffset - padding
    // A negative delta scrolls back and a positive one forward. With the viewport starting at 0
    // and padding 24, an item at offset 10 gives 10 - 24 = -14, so it lands at 24. The start check
    // comes first, so it wins for an item wider than the padded viewport.
    val delta: Float? = when {
        itemStart < viewportStart -> (itemStart - viewportStart).toFloat()
        itemEnd > viewportEnd -> (itemEnd - viewportEnd).toFloat()
        else -> null
    }
    if (delta != null) {
        state.animateScrollBy(delta)
    }
}

@Composable
private fun SeasonsRowPending(
    modifier: Modifier,
    count: Int,
) {
    // At least one placeholder is shown, even when the count is zero or negative.
    val itemCount = maxOf(count, 1)
    LazyRow(
        modifier = modifier,
        contentPadding = seasonsRowPadding,
        horizontalArrangement = seasonsRowSpacing,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            repeat(itemCount) {
                // Each placeholder has empty text, so its size comes from the text padding alone.
                item {
                    MssSeasonChipMolecule(
                        modifier = Modifier
                            .shimmer()
                            .wrapContentHeight()
                            .wrapContentWidth(),
                        textPadding = MssDefaults.MssSeasonTextPadding,
                        isSelected = false,
                        text = "",
                    )
                }
            }
        },
    )
}

/**
 * Both rows use this 16 dp inset at their left and right ends.
 */
private val seasonsRowPadding = PaddingValues(
    horizontal = 16.dp,
)
private val seasonsRowSpacing = Arrangement.spacedBy(8.dp)
