package gpm.tnt_premier.jobs

import android.widget.TextView
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.handheld.presentationlayer.activities.channel.ContentDetailsActivity
import org.junit.Test

/** A show's link: the splash opens the main screen, whose navigator opens the show's card above it. */
class ShowLinkTest : StartedProgramTest() {

    @Test
    fun aShowLinkOpensItsCard() {
        val film = filmWithOneEpisode()
        start.serve("/catalog/v1/show/${film.id}/metainfo", ApiResponse<FilmEntityResponse>().apply { result = FilmEntityResponse(film) })
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        start.toMainScreen()
        val main = start.follow(start.openLink("one.premier://show/${film.id}"), MainActivity::class.java)
        val card = start.follow(main, ContentDetailsActivity::class.java)
        val screen = awaitOnMainLooper { card.supportFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { screen.requireView().findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == film.name } }
    }
}
