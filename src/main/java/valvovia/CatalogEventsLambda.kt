/*
 * Runs one of two catalog event loops for a CatalogController, chosen by mode. Mode 0 collects the
 * controller's events with collectLatest, so a new event cancels any handling of the previous one
 * that is still running. Any other mode collects later profile changes through
 * IndexedFlowCollector. Both suspend until their flow ends or the coroutine is cancelled.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import one.premier.features.catalog.presentationlayer.CatalogController
import one.premier.features.catalog.presentationlayer.CatalogControllerProfileFilter
import one.premier.features.catalog.presentationlayer.CatalogEventHandler

class CatalogEventsLambda(
    @JvmField val controller: CatalogController,
    @JvmField val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val event = controller.event()
                event.collectLatest(CatalogEventHandler(controller))
            }
            else -> {
                // Skips the current profile state and reacts only to later changes
                val drop = CatalogControllerProfileFilter(controller.accountManager.profileChangeFlow()).drop(1)
                drop.collect(IndexedFlowCollector(controller, 20))
            }
        }
    }
}
