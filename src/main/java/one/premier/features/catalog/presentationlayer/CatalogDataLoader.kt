/*
 * Builds catalog content for one query and passes it to the controller's dispatcher as a single
 * Data action carrying the query, the subscription flag and the deduplicated pager flow.
 */
package one.premier.features.catalog.presentationlayer

import gpm.tnt_premier.features.video.businesslayer.sources.filterDuplicatesByKey
import one.premier.features.catalog.businesslayer.CatalogQuery

class CatalogDataLoader(
    private val controller: CatalogController,
    private val query: CatalogQuery,
    private val force: Boolean,
) {
    suspend fun load() {
        val content = controller.state().value
        // Existing non-null content for an equal query is kept as is. Setting force to true
        // reloads anyway, and a different query always reloads.
        if (content.content != null && content.catalogQuery == query && !force) return

        val isSubscriber = controller.subscriptionStore.hasAnyPremierSubscription()

        // Запросить поток
        val flow = controller.pager(query)

        // Сохранить новый pager в стейте
        val action = CatalogAction.Data(
            query = query,
            hasSubscription = isSubscriber,
            content = flow.filterDuplicatesByKey {
                // Duplicates are filtered by the item's id.
                it.id
            }
        )
        controller.dispatcher.handle(action)
    }
}
