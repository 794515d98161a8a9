package gpm.tnt_premier.jobs

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Search: a query typed into the header's search screen lists the films that the servers find as
 * rows; a tapped row opens the film's card, which stays.
 */
class SearchResultsTest : StartedProgramTest() {

    @Test
    fun aQueryListsTheFilmsFoundAndARowOpensItsCard() {
        start.serve("/app/v2.5/search", ApiResponse<Root<Film>>().apply {
            result = Root(results = listOf(Film(id = "1", name = "A film"), Film(id = "2", name = "Another film")))
        })
        start.toMainScreen()
        ProgramStart.touchDrawn(awaitOnMainLooper { start.header().requireView().findViewById<View>(R.id.search)?.takeIf { it.isShown && it.width > 0 } })
        val search = start.screen(SearchFragment::class.java).requireView()
        search.findViewById<SearchView>(R.id.searchView).setQuery("film", true)
        val results = search.findViewById<RecyclerView>(R.id.recyclerView)
        awaitOnMainLooper { results.takeIf { it.isShown && it.childCount == 2 } }
        assertTrue("/app/v2.5/search" in start.asked)
        ProgramStart.touchDrawn(results.getChildAt(0))
        start.followContentCard(start.main, filmWithOneEpisode())
    }
}
