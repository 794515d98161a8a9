/*
 * Routes shorts store events to the page: only NavigateToAuth acts, by calling the page listener's
 * navigateToAuth; every other event is ignored.
 */
package one.premier.handheld.presentationlayer.compose.pages

import one.premier.base.common.IEvent
import one.premier.features.shorts.presentationlayer.stores.ShortsStore

class ShortsEventHandler(private val page: ShortsPage) {

    suspend fun handle(event: IEvent) {
        when (event) {
            is ShortsStore.Events.NavigateToAuth -> page.listener.navigateToAuth()

            else -> {}
            // No Operation
        }
    }
}
