package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test

/** The content card's more actions: a guest who picks "rate" is asked to sign in. */
class ContentCardRateTest : StartedProgramTest() {

    @Test
    fun aGuestsRatingAsksForSignIn() {
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        wordsDrawn(card.requireView())
        start.pickMoreAction(card, R.id.userRateText)
        val signIn = awaitOnMainLooper { (card.childFragmentManager.findFragmentByTag("USER_RATE_TAG") as? SmsAuthDialogFragment)?.takeIf { it.isResumed } }
        // The phone page: its agreement's note is the config's, which the test leaves out.
        wordsDrawn(signIn.requireView(), R.id.legal_info)
    }
}
