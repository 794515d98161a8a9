/*
 * Reduces sport championships section actions by handing them unchanged to the row-section logic
 * inherited from RowSectionReducer, so this section updates the same way as other row sections.
 */
package one.premier.features.showcases.core.presentationlayer.sections.sportchampionships

import one.premier.features.showcases.core.presentationlayer.actions.SportChampionshipsAction
import one.premier.features.showcases.core.presentationlayer.reducers.SectionReducer
import one.premier.features.showcases.core.presentationlayer.rowsection.RowSectionReducer

class SportChampionshipsReducer : RowSectionReducer(), SectionReducer<SportChampionshipsSectionState, SportChampionshipsAction> {
    override fun reduce(state: SportChampionshipsSectionState, action: SportChampionshipsAction): Unit = reduceRowSection(state, action)
}
