package gpm.tnt_premier.jobs

import com.google.gson.Gson
import com.google.gson.JsonObject
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.handheld.presentationlayer.activities.ChannelActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ApiResponseSportBanners
import gpm.tnt_premier.objects.BroadcastStatus
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.ExtraParams
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.SportBannerGame
import gpm.tnt_premier.objects.SportBanners
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.sportevents.SportEventFragmentCompose
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The sport tab's shelf of matches shows a live match and an announced one; the live one opens its
 * event screen, whose watch button opens the match's channel.
 */
class SportEventTest : StartedProgramTest() {

    @Test
    fun aLiveMatchOfTheShelfOpensItsEventAndItsChannel() {
        start.serve("/uma-api/feeds/8", ApiResponse<Feeds>().apply {
            result = Feeds(tabs = listOf(TabsItem(resources = listOf(ResourcesItem(
                contentType = ContentTypeResources(model = ContentTypeResources.CARDFEEDSOURCE), id = "Matches", name = "Matches",
                objectId = GallerySectionInfo.SPORT_SHELVES, extraParams = ExtraParams(type = GallerySectionInfo.SPORT_SHELVES), url = "/uma-api/sport/shelf",
            )))))
        })
        fun game(id: Long, title: String, slug: String, status: BroadcastStatus) =
            SportBannerGame(id, title, slug, "2026-12-17T18:00:00+03:00", status, status == BroadcastStatus.LIVE, "", "Football", umaCode = 5)
        start.serve("/uma-api/sport/shelf", ApiResponse<ApiResponseSportBanners>().apply {
            result = ApiResponseSportBanners(SportBanners(listOf(
                game(1, "Harbour FC v Tide United", "harbour-tide", BroadcastStatus.LIVE),
                game(2, "Lighthouse Derby", "lighthouse-derby", BroadcastStatus.ANNOUNCE),
            )))
        })
        val sport = openSportTab()
        awaitOnMainLooper { texts(sport.requireView()).takeIf { "Harbour FC v Tide United" in it && "Lighthouse Derby" in it } }

        // The event's page (its channel group 7 with the match's channel) and the event itself.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(9, "/sport/event/harbour-tide", false, false, PageObject.AdditionalParameters(null, null, 7), null))
        })
        start.serve(Channel.CHANNELS_PATH.format(7), ApiResponse<List<Channel>>().apply { result = listOf(Channel(id = "5", name = "Sport One", slug = "sport-one")) })
        start.serve("/catalog/v1/sport/game/harbour-tide", JsonObject().apply {
            add("result", JsonObject().apply { add("game", Gson().toJsonTree(mapOf(
                "id" to 1, "title" to "Harbour FC v Tide United", "dateStart" to "2026-12-17T18:00:00+03:00", "status" to "live", "live" to true,
                "backgroundImage" to mapOf("desktop" to "", "mobile" to ""), "championship" to mapOf("name" to "League", "logo" to ""),
                "rivals" to emptyList<Any>(), "umaCode" to 5, "productCodes" to emptyList<Any>(),
            ))) })
        })
        tap(sport.requireView(), "Harbour FC v Tide United")
        val event = start.screen(SportEventFragmentCompose::class.java)
        awaitOnMainLooper { texts(event.requireView()).takeIf { "Harbour FC v Tide United" in it } }

        tap(event.requireView(), "Watch")
        awaitOnMainLooper { shadowOf(start.main).nextStartedActivity?.takeIf { it.component?.className == ChannelActivity::class.java.name } }
    }
}
