/*
 * Events for the catalog filters screen, as a sealed hierarchy of IEvent subtypes: some carry no
 * data, while others carry a card group id, a flag, or a query with its error or loaded filter
 * data.
 */
package one.premier.features.catalog.presentationlayer

import one.premier.base.common.IEvent
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.RemoteFilterSource

sealed class CatalogFiltersEvent : IEvent {
    data object UpdateFilters : CatalogFiltersEvent()
    data class UpdateCardGroup(val id: String) : CatalogFiltersEvent()

    data class StateFiltersChanged(
        val enableOnboardings: Boolean,
    ) : CatalogFiltersEvent()

    data class FiltersError(
        val query: CatalogQuery,
        val error: Throwable,
    ) : CatalogFiltersEvent()

    /**
     * Pairs the new query with the earlier one, which may be null, and with the filter data loaded
     * for it.
     */
    data class OnFiltersChanged(
        val query: CatalogQuery,
        val previousQuery: CatalogQuery?,
        val filtersData: RemoteFilterSource.FiltersData,
        val enableOnboardings: Boolean
    ) : CatalogFiltersEvent()
}
