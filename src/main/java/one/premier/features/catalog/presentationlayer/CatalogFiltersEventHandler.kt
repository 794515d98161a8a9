/*
 * Maps filter events onto the filters controller. Filter changes and update requests refresh the
 * filters, and a card group event sets the card group. A state change is sent again as
 * OnFiltersChanged, built from the controller's current value.
 */
package one.premier.features.catalog.presentationlayer

import one.premier.base.common.IEvent

class CatalogFiltersEventHandler(
    private val controller: CatalogFiltersController,
) {
    suspend fun handle(event: IEvent) {
        when (event) {
            is CatalogFiltersEvent.OnFiltersChanged -> {
                // When onboardings are enabled, the filters are refreshed in updateOnly mode.
                controller.updateFilters(updateOnly = event.enableOnboardings)
            }

            is CatalogFiltersEvent.UpdateFilters -> controller.updateFilters()

            is CatalogFiltersEvent.StateFiltersChanged -> {
                controller.dispatcher.handle(
                    CatalogFiltersEvent.OnFiltersChanged(
                        query = controller.currentValue.query,
                        previousQuery = controller.currentValue.previousQuery,
                        filtersData = controller.currentValue.filtersData,
                        enableOnboardings = event.enableOnboardings,
                    )
                )
            }

            is CatalogFiltersEvent.UpdateCardGroup -> controller.setCardGroup(event.id)

            else -> {}
        }
    }
}
