/*
 * Hands every catch-ups action to the shared row-section reducer. The when has only an else
 * branch, so no action gets handling specific to catch-ups.
 */
package one.premier.features.showcases.core.presentationlayer.sections.catchups

import one.premier.features.showcases.core.presentationlayer.actions.CatchUpsAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

class CatchUpsReducer :
    RowSectionReducer(),
    SectionReducer<CatchUpsSectionState, CatchUpsAction> {
    override fun reduce(
        state: CatchUpsSectionState,
        action: CatchUpsAction,
    ) {
        when (action) {
            else -> {
                reduceRowSection(state, action)
            }
        }
    }
}
