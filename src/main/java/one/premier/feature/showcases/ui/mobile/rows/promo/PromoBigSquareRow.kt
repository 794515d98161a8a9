/*
 * Shows a promo section as an endless horizontal carousel of square cards that snaps to the
 * centre, where each card shrinks the farther it sits from the centre. The public row reloads the
 * section on every resume and draws content only while the section is Pending or Success. Two
 * effects share one LazyStateSnapshot: one records the item that settles after a scroll as shown
 * and, outside the content-details context, sends a banner impression; the other clears those
 * records when the loaded list of ids changes. Leaving the context also clears them, because the
 * snapshot is rebuilt whenever isContentDetails changes.
 */
package one.premier.feature.showcases.ui.mobile.rows.promo

import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.premier.component.presentationlayer.misc.onComponentVisible
import gpm.tnt_premier.feature.analytics.Analytics
import gpm.tnt_premier.feature.analytics.events.content.impessions.AbstractImpressionEvent
import gpm.tnt_premier.feature.analytics.events.content.impessions.ContentElementShowBannerEvent
import gpm.tnt_premier.objects.ResultsItemPromo
import gpm.tnt_premier.uikit.R
import kotlin.math.abs
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import valvovia.LazyStateSnapshot
import valvovia.PromoImpressionContext
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.composables.CircularRow
import one.premier.base.composekit.presentationlayer.composables.circularItemsIndexed
import one.premier.base.composekit.presentationlayer.composables.rememberCircularRowState
import one.premier.base.composekit.presentationlayer.modifiers.scaleSize
import one.premier.base.composekit.presentationlayer.utils.rememberRowWithScalingItemsCenterSnapProvider
import one.premier.composeatomic.modifiers.conditional
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionController
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState

@Composable
fun PromoBigSquareRow(
    promoSectionController: PromoSectionController,
    isBannerImpressionEnabled: Boolean,
    isContentImpressionEnabled: Boolean,
    sectionState: PromoSectionState,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isEnabled: Boolean,
    loadSection: () -> Unit,
    onClick: (ShowcaseItem<*>, Int) -> Unit
) {
    // Runs on every ON_RESUME, including the first one and each return to the screen, so the
    // section is requested again each time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        loadSection()
    }
    // For any state other than Success or Pending, nothing is drawn and the row takes up no space.
    when (sectionState.sectionItemState.value) {
        is Success, is Pending -> {
            PromoBigSquareRowContent(
                controller = promoSectionController,
                isBannerImpressionEnabled = isBannerImpressionEnabled,
                isContentImpressionEnabled =
                isContentImpressionEnabled,
                state = sectionState,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                isEnabled = isEnabled,
                onClick = onClick
            )
        }

        else -> Unit
    }
}


