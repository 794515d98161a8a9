/*
 * Fetches a sport event by the screen's URL and turns the result into a dispatcher action: success
 * with the event data, or failure with a fresh PageError. On success the event may also be
 * processed, and showcases are loaded for the page's first tab feed id. A failed fetch skips both
 * of these steps.
 */
package valvovia

import gpm.tnt_premier.objects.pages.PageObject
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventAction
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError

internal suspend fun loadSportEventJob(
    controller: SportEventController,
    screen: Screen.SportEvent,
    page: PageObject
) {
    when (val result = controller.sportFeature.getSportEvent(screen.url)) {
        is ApiCallResult.Success -> {
            controller.dispatcher.handle(SportEventAction.Success(result.data))
            // Runs after the success action is dispatched, and only when the controller's
            // processLoadedEvents flag is set.
            if (controller.processLoadedEvents) {
                controller.processLoadedEvent(result.data)
            }
            // Showcases are loaded for the first tab feed of the page, if there is one
            val tabFeedId = page.additionalParameters.tabFeedIds?.firstOrNull()
            if (tabFeedId != null) {
                // The combined id is split into the tab id and feed id that loadShowcases needs.
                val (tabId, feedId) = PageObject.parseTabFeedId(tabFeedId)
                controller.showcasesController.loadShowcases(screen, tabId, page.url, feedId = feedId)
            }
        }

        is ApiCallResult.Failure -> {
            controller.dispatcher.handle(SportEventAction.Fail(PageError()))
        }
    }
}
