/*
 * Requests page info for a screen's path in the controller's scope. On success it dispatches
 * SetCarousels with the result and the screen, and on failure it passes the error to the
 * controller's error handler.
 */
package one.premier.features.catalog.presentationlayer

import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo

class CatalogPageInfoRequester(
    private val controller: CatalogController,
    private val screen: Screen,
) {
    suspend fun request() {
        // No shouldForceLoad is passed here, so the helper's default applies, unlike in
        // CatalogQueryPageInfoRequester.
        requestPageInfo(
            requester = controller.pagesRequester,
            path = screen.path,
            scope = controller.scope,
            onSuccess = { pageInfo ->
                controller.dispatcher.handle(
                    action = CatalogAction.SetCarousels(
                        pageInfo = pageInfo,
                        screen = screen,
                    )
                )
            },
            onError = { error ->
                controller.handleError(error)
            }
        )
    }
}
