/*
 * Applies cardgroup actions to a section's state. A title update writes the new text into the
 * state's observable title, and every other action goes to the shared row-section reducer.
 */
package one.premier.features.showcases.core.presentationlayer.sections.cardgroup

import one.premier.features.showcases.core.presentationlayer.actions.CardgroupSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

class CardgroupReducer :
    RowSectionReducer(),
    SectionReducer<CardgroupSectionState, CardgroupSectionAction> {
    override fun reduce(
        state: CardgroupSectionState,
        action: CardgroupSectionAction,
    ) {
        when (action) {
            is CardgroupSectionAction.UpdateTitle -> {
                // Writing into the mutable state lets the UI redraw the title without replacing
                // the section state.
                state.title.value = action.title
            }

            else -> {
                reduceRowSection(state, action)
            }
        }
    }
}
