package gpm.tnt_premier.jobs

import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.features.pages.more
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** More than five tabs: the tab bar shows four and "more", which shows the rest; one of them opens its gallery. */
class MoreTabTest : StartedProgramTest() {

    @Test
    fun theMoreTabShowsTheRestOfTheTabs() {
        val tabs = listOf("Main" to "/", "Catalog" to "/all", "TV" to "/tv", "Sport" to "/sport", "Kids" to "/kids", "Free" to "/free",
            "Prems" to "/prems", "Collections" to "/collections-all", "Downloads" to "/downloads")
        // The kids tab's feed is 9.
        val tabBar = tabs.mapIndexed { id, (title, url) ->
            val feed = if (url == "/kids") mapOf("additionalParameters" to mapOf("feedId" to 9, "tabFeedIds" to emptyList<Any>())) else emptyMap()
            mapOf("pages" to mapOf("id" to id, "title" to title, "url" to url, "hasChild" to false, "image" to emptyList<Any>()) + feed)
        }
        start.serve("/app/v2.1/profile-config", ApiResponse<ProfileConfigResponse>().apply {
            result = Gson().fromJson(Gson().toJson(mapOf("result" to mapOf("tabBar" to tabBar))), ProfileConfigResponse::class.java)
        })
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(9, "/kids", false, false, PageObject.AdditionalParameters(9, null, null), null))
        })
        start.serveShowcase(9, "For kids", 19, 1, "A cartoon")
        start.toMainScreen()
        val bar = start.mainFragment.requireView()
        awaitOnMainLooper { texts(bar).takeIf { more.title in it } }
        assertFalse("Kids" in texts(bar))

        tap(bar, more.title)
        awaitOnMainLooper { texts(bar).takeIf { it.containsAll(tabs.map { tab -> tab.first }) } }
        wordsDrawn(start.main.window.decorView)
        val kids = start.tapTab("Kids") as UniversalGalleryFragmentCompose
        assertEquals(Screen.Kids, getScreenFromTab(kids.tab()!!.bar))
        awaitOnMainLooper { texts(kids.requireView()).takeIf { "A cartoon" in it } }
        wordsDrawn(start.main.window.decorView)
    }
}
