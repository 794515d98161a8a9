/*
 * Routes catalog events to controller calls: filter changes start a filter page load, page-info
 * requests go to the controller, and filter errors become an Error action.
 */
package one.premier.features.catalog.presentationlayer

import one.premier.base.common.IEvent

class CatalogEventHandler(
    private val controller: CatalogController,
) {
    suspend fun handle(event: IEvent) {
        when(event) {
            is CatalogFiltersEvent.OnFiltersChanged -> controller.loadFilterPageInfo(event.query, event.enableOnboardings)
            is CatalogEvent.LoadPageInfo -> controller.handleLoadPageInfo()
            is CatalogFiltersEvent.FiltersError ->
                controller.dispatcher.handle(CatalogAction.Error(event.error, event.query))

            else -> {}
        }
    }
}
