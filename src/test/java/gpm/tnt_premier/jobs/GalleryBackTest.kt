package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.objects.feed.WatchAllData
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Back over the gallery: a film's card, the search and a section's watch-all, each opened over the
 * main tab, close on Back and the gallery shows again; Back on the bare main tab leaves the program.
 */
class GalleryBackTest : StartedProgramTest() {

    @Test
    fun backClosesWhatOpenedOverTheGalleryThenLeaves() {
        start.toMainScreen()
        wordsDrawn(start.main.window.decorView)
        start.openContentCard(filmWithOneEpisode())
        wordsDrawn(start.main.window.decorView)
        backToGallery()
        start.header().requireView().findViewById<View>(R.id.search).performClick()
        start.screen(SearchFragment::class.java)
        wordsDrawn(start.main.window.decorView)
        backToGallery()
        start.gallery.appNavigator.openWatchAllPage(WatchAllData(objectId = "7", title = "Films", name = "films"), null)
        start.screen(WatchAllFragment::class.java)
        wordsDrawn(start.main.window.decorView)
        backToGallery()
        wordsDrawn(start.main.window.decorView)
        start.main.onBackPressedDispatcher.onBackPressed()
        assertTrue(start.main.isFinishing)
    }

    private fun backToGallery() {
        start.main.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { start.gallery.takeIf { !it.isHidden && start.mainFragment.childFragmentManager.backStackEntryCount == 0 } }
    }
}
