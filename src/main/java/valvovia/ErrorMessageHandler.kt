/*
 * Handles a flow failure by dispatching the show-fail-message event to the user reactions store.
 * The collector and throwable are ignored, so every error gets the same message.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

class ErrorMessageHandler(private val userReactionsController: UserReactionsController
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") flowCollector: FlowCollector<*>, @Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        userReactionsController.dispatcher.handle(UserReactionsStore.Events.ShowFailMessage)
    }
}
