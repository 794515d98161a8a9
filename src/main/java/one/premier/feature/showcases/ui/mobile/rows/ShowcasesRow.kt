/*
 * Renders one horizontally scrolling showcase row with an optional header, and restores and saves
 * its scroll position through the section state and callbacks. ShowcasesRow owns the list state
 * and per-row flags and records the row's top in root coordinates. Once that top is at or below
 * the screen scroll position, it starts impression collection, but only when no impression helper
 * comes from the composition local. ShowcasesLazyRow lays out the items; when a helper exists, it
 * tracks each item's visibility and passes it to content. ShowcaseRowHeader draws the title or a
 * shimmer, and is clickable only when a watch-all item exists.
 */
package one.premier.feature.showcases.ui.mobile.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import gpm.tnt_premier.feature.analytics.impressions.IImpressionHelper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filter
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.compositionlocals.localImpressionHelper
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.icons.arrows.ChevronRight
import one.premier.icons.arrows.IconsArrows
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.video.presentationlayer.collectImpressions

/**
 * Prefix of the list's test tag; the section title is appended, so two rows with the same title
 * share one tag.
 */
const val SHOWCASE_ROW_LIST_TAG: String = "showcase_row_list_tag"

@Composable
fun <T> ShowcasesRow(
    sectionState: RowSectionState<T>,
    items: ImmutableList<ShowcaseItem<T>>,
    rowIndex: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    isPlaceHolderVisible: Boolean,
    onClick: (ShowcaseItem<T>, Int) -> Unit,
    onSaveScrollState: (Int, Int) -> Unit,
    onScrollStarted: (() -> Unit)? = {},
    content: @Composable (ShowcaseItem<T>, Int, Boolean) -> Unit,
) {
    val density = LocalDensity.current
    // Starts at Int.MAX_VALUE so the on-screen check cannot pass before the first real layout
    // writes the top.
    val rowTopPx = remember { mutableIntStateOf(Int.MAX_VALUE) }
    val isPositioned = remember { mutableStateOf(false) }
    // Only ever set to true, because the collector below filters out false; once shown, a row
    // stays shown for this composition.
    val isShownOnScreen = remember { mutableStateOf(false) }
    val impressionHelper: IImpressionHelper? = localImpressionHelper.current

    // The index and offset are read only when the state is first created; later changes to the
    // section's scroll state do not move an existing list.
    val listState: LazyListState =
        rememberLazyListState(
            sectionState.scrollState.firstVisibleItemIndex.value,
            sectionState.scrollState.firstVisibleItemScrollOffset.value,
        )

    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame.
    val isScrollInProgress by
        remember {
            derivedStateOf { listState.isScrollInProgress }
        }

    // Re-runs on each flip, but the callback fires only when scrolling starts, never when it
    // stops; a null callback is skipped.
    LaunchedMainEffect(isScrollInProgress) {
        if (isScrollInProgress) {
            onScrollStarted?.invoke()
        }
    }

    // Null means the effect has not run yet, so the first key is only recorded and the restored
    // scroll position is kept.
    var lastItemsOrderKey by remember { mutableStateOf<String?>(null) }

    // returns the list to its start once the order of the items changes
    LaunchedMainEffect(sectionState.itemsOrderKey.value) {
        // Keys are compared as strings; e.g. "a" then "b" scrolls to item 0, while null then "a"
        // only stores "a". A change from a non-null key to null also scrolls back.
        val itemsOrderKey = sectionState.itemsOrderKey.value?.toString()
        if (lastItemsOrderKey != null && lastItemsOrderKey != itemsOrderKey) {
            listState.scrollToItem(0)
        }
        lastItemsOrderKey = itemsOrderKey
    }

    // Keyed on Unit, so the position is saved only when the row leaves composition, passed as
    // index then offset, matching the pair read at creation.
    DisposableEffect(Unit) {
        onDispose {
            onSaveScrollState(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
            )
        }
    }

    // The header click opens the first watch-all item of any of the three kinds. This is
    // recomputed when placeholder visibility or the items change.
    val watchAllItem =
        remember(isPlaceHolderVisible, items) {
            // The first match in list order wins; with none, the result is null and the header is
            // not clickable.
            items.firstOrNull {
                it is ShowcaseItem.ShowcaseWatchAllButtonItem ||
                    it is ShowcaseItem.ShowcaseWatchAllChannelButtonItem ||
                    it is ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem
            }
        }

    // marks the row as shown once it has been laid out within the scrolled screen area
    LaunchedMainEffect(Unit) {
        // Example: a row top of 1200 with scroll position 800 gives false; once the position
        // reaches 1200 it gives true, and the filter drops any later false.
        snapshotFlow { isPositioned.value && rowTopPx.intValue <= screenScrollPosition.value }
            .filter { it }
            .collect { isShownOnScreen.value = it }
    }

    // With a helper present, impressions are not collected here; visibility is instead reported
    // per item to content.
    if (isShownOnScreen.value && impressionHelper == null) {
        collectImpressions(
            { items.size },
            listState,
            getItem = { index: Int -> items.getOrNull(index) },
            getKey = { index: Int -> "${sectionState.title.value}_${rowIndex}_$index" },
        )
    }

    // onGloballyPositioned runs again whenever the row moves, so rowTopPx follows later layouts.
    Column(
        modifier =
            Modifier
                .padding(vertical = verticalPadding)
                .onGloballyPositioned { coordinates ->
                    rowTopPx.intValue = coordinates.positionInRoot().y.toInt()
                    isPositioned.value = true
                },
    ) {
        // A blank title drops the header, but the 16.dp spacer below is still added.
        if (sectionState.title.value.isNotBlank()) {
            ShowcaseRowHeader(
                modifier =
                    Modifier.conditional(!isSliderVisible) {
                        // Horizontal padding is applied to the header only when the slider is not
                        // visible.
                        padding(horizontal = horizontalPadding)
                    },
                isPlaceHolderVisible = isPlaceHolderVisible,
                title = sectionState.title.value,
                isClickable = watchAllItem != null,
                onClick = {
                    watchAllItem?.let { onClick(it, rowIndex) }
                },
            )
        }

        AtomSpace(16.dp)

        ShowcasesLazyRow(
            listState = listState,
            impressionHelper = impressionHelper,
            sectionState = sectionState,
            items = items,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isSliderVisible,
            isPlaceHolderVisible = isPlaceHolderVisible,
            content = content,
        )
    }
}

