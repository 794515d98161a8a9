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

/** The content card's play button: it plays the film's video in the player. */
class ContentCardPlayTest : StartedProgramTest() {

    @Test
    fun thePlayButtonPlaysTheFilmsVideo() {
        start.toMainScreen()
        val film = CombinedFilmEntity(
            id = "1", name = "A film", description = "A film to watch", isFake = false, type = FilmType(name = "movie"),
            videoEpisodes = VideoResultItems(result = listOf(FilmVideo(id = "11", title = "A film", typeInfo = FilmVideo.Type.EPISODE.code))),
        )
        val card = start.openContentCard(film)
        val play = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.play).takeIf { it.isShown } }
        play.performClick()
        start.follow(start.main, PlayerActivity::class.java)
        // The player asks for the video that the card gave it.
        awaitOnMainLooper { "/uma-api/metainfo/contenttvs/11".takeIf { it in start.asked } }
    }
}
