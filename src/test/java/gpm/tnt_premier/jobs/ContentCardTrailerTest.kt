package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.PlayerActivity
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoResultItems
import org.junit.Test

/** The content card's trailer button: it plays the film's trailer in the player. */
class ContentCardTrailerTest : StartedProgramTest() {

    @Test
    fun theTrailerButtonPlaysTheTrailer() {
        start.toMainScreen()
        val film = CombinedFilmEntity(
            id = "1", name = "A film", description = "A film to watch", isFake = false, type = FilmType(name = "movie"),
            videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "11", title = "A film", typeInfo = FilmVideo.Type.EPISODE.code))),
            videoTrailers = VideoResultItems(result = listOf(FilmVideo(id = "12", title = "The trailer", typeInfo = FilmVideo.Type.TRAILER.code))),
        )
        val card = start.openContentCard(film)
        val trailer = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.trailer).takeIf { it.isShown } }
        trailer.performClick()
        start.follow(start.main, PlayerActivity::class.java)
        // The player asks for the trailer, not the film's episode.
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/12".takeIf { it in start.asked } }
    }
}
