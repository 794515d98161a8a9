/*
 * Suspend action that collects the page view model's event flow, narrowed by the filterIsInstance
 * wrapper, into a UserRateEventCollector built from the page, scope and view.
 */
package valvovia

import android.view.View
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.`UserRatePage$Content$1$1$invokeSuspend$$inlined$filterIsInstance$1`

class CollectUserRateEvents(
    @JvmField val page: UserRatePage,
    @JvmField val scope: CoroutineScope,
    @JvmField val view: View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = page.viewModel.event()
        val filteredFlow = `UserRatePage$Content$1$1$invokeSuspend$$inlined$filterIsInstance$1`(flow)
        // collect suspends until the flow completes or this coroutine is cancelled.
        filteredFlow.collect(UserRateEventCollector(page, scope, view))
    }
}
