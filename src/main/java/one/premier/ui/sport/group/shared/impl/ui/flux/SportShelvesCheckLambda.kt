/*
 * Marks the empty event as needed when no displayed section has objectId "sport_shelves", and
 * dispatches the result on every call, even if it hasn't changed.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import one.premier.features.showcases.core.presentationlayer.ShowcasesState

internal fun SportGroupController.sportShelvesChecek(showCasesState: ShowcasesState) {
    val containsSportShelves =
        showCasesState.displaySections.any { it.sectionInfo.objectId == "sport_shelves" }
    val needShowEmptyEvent = !containsSportShelves
    dispatcher.handle(SportGroupAction.SportShelvesChanged(needShowEmptyEvent))

}
