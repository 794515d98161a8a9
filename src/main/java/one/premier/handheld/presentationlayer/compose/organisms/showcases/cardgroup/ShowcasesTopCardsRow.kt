/*
 * Renders a ranked row of top cards for a cardgroup showcase section and asks the listener to load
 * the section once when the row first composes. The section's items state decides what is drawn.
 * On success or pending, the loaded items or the placeholder items go to ShowcasesRow, and any
 * other state draws nothing. ShowcasesRow calls back for each item: real cards get a one-based
 * rank and a click routed to the listener, and pending items get a placeholder card.
 */
package one.premier.handheld.presentationlayer.compose.organisms.showcases.cardgroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.premier.component.presentationlayer.getOrNull
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.sections.cardgroup.CardgroupSectionState
import one.premier.handheld.presentationlayer.compose.organisms.showcases.RowSectionListener
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesRow
import one.premier.handheld.presentationlayer.compose.organisms.showcases.locals.LocalHasSubscription

@Composable
internal fun ShowcasesTopCardsRow(
  sectionState: CardgroupSectionState,
  index: Int,
  screenScrollPosition: State<Int>,
  startPadding: Dp,
  endPadding: Dp,
  isVisible: Boolean,
  listener: RowSectionListener<ResultsItemCardgroup>,
) {

  // Keyed on Unit, so loading starts once when the row enters composition and is not repeated on
  // recomposition. It runs again only if the row leaves composition and comes back.
  LaunchedEffect(Unit) {
    listener.loadSection()
  }

  // Reading the state's value here makes the row recompose whenever the section's items state
  // changes.
  when (sectionState.sectionItemsState.value) {
    is Success,
    is Pending -> {
      // Placeholder items are shown while the section has no loaded data yet
      val resultCards =
        sectionState.sectionItemsState.value.getOrNull() ?: sectionState.pendingItems
      val isPending = sectionState.sectionItemsState.value is Pending
      // Remembered per listener, so the row receives the same function reference across
      // recompositions as long as the listener is unchanged.
      val onClick = remember(listener) { listener::onClick }
      ShowcasesRow(
        sectionState = sectionState,
        resultItems = resultCards,
        index = index,
        screenScrollPosition = screenScrollPosition,
        startPadding = startPadding,
        endPadding = endPadding,
        isVisible = isVisible,
        isPending = isPending,
        onClick = onClick,
      ) { item, itemIndex ->
        when (item) {
          is ShowcaseItem.ShowcaseCardItem -> {
            // The rank is one-based from the item's position, so itemIndex 0 shows "1" and
            // itemIndex 9 shows "10".
            ShowcasesTopCardsMolecule(
              resultItem = item.item,
              hasSubscription = LocalHasSubscription.current,
              rank = (itemIndex + 1).toString(),
              onClick = { listener.onClick(item, itemIndex) }
            )
          }
          is ShowcaseItem.ShowcasePendingItem -> {
            ShowcasesTopCardPendingMolecule()
          }
        }
      }
    }
    else -> Unit
  }
}
