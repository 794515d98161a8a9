/*
 * Reduces sport broadcast section actions by passing each one, with its state, to the shared
 * row-section logic. This reducer adds no handling of its own.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportbroadcast

import one.premier.features.showcases.core.presentationlayer.actions.SportBroadcastAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

internal class SportBroadcastReducer :
    RowSectionReducer(),
    SectionReducer<SportBroadcastSectionState, SportBroadcastAction> {

    override fun reduce(state: SportBroadcastSectionState, action: SportBroadcastAction) {
        reduceRowSection(state, action)
    }
}
