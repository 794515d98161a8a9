package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import org.junit.Test

/** The content card's play button: it plays the film's video in the player. */
class ContentCardPlayTest : StartedProgramTest() {

    @Test
    fun thePlayButtonPlaysTheFilmsVideo() {
        start.toMainScreen()
        val card = start.openContentCard(filmWithOneEpisode())
        // The download button's state is never handed to it (ContentCardDownloadViewModel builds none): its title stays empty.
        wordsDrawn(card.requireView())
        card.click(R.id.play)
        start.follow(start.main, PlayerActivity::class.java)
        // The player asks for the video that the card gave it.
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/11".takeIf { it in start.asked } }
    }
}
