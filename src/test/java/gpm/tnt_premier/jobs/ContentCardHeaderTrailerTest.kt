package gpm.tnt_premier.jobs

import android.widget.TextView
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ContentTypeResources.MODELS.CARDGROUP
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.video.VideoResultItems
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.exoPlayerWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent

/**
 * The content card's header plays the film's trailer: its player asks for the trailer's stream and plays it, and
 * the card stays open. The servers answer at once. The gallery's row holds three films, two with a trailer and one
 * without; their cards are opened one after another, with Back between them, then the first two again, and each
 * trailer plays.
 */
class ContentCardHeaderTrailerTest : StartedProgramTest() {

    @Test
    fun theHeaderPlaysTheTrailer() {
        start.serveGallery(feedSection(CARDGROUP, "New films", "/uma-api/feeds/cardgroup/21"))
        start.serveCards("/uma-api/feeds/cardgroup/21", "Juniper Coast", "Saffron Ridge", "Birch Hollow")
        start.toMainScreen()
        start.onWifi()
        val films = listOf("Juniper Coast" to "413", "Saffron Ridge" to "423", "Birch Hollow" to null)
        for ((index, film) in (films + films.take(2)).withIndex()) {
            val (name, trailer) = film
            if (trailer != null) start.servePlayableVideo(trailer)
            start.serveContentCard(filmWithOneEpisode().copy(
                id = "${index % films.size + 1}", name = name,
                videoTrailers = VideoResultItems(result = listOfNotNull(trailer?.let { FilmVideo(id = it, title = "The trailer", typeInfo = FilmVideo.Type.TRAILER.code) })),
            ))
            start.asked.clear()
            val gallery = awaitOnMainLooper { start.gallery.view?.takeIf { name in texts(it) } }
            wordsDrawn(start.main.window.decorView)
            tap(gallery, name)
            val card = start.screen(ContentDetailsFragment::class.java)
            awaitOnMainLooper { card.view?.findViewById<TextView>(R.id.tvTitle)?.takeIf { it.text.toString() == name } }
            if (trailer != null) {
                awaitOnMainLooper { "/video/$trailer.m3u8".takeIf { it in start.asked } }
                assertTrue("/api/play/options/$trailer" in start.asked)
                awaitOnMainLooper {
                    KoinJavaComponent.get<PlayerManager>(PlayerManager::class.java).exoPlayerWrapper?.exoPlayer
                        ?.takeIf { it.isPlaying && it.currentMediaItem?.localConfiguration?.uri?.path == "/video/$trailer.m3u8" }
                }
            }
            // Past the header's start, the card is still open.
            awaitOnMainLooper { card.takeIf { it.isResumed } }
            // The card's plot title and description are left to the content card's own mend of its words (#94).
            wordsDrawn(start.main.window.decorView, R.id.tvPlotTitle, R.id.tvDescription)
            start.main.onBackPressedDispatcher.onBackPressed()
            awaitOnMainLooper { start.gallery.takeIf { !it.isHidden && it.isResumed } }
            // A film without a trailer asks for no stream.
            if (trailer == null) assertTrue(synchronized(start.asked) { start.asked.none { it.orEmpty().startsWith("/api/play/") } })
        }
    }
}
