/*
 * Loads the sport group header for a screen. On success, it hands the header to the store and
 * starts loading showcases for the page's first tab feed. On failure, it dispatches Fail with a
 * default PageError and loads no showcases.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import gpm.tnt_premier.objects.pages.PageObject
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.sport.entity.SportHeader
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError

internal suspend fun SportGroupController.loadSportGroup(screen: Screen.SportScreen, pageObject: PageObject) {
    when (val sportGroupResponse = sportGroupFeature.getSportHeader(sportGroupType = sportScreenToSportGroupTypeConverter.convert(screen))) {
        is ApiCallResult.Success<SportHeader> -> {
            // The group id is set before Success is dispatched and before any showcases are
            // requested.
            showcasesController.sportChampionshipsController.sportGroupId = sportGroupResponse.data.sportGroupId
            dispatcher.handle(SportGroupAction.Success(sportGroupResponse.data))
            // Without tab feed ids, the header is still shown but no showcases are requested.
            val firstFeed = pageObject.additionalParameters.tabFeedIds?.firstOrNull() ?: return
            val (feedId, itemId) = PageObject.parseTabFeedId(firstFeed)
            // After showcases load, the callback ignores both of its arguments and asks for a
            // scroll to the top.
            showcasesController.loadShowcases(
                screen = screen,
                feedId = feedId,
                pageObjectUrl = pageObject.url,
                tabId = itemId,
                callback = { _, _ -> needScrollUp() }
            )
        }

        is ApiCallResult.Failure -> {
            dispatcher.handle(SportGroupAction.Fail(PageError()))
        }
    }
}
