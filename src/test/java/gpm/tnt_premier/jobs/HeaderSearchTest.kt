package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** The header's search: its icon opens the search screen above the tab. */
class HeaderSearchTest : StartedProgramTest() {

    @Test
    fun theSearchIconOpensTheSearchScreen() {
        start.toMainScreen()
        start.header().requireView().findViewById<View>(R.id.search).performClick()
        start.screen(SearchFragment::class.java)
        assertTrue(start.gallery.isHidden)
    }
}
