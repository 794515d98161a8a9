/*
 * Handles view-progress card section actions by building a new immutable item list and assigning
 * it to the section's state. AddSectionItems appends the action's items and HidePendingToEnd drops
 * the last item. Every other action goes to the inherited row-section reducer.
 */
package one.premier.features.showcases.core.presentationlayer.sections.viewprogresscards

import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.features.showcases.core.presentationlayer.actions.ViewProgressCardsSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

class ViewProgressCardsReducer() : RowSectionReducer(),
                                   SectionReducer<ViewProgressCardsSectionState, ViewProgressCardsSectionAction> {

    override fun reduce(
        state: ViewProgressCardsSectionState,
        action: ViewProgressCardsSectionAction
    ) {
        when (action) {
            is ViewProgressCardsSectionAction.AddSectionItems -> {
                // The items are only changed when the state is Success. In a loading or error
                // state the action is dropped and the state stays as it was.
                val sectionItems = (state.sectionItemsState.value as? Success<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>)?.result
                    ?: return

                val mutableSectionItems = sectionItems.toMutableList()
                mutableSectionItems.addAll(action.sectionItems)
                // A new list wrapped in a new Success replaces the old value. The previous
                // immutable list is never changed.
                state.sectionItemsState.value = Success(mutableSectionItems.toImmutableList())
            }
            is ViewProgressCardsSectionAction.HidePendingToEnd -> {
                val sectionItems = (state.sectionItemsState.value as? Success<ImmutableList<ShowcaseItem<ResultsItemCardgroup>>>)?.result
                    ?: return

                val mutableSectionItems = sectionItems.toMutableList()
                // Removes the last item, so [a, b, pending] becomes [a, b]. On an empty list the
                // index is -1 and removeAt throws IndexOutOfBoundsException.
                mutableSectionItems.removeAt(mutableSectionItems.size - 1)
                state.sectionItemsState.value = Success(mutableSectionItems.toImmutableList())
            }
            else                                               -> reduceRowSection(
                state,
                action
            )
        }
    }
}
