package gpm.tnt_premier.jobs

import android.view.View
import android.widget.TextView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.drawn
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.person.Person
import gpm.tnt_premier.objects.person.PersonType
import gpm.tnt_premier.objects.person.PersonsResultItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import gpm.tnt_premier.features.video.R as VideoR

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

/** The card's persons row: a person without a picture whose name has two spaces in a row shows the initials. */
class ContentCardPersonNameTest : StartedProgramTest() {

    @Test
    fun aNameWithTwoSpacesShowsItsInitials() {
        val anna = Person(1, "Anna  Lee", "anna-lee", null, listOf(PersonType(2, "Actor", "actor")))
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(
            id = "1", name = "A film", description = "A film to watch", isFake = false,
            personsResultItem = PersonsResultItem(page = 1, limit = 20, pages = 1, items = 1, result = listOf(anna)),
        ))
        // The persons row comes up with Anna's card: her first word, her role and her initials.
        val persons = card.requireView().findViewById<View>(R.id.persons_gallery)
        val firstName = awaitOnMainLooper { persons.findViewById<TextView>(VideoR.id.first_name_view)?.takeIf { it.drawn() } }
        val person = firstName.parent as View
        assertEquals("Anna", firstName.text.toString())
        assertEquals("actor", person.findViewById<TextView>(VideoR.id.type_view).text.toString())
        val initials = person.findViewById<TextView>(VideoR.id.original_name_view)
        assertTrue("the initials are not drawn", initials.drawn())
        assertEquals("A", initials.text.toString())
        wordsDrawn(person)
        assertTrue("the card closed", card.isResumed)
    }
}
