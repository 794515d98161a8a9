/*
 * Has the shape of a flow catch handler: whatever error arrives, it ignores the collector and the
 * throwable and dispatches ShowFailMessage to the reactions controller's dispatcher.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.userreactions.presentationlayer.controllers.UserReactionsController
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

class FailMessageEffect(
    val controller: UserReactionsController
): suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(actions: FlowCollector<*>, e: Throwable) {
        controller.dispatcher.handle(UserReactionsStore.Events.ShowFailMessage)
    }
}
