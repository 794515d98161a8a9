/*
 * Reduces collection-section actions by handing each one unchanged to the shared row-section
 * reduction inherited from RowSectionReducer.
 */
package one.premier.features.showcases.presentationlayer.collections

import one.premier.features.showcases.presentationlayer.actions.CollectionsSectionAction
import one.premier.features.showcases.presentationlayer.rowsection.RowSectionReducer

class CollectionsReducer : RowSectionReducer() {
    fun reduce(oldState: CollectionsSectionState, action: CollectionsSectionAction) {
        reduceRowSection(oldState, action)
    }
}
