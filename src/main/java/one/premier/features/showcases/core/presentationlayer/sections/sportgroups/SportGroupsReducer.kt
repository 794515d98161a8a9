/*
 * Reduces sport-groups actions by passing every one to the inherited row-section logic. Sport
 * groups get exactly the same handling of items, scroll, focus and selection as other row
 * sections.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportgroups

import one.premier.features.showcases.core.presentationlayer.actions.SportGroupsAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

internal class SportGroupsReducer :
    RowSectionReducer(),
    SectionReducer<SportGroupsSectionState, SportGroupsAction> {

    override fun reduce(
        state: SportGroupsSectionState,
        action: SportGroupsAction
    ) {
        reduceRowSection(state, action)
    }
}
