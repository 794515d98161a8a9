/*
 * Renders one horizontal showcase section: a header with the section title and an optional arrow,
 * then a LazyRow of caller-drawn cards. Impressions are tracked in one of two ways. If
 * LocalImpressionHelper supplies a helper, each card with data reports itself once 95% visible.
 * Otherwise, once the screen scroll position reaches the row's measured root y, collectImpressions
 * watches the row's LazyListState and ShowcasesItemMapper sends the impressions. The row's
 * position is written during layout by onGloballyPositioned and read by a snapshotFlow inside a
 * LaunchedEffect.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.premier.component.presnetationlayer.misc.onComponentVisible
import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.impressions.CardImpressionData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextH2
import one.premier.composeatomic.modifiers.shimmerEffect
import one.premier.composeatomic.theme.PremierTheme
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.presentationlayer.compositionlocals.LocalImpressionHelper
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionState
import one.premier.handheld.presentationlayer.compose.extensions.conditional
import one.premier.handheld.presentationlayer.objects.ShowcasesItemMapper
import one.premier.ui.core.localcomposition.localDeviceScreenConfiguration as LocalDeviceScreenConfiguration
import one.premier.video.presentationlayer.collectImpressions
import kotlin.math.roundToInt

/**
 * sectionState.rowState is cast to LazyListState in two places, so any other state type throws
 * ClassCastException at composition. The index argument is the row's own index; it is passed to
 * onClick and to sendImpression.
 */
@Composable
internal fun <T> ShowcasesRow(
    sectionState: RowSectionState<T>,
    items: ImmutableList<ShowcaseItem<T>>,
    index: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isWide: Boolean,
    isLoading: Boolean,
    onClick: (ShowcaseItem<T>, Int) -> Unit,
    content: @Composable (ShowcaseItem<T>, Int) -> Unit,
) {
    val density = LocalDensity.current
    val mapper = remember { ShowcasesItemMapper() }

    // Holds the row's top edge as a root y coordinate in whole pixels. It stays 0 until the first
    // layout pass reports a position.
    val rowPosition = remember { mutableIntStateOf(0) }
    // Only ever set from false to true, so once the row has been reached it counts as visible
    // until the composable leaves the composition.
    var isRowVisible by remember { mutableStateOf(false) }

    val impressionHelper =
        LocalImpressionHelper.current
    // Recomputed when isLoading or items change.
    val watchAllItem =
        remember(isLoading, items) {
            // Picks the first item of any of the three watch-all kinds. A null result hides the
            // header arrow and leaves the header unclickable.
            items.firstOrNull {
                it is ShowcaseItem.ShowcaseWatchAllButtonItem ||
                    it is ShowcaseItem.ShowcaseWatchAllChannelButtonItem ||
                    it is ShowcaseItem.ShowcaseWatchAllCollectionsButtonItem
            }
        }

    // Marks the row as visible once the screen has been scrolled to it
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit and never restarts; it sees new values because snapshotFlow
        // re-reads both states. For example, with a scroll of 800 and a row at 600, the flow emits
        // true, and distinctUntilChanged plus filter let only false-to-true changes set the flag.
        snapshotFlow { screenScrollPosition.value >= rowPosition.intValue }
            .distinctUntilChanged()
            .filter { it }
            .collect {
                isRowVisible = true
            }
    }

    // With a helper present, cards report through onComponentVisible instead, so only one
    // impression path is active at a time.
    if (isRowVisible && impressionHelper == null) {

        // Positions from the list state index into the current items, which the mapper turns into
        // impressions. Sending also receives the section state and the row index.
        collectImpressions(
            items = { items },
            listState = sectionState.rowState as LazyListState,

            impressionMapper = { position ->
                mapper.map(items[position])
            },

            onImpression = { impression ->
                mapper.sendImpression(impression, sectionState, index)
            },
        )
    }

    Column(
        modifier =
            Modifier
                .padding(
                    vertical = verticalPadding,
                )

                .onGloballyPositioned {
                    // Rounded to pixels so it can be compared directly with screenScrollPosition,
                    // which therefore has to use the same root-pixel scale.
                    rowPosition.intValue = it.positionInRoot().y.roundToInt()
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        /* ROW HEADER */
        ShowcaseRowHeader(
            modifier =
                Modifier.conditional(!isWide) {
                    // In wide mode the header is not padded; only the LazyRow's content padding
                    // insets the cards.
                    padding(horizontal = horizontalPadding)
                },
            isLoading = isLoading,
            title = sectionState.title,
            hasItem = watchAllItem != null,
            onWatchAll = { watchAllItem?.let { onClick(it, index) } },
        )
        AtomSpace(16.dp)
        /* ROW ITEMS */
        LazyRow(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .conditional(isWide) {
                        // Widens the row by the horizontal padding in pixels; at density 2, 16dp
                        // adds 32px beyond the parent's max width.
                        increaseLazyRowHorizontalOffset(with(density) { horizontalPadding.roundToPx() })
                    },
            state = sectionState.rowState as LazyListState,
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            userScrollEnabled = !isLoading,
        ) {
            items(items.size) { position ->
                val item = items[position]
                val cardData = item.item
                val cardModifier =
                    if (impressionHelper != null && cardData != null) {
                        // Only cards with non-null data get visibility tracking, which fires at a
                        // 0.95 visible fraction and carries the card's position.
                        Modifier.onComponentVisible(
                            CardImpressionData(cardData, position),
                            { impressionHelper.onItemVisible(sectionState, it) },
                            0.95f,
                        )
                    } else {
                        Modifier
                    }
                Box(
                    modifier = cardModifier,
                ) {
                    content(item, position)
                }
            }
        }
    }
}

/**
 * Measures the content with a max width raised by horizontalOffset pixels, reports the resulting
 * larger size, and places the content at the start origin. Because placeRelative is used, the
 * placement is mirrored in right-to-left layouts.
 */
internal fun Modifier.increaseLazyRowHorizontalOffset(horizontalOffset: Int): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints.copy(maxWidth = constraints.maxWidth + horizontalOffset))

        layout(
            width = placeable.width,
            height = placeable.height,
        ) {
            placeable.placeRelative(
                x = 0,
                y = 0,
            )
        }
    }

@Suppress("SameParameterValue")
@Composable
private fun ShowcaseRowHeader(
    modifier: Modifier,
    isLoading: Boolean,
    title: String,
    hasItem: Boolean,
    onWatchAll: () -> Unit,
) {
    val isTablet = LocalDeviceScreenConfiguration.current.isTablet
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .conditional(hasItem) {
                    // The whole header row acts as the watch-all target, not just the arrow.
                    clickable(onClick = onWatchAll)
                },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // While loading, a 150 by 24 dp shimmer block replaces both the title and the arrow.
        if (isLoading) {
            Box(
                Modifier.height(24.dp).width(150.dp).shimmerEffect(),
            )
        } else {
            AtomTextH2(
                title,
                Modifier
                    .align(Alignment.CenterVertically),
            )
            if (hasItem) {
                Icon(
                    modifier =
                        Modifier
                            .conditional(isTablet) {
                                size(32.dp)
                            }
                            .size(24.dp),
                    painter = painterResource(R.drawable.icon_arrow_right),
                    contentDescription = null,
                    tint = PremierTheme.colors.colorIconContrast,
                )
            }
        }
    }
}
