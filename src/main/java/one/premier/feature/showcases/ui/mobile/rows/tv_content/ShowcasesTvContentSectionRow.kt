/*
 * Shows one card-group section as a horizontal TV content row. It starts the section's load
 * effect, then reads the section's item state. Only Success and Pending states draw the row;
 * Pending falls back to the section's placeholder items and marks the row as loading. Each item is
 * drawn by a molecule chosen by its type, and clicks go to the listener with the item and its
 * index.
 */
package one.premier.feature.showcases.ui.mobile.rows.tv_content

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.feature.showcases.ui.mobile.LoadRowSectionEffect
import one.premier.feature.showcases.ui.mobile.rows.RowSectionListener
import one.premier.feature.showcases.ui.mobile.rows.ShowcasesWatchAllButtonMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupPendingMolecule
import one.premier.feature.showcases.ui.mobile.rows.cardgroup.rememberShowcasesCardMoleculeSize
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState

/**
 * isSliderVisible is passed on to the row as isAllItemsVisible; the listener handles clicks,
 * scroll-state saving and section loading.
 */
@Composable
public fun ShowcasesTvContentSectionRow(
    sectionState: CardgroupSectionState,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    isSliderVisible: Boolean,
    listener: RowSectionListener<ResultsItemCardgroup>,
) {
    // Called before the state check so the load effect runs in every state, including those that
    // draw nothing.
    LoadRowSectionEffect(sectionState = sectionState, listener = listener)
    // Any state other than Success or Pending draws nothing, so the row takes up no space.
    when (sectionState.sectionItemsState.value) {
        is Success,
        is Pending,
            -> {
            // When getOrNull yields no list, pendingItems are shown instead, so the row keeps its
            // shape while loading.
            val itemsOrNull = sectionState.sectionItemsState.value.getOrNull()
            // While loading, fall back to placeholder items
            val localItems = itemsOrNull ?: sectionState.pendingItems
            // Read from the same state value as the items, so isLoading is true exactly when
            // placeholder items may be shown.
            val isPending = sectionState.sectionItemsState.value is Pending
            // Card items and the watch-all button forward clicks with their index, and the button
            // uses the card molecule size to match its neighbours. Any other item type, such as a
            // placeholder, draws a pending molecule with no click handler.
            ShowcasesTvContentRow(
                sectionState = sectionState,
                items = localItems,
                verticalPadding = verticalPadding,
                horizontalPadding = horizontalPadding,
                isLoading = isPending,
                isAllItemsVisible = isSliderVisible,
                onSaveScrollState = listener::onSaveScrollState,
                content = { item, index ->
                    when (item) {
                        is ShowcaseItem.ShowcaseCardItem -> ShowcasesCardGroupMolecule(
                            cardgroup = item.item,
                            onClick = { listener.onClick(item, index) },
                        )
                        is ShowcaseItem.ShowcaseWatchAllButtonItem -> ShowcasesWatchAllButtonMolecule(
                            size = rememberShowcasesCardMoleculeSize(),
                            onClick = { listener.onClick(item, index) },
                        )
                        else -> ShowcasesCardGroupPendingMolecule()
                    }
                },
            )
        }
        else -> {
        }
    }
}
