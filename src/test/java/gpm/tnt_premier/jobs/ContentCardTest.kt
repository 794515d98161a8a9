package gpm.tnt_premier.jobs

import gpm.tnt_premier.objects.CombinedFilmEntity
import org.junit.Assert.assertTrue
import org.junit.Test

/** The content card: a film's card in the gallery opens the film's content card above the tab. */
class ContentCardTest : StartedProgramTest() {

    @Test
    fun aFilmOfTheGalleryOpensItsContentCard() {
        start.toMainScreen()
        start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch"))
        assertTrue(start.gallery.isHidden)
    }
}
