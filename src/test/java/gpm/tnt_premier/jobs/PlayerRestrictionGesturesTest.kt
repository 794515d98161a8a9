package gpm.tnt_premier.jobs

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Offset
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.texts
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.shorts.VideoBalancer
import gpm.tnt_premier.objects.uma.AppearanceDto
import gpm.tnt_premier.objects.uma.PlayOptionsDto
import gpm.tnt_premier.objects.uma.RestrictionNoticeDto
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.server.datalayer.MOCK_SERVER_PORT
import org.junit.Test

/**
 * The player of a film with an age rating and a disclaimer: both notices show over the video; a
 * vertical drag on the screen's left half sets the player's brightness, on its right half its
 * volume, and a pinch zooms the picture in. (The stream itself is not served: Robolectric plays no
 * video, and the player's playback error stays under the notices.)
 */
class PlayerRestrictionGesturesTest : StartedProgramTest() {

    @Test
    fun thePlayerShowsItsRestrictionsAndAnswersDragsAndPinches() {
        start.toMainScreen()
        start.serve("/uma-api/play/access/11", emptyMap<String, Any>())
        start.serve("/api/play/options/11", ApiResponse<PlayOptionsDto>().apply {
            result = PlayOptionsDto(
                trackId = 1, videoId = "11", viewer = 0, referer = "",
                appearanceDto = AppearanceDto(
                    showAgeRestriction = true, showAgeRestrictionTime = 60,
                    showRestrictionNotice = true, showRestrictionNoticeTime = 60,
                ),
                videoBalancer = VideoBalancer("http://localhost:$MOCK_SERVER_PORT/video/11.m3u8"),
            )
        })
        start.serve("/api/play/trackinfo/11", ApiResponse<TrackInfoDto>().apply {
            result = TrackInfoDto(
                id = "11", title = "Film", duration = 3_600_000, ageRestriction = "18+",
                restrictionNotices = listOf(RestrictionNoticeDto(1, "Smoking harms your health", 1)),
            )
        })
        val screen = start.openFilmVideoInPlayer()
        val view = screen.requireView()
        awaitOnMainLooper { texts(view).takeIf { "18+" in it && "Smoking harms your health" in it } }
        wordsDrawn(view.rootView)

        // Drags up through the middle third of the screen, where the player takes them.
        val (width, height) = view.width.toFloat() to view.height.toFloat()
        touch(view, Offset(width / 4, height * 0.6f) to Offset(width / 4, height * 0.4f))
        awaitOnMainLooper { screen.viewModel.stateValue.gestures.brightness }
        touch(view, Offset(width * 3 / 4, height * 0.6f) to Offset(width * 3 / 4, height * 0.4f))
        awaitOnMainLooper { screen.viewModel.stateValue.gestures.volume }

        val center = Offset(width / 2, height / 2)
        touch(view, center - Offset(20f, 0f) to center - Offset(100f, 0f), center + Offset(20f, 0f) to center + Offset(100f, 0f))
        awaitOnMainLooper { screen.viewModel.stateValue.surfaceZoomGesturesState?.currentScale?.takeIf { it > 1f } }
    }

    /** Fingers touch [view] at their start points, one after another, move to their end points in ten steps and lift. */
    private fun touch(view: View, vararg fingers: Pair<Offset, Offset>) {
        val down = SystemClock.uptimeMillis()
        var time = down
        fun send(action: Int, count: Int, step: Int) {
            val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coordinates = Array(count) {
                val at = fingers[it].first + (fingers[it].second - fingers[it].first) * (step / 10f)
                MotionEvent.PointerCoords().apply { x = at.x; y = at.y; pressure = 1f; size = 1f }
            }
            val event = MotionEvent.obtain(down, time, action, count, properties, coordinates, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            time += 16
        }
        val pointer = MotionEvent.ACTION_POINTER_INDEX_SHIFT
        for (i in fingers.indices) send(if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_POINTER_DOWN or (i shl pointer), i + 1, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, fingers.size, step)
        for (i in fingers.indices.reversed()) send(if (i == 0) MotionEvent.ACTION_UP else MotionEvent.ACTION_POINTER_UP or (i shl pointer), i + 1, 10)
    }
}
