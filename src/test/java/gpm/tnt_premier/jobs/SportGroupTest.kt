package gpm.tnt_premier.jobs

import com.google.gson.JsonObject
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ContentTypeResources
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.SportGroupItemDto
import gpm.tnt_premier.objects.SportGroupsDto
import gpm.tnt_premier.objects.SportGroupsResultDto
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.fragments.sportgroup.SportGroupFragmentCompose
import org.junit.Test

/** A sport group card of the sport tab opens the group's screen: its title and the rows of its feed. */
class SportGroupTest : StartedProgramTest() {

    @Test
    fun aSportGroupCardOpensTheGroupScreen() {
        start.serve("/uma-api/feeds/8", ApiResponse<Feeds>().apply {
            result = Feeds(tabs = listOf(TabsItem(resources = listOf(ResourcesItem(
                contentType = ContentTypeResources(model = ContentTypeResources.CARDFEEDSOURCE), id = "Groups",
                objectId = GallerySectionInfo.SPORT_GROUPS, name = "Groups", url = "/uma-api/sport/groups",
            )))))
        })
        start.serve("/uma-api/sport/groups", ApiResponse<SportGroupsDto>().apply {
            result = SportGroupsDto(SportGroupsResultDto(listOf(SportGroupItemDto(5, "Football", "football", ""))))
        })
        val sport = openSportTab()
        awaitOnMainLooper { texts(sport.requireView()).takeIf { "Football" in it } }
        wordsDrawn(start.main.window.decorView)

        // The group's page, its header and the feed of its first tab.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(6, "/sport/football", false, false, PageObject.AdditionalParameters(null, listOf("10:1"), null), null))
        })
        start.serve("/catalog/v1/sport/sport-groups/football", JsonObject().apply {
            add("result", JsonObject().apply { add("sportGroup", JsonObject().apply { addProperty("id", 5); addProperty("title", "Football league") }) })
        })
        start.serveShowcase(10, "Match day", 11, 12, "The derby")
        tap(sport.requireView(), "Football")
        val group = start.screen(SportGroupFragmentCompose::class.java)
        awaitOnMainLooper { texts(group.requireView()).takeIf { "Football league" in it && "The derby" in it } }
        wordsDrawn(start.main.window.decorView)
    }
}
