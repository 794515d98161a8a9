package gpm.tnt_premier.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.drawn
import gpm.tnt_premier.featureHistory.R
import gpm.tnt_premier.featureHistory.details.ui.HistoryUmaDetailFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.history.Video
import gpm.tnt_premier.objects.history.VideoViewHistory
import okhttp3.mockwebserver.MockResponse
import org.junit.Test
import java.util.concurrent.atomic.AtomicBoolean

/** The profile menu's history: the user's viewing history, as the servers keep it, above the profile tab. */
class HistoryTest : StartedProgramTest() {

    @Test
    fun theProfileMenusHistoryShowsWhatTheUserWatched() {
        start.openHistory("A watched film")
    }
}

/** A further page of the history whose request failed is asked for again as the user scrolls on: the rest of the history comes. */
class HistoryPageRetryTest : StartedProgramTest() {

    @Test
    fun aFailedFurtherPageIsAskedAgainOnTheNextScroll() {
        val history = start.openHistory(*Array(20) { "Film ${it + 1}" }, hasNext = true)
        // The next page's request fails once.
        val failed = AtomicBoolean()
        start.answerFirst { request -> MockResponse().setResponseCode(500).takeIf { request.requestUrl?.queryParameter("page") == "2" && failed.compareAndSet(false, true) } }
        val list = history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        scrollToEnd(list)
        awaitOnMainLooper { failed.get().takeIf { it } }
        start.serve(HISTORY, page("A later film"))
        // The failure reaches the screen a moment later: the user scrolls back a little and on to the end
        // again, until the rest of the history is drawn.
        awaitOnMainLooper {
            drag(list, list.height / 4f)
            scrollToEnd(list)
            withText(list, "A later film")?.takeIf { it.drawn() }
        }
    }
}

private const val HISTORY = "/uma-api/view_history/"

/** The servers' answer: a page of the history with the films [titles], and more pages after it if [hasNext]. */
private fun page(vararg titles: String, hasNext: Boolean = false) = ApiResponse<Root<VideoViewHistory>>().apply {
    result = Root(responseHasNext = hasNext, results = titles.mapIndexed { i, title -> VideoViewHistory(id = i + 1, position = 60, video = Video(title = title)) })
}

/** From the start to the profile menu's history, served as one page of [titles]; it comes up showing the first. */
private fun ProgramStart.openHistory(vararg titles: String, hasNext: Boolean = false): HistoryUmaDetailFragment {
    serve(HISTORY, page(*titles, hasNext = hasNext))
    tapProfileMenuItem("history", "History")
    val history = screen(HistoryUmaDetailFragment::class.java)
    awaitOnMainLooper { viewTexts(history.requireView()).takeIf { titles.first() in it } }
    wordsDrawn(main.window.decorView)
    return history
}

/** A finger scrolls [list] on, flick by flick, until it has reached its end. */
private fun scrollToEnd(list: RecyclerView) {
    awaitOnMainLooper { list.takeIf { !it.canScrollVertically(1) } ?: null.also { drag(list, -list.height.toFloat()) } }
}

/** A finger drags [view] from its drawn centre by [dy] pixels (up, scrolling a list on, where negative) and lets go. */
private fun drag(view: View, dy: Float) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    drag(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f, dy = dy)
}
