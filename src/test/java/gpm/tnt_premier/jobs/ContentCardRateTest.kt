package gpm.tnt_premier.jobs

import android.view.View
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.CombinedFilmEntity
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The content card's more actions: a guest who picks "rate" is asked to sign in. */
class ContentCardRateTest : StartedProgramTest() {

    @Test
    fun aGuestsRatingAsksForSignIn() {
        start.toMainScreen()
        val card = start.openContentCard(CombinedFilmEntity(id = "1", name = "A film", description = "A film to watch", isFake = false))
        val more = awaitOnMainLooper { card.requireView().findViewById<View>(R.id.moreActionsContainer).takeIf { it.isShown } }
        more.performClick()
        val rate = awaitOnMainLooper { shadowOf(start.app).latestPopupWindow?.contentView?.findViewById<View>(R.id.userRateText) }
        rate.performClick()
        awaitOnMainLooper { card.childFragmentManager.findFragmentByTag("USER_RATE_TAG") as? SmsAuthDialogFragment }
    }
}
