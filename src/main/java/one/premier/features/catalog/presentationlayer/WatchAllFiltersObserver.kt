package one.premier.features.catalog.presentationlayer

import one.premier.base.common.IEvent

/**
 * Observes [CatalogFiltersEvent.OnFiltersChanged] events within the [WatchAllController] scope.
 * If the query actually changed, triggers a new catalog query.
 */
class WatchAllFiltersObserver(
    private val controller: WatchAllController,
) {

    fun onEvent(event: IEvent) {
        if (event !is CatalogFiltersEvent.OnFiltersChanged) return
        // Every filter change scrolls to the top, even when the query is unchanged.
        controller.dispatcher.handle(WatchAllCatalogEvent.ScrollToTop)
        if (event.query != event.previousQuery) {
            controller.queryCatalog(event.query)
        }
    }
}
