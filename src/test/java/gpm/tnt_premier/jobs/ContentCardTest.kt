package gpm.tnt_premier.jobs

import android.widget.TextView
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.pages.PagesResponse
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import org.junit.Assert.assertTrue
import org.junit.Test

/** The content card: a film's card in the gallery opens the film's content card above the tab. */
class ContentCardTest : StartedProgramTest() {

    @Test
    fun aFilmOfTheGalleryOpensItsContentCard() {
        // The pages' descriptions (the card's page among them) and the film's description.
        start.serve("/app/v2.2/page/info", ApiResponse<PagesResponse>().apply {
            result = PagesResponse(PageObject(1, "/", false, false, PageObject.AdditionalParameters(null, null, null), null))
        })
        start.serve("/catalog/v1/show/1/metainfo", ApiResponse<FilmEntityResponse>().apply {
            result = FilmEntityResponse(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch"))
        })
        start.toMainScreen()
        val film = ResultsItemCardgroup(id = "1", objectId = 1, objectApi = ObjectResultsItemCardgroup(id = "1", name = "A film"))
        // The gallery's own click handler, on the gallery's router.
        ShowcasesClickListener(start.main, start.gallery.appNavigator).onClick(ShowcaseItem.ShowcaseCardItem("1", film))
        val card = start.screen(ContentDetailsFragment::class.java)
        assertTrue(start.gallery.isHidden)
        val title = card.requireView().findViewById<TextView>(R.id.tvTitle)
        awaitOnMainLooper { title.takeIf { it.text.toString() == "A film" } }
    }
}
