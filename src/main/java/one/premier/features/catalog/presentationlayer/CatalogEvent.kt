package one.premier.features.catalog.presentationlayer

import one.premier.base.common.IEvent

/**
 * Events of the catalog results.
 */
sealed class CatalogEvent : IEvent {

    /**
     * The results of the current query are to be loaded again.
     */
    data object LoadPageInfo : CatalogEvent()
}
