package gpm.tnt_premier.jobs

import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.WatchAllFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.feed.Cardgroup
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import org.junit.Assert.assertTrue
import org.junit.Test

/** Watch-all: a gallery section's "all" opens the section's full list above the tab; a tapped film opens its card, which stays. */
class WatchAllTest : StartedProgramTest() {

    @Test
    fun aSectionsWatchAllListsItsFilmsAndAFilmOpensItsCard() {
        val films = (1..3).map { ResultsItemCardgroup(id = "$it", objectId = it, objectApi = ObjectResultsItemCardgroup(id = "$it", name = "Film $it")) }
        start.serve("/uma-api/feeds/cardgroup/7", ApiResponse<Cardgroup>().apply { result = Cardgroup(results = films) })
        start.toMainScreen()
        // The gallery's router, as a section's "all" button calls it.
        start.gallery.appNavigator.openWatchAllPage(WatchAllData(objectId = "7", title = "Films", name = "films"), null)
        val list = start.screen(WatchAllFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        awaitOnMainLooper { list.takeIf { it.childCount == 3 } }
        assertTrue(start.gallery.isHidden)
        list.getChildAt(0).performClick()
        start.followContentCard(start.main, filmWithOneEpisode())
    }
}