@Composable
private fun <T> ShowcasesLazyRow(
    listState: LazyListState,
    impressionHelper: IImpressionHelper?,
    sectionState: RowSectionState<T>,
    items: ImmutableList<ShowcaseItem<T>>,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    isPlaceHolderVisible: Boolean,
    content: @Composable (ShowcaseItem<T>, Int, Boolean) -> Unit,
) {
    // Needed to turn horizontalPadding into pixels inside the layout block.
    val density = LocalDensity.current

    val listModifier =
        Modifier
            .fillMaxWidth()
            .conditional(isSliderVisible) {
                // lets the list reach past the horizontal padding of its parent
                layout { measurable, constraints ->
                    val paddingPx = with(density) { horizontalPadding.roundToPx() }
                    // Widens the max width by both paddings; e.g. 16.dp at density 2 is 32px, so
                    // 64px wider. Compose clamps the reported size to the incoming constraints and
                    // centres the overflow, so the list extends about paddingPx past each side.
                    val placeable = measurable.measure(constraints.offset(horizontal = paddingPx * 2))
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }
            }.testTag(SHOWCASE_ROW_LIST_TAG + sectionState.title.value)

    // contentPadding keeps the first and last items inset by the padding inside the widened list.
    LazyRow(
        modifier = listModifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        userScrollEnabled = !isPlaceHolderVisible,
    ) {
        // Items have no explicit key, so each remembered visibility flag belongs to a position
        // rather than to an item.
        itemsIndexed(items = items) { index, item ->
            var isItemVisible by remember { mutableStateOf(false) }
            // Without a helper, isItemVisible stays false for every item.
            if (impressionHelper != null) {
                LaunchedMainEffect(listState) {
                    // Emits whenever the layout info changes; e.g. when index 5 scrolls into view
                    // this becomes true, and it becomes false again when index 5 leaves.
                    snapshotFlow { listState.layoutInfo.visibleItemsInfo.any { it.index == index } }
                        .collect { isItemVisible = it }
                }
            }
            // The third argument is the per-item visibility flag tracked above.
            content(item, index, isItemVisible)
        }
    }
}

@Composable
private fun ShowcaseRowHeader(
    modifier: Modifier = Modifier,
    isPlaceHolderVisible: Boolean,
    title: String,
    isClickable: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .conditional(isClickable) {
                    // The same isClickable flag controls both the click target and the chevron
                    // below.
                    clickable(onClick = onClick)
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder replaces both the title and the chevron with a fixed 24x150 dp shimmer
        // box.
        if (isPlaceHolderVisible) {
            Box(
                modifier =
                    Modifier
                        .height(24.dp)
                        .width(150.dp)
                        .shimmerEffect(),
            )
        } else {
            Column(
                modifier =
                    Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier =
                        Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f lets a long title wrap to two lines and then ellipsize, leaving
                    // room for the chevron.
                    AtomTextH2(
                        title,
                        Modifier
                            .weight(1f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )

                    if (isClickable) {
                        IconPlaceholder(
                            IconPlaceholderProperties.Size.DP24,
                            IconsArrows.ChevronRight,
                            colorFilter =
                                ColorFilter.tint(
                                    PremierTheme.colors.colorIconContrast,
                                ),
                        )
                    }
                }
            }
        }
    }
}
