/*
 * Renders a thematic card-group row on a showcase screen from a CardgroupSectionState. It first
 * runs the section load effect with the listener. Then, only while items are loaded or pending, it
 * hands them to ShowcasesThematicMolecule, which calls back for each item to draw a card, a
 * watch-all button or a placeholder. Clicks and scroll-state saves go back through the listener.
 */
package one.premier.feature.showcases.ui.mobile.rows.thematiccontent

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

@Composable
fun ShowcasesThematicCardGroupRow(
    sectionState: CardgroupSectionState,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    listener: RowSectionListener<ResultsItemCardgroup>,
) {
    // This runs before the state check, so it runs whatever the state holds, even when nothing
    // below is drawn.
    LoadRowSectionEffect(sectionState, listener)

    // For any state other than Success or Pending, the row draws nothing.
    if (sectionState.sectionItemsState.value is Success || sectionState.sectionItemsState.value is Pending) {
        // If getOrNull yields null, as it can while Pending, pendingItems are shown in its place.
        val items = sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems
        // Passed as forward, so the molecule gets true only while the section is still Pending.
        val isAdditionalLoading = sectionState.sectionItemsState.value is Pending

        ShowcasesThematicMolecule(
            sectionState = sectionState,
            items = items,
            progressOffset = verticalPadding,
            contentOffset = horizontalPadding,
            forward = isAdditionalLoading,
            onSaveScrollState = listener::onSaveScrollState,
        ) { item, index ->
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
        }
    }
}
