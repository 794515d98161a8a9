/*
 * Reduces collections row actions into a CollectionsSectionState by passing them to
 * reduceRowSection, inherited from RowSectionReducer.
 */
package one.premier.features.showcases.core.presentationlayer.sections.collections

import one.premier.features.showcases.core.presentationlayer.actions.CollectionsSectionAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

internal class CollectionsReducer : RowSectionReducer(),
    SectionReducer<CollectionsSectionState, CollectionsSectionAction> {
    override fun reduce(
        state: CollectionsSectionState,
        action: CollectionsSectionAction,
    ) {
        // Every CollectionsSectionAction takes this same path; nothing here is specific to
        // collections.
        reduceRowSection(state, action)
    }
}
