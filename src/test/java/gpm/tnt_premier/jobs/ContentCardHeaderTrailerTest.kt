package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.Gson
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.tap
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.ContentTypeResources.MODELS.CARDGROUP
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.video.VideoResultItems
import okhttp3.mockwebserver.MockResponse
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.exoPlayerWrapper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The content card's header plays the film's trailer: its player asks for the trailer's stream and plays it on the
 * card's surface, and the card stays open. The gallery's row holds three films, two with a trailer and one without;
 * each card's "More like this" row holds them too. With the servers answering at once, the cards are opened one after
 * another, with Back between them, then the first again, and a finger on the second film in its "More like this" row
 * opens the second's card over it; Back shows the first card again. Then, with the track info answered 2 s late (after
 * the build's placeholder item would have failed), the two films with a trailer, the second's row opening the first.
 * The phone is tall (1000 dp), so that the row is drawn on screen below the card's header.
 */
@Config(qualifiers = "h1000dp")
class ContentCardHeaderTrailerTest : StartedProgramTest() {

    @Test
    fun theHeaderPlaysTheTrailer() {
        start.serveGallery(feedSection(CARDGROUP, "New films", "/uma-api/feeds/cardgroup/21"))
        start.serveCards("/uma-api/feeds/cardgroup/21", "Juniper Coast", "Saffron Ridge", "Birch Hollow")
        start.serve("/uma-api/feeds/9", ApiResponse<Feeds>().apply { result = Feeds(tabs = listOf(TabsItem(resources = listOf(feedSection(CARDGROUP, "More like this", "/uma-api/feeds/cardgroup/21"))))) })
        start.toMainScreen()
        start.onWifi()
        val films = listOf("Juniper Coast" to "413", "Saffron Ridge" to "423", "Birch Hollow" to null)
        // The card of films[index] opens by [touch] (the track info answered 2 s late if [late]): it shows the film's name and plays its trailer.
        fun open(index: Int, late: Boolean, touch: () -> Unit): ContentDetailsFragment {
            val (name, trailer) = films[index]
            if (trailer != null) start.servePlayableVideo(trailer)
            if (trailer != null && late) start.serve("/api/play/trackinfo/$trailer", MockResponse().setBodyDelay(2, TimeUnit.SECONDS)
                .setBody(Gson().toJson(ApiResponse<TrackInfoDto>().apply { result = TrackInfoDto(id = trailer, title = "Video $trailer", duration = 3_600_000) })))
            start.serveContentCard(filmWithOneEpisode().copy(
                id = "${index + 1}", name = name,
                videoTrailers = VideoResultItems(result = listOfNotNull(trailer?.let { FilmVideo(id = it, title = "The trailer", typeInfo = FilmVideo.Type.TRAILER.code) })),
            ), feedId = 9)
            start.asked.clear()
            touch()
            val card = awaitOnMainLooper { shownCard()?.takeIf { it.view?.findViewById<TextView>(R.id.tvTitle)?.text.toString() == name } }
            if (trailer != null) {
                awaitOnMainLooper { "/video/$trailer.m3u8".takeIf { it in start.asked } }
                assertTrue("/api/play/options/$trailer" in start.asked)
                val manager = KoinJavaComponent.get<PlayerManager>(PlayerManager::class.java)
                awaitOnMainLooper {
                    manager.exoPlayerWrapper?.exoPlayer?.takeIf { it.isPlaying && it.currentMediaItem?.localConfiguration?.uri?.path == "/video/$trailer.m3u8" }
                        ?.takeIf { generateSequence<View>(manager.surfaceProvider.get()) { it.parent as? View }.any { it === card.view } }
                }
            }
            // Past the header's start, the card is still open.
            awaitOnMainLooper { card.takeIf { it.isResumed && shownCard() === it } }
            wordsDrawn(start.main.window.decorView)
            return card
        }
        for ((late, opened) in listOf(false to listOf(0, 1, 2, 0), true to listOf(0, 1))) {
            for ((n, index) in opened.withIndex()) {
                val gallery = awaitOnMainLooper { start.gallery.view?.takeIf { films[index].first in texts(it) } }
                wordsDrawn(start.main.window.decorView)
                val card = open(index, late) { tap(gallery, films[index].first) }
                if (n == opened.lastIndex) {
                    // A finger on the other film in the card's "More like this" row opens that film's card over this one.
                    val other = 1 - index
                    open(other, late) { touch(card, films[other].first) }
                    start.main.onBackPressedDispatcher.onBackPressed()
                    awaitOnMainLooper { shownCard()?.takeIf { it === card && start.mainFragment.childFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().size == 1 } }
                }
                start.main.onBackPressedDispatcher.onBackPressed()
                awaitOnMainLooper { start.gallery.takeIf { !it.isHidden && it.isResumed } }
                // A film without a trailer asks for no stream.
                if (films[index].second == null) assertTrue(synchronized(start.asked) { start.asked.none { it.orEmpty().startsWith("/api/play/") } })
            }
        }
    }

    /** The content card on top: resumed and not hidden, the last one added. */
    private fun shownCard() = start.mainFragment.childFragmentManager.fragments.filterIsInstance<ContentDetailsFragment>().lastOrNull { it.isResumed && !it.isHidden }

    /** A finger down and up on the clickable element that reads [label] in [card]'s Compose views, where it is drawn in the window. */
    private fun touch(card: ContentDetailsFragment, label: String) {
        val node = awaitOnMainLooper {
            composeRoots(card.requireView()).flatMap { it.semanticsOwner.rootSemanticsNode.all() }
                .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.reads(label) }
        }
        val at = node.boundsInWindow.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) start.main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, at.x, at.y, 0))
    }
}
