package gpm.tnt_premier.jobs

import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.feed.ObjectResultsItemCardgroup
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import one.premier.features.showcases.core.presentationlayer.ShowcaseItem
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ShowcasesClickListener
import org.junit.Assert.assertTrue
import org.junit.Test

/** The content card: a film's card in the gallery opens its content screen above the tab. */
class ContentCardTest : StartedProgramTest() {

    @Test
    fun aFilmOfTheGalleryOpensItsContentCard() {
        start.toMainScreen()
        val film = ResultsItemCardgroup(id = "1", objectId = 1, objectApi = ObjectResultsItemCardgroup(id = "1", name = "A film"))
        // The gallery's own click handler, on the gallery's router.
        ShowcasesClickListener(start.main, start.gallery.appNavigator).onClick(ShowcaseItem.ShowcaseCardItem("1", film))
        start.screen(ContentDetailsFragment::class.java)
        assertTrue(start.gallery.isHidden)
    }
}
