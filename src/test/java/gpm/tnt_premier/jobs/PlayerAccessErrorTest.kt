package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import one.premier.features.player.R
import org.junit.Test

/**
 * The player's access check fails (the servers don't answer it): the player shows its error
 * screen, and "Try again" prepares the video anew, from its metainfo.
 */
class PlayerAccessErrorTest : StartedProgramTest() {

    @Test
    fun aFailedAccessCheckShowsTheErrorScreenWhoseRetryPreparesAgain() {
        start.toMainScreen()
        val screen = start.openFilmVideoInPlayer()
        val tryAgain = screen.getString(R.string.player_stub_button_try_again)
        awaitOnMainLooper { texts(screen.requireView()).takeIf { tryAgain in it } }
        wordsDrawn(screen.requireView().rootView)

        start.asked -= "/uma-api/metainfo/contenttvs/11"
        tap(screen.requireView(), tryAgain)
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/11".takeIf { it in start.asked } }
    }
}
