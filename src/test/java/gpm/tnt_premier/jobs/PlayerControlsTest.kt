package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tapTagged
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import one.premier.features.player.TRACK_PLAY_PAUSE_BUTTON_TAG
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The player's controls: a film plays, a tap on the picture shows its controls, and their play/pause
 * button pauses the media session's player, then plays it again.
 */
class PlayerControlsTest : StartedProgramTest() {

    @Test
    fun aTapShowsTheControlsWhosePlayPauseActsOnThePlayer() {
        start.toMainScreen()
        start.servePlayableVideo("11")
        val view = start.openFilmVideoInPlayer().requireView()
        val player = mediaSessionPlayer { it.isPlaying }
        assertTrue(runCatching { tapTagged(view, TRACK_PLAY_PAUSE_BUTTON_TAG) }.isFailure)

        tapPicture(view)
        awaitOnMainLooper { runCatching { tapTagged(view, TRACK_PLAY_PAUSE_BUTTON_TAG) }.getOrNull() }
        awaitOnMainLooper { player.takeIf { !it.playWhenReady } }
        wordsDrawn(view.rootView)
        tapTagged(view, TRACK_PLAY_PAUSE_BUTTON_TAG)
        awaitOnMainLooper { player.takeIf { it.isPlaying } }
    }
}

/**
 * The controls' time text: while the film plays, the current time shown beside the total moves on
 * with the playback position.
 */
class PlayerTimeTextTest : StartedProgramTest() {

    @Test
    fun theCurrentTimeMovesOnWhileTheFilmPlays() {
        start.toMainScreen()
        start.servePlayableVideo("11")
        val view = start.openFilmVideoInPlayer().requireView()
        mediaSessionPlayer { it.isPlaying }
        tapPicture(view)
        fun timeText() = texts(view.rootView).firstOrNull { it.matches(Regex("[\\d:]+ / [\\d:]+")) }
        val first = awaitOnMainLooper { timeText() }
        awaitOnMainLooper { timeText()?.takeIf { it != first } }
    }
}
