package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.handheld.presentationlayer.fragments.tabs.UniversalGalleryFragmentCompose
import one.premier.features.pages.Screen
import one.premier.features.pages.getScreenFromTab
import one.premier.handheld.presentationlayer.fragments.tabs.CatalogHomeFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.TvChannelsFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's tab bar, drawn at the bottom: each tab's screen comes up when a finger touches its tab. */
class TabBarTest : StartedProgramTest() {

    @Test
    fun eachTabOfTheTabBarShowsItsScreen() {
        start.toMainScreen()
        wordsDrawn(start.splash.window.decorView)
        wordsDrawn(start.main.window.decorView)
        // The bar is drawn at the bottom of the main screen, and each tab's label with a size.
        val bar = start.tabBar()
        assertTrue(bar.height > 0 && bar.bottom == (bar.parent as View).height)
        for (title in listOf("Main", "Catalog", "TV", "Sport")) assertTrue(start.tabLabel(title).size.let { it.width > 0 && it.height > 0 })

        assertTrue(start.tapTab("Catalog") is CatalogHomeFragmentCompose)
        wordsDrawn(start.main.window.decorView)
        assertTrue(start.tapTab("TV") is TvChannelsFragmentCompose)
        wordsDrawn(start.main.window.decorView)
        val sport = start.tapTab("Sport")
        wordsDrawn(start.main.window.decorView)
        assertTrue(sport is UniversalGalleryFragmentCompose && getScreenFromTab((sport as UniversalGalleryFragmentCompose).tab()!!.bar) == Screen.Sport)
        assertTrue(start.tapTab("Main") === start.gallery)
    }
}
