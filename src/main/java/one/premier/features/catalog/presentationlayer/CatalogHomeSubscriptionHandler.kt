/*
 * Reads whether the user has any Premier subscription and dispatches the result to the home
 * controller as an UpdateUserSubscription action.
 */
package one.premier.features.catalog.presentationlayer

class CatalogHomeSubscriptionHandler(
    private val controller: CatalogHomeController,
) {
    suspend fun update() {
        controller.dispatcher.handle(
            CatalogHomeAction.UpdateUserSubscription(
                controller.subscriptionStore.hasAnyPremierSubscription()
            )
        )
    }
}
