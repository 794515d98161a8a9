package gpm.tnt_premier.jobs

import androidx.fragment.app.Fragment
import gpm.tnt_premier.ProgramStart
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
        val tabs = start.mainFragment.childFragmentManager

        fun shown() = tabs.fragments.singleOrNull { it.isResumed && !it.isHidden && it.id == start.gallery.id }

        fun tapTab(title: String): Fragment {
            val before = shown()
            ProgramStart.tap(start.mainFragment.requireView(), title)
            // The tab's screen takes the place of the one shown before the tap.
            return ProgramStart.awaitOnMainLooper { shown()?.takeIf { it !== before } }
        }

        assertTrue(tapTab("Catalog") is CatalogHomeFragmentCompose)
        assertTrue(tapTab("TV") is TvChannelsFragmentCompose)
        val sport = tapTab("Sport")
        assertTrue(sport is UniversalGalleryFragmentCompose && getScreenFromTab((sport as UniversalGalleryFragmentCompose).tab()!!.bar) == Screen.Sport)
        assertTrue(tapTab("Main") === start.gallery)
    }
}
