/*
 * Renders one showcase row of sport broadcast cards by feeding a SportBroadcastSectionState into
 * the shared ShowcasesRow. It draws only while the section's item state is Pending or Success. Any
 * other state draws nothing here. Each cell shows a shimmer placeholder when its item carries no
 * broadcast and a real card otherwise. Clicks and scroll-state saves are passed on to the supplied
 * RowSectionListener.
 */
package one.premier.feature.showcases.ui.mobile.rows.sportshelves

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.SportBroadcastState
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesRow
import one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast.SportBroadcastSectionState

@Composable
fun ShowcasesSportBroadcastCardsRow(
    sectionState: SportBroadcastSectionState,
    rowIndex: Int,
    screenScrollPosition: State<Int>,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<SportBroadcastState>,
) {
    // Runs the shared load effect for this section and listener before reading state, in every
    // composition, including those where nothing is drawn.
    LoadRowSectionEffect(sectionState, listener)
    // Reads the snapshot State's value so that this composable recomposes whenever the section's
    // item state changes.
    val itemsStates = sectionState.sectionItemsState.value
    // Any state other than Pending or Success leaves the row empty and takes up no space.
    if (itemsStates is Pending || itemsStates is Success) {
        // While loading, placeholder items are shown instead of the real ones
        val items = remember(itemsStates) { itemsStates.getOrNull() ?: sectionState.pendingItems }
        // The same values appear in every branch, so ShowcasesRow supplies the outer padding,
        // scrolling and slider. The lambda below only chooses the content of each cell.
        ShowcasesRow(
            sectionState = sectionState,
            items = items,
            rowIndex = rowIndex,
            screenScrollPosition = screenScrollPosition,
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            isSliderVisible = isSliderVisible,
            isPlaceHolderVisible = sectionState.sectionItemsState.value is Pending,
            onClick = listener::onClick,
            onSaveScrollState = listener::onSaveScrollState,
            content = { item, index, _ ->
                val broadcast = item.item
                if (broadcast == null) {
                    // A null broadcast on an item shows the grey shimmer skeleton.
                    SportBroadcastPendingMolecule()
                } else {
                    // The card's own click calls listener.onClick with the wrapping row item and
                    // its index, the same as the row-level onClick.
                    SportBroadcastMolecule(broadcast) {
                        listener.onClick(item, index)
                    }
                }
            }
        )
    }
}
