package gpm.tnt_premier.jobs

import android.widget.TextView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import org.junit.Test

/** The showcases below the content card: a related film's card opens that film's card. */
class ContentCardRelatedTest : StartedProgramTest() {

    @Test
    fun aRelatedFilmOpensItsCard() {
        // The card's page has feed 8, whose card group holds the related film 2.
        start.serveShowcase(8, "You may like", 9, 2, "Another film")
        start.serve("/catalog/v1/show/2/metainfo", ApiResponse<FilmEntityResponse>().apply {
            result = FilmEntityResponse(CombinedFilmEntity(id = "2", name = "Another film", description = "Another film to watch", isFake = false))
        })
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false), feedId = 8)
        awaitOnMainLooper { texts(card.requireView()).takeIf { "Another film" in it } }
        wordsDrawn(card.requireView())
        ProgramStart.tap(card.requireView(), "Another film")
        // The related film's card opens above this one.
        val related = awaitOnMainLooper {
            start.mainFragment.childFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().singleOrNull { it !== card && it.isResumed }
        }
        awaitOnMainLooper { related.requireView().findViewById<TextView>(R.id.tvTitle).takeIf { it.text.toString() == "Another film" } }
        wordsDrawn(related.requireView())
    }
}
