package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import one.premier.features.player.R
import org.junit.Test

/**
 * The player's error screen: the video's film and access are served, but not its track info, so
 * the video can't be played; the player says so and its "Try again" asks for the track info again.
 */
class PlayerErrorRetryTest : StartedProgramTest() {

    @Test
    fun anUnplayableVideoShowsTheErrorScreenWhoseRetryAsksAgain() {
        start.toMainScreen()
        // Any answer of the access check lets the video play.
        start.serve("/uma-api/play/access/11", emptyMap<String, Any>())
        val screen = start.openFilmVideoInPlayer()
        val tryAgain = screen.getString(R.string.player_stub_button_try_again)
        awaitOnMainLooper { texts(screen.requireView()).takeIf { screen.getString(R.string.player_stub_video_unavailable_title) in it && tryAgain in it } }
        wordsDrawn(screen.requireView().rootView)

        start.asked -= "/api/play/trackinfo/11"
        tap(screen.requireView(), tryAgain)
        awaitOnMainLooper { "/api/play/trackinfo/11".takeIf { it in start.asked } }
    }
}
