package gpm.tnt_premier.jobs

import org.junit.Test

/** A show's link: the splash opens the main screen, whose navigator opens the show's card above it. */
class ShowLinkTest : StartedProgramTest() {

    @Test
    fun aShowLinkOpensItsCard() {
        val film = filmWithOneEpisode()
        start.toMainScreen()
        start.openShowCard("one.premier://show/${film.id}", film)
    }
}
