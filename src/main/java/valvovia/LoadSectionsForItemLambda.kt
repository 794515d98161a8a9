/*
 * Turns one resources item into feed sections and reports the result through the showcases
 * dispatcher. On success it pushes the sections and then clears the error; on failure it sets the
 * error.
 */
package valvovia

import gpm.tnt_premier.objects.ResourcesItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.features.showcases.core.presentationlayer.actions.ShowcasesAction

class LoadSectionsForItemLambda(
    private val controller: ShowcasesController,
    private val item: ResourcesItem
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            controller.feedManager.mapFeed(null, null, null, listOf(item), null)
        }.onSuccess {
            controller.dispatcher.handle(ShowcasesAction.UpdateSections(it, false, null))
            // The error is cleared only after the new sections are handed over.
            controller.dispatcher.handle(ShowcasesAction.SetError(null))
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown to let the coroutine stop
            // instead of showing it as an error.
            if (it is CancellationException) throw it
            controller.dispatcher.handle(ShowcasesAction.SetError(it))
        }
    }
}
