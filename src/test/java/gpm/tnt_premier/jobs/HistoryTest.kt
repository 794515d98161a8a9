package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.featureHistory.details.ui.HistoryUmaDetailFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.history.Video
import gpm.tnt_premier.objects.history.VideoViewHistory
import org.junit.Test

/** The profile menu's history: the user's viewing history, as the servers keep it, above the profile tab. */
class HistoryTest : StartedProgramTest() {

    @Test
    fun theProfileMenusHistoryShowsWhatTheUserWatched() {
        start.serve("/uma-api/view_history/", ApiResponse<Root<VideoViewHistory>>().apply {
            result = Root(results = listOf(VideoViewHistory(id = 1, position = 60, video = Video(title = "A watched film"))))
        })
        start.tapProfileMenuItem("history", "History")
        val history = start.screen(HistoryUmaDetailFragment::class.java)
        awaitOnMainLooper { viewTexts(history.requireView()).takeIf { "A watched film" in it } }
        wordsDrawn(start.main.window.decorView)
    }
}
