package one.premier.ui.sport.group.shared.impl.ui.flux

import gpm.tnt_premier.objects.pages.PageObject
import one.premier.core.network.entity.ApiCallResult
import one.premier.features.pages.Screen
import one.premier.features.pages.data.PageError

/**
 * Loads the sport header, then the showcases of the page's first tab feed. A failed header load
 * stops before any showcase load.
 */
internal suspend fun SportGroupController.loadSportGroup(screen: Screen.SportScreen, pageObject: PageObject) {
    when (val sportGroupResponse = sportFeature.getSportHeader(sportGroupType = sportGroupTypeMapper.convert(screen))) {
        is ApiCallResult.Success -> {
            // The group id is handed to the championships controller before the header is
            // published.
            showcasesController.getSportChampionshipsController().setSportGroupId(sportGroupResponse.data.sportGroupId)
            dispatcher.handle(SportGroupAction.Success(sportGroupResponse.data))
            // With no tab feed ids, the header stays shown and no showcases are loaded.
            val firstFeed = pageObject.additionalParameters.tabFeedIds?.firstOrNull() ?: return
            val (feedId, itemId) = PageObject.parseTabFeedId(firstFeed)
            showcasesController.loadShowcases(
                screen = screen,
                feedId = feedId,
                refreshFeedUrl = pageObject.url,
                startItemId = itemId,
                onShowcasesLoaded = { needScrollUp() }
            )
        }

        is ApiCallResult.Failure -> {
            // The API error itself is dropped, and the page gets a generic PageError.
            dispatcher.handle(SportGroupAction.Fail(PageError()))
        }
    }
}