@Composable
private fun PromoBigSquareRowContent(
    controller: PromoSectionController,
    isBannerImpressionEnabled: Boolean,
    isContentImpressionEnabled: Boolean,
    state: PromoSectionState,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isEnabled: Boolean,
    onClick: (ShowcaseItem<*>, Int) -> Unit
) {
    // When the state yields no item list, the pending items are laid out instead, so placeholder
    // cards fill the row.
    val items = state.sectionItemState.value.getOrNull() ?: state.pendingItems

    // Keyed on both flags, so the same context object survives recomposition, and a new one is
    // built when either flag changes; that restarts the effects keyed on it.
    val impressionContext = remember(
        isBannerImpressionEnabled,
        isContentImpressionEnabled
    ) {
        PromoImpressionContext(isBannerImpressionEnabled, isContentImpressionEnabled)
    }
    // The snapshot is keyed on isContentDetails, so switching context starts with empty shown-id
    // sets.
    val impressionTrackingState = rememberPromoTrackingState(impressionContext)

    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val itemSize = dimensionResource(id = R.dimen.promo_height)
    // With a promo_scale_factor of 0.8 this gives 0.2, which is the largest fraction a card loses
    // away from the centre.
    val scaleFraction = rememberScaleFraction(context)

    // Initial offset that puts the first item in the middle of the screen
    val listState = rememberCircularRowState {
        // Example: a 360dp screen and a 240dp item give -(120dp) in pixels, a negative start
        // offset that shifts the first item right by half the free width.
        with(density) {
            -((configuration.screenWidthDp.dp - itemSize) / 2).roundToPx()
        }
    }
    val layoutInfo = rememberRowWithScalingItemsCenterSnapProvider(listState, scaleFraction)
    val flingBehavior = rememberSnapFlingBehavior(layoutInfo)

    PromoTrackingResetEffect(
        impressionContext = impressionContext,
        impressionTrackingState = impressionTrackingState,
        sectionState = state
    )

    PromoShowTrackingEffect(
        controller = controller,
        listState = listState,
        sectionState = state,
        items = items,
        impressionContext = impressionContext,
        impressionTrackingState = impressionTrackingState
    )

    CircularRow(
        Modifier
            .padding(vertical = verticalPadding)
            .height(itemSize)
            .fillMaxWidth()
            .onComponentVisible(
                // The modifier reports only passes where at least 80% of the row is visible, so
                // the sets below are never cleared here.
                true,
                { isVisible: Boolean ->
                    if (!isVisible) {
                        // Dropping both sets means the promos count as new again the next time the
                        // row is reported as not hidden.
                        impressionTrackingState.shownBannerIds = emptySet()
                        impressionTrackingState.shownContentIds = emptySet()
                    }
                },
                0.8f
            )
            .conditional(isEnabled) {
                // Stretches the row over the horizontal padding of the parent
                val offset = with(density) { horizontalPadding.roundToPx() }
                // Measuring with 2*offset of extra width while reporting the original width lets
                // the row spill past both paddings without growing in the parent. Example: 32px of
                // padding and a 328px constraint measure 392px, report 328px and place at -32px.
                layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints.offset(horizontal = offset * 2))
                    layout(placeable.width - offset * 2, placeable.height) {
                        placeable.place(-offset, 0)
                    }
                }
            },
        listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        flingBehavior = flingBehavior
    ) {
        circularItemsIndexed(items) { index, itemIndex, item ->
            val itemModifier = Modifier.scaleSize(itemSize) {
                // Reads the live layout, so each card's scale follows the scroll position.
                val listLayoutInfo = listState.layoutInfo
                val itemInfo = listLayoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                if (itemInfo == null) {
                    // A card that is not in the visible layout gets the smallest scale.
                    1f - scaleFraction
                } else {
                    val viewportCenter =
                        (listLayoutInfo.viewportStartOffset + listLayoutInfo.viewportEndOffset) / 2f
                    val itemCenter = itemInfo.offset + itemInfo.size / 2f
                    // The distance is measured in item widths and capped at 1. Example: a viewport
                    // of 0..1000 has its centre at 500, and an item at offset 600 with size 300
                    // has its centre at 750; that gives 250/300 ≈ 0.83, so with a fraction of 0.2
                    // the scale is about 0.83.
                    val distance = (abs(viewportCenter - itemCenter) / itemInfo.size).coerceIn(0f, 1f)
                    1f - scaleFraction * distance
                }
            }

            // Lets the card show its pending look while placeholder items are displayed.
            val isPendingState = state.sectionItemState.value is Pending
            val ageLabel = item.item?.ageRestriction
            val rating = item.item?.rating?.rating ?: 0.0f
            // The three labels are recomputed only when labelsPromo changes.
            val temporaryLabel = remember(item.item?.labelsPromo) { item.item?.temporaryLabel }
            val monetizationLabel = remember(item.item?.labelsPromo) { item.item?.monetizationLabel }
            val logoLabel = remember(item.item?.labelsPromo) { item.item?.logoLabel }
            // Uses the 600x600 iconic poster when present, otherwise the generic picture.
            val posterUrl = item.item?.pictures?.gIconicPoster600x600 ?: item.item?.picture

            PromoCard(
                itemModifier,
                isPendingState,
                ageLabel,
                rating,
                temporaryLabel,
                monetizationLabel,
                logoLabel,
                posterUrl
            ) {
                // Passes itemIndex, the position in items, rather than the carousel's layout
                // index.
                onClick(item, itemIndex)
            }
        }
    }
}

@Composable
private inline fun rememberPromoTrackingState(impressionContext: PromoImpressionContext): LazyStateSnapshot {
    return remember(impressionContext.isContentDetails) { LazyStateSnapshot() }
}

@Composable
fun rememberScaleFraction(context: Context): Float {
    return remember(context) {
        val outScale = TypedValue()
        // Resolves references and reads the raw float stored in the dimension resource, not a
        // pixel size.
        context.resources.getValue(R.dimen.promo_scale_factor, outScale, true)
        return@remember 1 - outScale.float
    }
}

