package gpm.tnt_premier.jobs

import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.video.VideoResultItems
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The content card's header plays the film's trailer: its player asks for the trailer's stream, and the card stays open. */
class ContentCardHeaderTrailerTest : StartedProgramTest() {

    @Test
    fun theHeaderPlaysTheTrailer() {
        start.toMainScreen()
        start.onWifi()
        start.servePlayableVideo("612")
        // The trailer's track info comes as over a network, well after the header's player has started.
        val trackInfo = ApiResponse<TrackInfoDto>().apply { result = TrackInfoDto(id = "612", title = "Video 612", duration = 3_600_000) }
        start.serve("/api/play/trackinfo/612", MockResponse().setBody(Gson().toJson(trackInfo)).setBodyDelay(2, TimeUnit.SECONDS))
        val card = start.openContentCard(filmWithOneEpisode().copy(
            name = "Iron Coast",
            videoTrailers = VideoResultItems(result = listOf(FilmVideo(id = "612", title = "The trailer", typeInfo = FilmVideo.Type.TRAILER.code))),
        ))
        awaitOnMainLooper { "/video/612.m3u8".takeIf { it in start.asked } }
        assertTrue("/api/play/options/612" in start.asked)
        // Past the header's start, the card is still open.
        awaitOnMainLooper { card.takeIf { it.isResumed } }
    }
}
