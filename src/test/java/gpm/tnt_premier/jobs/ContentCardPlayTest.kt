package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import org.junit.Test

/** The content card's play button: it plays the film's video in the player. */
class ContentCardPlayTest : StartedProgramTest() {

    @Test
    fun thePlayButtonPlaysTheFilmsVideo() {
        start.toMainScreen()
        start.playFromContentCard(filmWithOneEpisode(), R.id.play)
        // The player asks for the video that the card gave it.
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/11".takeIf { it in start.asked } }
    }
}
