package gpm.tnt_premier.jobs

import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's tab bar: each tab's screen comes up when its tab is tapped. */
class TabBarTest : StartedProgramTest() {

    @Test
    fun eachTabOfTheTabBarShowsItsScreen() {
        start.toMainScreen()

        assertTrue(start.tapTab("Catalog") is CatalogHomeFragmentCompose)
        assertTrue(start.tapTab("TV") is TvChannelsFragmentCompose)
        val sport = start.tapTab("Sport")
        assertTrue(sport is UniversalGalleryFragmentCompose && getScreenFromTab((sport as UniversalGalleryFragmentCompose).tab()!!.bar) == Screen.Sport)
        assertTrue(start.tapTab("Main") === start.gallery)
    }
}
