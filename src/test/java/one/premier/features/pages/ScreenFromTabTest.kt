package one.premier.features.pages

import gpm.tnt_premier.objects.account.ProfileConfigResponse.Result.TabBar
import gpm.tnt_premier.objects.pages.TabPageObject
import gpm.tnt_premier.objects.pages.TabPageTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenFromTabTest {

    private fun tab(url: String?) = TabBar(
        TabPageObject(id = 1, title = "t", type = TabPageTypes.PROFILE, url = url, hasChild = false, images = emptyList())
    )

    @Test
    fun fixedPathsOpenTheirScreens() {
        assertEquals(Screen.Main, getScreenFromTab(tab("/")))
        assertEquals(Screen.Catalog, getScreenFromTab(tab("/all")))
        assertEquals(Screen.Collections, getScreenFromTab(tab("/collections-all")))
        assertEquals(Screen.TV(), getScreenFromTab(tab("/tv")))
        assertEquals(Screen.Sport, getScreenFromTab(tab("/sport")))
    }

    @Test
    fun prefixedPathsCarryTheirSlugAndTheLongerPrefixWins() {
        assertEquals(Screen.TV("first"), tab("/tv/first").getScreenFromTab())
        // "/collections/recom/" also starts with "/collections/": the recommendation screen must win.
        assertEquals(Screen.CollectionsRecom("7"), getScreenFromTab(tab("/collections/recom/7")))
        assertEquals(Screen.Collection("best"), getScreenFromTab(tab("/collections/best")))
        // Sport prefixes all begin with "/sport" but are not the plain sport tab.
        assertEquals(Screen.Championship("rpl"), getScreenFromTab(tab("/sport/championship/rpl")))
        assertEquals(Screen.SportEvent("42"), getScreenFromTab(tab("/sport/event/42")))
        assertEquals(Screen.ContentCard("show-1"), getScreenFromTab(tab("/show/show-1")))
        // The screen's own path leads back to the same tab url.
        assertEquals("/collections/recom/7", getScreenFromTab(tab("/collections/recom/7"))!!.path)
    }

    @Test
    fun missingOrUnknownUrlsOpenNothing() {
        assertNull(getScreenFromTab(tab(null)))
        assertNull(getScreenFromTab(tab("/tvshows")))
    }
}
