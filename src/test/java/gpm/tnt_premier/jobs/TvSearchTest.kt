package gpm.tnt_premier.jobs

import android.view.View
import androidx.appcompat.widget.SearchView
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import one.premier.presentationlayer.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** Search on a TV: the query goes to the servers with the TV's scenario, which takes in TV programmes too. */
@Config(qualifiers = "television")
class TvSearchTest : StartedProgramTest() {

    @Test
    fun aTvSearchesTvProgrammesToo() {
        start.toMainScreen(SplashActivity::class.java)
        start.header().requireView().findViewById<View>(R.id.search).performClick()
        start.screen(SearchFragment::class.java).requireView().findViewById<SearchView>(R.id.searchView).setQuery("film", true)
        awaitOnMainLooper { "/app/v2.5/search".takeIf { it in start.asked } }
        wordsDrawn(start.main.window.decorView)
        val search = generateSequence { start.server.takeRequest(1, TimeUnit.SECONDS) }
            .first { it.requestUrl?.encodedPath == "/app/v2.5/search" }
        assertEquals("main_and_tv_program", search.requestUrl?.queryParameter("scenario"))
    }
}
