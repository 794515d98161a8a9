/*
 * Loads page info for an explicit path tied to a catalog query. It then dispatches
 * SetAttachFilterCarousels carrying the page info, screen, query and updateOnly flag, and sends
 * errors to the controller's error handler.
 */
package one.premier.features.catalog.presentationlayer

import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo

class CatalogQueryPageInfoRequester(
    private val controller: CatalogController,
    private val path: String,
    private val screen: Screen,
    private val updateOnly: Boolean,
    private val query: CatalogQuery,
) {
    suspend fun request() {
        requestPageInfo(
            requester = controller.pagesRequester,
            path = path,
            scope = controller.scope,
            shouldForceLoad = true,
            onSuccess = { pageInfo ->
                controller.dispatcher.handle(
                    action = CatalogAction.SetAttachFilterCarousels(
                        pageInfo = pageInfo,
                        screen = screen,
                        updateOnly = updateOnly,
                        query = query,
                    )
                )
            },
            onError = { error ->
                controller.handleError(error)
            }
        )
    }
}
