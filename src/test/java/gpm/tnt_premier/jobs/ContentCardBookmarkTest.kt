package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.touchDrawn
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test

/** The content card's bookmark: a guest who taps it is asked to sign in. */
class ContentCardBookmarkTest : StartedProgramTest() {

    @Test
    fun aGuestsBookmarkAsksForSignIn() {
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        val bookmark = card.requireView().findViewById<View>(R.id.bookmark)
        // A guest's bookmark is known at once (not bookmarked); the tap then asks for the sign-in.
        awaitOnMainLooper { card.contentCardBookmarkViewModel.currentBookmark }
        wordsDrawn(card.requireView())
        touchDrawn(bookmark)
        val signIn = awaitOnMainLooper { (card.childFragmentManager.findFragmentByTag("BOOKMARK_TAG") as? SmsAuthDialogFragment)?.takeIf { it.isResumed } }
        // The phone page: its agreement's note is the config's, which the test leaves out.
        wordsDrawn(signIn.requireView(), R.id.legal_info)
    }
}
