package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoResultItems
import org.junit.Test

/** The content card's trailer button: it plays the film's trailer in the player. */
class ContentCardTrailerTest : StartedProgramTest() {

    @Test
    fun theTrailerButtonPlaysTheTrailer() {
        start.toMainScreen()
        val film = filmWithOneEpisode().copy(
            videoTrailers = VideoResultItems(result = listOf(FilmVideo(id = "12", title = "The trailer", typeInfo = FilmVideo.Type.TRAILER.code))),
        )
        start.playFromContentCard(film, R.id.trailer)
        // The player asks for the trailer, not the film's episode.
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/12".takeIf { it in start.asked } }
    }
}
