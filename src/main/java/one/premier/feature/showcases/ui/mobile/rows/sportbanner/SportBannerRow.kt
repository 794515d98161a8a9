/*
 * Renders a horizontally looping row of sport banner cards and keeps the section's selected banner
 * in step with the scroll position. SportBannerRow asks for the section again on each resume and
 * draws the row only while the section state is Success or Pending. It sizes the cards by the
 * tablet flag and snaps the row with a fling behavior built from the same list state.
 * FirstVisibleLaunchedMainEffect watches that list state and, once data has loaded, maps the first
 * visible index back onto the item list to set selectedItem.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportbanner

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportBannerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.filter
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.base.composekit.presentationlayer.composables.CircularRow
import one.premier.base.composekit.presentationlayer.composables.circularItemsIndexed
import one.premier.base.composekit.presentationlayer.composables.rememberCircularRowState
import one.premier.base.composekit.presentationlayer.utils.rememberRowWithScalingItemsCenterSnapProvider
import one.premier.composeatomic.modifiers.conditional
import one.premier.feature.showcases.ui.mobile.rows.promo.rememberScaleFraction
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerSectionState
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

@Composable
fun SportBannerRow(
    sectionState: SportBannerSectionState,
    verticalPadding: Dp,
    offset: Dp,
    condition: Boolean,
    loadSection: () -> Unit,
    onClick: (ShowcaseItem<*>, index: Int) -> Unit,
) {
    // This runs on every ON_RESUME, not just the first, so returning to the screen requests the
    // section again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { loadSection() }
    val state = sectionState.sectionItemState.value
    // Any state other than Success or Pending draws nothing at all.
    if (state is Success || state is Pending) {
        // When getOrNull yields null, the row is filled with pendingItems instead of the loaded
        // list.
        val items = sectionState.sectionItemState.value.getOrNull() ?: sectionState.pendingItems
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        val context = LocalContext.current
        val tablet = LocalDeviceScreenConfiguration.current.isTablet
        val height = if (tablet) 304.dp else 296.dp
        val width = if (tablet) 540.dp else 320.dp
        val scaleFraction = rememberScaleFraction(context)
        // For example, on a 360dp-wide phone with 320dp cards, the start offset is (360 - 320) / 2
        // = 20dp, rounded to pixels.
        val listState = rememberCircularRowState {
            // Centers the banner horizontally on the screen
            with(density) { ((configuration.screenWidthDp.dp - width) / 2).roundToPx() }
        }
        val flingBehavior = rememberSnapFlingBehavior(
            rememberRowWithScalingItemsCenterSnapProvider(
                state = listState,
                scaleFraction = scaleFraction
            )
        )
        FirstVisibleLaunchedMainEffect(listState, sectionState, items)
        CircularRow(
            modifier = Modifier
                .padding(vertical = verticalPadding)
                .height(height)
                .fillMaxWidth()
                .conditional(condition) {
                    // The offset is applied only when condition is true. It is converted to whole
                    // pixels, and it shifts the drawn row without changing its layout size.
                    val offsetPx = with(density) { offset.roundToPx() }
                    this.offset { IntOffset(offsetPx, 0) }
                },
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior,
        ) {
            // Both card callbacks report the same item and the index from circularItemsIndexed.
            // The card also learns whether the section is still Pending.
            circularItemsIndexed(items) { _, itemIndex, item ->
                SportBannerCard(
                    item.item,
                    tablet,
                    state is Pending,
                    { onClick(item, itemIndex) },
                    { onClick(item, itemIndex) },
                )
            }
        }
    }
}

/**
 * The effect restarts when listState or the section's state value changes. Items is not a key, so
 * the collector keeps the list it captured at the last restart.
 */
@Composable
fun FirstVisibleLaunchedMainEffect(
    listState: LazyListState,
    sectionState: SportBannerSectionState,
    items: ImmutableList<ShowcaseItem<SportBannerState>>,
) {
    LaunchedMainEffect(listState, sectionState.sectionItemState.value) {
        // Indices emitted before Success are dropped, so scrolling placeholders never changes
        // selectedItem. For example, with 5 items, index Int.MAX_VALUE / 2 + 7 gives floorMod(7,
        // 5) = 2, which selects items[2]. An offset of -1 gives 4 rather than a negative index.
        snapshotFlow { listState.firstVisibleItemIndex }
            .filter { sectionState.sectionItemState.value is Success }
            .collect { index ->
                if (items.isNotEmpty()) {
                    // Circular row indices start in the middle of the Int range
                    sectionState.selectedItem.value = items[Math.floorMod(index - Int.MAX_VALUE / 2, items.size)]
                }
            }
    }
}
