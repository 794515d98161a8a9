package gpm.tnt_premier.jobs

import android.view.View
import android.widget.TextView
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.mainProfile
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.features.video.R as VideoR
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.objects.bookmark.FavoriteUmaAddResponse
import one.premier.handheld.presentationlayer.components.BOOKMARK_TITLE_TAG
import org.junit.Test

/** The content card's bookmark for a signed-in user: a tap bookmarks the film on the server and the button says so. */
class ContentCardBookmarkSignedInTest : StartedProgramTest() {

    @Test
    fun theBookmarkAddsTheFilmToTheUsersBookmarks() {
        start.signIn(mainProfile("Anna"))
        // The film is not bookmarked yet; the server adds it as bookmark 9.
        start.serve("/uma-api/subscription/tv/1", ApiResponse<FavoriteUmaAddResponse>())
        start.serve("/uma-api/subscription/", ApiResponse<FavoriteUmaAddResponse>().apply { result = FavoriteUmaAddResponse(9, "1") })
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        val bookmark = card.requireView().findViewById<View>(R.id.bookmark)
        // The button names the server's answer: not bookmarked yet.
        val title = awaitOnMainLooper { bookmark.findViewWithTag<TextView>(BOOKMARK_TITLE_TAG) }
        awaitOnMainLooper { title.takeIf { it.text.toString() == card.getString(VideoR.string.caption_content_button_bookmark) } }
        wordsDrawn(card.requireView())
        touchDrawn(bookmark)
        awaitOnMainLooper { start.asked.takeIf { "/uma-api/subscription/" in it } }
        awaitOnMainLooper { title.takeIf { it.text.toString() == card.getString(VideoR.string.caption_content_button_bookmarked) } }
    }
}