private fun processBannerImpression(
    index: Int,
    promo: ResultsItemPromo?,
    impressionContext: PromoImpressionContext,
    impressionTrackingState: LazyStateSnapshot,
    isVisible: Boolean
): Boolean {
    // Returns true for every call outside the content-details context, whether or not an event was
    // sent; that keeps the caller from running the content-details path.
    if (!impressionContext.isContentDetails) {
        if (isVisible) {
            // The dedup key prefers id, then tvId, then the position, so promos without ids are
            // tracked per slot.
            val id = promo?.id ?: promo?.tvId?.toString() ?: "index:$index"
            // Each key gets at most one banner event until the set is cleared by the reset effect
            // or the visibility callback.
            if (!impressionTrackingState.shownBannerIds.contains(id)) {
                val items = listOf(
                    AbstractImpressionEvent.Data.Item(
                        contentInListPosition = index.toString(),
                        contentId = promo?.tvId?.toString() ?: promo?.id,
                        contentType = promo?.type?.name
                    )
                )
                val analytics = Analytics
                ContentElementShowBannerEvent(
                    items,
                    analytics.screenSource?.currentScreenName,
                    analytics.screenSource?.prevScreenName,
                    promo?.responseModelTag
                ).send()
                // The set is replaced by a new one, not changed in place.
                impressionTrackingState.shownBannerIds = impressionTrackingState.shownBannerIds + id
            }
        }
        return true
    }
    return false
}

/** Returns whether the promo was already tracked on the content details screen. */
private fun processContentDetailsPromoImpression(
    index: Int,
    promo: ResultsItemPromo?,
    impressionContext: PromoImpressionContext,
    impressionTrackingState: LazyStateSnapshot,
    isVisible: Boolean
): Boolean {
    // A promo only counts as shown once scrolling stops. Its id is added the first time, and the
    // result is false then and true on every later visit.
    if (impressionContext.isContentDetails) {
        if (!isVisible) {
            return true
        }
        val id = promo?.id ?: "index:$index"
        val contains = impressionTrackingState.shownContentIds.contains(id)
        if (!contains) {
            impressionTrackingState.shownContentIds = impressionTrackingState.shownContentIds + id
        }
        return contains
    }
    return false
}

private fun sectionFingerprint(sectionState: PromoSectionState): List<String>? {
    // Maps the loaded items to their ids, with the position standing in for a missing id; the
    // result is null when the state holds no value.
    return sectionState.sectionItemState.value.getOrNull()?.mapIndexed { index, showcaseItem ->
        showcaseItem.item?.id ?: "index:$index"
    }
}

@Composable
private fun PromoShowTrackingEffect(
    controller: PromoSectionController,
    listState: LazyListState,
    sectionState: PromoSectionState,
    items: ImmutableList<ShowcaseItem<ResultsItemPromo>>,
    impressionContext: PromoImpressionContext,
    impressionTrackingState: LazyStateSnapshot,
) {
    // Restarts whenever the section state value changes, so the items captured here match the
    // current state.
    LaunchedMainEffect(
        listState,
        sectionState.sectionItemState.value,
        impressionContext
    ) {
        // Emits on a change of the first visible index or the scrolling flag. Events that arrive
        // while the state is not Success are skipped.
        snapshotFlow { listState.firstVisibleItemIndex to listState.isScrollInProgress }
            .filter { sectionState.sectionItemState.value is Success }
            .collect { (index, isScrollInProgress) ->
                if (items.isEmpty()) return@collect
                // The circular row starts in the middle of the Int range
                val itemIndex = Math.floorMod(index - Int.MAX_VALUE / 2, items.size)
                val promo = items[itemIndex].item
                // An item counts as visible only once scrolling has stopped, so items that are
                // merely passed during a fling are not tracked.
                val isVisible = !isScrollInProgress
                // The content-details path runs only when the banner path returns false, that is,
                // inside the content-details context.
                if (!processBannerImpression(itemIndex, promo, impressionContext, impressionTrackingState, isVisible)) {
                    processContentDetailsPromoImpression(
                        itemIndex,
                        promo,
                        impressionContext,
                        impressionTrackingState,
                        isVisible
                    )
                }
            }
    }
}

@Composable
private fun PromoTrackingResetEffect(
    impressionContext: PromoImpressionContext,
    impressionTrackingState: LazyStateSnapshot,
    sectionState: PromoSectionState
) {
    LaunchedMainEffect(
        impressionContext.isContentDetails,
        sectionState
    ) {
        // snapshotFlow emits only when the fingerprint list is unequal to the last one. drop(1)
        // skips the first value, so the sets are not cleared on launch, and a reload with the same
        // ids clears nothing.
        snapshotFlow { sectionFingerprint(sectionState) }
            .drop(1)
            .collect {
                // Clears only the set that belongs to the current context.
                if (impressionContext.isContentDetails) {
                    impressionTrackingState.shownContentIds = emptySet()
                } else {
                    impressionTrackingState.shownBannerIds = emptySet()
                }
            }
    }
}
