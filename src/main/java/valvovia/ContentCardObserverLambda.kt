package valvovia

import kotlinx.coroutines.CoroutineScope
import one.premier.video.presentationlayer.contentcard.ContentCardController

/**
 * Coroutine bodies launched for [ContentCardController]; [kind] selects which one runs.
 * Every kind other than 0 and 1 collects the subscription state and never returns.
 */
class ContentCardObserverLambda(
    private val kind: Int,
    val controller: ContentCardController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The launched coroutine stays suspended until this observer call returns.
            0 -> controller.observeProfileChanges()
            1 -> controller.observeAuthComplete()
            else -> with(controller) {
                // Every emitted subscription state goes to one ContentCardFlowCollector, created
                // with kind 0 for this controller.
                accountManager.subscriptionState().collect(ContentCardFlowCollector(controller, 0))
            }
        }
    }
}
