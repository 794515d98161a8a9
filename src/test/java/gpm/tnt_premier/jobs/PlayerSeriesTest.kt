package gpm.tnt_premier.jobs

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.ProgramStart.Companion.tapTagged
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.VideoToFilm
import gpm.tnt_premier.objects.history.Video
import gpm.tnt_premier.objects.history.VideoViewHistory
import gpm.tnt_premier.objects.uma.InfoTv
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.video.EpisodeNeighbors
import gpm.tnt_premier.objects.video.Result
import gpm.tnt_premier.objects.video.VideoResultItems
import one.premier.features.player.TRACK_SWITCH_BUTTON_NEXT_TAG
import one.premier.features.player.TRACK_SWITCH_BUTTON_PREV_TAG
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A signed-in user's series in the player: the card plays episode 21 (of 21 and 22) from the 600 s
 * the servers keep of it, a double tap on the right of the picture skips 10 s forward, the controls'
 * next plays episode 22 and their previous episode 21 again.
 */
class PlayerSeriesTest : StartedProgramTest() {

    @Test
    fun anEpisodeResumesAndNextAndPreviousPlayItsNeighbours() {
        start.signIn(mainProfile("Anna"))
        start.toMainScreen()
        start.onWifi()
        val episodes = (1..2).map { FilmVideo(id = "2$it", title = "Episode $it", season = 1, episode = it, typeInfo = FilmVideo.Type.EPISODE.code) }
        val series = CombinedFilmEntity(
            id = "2", name = "A series", description = "A series to watch", isFake = false, type = FilmType(name = "series"),
            seasons = listOf(FilmSeason(number = 1)), videoEpisodes = VideoResultItems(result = episodes),
        )
        for (id in listOf("21", "22")) {
            start.serve("/uma-api/metainfo/contenttvs/$id", ApiResponse<VideoToFilm>().apply { result = VideoToFilm(tv = VideoToFilm.Tv("2"), season = 1) })
            start.servePlayableVideo(id)
            // The episode's track info names its series.
            start.serve("/api/play/trackinfo/$id", ApiResponse<TrackInfoDto>().apply { result = TrackInfoDto(id = id, title = "Video $id", duration = 3_600_000, tv = InfoTv(id = "2")) })
        }
        start.serve("/uma-api/view_history/", ApiResponse<Root<VideoViewHistory>>().apply {
            result = Root(results = listOf(VideoViewHistory(id = 1, position = 600, video = Video(season = 1, episode = 1))))
        })
        start.serve("/uma-api/metainfo/video/21/contenttvs/neighbors", ApiResponse<EpisodeNeighbors>().apply { result = EpisodeNeighbors(next = Result("22")) })
        start.serve("/uma-api/metainfo/video/22/contenttvs/neighbors", ApiResponse<EpisodeNeighbors>().apply { result = EpisodeNeighbors(previous = Result("21")) })
        val activity = start.playFromContentCard(series, R.id.play)
        val view = awaitOnMainLooper { activity.supportFragmentManager.fragments.filterIsInstance<RenritecPlayerFragment>().singleOrNull()?.view }
        val player = mediaSessionPlayer { it.isPlaying && it.currentPosition >= 600_000 }
        awaitOnMainLooper { "/video/21.m3u8".takeIf { it in start.asked } }
        wordsDrawn(view.rootView)

        // A double tap on the right of the picture skips forward by the rewind step, 10 s.
        val position = player.currentPosition
        val tapped = SystemClock.uptimeMillis()
        doubleTap(view, view.width * 3 / 4f, view.height / 2f)
        awaitOnMainLooper { player.takeIf { it.currentPosition >= position + 10_000 } }
        assertTrue(SystemClock.uptimeMillis() - tapped < 10_000)

        tapPicture(view)
        awaitOnMainLooper { player.takeIf { it.hasNextMediaItem() } }
        awaitOnMainLooper { runCatching { tapTagged(view, TRACK_SWITCH_BUTTON_NEXT_TAG) }.getOrNull() }
        wordsDrawn(view.rootView)
        awaitOnMainLooper { "/video/22.m3u8".takeIf { it in start.asked } }
        awaitOnMainLooper { player.takeIf { it.isPlaying && it.currentMediaItem?.requestMetadata?.mediaUri?.path == "/video/22.m3u8" } }
        awaitOnMainLooper { player.takeIf { it.hasPreviousMediaItem() } }
        tapTagged(view, TRACK_SWITCH_BUTTON_PREV_TAG)
        awaitOnMainLooper { player.takeIf { it.isPlaying && it.currentMediaItem?.requestMetadata?.mediaUri?.path == "/video/21.m3u8" } }
    }

    /** A finger taps [view] twice in quick succession at ([x], [y]). */
    private fun doubleTap(view: View, x: Float, y: Float) {
        repeat(2) {
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val event = MotionEvent.obtain(time, time, action, x, y, 0)
                view.dispatchTouchEvent(event)
                event.recycle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
