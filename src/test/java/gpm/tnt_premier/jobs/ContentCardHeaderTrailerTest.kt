package gpm.tnt_premier.jobs

import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ContentTypeResources.MODELS.CARDGROUP
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.video.VideoResultItems
import okhttp3.mockwebserver.MockResponse
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.exoPlayerWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

/**
 * The content card's header plays the film's trailer: its player asks for the trailer's stream and plays it, and
 * the card stays open; after Back, the other film of the gallery's row opens its card, whose header plays its own trailer.
 */
class ContentCardHeaderTrailerTest : StartedProgramTest() {

    @Test
    fun theHeaderPlaysTheTrailer() {
        start.serveGallery(feedSection(CARDGROUP, "New films", "/uma-api/feeds/cardgroup/21"))
        start.serveCards("/uma-api/feeds/cardgroup/21", "Copper Valley", "Marble Tide")
        start.toMainScreen()
        start.onWifi()
        for ((index, name) in listOf("Copper Valley", "Marble Tide").withIndex()) {
            val trailer = "7${index + 1}2"
            start.servePlayableVideo(trailer)
            // The trailer's track info comes as over a network, well after the header's player has started.
            val trackInfo = ApiResponse<TrackInfoDto>().apply { result = TrackInfoDto(id = trailer, title = "Video $trailer", duration = 3_600_000) }
            start.serve("/api/play/trackinfo/$trailer", MockResponse().setBody(Gson().toJson(trackInfo)).setBodyDelay(2, TimeUnit.SECONDS))
            start.serveContentCard(filmWithOneEpisode().copy(
                id = "${index + 1}", name = name,
                videoTrailers = VideoResultItems(result = listOf(FilmVideo(id = trailer, title = "The trailer", typeInfo = FilmVideo.Type.TRAILER.code))),
            ))
            tap(awaitOnMainLooper { start.gallery.view?.takeIf { name in texts(it) } }, name)
            val card = start.screen(ContentDetailsFragment::class.java)
            awaitOnMainLooper { "/video/$trailer.m3u8".takeIf { it in start.asked } }
            assertTrue("/api/play/options/$trailer" in start.asked)
            awaitOnMainLooper {
                KoinJavaComponent.get<PlayerManager>(PlayerManager::class.java).exoPlayerWrapper?.exoPlayer
                    ?.takeIf { it.isPlaying && it.currentMediaItem?.localConfiguration?.uri?.path == "/video/$trailer.m3u8" }
            }
            // Past the header's start, the card is still open.
            awaitOnMainLooper { card.takeIf { it.isResumed } }
            start.main.onBackPressedDispatcher.onBackPressed()
            awaitOnMainLooper { start.gallery.takeIf { !it.isHidden && it.isResumed } }
        }
    }
}
